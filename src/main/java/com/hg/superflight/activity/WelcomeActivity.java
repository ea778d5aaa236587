/*
 * Runs the start screen: it checks the app version with the server and, after one second, tries to
 * log in with stored credentials. Both paths run at the same time and both may open another screen
 * and finish this one. An installed version older than the server's cancels the timer and goes
 * straight to login. When the timer ends, a stored online flag with phone and password sends an
 * encrypted login request; success saves the token and opens the main screen, and every other
 * outcome opens login. onDestroy cancels the timer so nothing starts after the screen is gone.
 */
package com.hg.superflight.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hg.superflight.R;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanApkInfo;
import com.hg.superflight.bean.BeanLogin;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.LoginApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.iv_ad_page)
    AppCompatImageView ivAdPage;//广告页
    private int windW;//屏幕宽度
    private int windH;//屏幕高度
    /**
     * Shared by the version check, which may cancel it, and by onDestroy; it is null until
     * initView creates it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        Timber.e("广告图：%s",BaseUtil.StartPage);

        //1、创建DisplayMetrics对象
        DisplayMetrics dm = new DisplayMetrics();
        //2、获取屏幕尺寸信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //3、获取屏幕的宽和高
        windW = dm.widthPixels;
        windH = dm.heightPixels;
        // Asynchronous version query with argument "1"; its reply may come before or after the
        // timer ends.
        BaseUtil.getBasisProtocol().getApkInfo("1").enqueue(new Callback<BeanApkInfo>() {
            @Override
            public void onResponse(Call<BeanApkInfo> call, Response<BeanApkInfo> response) {
                Timber.e("%s",response.raw());
                if (BaseUtil.isObject(response.body())) {
                    Timber.d(response.body().toString());
                    if (response.body().getCode()==BaseUtil.codeStatus){
                        // The server's version code arrives as text, and a non-numeric value makes
                        // parseInt throw inside this callback.
                        int serviceCode = Integer.parseInt(response.body().getData().getVersionCode());//服务端的版本号
                        PackageInfo info = null;
                        try {
                            info = context.getPackageManager().
                                    getPackageInfo(context.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // For example installed code 5 and server code 6 takes this branch;
                        // cancelling first stops the timer from also opening a screen.
                        if (info.versionCode < serviceCode) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            baseStartActivity(LoginActivity.class);
                            finish();
                        } else {
                            Timber.e(getString(R.string.now_is_recently_version));
                        }
                    }
                } else {
                    Timber.d(response.message());
                }
            }

            @Override
            public void onFailure(Call<BeanApkInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // A single one-second period with one tick, so only onFinish does any work.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Timber.e("%s",mmkv.decodeBool("onlineStatus"));
                // Auto-login needs all three stored values: the online flag true and both phone
                // and password non-empty; anything less goes straight to login.
                if (mmkv.decodeBool("onlineStatus") && !TextUtils.isEmpty(mmkv.decodeString("phone")) && !TextUtils.isEmpty(mmkv.decodeString("pwd"))) {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("mobile", mmkv.decodeString("phone"));
                        params.put("password", mmkv.decodeString("pwd"));
                        // The mobile and password JSON is encrypted with AESUtil and sent as the
                        // login payload.
                        String req = AESUtil.encrypt(params.toString());
                        //调用登录接口登录成功将token保存到手机本地
                        EasyHttp.post(baseActivity)
                                .api(new LoginApi(req, 1))
                                .request(new HttpCallback<BeanLogin>(baseActivity) {
                                    @Override
                                    public void onSucceed(BeanLogin loginBean) {
                                        super.onSucceed(loginBean);
                                        // Only a code equal to BaseUtil.codeStatus counts as
                                        // success; the returned data is kept as "token" for later
                                        // requests.
                                        if (loginBean.getCode() == BaseUtil.codeStatus) {
                                            mmkv.encode("token", loginBean.getData());
                                            Timber.e("token：已保存");
                                            baseStartActivity(MainActivity.class);
                                        } else {
                                            Timber.d("登录数据为空时：%s", loginBean.getMsg());
                                            baseStartActivity(LoginActivity.class);
                                        }
                                        // Finishes on both outcomes, so exactly one of the main or
                                        // login screens follows.
                                        finish();
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        super.onFail(e);
                                        // A failed request is treated like a rejected login and
                                        // opens the login screen.
                                        baseStartActivity(LoginActivity.class);
                                        finish();
                                    }
                                });
                    } catch (Exception e) {
                        // If building or encrypting the payload throws, the trace is printed, no
                        // screen is opened and this one stays.
                        e.printStackTrace();
                    }
                } else {
                    //跳到登录界面
                    baseStartActivity(LoginActivity.class);
                    finish();
                }
            }
        };
        //开启倒计时
        countDownTimer.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onDestroy() {
        // Stops a pending onFinish from starting screens or a login request after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    /**
     * 统一的requestOptions
     */
    private RequestOptions initCommonRequestOption() {
        // Glide options that show the bootup image both while loading and on failure, let Glide
        // choose the disk cache strategy, keep the memory cache and load at normal priority.
        return new RequestOptions()
                //在展示图片之前加载的图片
                .placeholder(R.mipmap.bootup)
                //加载失败时显示这个
                .error(R.mipmap.bootup)
                //磁盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                //确定是否应跳过内存缓存
                .skipMemoryCache(false)
                //加载优先级
                .priority(Priority.NORMAL);
    }
}
