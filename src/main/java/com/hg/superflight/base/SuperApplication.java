/*
 * Sets up process-wide libraries once when the app starts, and exposes the running instance
 * through a static getter. onCreate runs the parent's set-up first, then storage, server
 * addresses, maps, toasts, crash reporting, refresh defaults, logging, HTTP, sharing, messaging,
 * swipe-back and video playback. The HTTP set-up reads the login token from BaseUtil on each
 * request.
 */
package com.hg.superflight.base;

import android.content.Context;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.baidu.mapapi.SDKInitializer;
import com.billy.android.swipe.SmartSwipeBack;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.hg.superflight.base.action.SwipeAction;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.download.SystemParams;
import com.hg.superflight.easyapi.ReleaseServer;
import com.hg.superflight.easyapi.RequestHandler;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.StringUtil;
import com.hg.superflight.util.view.DebugLoggerTree;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

import org.xutils.x;

import timber.log.Timber;

// Extends the older Application: one instance runs both set-ups and serves the older screens' casts.
public class SuperApplication extends com.hg.superflight.app.SuperApplication {
    /**
     * Holds the running instance; it stays null until onCreate assigns it.
     */
    private static SuperApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after the parent's onCreate, so code run inside that call sees getApp() return
        // null.
        app = this;
        // MMKV must be initialized before defaultMMKV() is called on the next line.
        MMKV.initialize(this);
        MMKV mmkv = MMKV.defaultMMKV();
        // Rewrites the three server addresses under fixed keys on every launch, replacing any
        // values stored earlier.
        mmkv.encode("test_mode", WapConstant.INNER_URL);
        mmkv.encode("format_mode", WapConstant.OUTER_URL);
        mmkv.encode("other_server", WapConstant.Backstage_URL);
        SystemParams.init(this);
        // 在使用 SDK 各组建之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);

        x.Ext.init(this);
        ToastUtils.init(this);
        //可以使用CrashReport.initCrashReport(context, strategy);来自定义策略
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Sets the header and footer used by every SmartRefreshLayout created after this point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context).setEnableLastTime(false));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
        Timber.plant(new DebugLoggerTree());

        // HTTP requests get no retries, no logging and an api-version header of 1.
        EasyConfig.with(new OkHttpClient())
                .setServer(new ReleaseServer())//地址
                .setHandler(new RequestHandler(this))//处理返回数据的策略
                .setRetryCount(0) //重试次数
                .setLogEnabled(false)//是否输出日志
                .addHeader("api-version", "1")//添加头
                .into();

        // Runs before each request and reads the token then, so a token changed after login is
        // sent without redoing this set-up.
        EasyConfig.getInstance().setInterceptor((url, method, params, headers) -> headers.put("authorization-m", BaseUtil.getToken()));
        JShareInterface.init(this);
        // 初始化jmessage
        JMessageClient.init(this);
        // Swipe-back is on for every activity, unless it implements SwipeAction and its
        // isSwipeEnable() returns false.
        SmartSwipeBack.activitySlidingBack(this, activity -> {
            if (activity instanceof SwipeAction) {
                return ((SwipeAction) activity).isSwipeEnable();
            }
            return true;
        });
        // 播放器配置，注意：此为全局配置，按需开启
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
        StringUtil.getAeField();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    public static SuperApplication getApp() {
        return app;
    }
}
