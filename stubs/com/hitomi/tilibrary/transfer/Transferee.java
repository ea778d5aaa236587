// Stand-in for Transferee (com.github.Hitomis.transferee, not served here): a full-screen
// viewer paging through a list of images. Images load with Glide; the thumbnail from the bound
// list view shows until then. A tap closes the viewer, a long press goes to the listener.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class Transferee {

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, int pos);
    }

    private final Context mContext;
    private TransferConfig mConfig;

    private Transferee(Context context) {
        mContext = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        mConfig = config;
        return this;
    }

    /**
     * The viewer opens and closes at once, with no animation. The library's Transferee grows the
     * image out of the tapped thumbnail and shrinks it back into the thumbnail on close.
     */
    public void show() {
        final TransferConfig config = mConfig;
        final int count = config.sourceImageList.size();
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(mContext);
        final ImageView[] images = new ImageView[count];
        final boolean[] loaded = new boolean[count];
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(mContext);
                // Each page is a plain ImageView, so it cannot be zoomed. The library's pages
                // support pinch and double-tap zoom.
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageDrawable(thumbnail(config, position));
                image.setOnClickListener(v -> dialog.dismiss());
                image.setOnLongClickListener(v -> {
                    if (config.longClickListener != null) {
                        config.longClickListener.onLongClick((ImageView) v, position);
                    }
                    return true;
                });
                page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                images[position] = image;
                loaded[position] = false;
                if (config.progressIndicator != null) {
                    config.progressIndicator.attach(position, page);
                }
                if (!config.justLoadHitImage || position == pager.getCurrentItem()) {
                    load(config, image, position, loaded);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                images[position] = null;
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (config.indexIndicator != null) {
                    config.indexIndicator.onPageSelected(position, count);
                }
                if (images[position] != null && !loaded[position]) {
                    load(config, images[position], position, loaded);
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (config.indexIndicator != null) {
            config.indexIndicator.attach(root);
        }
        int start = Math.max(0, Math.min(config.nowThumbnailIndex, count - 1));
        pager.setCurrentItem(start, false);
        if (config.indexIndicator != null && count > 0) {
            config.indexIndicator.onPageSelected(start, count);
        }
        dialog.setContentView(root);
        dialog.show();
    }

    private void load(final TransferConfig config, ImageView image, final int position, boolean[] loaded) {
        loaded[position] = true;
        Glide.with(mContext).load(config.sourceImageList.get(position)).placeholder(image.getDrawable())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hideProgress(config, position);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress(config, position);
                        return false;
                    }
                }).into(image);
    }

    private static void hideProgress(TransferConfig config, int position) {
        if (config.progressIndicator != null) {
            config.progressIndicator.hide(position);
        }
    }

    /** The drawable of the thumbnail for that position, if its list item is on screen. */
    private static Drawable thumbnail(TransferConfig config, int position) {
        if (config.listView == null) {
            return null;
        }
        View item = config.listView.getChildAt(position - config.listView.getFirstVisiblePosition());
        View thumb = item == null ? null : item.findViewById(config.imageId);
        if (thumb instanceof ImageView) {
            Drawable drawable = ((ImageView) thumb).getDrawable();
            return drawable == null ? null : drawable.getConstantState() == null ? drawable
                    : drawable.getConstantState().newDrawable().mutate();
        }
        return null;
    }
}
