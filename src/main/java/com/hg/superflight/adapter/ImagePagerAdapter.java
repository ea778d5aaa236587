/*
 * Pages through a list of image sources, given as strings, in zoomable PhotoViews. One view is
 * built per page when the pager asks for it and removed when the pager discards it. A tap on any
 * page finishes the hosting Activity, so the pager works as a viewer that closes on touch.
 */
package com.hg.superflight.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.hg.superflight.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<String> mData;
    private Activity mActivity;

    public ImagePagerAdapter(Activity activity,List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is built for each page, since PagerAdapter does not recycle pages;
        // destroyItem removes it from the container.
        PhotoView imageView = new PhotoView(mActivity);
        imageView.setOnClickListener(this);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_anim);
        // The placeholder shows while loading, and DiskCacheStrategy.NONE makes Glide skip its
        // disk cache, so each image is loaded again instead of being read from that cache.
        Glide.with(container.getContext()).applyDefaultRequestOptions(options).load(mData.get(position))
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // Skips finish when the Activity is already finishing, e.g. after a second tap.
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
