/*
 * Sets up the app's libraries and stored settings when the process starts, keeps a list of open
 * activities, and copies two bundled asset files to storage. onCreate runs each step in order on
 * the main thread: UI and download parameters, Baidu maps, the crash handler, the log level and
 * server settings kept through DateSharedPreferences, xUtils, JPush and JShare. It then starts a
 * thread that copies a share image and a video out of the assets and publishes their paths in
 * ImagePath and VideoPath.
 */
package com.hg.superflight.app;

import android.app.Application;
import android.os.Environment;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.download.SystemParams;
import com.hg.superflight.util.CrashHandler;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xutils.x;

public class SuperApplication extends Application {
    private static SuperApplication app;
    private ArrayList<BaseActivity> mList = new ArrayList<BaseActivity>();
    private static final String TAG="SuperApplication";

    /**
     * Set by the copy thread started in onCreate, like VideoPath. Each stays null until that
     * thread assigns it, and stays null if its copy failed in both storage locations.
     */
    public static String ImagePath = null;
    public static String VideoPath = null;


    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        //初始化资源文件下载相关参数
        UIUtils.init(this);
        SystemParams.init(this);
//        百度地图初始化
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
//        百度地图初始化end
        //崩溃处理类
        CrashHandler mCrashHandler= CrashHandler.getInstance();
        mCrashHandler.init(this);


        //初始化日志等级
        if(!DateSharedPreferences.getInstance().getCurrentDebugLever(this)){
            LogUtil.setLevel(5);
        }else{
            LogUtil.setLevel(1);
        }

        //初始化 服务器地址
        DateSharedPreferences.getInstance().saveTestMode(this, WapConstant.INNER_URL);
        DateSharedPreferences.getInstance().saveFormatMode(this, WapConstant.OUTER_URL);

        // getCurrentMode returns 2 when no mode was ever saved. So on a first start, or when 2 is
        // stored, mode 1 is saved instead, and after this step the stored mode is never 2.
        if(DateSharedPreferences.getInstance().getCurrentMode(this)== 2){
            DateSharedPreferences.getInstance().saveCurrentMode(this,1);
        }

        //初始化 xUtils
        x.Ext.init(this);

        //初始化 JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //初始化分享 以及第三方登陆
        JShareInterface.setDebugMode(true);
        //配置QQ
        PlatformConfig platformConfig = new PlatformConfig()
                .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        JShareInterface.init(this, platformConfig);

        // The copies run off the main thread, so onCreate does not wait for file I/O. Both paths
        // are assigned only after both copies have returned.
        new Thread() {
            @Override
            public void run() {
                File imgFile = copyResurces("jiguang_test_img.png", "share_icon.png", 0);
                File videoFile = copyResurces("jiguang_test.mp4", "jiguang_test.mp4", 0);
                if (imgFile != null)
                    ImagePath = imgFile.getAbsolutePath();
                if (videoFile != null)
                    VideoPath = videoFile.getAbsolutePath();
                super.run();
            }
        }.start();
    }

    public static SuperApplication getApp(){
        return app;
    }

    /**
     * Returns the field itself, not a copy, so entries callers add or remove are the ones over
     * later walks.
     */
    public ArrayList<BaseActivity> getList() {
        return mList;
    }

    /**
     * Finishes and removes every activity in the list except the last one. Example with [A, B, C]:
     * at i=0, A is finished and removed and i goes back to 0. B goes the same way. The list is now
     * [C], so 0 < 0 ends the loop and C stays open.
     */
    public void over(){
        for(int i=0;i<mList.size()-1;i++){
            LogUtil.d(TAG,"Acitvity="+mList.get(i).getClass().getSimpleName());
            mList.get(i).finish();
            // The i-- cancels the loop's i++, so the element that moved into index i after the
            // removal is the one visited next.
            mList.remove(i--);
        }
    }


    /**
     * For type 0 the file goes under external storage in /superflight/. Any other type uses
     * getFilesDir(). For type 0, an IOException triggers one retry with type 1. For type 1, null
     * is returned when the copy failed.
     */
    private File copyResurces(String src, String dest, int type) {
        File file = null;

        try {
            if (type == 0) {
                file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/superflight/" + dest);
                File par = file.getParentFile();
                if(!par.exists()){
                    par.mkdirs();
                }
            } else
                file = new File(getFilesDir(), dest);

            if (file != null && !file.exists()) {
                // The file exists before any byte is copied. If the copy fails, the catch deletes
                // it, because the existence check above would otherwise reuse a half-written file
                // on the next start.
                file.createNewFile();
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = this.getAssets().open(src);
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buff = new byte[4096];
                    int len = 0;
                    while ((len = inputStream.read(buff)) != -1)
                        fileOutputStream.write(buff, 0, len);
                } finally {
                    try {
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } finally {
                        if (inputStream != null)
                            inputStream.close();
                    }
                }
                return file;
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (file != null)
                file.delete();
            // 外部存储失败时改用应用内部目录
            if (type == 0)
                file = copyResurces(src, dest, 1);
            else
                file = null;
        }

        // At this point file is one of three things: a target that already existed, the retry's
        // result after a type 0 failure, or null after a type 1 failure.
        return file;
    }
}
