package com.hg.superflight.util.view.player;

/**
 * ViewPagerLayoutManager 的翻页回调
 */
public interface OnViewPagerListener {

    /**
     * 第一页显示出来
     */
    void onInitComplete();

    /**
     * 一页滑出屏幕；isNext 为 true 时是向下一页滑走的
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 停在了第 position 页；isBottom 为 true 时是最后一页
     */
    void onPageSelected(int position, boolean isBottom);
}
