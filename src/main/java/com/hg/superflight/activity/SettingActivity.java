/*
 * Settings screen that shows the cache size, installed version code and current language, and
 * handles four actions: version check, clearing the cache, switching language and logging out.
 * Opening the screen deletes downloaded APK files through DownloadApk. initData stores the
 * installed PackageInfo in pi, and the version-check callback later compares its versionCode with
 * the server's value, offering to open the download URL in a browser when the server's is higher.
 * Logout calls OutAppApi and, whether the call succeeds or fails, wipes mmkv, rewrites the two
 * route keys and the offline flag, then opens LoginActivity.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanApkInfo;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.download.DownloadApk;
import com.hg.superflight.easyapi.api.OutAppApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.DBManager;
import com.hg.superflight.util.dialog.MenuDialog;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.view.SettingItem;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.si_clear)
    SettingItem siClear;
    @BindView(R.id.si_version_update)
    SettingItem siVersionUpdate;//当前版本
    @BindView(R.id.si_change_language)
    SettingItem siChangeLanguage;//切换语言
    @BindView(R.id.bt_exit)
    Button btExit;//退出
    //  进度
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    /**
     * Stays null until initData reads the package info; the version-check callback reads
     * versionCode from it.
     */
    private PackageInfo pi = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Runs each time this screen initializes its views, before the cache size is measured.
        DownloadApk.removeFile(context);//清除下载的文件
        try {
            // If measuring fails, the exception is only printed and the item keeps its layout's
            // right text.
            String totalCacheSize = DBManager.getTotalCacheSize(context);
            siClear.setRightText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置语言
        setLanguage();
    }

    @Override
    protected void initData() {
        try {
            //得到PackageInfo对象
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Shows the integer versionCode, not versionName, for example "version 12".
            siVersionUpdate.setRightText("version " + pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setLanguage() {
        // The stored value is one of the codes passed to switchLanguage by the language menu. Any
        // other string leaves the label as it is.
        String currentLanguage = mmkv.decodeString("default_language");
        switch (currentLanguage) {
            case "zh_CN":
                siChangeLanguage.setRightText("简体中文");
                break;
            case "en":
                siChangeLanguage.setRightText("English");
                break;
            // Matches, spelling included, the code passed to switchLanguage by the menu's third
            // item; the two strings must stay identical.
            case "defalut":
                siChangeLanguage.setRightText("跟随系统");
                break;
        }
    }

    /**
     * 退出登录请求
     */
    private void exitHttp() {
                // Both callbacks perform the same local reset, so logging out completes on this
                // device even when the server call fails.
                EasyHttp.get(this)
                        .api(new OutAppApi())
                        .request(new HttpCallback<BeanPublic>(this) {
                            @Override
                            public void onSucceed(BeanPublic bp) {
                                super.onSucceed(bp);
                                // clearAll wipes every mmkv key, including the "payPassword" hash
                                // written by the payment-password screen. The two route values are
                                // then written back so the next session keeps them.
                                mmkv.clearAll();
                                //记录mmkv
                                mmkv.encode("test_mode", WapConstant.INNER_URL);//内置的路由
                                mmkv.encode("format_mode", WapConstant.OUTER_URL);//宿主的路由
                                mmkv.encode("onlineStatus", false);
                                // LoginActivity is started before this screen finishes.
                                baseStartActivity(LoginActivity.class);
                                finish();
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                mmkv.clearAll();
                                mmkv.encode("test_mode", WapConstant.INNER_URL);//内置的路由
                                mmkv.encode("format_mode", WapConstant.OUTER_URL);//宿主的路由
                                mmkv.encode("onlineStatus", false);
                                baseStartActivity(LoginActivity.class);
                                finish();
                            }
                        });
    }

    @OnClick({R.id.si_version_update, R.id.si_change_language, R.id.si_clear, R.id.bt_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.si_version_update:
                //获取最新版本请求
                BaseUtil.getBasisProtocol().getApkInfo("1")
                        .enqueue(new Callback<BeanApkInfo>() {
                            @Override
                            public void onResponse(Call<BeanApkInfo> call, Response<BeanApkInfo> response) {
                                Timber.e("%s", response.raw());
                                // When BaseUtil.isObject rejects the body, only the response
                                // message is logged and the user sees nothing.
                                if (BaseUtil.isObject(response.body())) {
                                    Timber.d(response.body().toString());
                                    if (response.body().getCode() == BaseUtil.codeStatus) {
                                        BeanApkInfo.DataBean data = response.body().getData();
                                        //最新版本号
                                        int version = Integer.parseInt(data.getVersionCode());
                                        // For example, installed 12 and server "13" opens the
                                        // update dialog, while a server value of 12 or lower shows
                                        // the already-latest toast.
                                        if (pi.versionCode < version) {
                                            new MessageDialog.Builder(context)
                                                    .setTitle("更新提示")
                                                    .setMessage(R.string.update_or_not)
                                                    .setListener((dialog) -> {
                                                        // The download address is WapConstant.getUrl()
                                                        // followed by the path returned by the server, and
                                                        // it opens in an external browser.
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WapConstant.getUrl() + data.getUrl()));
                                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        context.startActivity(intent);
                                                    }).show();
                                        } else {
                                            ToastUtils.show(R.string.now_is_recently_version);
                                        }
                                    }
                                } else {
                                    Timber.d(response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<BeanApkInfo> call, Throwable t) {
                                // Covers network errors and failures to convert the response into
                                // BeanApkInfo.
                                t.printStackTrace();
                                ToastUtils.show(R.string.loading_error);
                            }
                        });
                break;
            case R.id.si_clear:
                new MessageDialog.Builder(context)
                        .setTitle("清空缓存")
                        .setMessage(R.string.sure_to_clear_cache)
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                                //清空缓存
                                DBManager.clearAllCache(context);
                                siClear.setRightText("0KB");
                                ToastUtils.show(R.string.has_clear_cache);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.si_change_language:
                new MenuDialog.Builder(context)
                        .setList(new String[]{"简体中文", "English", "跟随系统"})
                        .setListener((dialog, position, item) -> {
                            //切换语言
                            switch (position) {
                                // Menu positions 0, 1 and 2 map to the codes "zh_CN", "en" and
                                // "defalut", the same codes setLanguage reads back.
                                case 0:
                                    switchLanguage("zh_CN");
                                    break;
                                case 1:
                                    switchLanguage("en");
                                    break;
                                case 2:
                                    switchLanguage("defalut");
                                    break;
                            }
                            // MainActivity is started after any menu choice, and this screen is
                            // not finished here.
                            baseStartActivity(MainActivity.class);
                        })
                        .show();
                break;
            case R.id.bt_exit:
                // A token accepted by BaseUtil.isObject means a session exists, so the user is
                // asked to confirm before the server logout.
                if (BaseUtil.isObject(BaseUtil.getToken())) {
                    new MessageDialog.Builder(context)
                            .setTitle("退出")
                            .setMessage(R.string.exit_current_account)
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    //退出登录请求
                                    exitHttp();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();

                } else {
                    // With no token there is no server call: LoginActivity is started, mmkv is
                    // reset the same way exitHttp resets it, and this screen stays in the back
                    // stack.
                    baseStartActivity(LoginActivity.class);
                    mmkv.clearAll();
                    mmkv.encode("test_mode", WapConstant.INNER_URL);//内置的路由
                    mmkv.encode("format_mode", WapConstant.OUTER_URL);//宿主的路由
                    mmkv.encode("onlineStatus", false);
                }
                break;
            default:
                break;
        }
    }
}
