/*
 * Full-screen image pager opened through the static start overloads, which put the URL list and
 * the start index in the Intent. initView builds a PagerAdapter that creates a PhotoView for each
 * page as it is needed, loads the image with Glide and closes the activity on tap. A
 * PageIndicatorView is kept in step: its count is set once, and its selection is updated on each
 * page change.
 */
package com.hg.superflight.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.view.photo.PhotoViewPager;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

/**
 * 看大图：左右滑动翻页，双指缩放，点一下关闭，底部圆点标出当前页。
 * 图片可以是网址、文件路径或 content:// 地址
 */
public class ImageActivity extends BaseActivity {

    @BindView(R.id.pv_p_image)
    PhotoViewPager pvPImage;
    @BindView(R.id.pi_v_image)
    PageIndicatorView piVImage;

    /**
     * Wraps one URL in a one-element list.
     */
    public static void start(Context context, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        start(context, urls);
    }

    public static void start(Context context, ArrayList<String> urls) {
        // Opens at the first image.
        start(context, urls, 0);
    }

    /**
     * @param position 先显示的一张
     */
    public static void start(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        // When started from a context that is not an Activity, such as the application context,
        // FLAG_ACTIVITY_NEW_TASK is required or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        pvPImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing "urls" extra gives an empty pager instead of failing.
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the PhotoView itself as the page key, so identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnClickListener(v -> finish());
                // Glide.with ties the load to this activity; if loading fails, page_error is shown
                // in place of the image.
                Glide.with(ImageActivity.this).load(urls.get(position)).error(R.drawable.page_error).into(photoView);
                // The view must be in the container before it is returned, because the pager only
                // shows children of its container.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes pages that the pager has dropped from the range it keeps alive.
                container.removeView((View) object);
            }
        });
        pvPImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                piVImage.setSelection(position);
            }
        });
        // The count is set before any selection, so the indicator has dots to select.
        piVImage.setCount(urls == null ? 0 : urls.size());
        int position = getIntent().getIntExtra("position", 0);
        // ViewPager clamps a position outside 0 to count-1 to the nearest valid page.
        pvPImage.setCurrentItem(position);
        // Set directly because onPageSelected does not fire when the start page is already
        // current, as with position 0.
        piVImage.setSelection(position);
    }

    @Override
    protected void initData() {
    }
}
