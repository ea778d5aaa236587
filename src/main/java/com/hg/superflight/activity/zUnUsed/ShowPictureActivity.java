/*
 * Shows a swipeable, zoomable gallery of images loaded from the URLs passed in the launching
 * intent. start() packs the list under "imageUrls", and initView reads it back and installs a
 * PagerAdapter. The adapter creates a ZoomImageView for each page, loads it through the xUtils
 * image loader and caches it in mImageViews by position. mImgs is used only for its length, which
 * caps the page count.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_show_picture)
public class ShowPictureActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;
    @ViewInject(R.id.img_back)
    private ImageView img_back;

    //定义图片资源数组，其长度为页数上限
    private int mImgs[] = new int[]{
            R.drawable.temp_plane_00,
            R.drawable.temp_plane_02,
            R.drawable.temp_plane_03,
            R.drawable.temp_plane_04,
            R.drawable.temp_plane_05,
            R.drawable.temp_plane_06,
            R.drawable.temp_plane_07,
            R.drawable.temp_plane_08,
            R.drawable.temp_plane_09,
    };
    //定义images对应的ImageView
    private ImageView[] mImageViews = new ImageView[mImgs.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Static entry point that stores the list under the same "imageUrls" key that initView reads.
     */
    public static void start(Context context, ArrayList<String> ImageUrls) {
        Intent starter = new Intent(context, ShowPictureActivity.class);
        starter.putStringArrayListExtra("imageUrls", ImageUrls);
        context.startActivity(starter);
    }

    private void initView() {
        img_back.setOnClickListener(this);
        final List<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        mViewPager.setAdapter(new PagerAdapter() {

            /**
             *View 是否来自Object
             */
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return (arg0==arg1);
            }

            /**
             * 返回视图个数
             */
            @Override
            public int getCount() {
                // The page count is the smaller of the URL count and mImgs.length, which is 9. For
                // example, 12 URLs give 9 pages and 4 URLs give 4, which also keeps every position
                // inside mImageViews.
                return Math.min(imageUrls.size(), mImgs.length);
            }

            /**
             * 删除页卡
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is removed from the pager but stays in mImageViews. With no parent it
                // fails the reuse check, so the page is rebuilt and reloaded when it comes back.
                container.removeView(mImageViews[position]);
            }

            /**
             * 仍在容器中的页复用原视图，其余页按地址加载图片
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LogUtil.d(TAG, "instantiateItem: " + position + "---" + imageUrls.size());
                ImageView imageView;
                // Reuses the cached view only while it is still attached to this container.
                // Otherwise it creates a new ZoomImageView, binds it to the URL at this position,
                // adds it and caches it.
                if (mImageViews[position] != null && mImageViews[position].getParent() == container) {
                    imageView = mImageViews[position];
                } else {
                    imageView = new ZoomImageView(ShowPictureActivity.this);
                    x.image().bind(imageView, imageUrls.get(position));
                    //添加页卡
                    container.addView(imageView);
                    mImageViews[position] = imageView;
                }
                return imageView;
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            default:
                break;
        }
    }

}
