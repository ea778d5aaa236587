/*
 * Settings screen with cache clearing, account logout and an update check, each started by a click
 * on its row or button. The cache size comes from DBManager at startup. Clearing the cache and
 * logging out are both confirmed through an IphoneDialog whose onOk carries out the action. Update
 * asks the server for the newest version, stores its url and modifyDesc in fields, and calls
 * Capacity, which reads those fields to build a prompt that opens the download address in a
 * browser. A DownloadApk broadcast receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls stay paired.
 */
package com.hg.superflight.activity.PersonalCenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.download.DownloadApk;
import com.hg.superflight.util.DBManager;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.IphoneDialog;
import com.hg.superflight.view.SlideSwitch;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置
 */
@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.slideSwitch)
    private SlideSwitch slideSwitch;
    @ViewInject(R.id.bt_exit)
    private Button bt_exit;
    @ViewInject(R.id.ll_clear)
    private LinearLayout ll_clear;
    @ViewInject(R.id.tv_cache)
    private TextView tv_cache;
    @ViewInject(R.id.ll_version_update)
    private LinearLayout ll_version_update;

    /**
     * Version type sent with every update request.
     */
    private String type="1";
    /**
     * modifyDesc and urls are filled by Update's success callback and read afterwards by
     * Capacity's dialog.
     */
    private String modifyDesc;
    private String urls;
    /**
     * Holds whichever confirmation dialog was opened last; each click replaces it.
     */
    private IphoneDialog id;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        // Registered here and unregistered in onDestroy, which ties the DownloadApk receiver to
        // this screen's lifetime.
        DownloadApk.registerBroadcast(SettingActivity.this);
        DownloadApk.removeFile(SettingActivity.this);
    }

    private void initView() {
        try {
            // getTotalCacheSize can throw; the label then keeps whatever text the layout gave it.
            String cacheSize = DBManager.getTotalCacheSize(this);
            tv_cache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ll_clear.setOnClickListener(this);
        bt_exit.setOnClickListener(this);
        ll_version_update.setOnClickListener(this);

        //开关
        slideSwitch.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_exit://退出当前账号
                id = new IphoneDialog(SettingActivity.this);
                id.setText("退出当前账号", "取消", "确认");
                id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        // Logout runs only after the user confirms in the dialog.
                        exitHttp();
                    }
                });
                id.show();

                break;
            case R.id.ll_version_update://版本更新
                Update();
                break;
            case R.id.ll_clear://清除缓存
                id = new IphoneDialog(SettingActivity.this);
                id.setText("确认清空缓存吗？", "取消", "确认");
                id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        DBManager.clearAllCache(SettingActivity.this);
                        // The label is set to a fixed 0KB rather than measured again after
                        // clearing.
                        tv_cache.setText("0KB");
                        showToast("已清空缓存");
                    }
                });
                id.show();
                break;
        }
    }

    // 版本升级
    public void Update() {
        // The type field and a null argument go straight to NetWorkUtil; the reply arrives in the
        // callback below.
        NetWorkUtil.getInstance().getNewVersion(type,null, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                // Any failure below (a missing data object, a missing or non-numeric versionCode,
                // or the package lookup) is caught and shows a failure toast. A false status
                // shows nothing.
                LogUtil.d(TAG,result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // optBoolean gives false for a missing or non-boolean status, so such a reply
                    // is ignored just like a false one.
                    boolean status = json.optBoolean("status");
                    if (status) {
                        JSONObject j = json.optJSONObject("data");
                        int newversionCode = Integer.parseInt(j.optString("versionCode"));
                        urls = j.optString("url");
                        modifyDesc = j.optString("modifyDesc");
                        LogUtil.d(TAG, "------" + urls);
                        LogUtil.d(TAG, "------" + modifyDesc);
                        //获取版本号
                        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(),0);
                        int code = pi.versionCode;
                        // Example: a server versionCode of "12" against an installed 11 opens the
                        // update prompt; 11 or lower shows the up-to-date toast.
                        if (code < newversionCode) {
                            Capacity();

                        } else {
                            showToast("当前已经是最新版本！");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("检查更新失败");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors show a failure toast; cancellation shows nothing.
                showToast("检查更新失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Must run after Update has stored urls and modifyDesc, because the message and link are built
     * from them. setCancelable(false) blocks dismissal by back or outside taps, so only the two
     * buttons close the dialog.
     */
    protected void Capacity() {
        filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/至尊航空";
        new android.app.AlertDialog.Builder(SettingActivity.this)
                .setTitle("更新提示")
                .setMessage("软件有新版本了,是否更新!\n" + modifyDesc)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //在浏览器中打开最新版本的下载地址
                        String URL = WapConstant.getUrl()+urls;
                        Intent i = new Intent(
                                Intent.ACTION_VIEW,Uri.parse(URL)).addCategory(Intent.CATEGORY_BROWSABLE)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    //退出当前账号
    private void exitHttp() {
        // Login state, the token and third-party ids are cleared, and the login screen is started,
        // before the server logout request is sent with the token read first. The request outcome
        // is only logged.
        String token = getToken();
        DateSharedPreferences.getInstance().clearLogin(SettingActivity.this);
        DateSharedPreferences.getInstance().clearToken(SettingActivity.this);
        //清除第三方id
        DateSharedPreferences.getInstance().clearThirdUid(SettingActivity.this);
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        //退出当前账号
        NetWorkUtil.getInstance().getOutInfo(token,new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                // Server replies are only logged and change no local state, which was already
                // cleared.
                LogUtil.d(TAG,result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG,"onError: "+ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void getOutInfoOnSuccess(String result){
        try {
           JSONObject json = new JSONObject(result);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver from onCreate before the base class tears down.
        DownloadApk.unregisterBroadcast(SettingActivity.this);
        super.onDestroy();
    }
}
