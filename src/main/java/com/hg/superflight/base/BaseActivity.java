/*
 * Base for screens. onCreate registers the activity with ActivityStackManager, reapplies the
 * stored language, inflates getLayoutId(), binds ButterKnife, attaches itself to the first
 * TitleBar found and only then calls initView and initData; onDestroy undoes the registration. As
 * the OnHttpListener of requests, it shows one reusable progress dialog from start to end and
 * toasts failures. Shared state lives in the static MMKV store, which also receives the language
 * choice and the franchise status fetched by checkJoin.
 */
package com.hg.superflight.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.hg.superflight.base.action.SwipeAction;
import com.hg.superflight.easyapi.api.FindFranchiseesApi;
import com.hg.superflight.util.ActivityStackManager;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 新一代界面的基类：设置布局、绑定 ButterKnife、做标题栏的监听，请求期间显示等待框
 */
public abstract class BaseActivity extends AppCompatActivity
        implements OnHttpListener<Object>, OnTitleBarListener, SwipeAction {

    protected final String TAG = getClass().getSimpleName();
    public Context context;
    public BaseActivity baseActivity;
    // 静态：有的界面写作 BaseActivity.mmkv
    protected static MMKV mmkv;

    /**
     * Bound to the main looper, so postDelayed tasks run on the UI thread; all of them are dropped
     * in onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Bundle mBundle;
    private TitleBar mTitleBar;
    /**
     * Created by the first showLoading call and reused for the activity's lifetime.
     */
    private ProgressDialog mLoading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        baseActivity = this;
        mmkv = MMKV.defaultMMKV();
        mBundle = savedInstanceState;
        ActivityStackManager.getInstance().add(this);
        // 第一次启动时没有保存过语言，跟随系统
        String language = mmkv.decodeString("default_language");
        // Runs before setContentView so the layout inflates with the chosen locale's resources; it
        // also writes the value back to MMKV, so a first launch stores "defalut".
        switchLanguage(language == null ? "defalut" : language);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The search starts from the content root, so only a TitleBar inside this activity's own
        // layout is found.
        mTitleBar = findTitleBar(findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        // initView runs before initData, and both run after the title bar is wired, so subclasses
        // can set titles and fill views there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog left open by an unfinished request, so it is not left attached to the
        // destroyed window.
        showComplete();
        // A null token removes every pending callback and message, so postDelayed tasks never run
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        ActivityStackManager.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * 布局中的第一个 TitleBar，没有则为 null
     */
    static TitleBar findTitleBar(View view) {
        // The search is depth-first in child order, so a TitleBar nested in the first child wins
        // over one that is a later direct child.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    public void setRightTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(title);
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
    }

    public Context getContext() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public void baseStartActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    /**
     * 启动本界面的 Intent 中的字符串参数
     */
    public String getString(String key) {
        // Returns null when the extra is absent; this overload takes a String key, so it does not
        // clash with Activity.getString(int).
        return getIntent().getStringExtra(key);
    }

    /**
     * onCreate 收到的 savedInstanceState（地图控件需要它）
     */
    public Bundle getBundle() {
        return mBundle;
    }

    public VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(@StringRes int id) {
        showLoading(getString(id));
    }

    public void showLoading(String message) {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            // Not cancelable, so Back cannot hide it while a request is running; only showComplete
            // dismisses it.
            mLoading.setCancelable(false);
        }
        mLoading.setMessage(message);
        if (!mLoading.isShowing() && !isFinishing()) {
            mLoading.show();
        }
    }

    public void showComplete() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onStart(Call call) {
        // Each request that uses this activity as its listener shows the dialog, and onEnd hides
        // it; with overlapping requests, the single dialog is hidden when the first one ends.
        showLoading();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        showComplete();
    }

    /**
     * 今天的日期，如 2020-01-31
     */
    public String date() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 300x300 的黑白二维码；内容为空或无法编码时返回 null
     */
    public Bitmap createQRImage(String url) {
        return TextUtils.isEmpty(url) ? null : QRCodeEncoder.syncEncodeQRCode(url, 300, Color.BLACK, null);
    }

    /**
     * 按 View 自身内容的宽度设置高度：高 = 宽 * widthProportion / heightProportion
     */
    public void setCardHeight(View view, int widthProportion, int heightProportion) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // UNSPECIFIED lets the view report the width its content wants, not the width it has on
        // screen.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Integer math: a measured width of 300 with proportions 9 and 16 gives 300 * 9 / 16 =
        // 168; a zero heightProportion throws ArithmeticException.
        params.height = view.getMeasuredWidth() * widthProportion / heightProportion;
        view.setLayoutParams(params);
    }

    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    public static void ShowKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 等 View 就绪后再弹出键盘
        v.postDelayed(() -> imm.showSoftInput(v, InputMethodManager.SHOW_FORCED), 100);
    }

    /**
     * 查询超级加盟的审核状态，存到 mmkv 供"我的"页面和超级加盟页面读取
     */
    public void checkJoin() {
        EasyHttp.get(this).api(new FindFranchiseesApi()).request(new HttpCallback<JSONObject>(null) {
            @Override
            public void onSucceed(JSONObject result) {
                // A false status stores nothing, leaving whatever state an earlier call saved.
                if (!result.optBoolean("status")) {
                    return;
                }
                JSONObject data = result.optJSONObject("data");
                // Readers of the store see exactly one of three state strings. Name, address and
                // introduction are only overwritten on success, so earlier values survive a later
                // failure.
                if (data == null || data.length() == 0) {
                    mmkv.encode("super_join_state", "not submit");
                } else if (!data.optBoolean("state")) {
                    mmkv.encode("super_join_state", "audit fail");
                } else {
                    mmkv.encode("super_join_state", "audit success");
                    mmkv.encode("super_join_name", data.optString("name"));
                    mmkv.encode("super_join_address", data.optString("address"));
                    mmkv.encode("super_join_introduction", data.optString("introduction"));
                }
            }
        });
    }

    /**
     * 切换并保存界面语言："zh_CN" 简体中文，"en" 英文，"defalut" 跟随系统；之后打开的界面生效
     */
    public void switchLanguage(String language) {
        // The value is saved before it is applied, so an unknown value is stored as given and
        // later treated as the system language.
        mmkv.encode("default_language", language);
        Locale locale;
        if ("zh_CN".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        } else {
            // Any other value, such as the "defalut" marker, takes the system's first preferred
            // locale; getLocales needs API level 24.
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Changes this activity's Resources in place, so strings read after this call use the new
        // locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
