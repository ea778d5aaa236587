// Stand-in for Transferee (com.github.Hitomis.transferee, not served here): a round spinner in
// the middle of each page while its image loads.
package com.hitomi.tilibrary.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hitomi.tilibrary.style.IProgressIndicator;

public class ProgressBarIndicator implements IProgressIndicator {

    private final SparseArray<ProgressBar> mBars = new SparseArray<>();

    @Override
    public void attach(int position, FrameLayout page) {
        ProgressBar bar = new ProgressBar(page.getContext());
        page.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBars.put(position, bar);
    }

    @Override
    public void hide(int position) {
        ProgressBar bar = mBars.get(position);
        if (bar != null) {
            bar.setVisibility(View.GONE);
            mBars.remove(position);
        }
    }
}
