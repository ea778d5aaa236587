/*
 * Shows a list of image URLs received in the launch intent as a grid, and opens a full-screen
 * pager over them when a thumbnail is tapped. onCreate reads the URLs, builds the Universal Image
 * Loader display options and gets the Transferee viewer. It then runs loadView, setListener and
 * testTransferee in that order. The last call replaces the grid's adapter with NineGridAdapter, so
 * that is the adapter left in place. The Transferee config is bound to the grid by the thumbnail
 * view id and shared with every cell's click listener, which sets the tapped index before showing
 * the viewer.
 */
package com.hg.superflight.activity.CommonActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.hg.superflight.R;
import com.hg.superflight.adapter.PhotoAdapter;
import com.hg.superflight.util.LogUtil;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_photo)
public class PhotoActivity extends BaseActivity {

    @ViewInject(R.id.gridview)
    private GridView gridview;

    List<String> imageUrls = new ArrayList<>();

    private String id;
    private PhotoAdapter adapter;
    private int type;

    /**
     * Launch helper that puts the URLs under the "imageUrls" key, the same key onCreate and
     * loadView read back.
     */
    public static void start(Context context, ArrayList<String> imageUrls) {
        Intent starter = new Intent(context, PhotoActivity.class);
        starter.putStringArrayListExtra("imageUrls", imageUrls);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Replaces the empty list set at declaration with the list from the launch intent.
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        LogUtil.d(TAG, id + " " + type);
        // Options used for every thumbnail: a placeholder drawable while loading, RGB_565 bitmaps
        // at two bytes per pixel, and memory and disk caching.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.load_error)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .build();
        transferee = Transferee.getDefault(this);
        // Initialised here, before the adapters set below bind any cell and call displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        loadView();
        setListener();
        testTransferee();
    }

    protected TransferConfig config;
    protected Transferee transferee;

    private void testTransferee(){
        // The config reads the same imageUrls list as the grid, so viewer page N matches grid cell
        // N; a long press on a page hands its ImageView to saveImageByUniversal.
        config = TransferConfig.build()
                .setSourceImageList(imageUrls)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener(){
                    @Override
                    public void onLongClick(ImageView imageView, int pos){
                        saveImageByUniversal(imageView);
                    }
                })
                .bindListView(gridview, R.id.iv_thum);

        gridview.setAdapter(new NineGridAdapter());

    }

    protected DisplayImageOptions options;

    /**
     * Casts the shown drawable to BitmapDrawable and inserts its bitmap into MediaStore, titled
     * with the current time in milliseconds. insertImage returns null on failure, which gives the
     * "save failed" toast. Without permission nothing is saved, and the user must long-press again
     * after granting it.
     */
    protected void saveImageByUniversal(ImageView imageView) {

        if(checkWriteStoragePermission()){
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = drawable.getBitmap();

            if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()), "") != null) {
                Toast.makeText(this, "save success", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "save failed", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns true only if the permission is already held. Otherwise it starts the request with
     * code WRITE_EXTERNAL_STORAGE (101) and returns false at once, without waiting for the user's
     * answer.
     */
    private boolean checkWriteStoragePermission(){
        boolean result = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
        } else {
            result = true;
        }
        return result;
    }

    protected static final int READ_EXTERNAL_STORAGE = 100;
    protected static final int WRITE_EXTERNAL_STORAGE = 101;
    /**
     * Binds each URL to an item_image cell and loads it into iv_thum, the same id the Transferee
     * config was bound with.
     */
    private class NineGridAdapter extends CommonAdapter<String> {

        public NineGridAdapter(){
            super(PhotoActivity.this, R.layout.item_image, imageUrls);
        }

        @Override
        protected void convert(ViewHolder viewHolder, String item, final int position) {
            final ImageView imageView = viewHolder.getView(R.id.iv_thum);

            ImageLoader.getInstance().displayImage(item, imageView, options);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured per cell, so tapping cell 3 opens the viewer at
                    // index 3 of the shared config.
                    config.setNowThumbnailIndex(position);
                    transferee.apply(config).show();
                }
            });
        }

    }




    /**
     * Sets a PhotoAdapter over the intent's URLs; testTransferee later sets a different adapter on
     * the same grid.
     */
    private void loadView() {
        adapter=new PhotoAdapter(this,getIntent().getStringArrayListExtra("imageUrls"));
        gridview.setAdapter(adapter);
    }

    /**
     * Item clicks only log the position and set a push-up/push-down transition.
     */
    private void setListener() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d(TAG, "onItemClick: "+position);
                overridePendingTransition(R.anim.push_up_in,R.anim.push_down_out);
            }
        });
    }
}
