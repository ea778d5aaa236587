/*
 * Shows a bottom share panel listing five platforms and shares a titled link through JShare.
 * showBroadView keeps one panel in the static mShareBoard and closes any earlier one first.
 * Tapping an entry closes the panel and hands the matching platform name to the caller's
 * ShareBoardListener, which can then pass it to shareUrl.
 */
package com.hg.superflight.util;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.view.jshareView.ShareBoardListener;
import com.hg.superflight.view.jshareView.SnsPlatform;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;

/**
 * 极光分享：分享面板和分享链接
 */
public class JShareUtil {

    /**
     * 分享平台名，与面板上的文字一一对应
     */
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};
    /**
     * Index i labels the entry for PLATFORMS[i], so both arrays must change together and keep the
     * same length.
     */
    private static final String[] PLATFORM_NAMES = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};

    /**
     * 正在显示的分享面板，页面销毁时由页面关闭并清空
     */
    public static ShareBoard mShareBoard;

    /**
     * 在屏幕底部弹出分享面板，点中一个平台后关闭面板并回调 listener（platform 为平台名）
     */
    public static void showBroadView(Context context, ShareBoardListener listener) {
        if (mShareBoard != null) {
            mShareBoard.close();
        }
        mShareBoard = new ShareBoard(context, listener);
        mShareBoard.show();
    }

    /**
     * 把链接 url（带标题和说明）分享到 platform，结果回调 listener
     */
    public static void shareUrl(String title, String text, String url, String platform, PlatActionListener listener) {
        ShareParams params = new ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        // The outcome of the share, whether complete, error or cancel, comes back through
        // listener.
        JShareInterface.share(platform, params, listener);
    }

    /**
     * 分享面板：一排平台
     */
    public static class ShareBoard extends Dialog {

        ShareBoard(Context context, ShareBoardListener listener) {
            super(context);
            // This must come before setContentView, because Android rejects window features
            // requested after the content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout board = new LinearLayout(context);
            board.setOrientation(LinearLayout.HORIZONTAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            board.setPadding(0, padding, 0, padding);
            for (int i = 0; i < PLATFORMS.length; i++) {
                // Copying into a local lets each click lambda capture its own platform name.
                String platform = PLATFORMS[i];
                TextView item = new TextView(context);
                item.setText(PLATFORM_NAMES[i]);
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(v -> {
                    close();
                    // A new empty SnsPlatform is passed each time; only the platform string tells
                    // the entries apart.
                    listener.onclick(new SnsPlatform(), platform);
                });
                // Width 0 with weight 1 gives every entry an equal share of the row.
                board.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            setContentView(board);
            Window window = getWindow();
            if (window != null) {
                // This pins the dialog window to the bottom of the screen at full width.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        /**
         * 关闭面板
         */
        public void close() {
            // A panel that is not showing is left alone, so close can be called more than once.
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
