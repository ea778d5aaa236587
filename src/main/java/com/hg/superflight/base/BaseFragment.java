/*
 * Fragment base that inflates the layout given by getLayoutId, binds ButterKnife views to it,
 * hooks any title bar in the layout to this fragment's click callbacks, and then calls initData
 * once the view exists. Its HTTP callbacks pass loading state to the host screen: onStart opens
 * the host's waiting dialog, onEnd closes it, and onFail shows the exception message as a toast.
 * The dialog calls do nothing when the host is not a BaseActivity. A Handler on the main looper
 * runs delayed tasks, and it is emptied when the view is destroyed.
 */
package com.hg.superflight.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;

/**
 * 新一代 Fragment 的基类：填充布局、绑定 ButterKnife、做布局中标题栏的监听。
 * A 是宿主界面，可以是新一代的 BaseActivity，也可以是旧的界面
 */
public abstract class BaseFragment<A extends FragmentActivity> extends Fragment
        implements OnHttpListener<Object>, OnTitleBarListener {

    /**
     * Set in onCreateView from getContext, so it is null until the view is first created;
     * baseStartActivity builds its Intent from it.
     */
    protected Context context;
    protected MMKV mmkv;

    /**
     * Bound to the main looper, so tasks given to postDelayed run on the UI thread whichever
     * thread posts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TitleBar mTitleBar;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        mmkv = MMKV.defaultMMKV();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Null when the layout holds no title bar; setTitle then does nothing and getTitleBar
        // returns null.
        mTitleBar = BaseActivity.findTitleBar(view);
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only after onCreateView has returned, so the ButterKnife-bound views and
        // mTitleBar are already set when it starts.
        initData();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending runnable and message of this handler, so a
        // postDelayed task cannot run against a view that is already gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // The cast is unchecked: because of erasure, a host of another type fails with
        // ClassCastException only where the caller uses the result as A, and the result is null
        // whenever getActivity returns null.
        return (A) getActivity();
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    public void setTitle(CharSequence title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public void baseStartActivity(Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }

    /**
     * Returns the Handler's own result, which is false when the runnable could not be queued.
     */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    /**
     * 等待框由宿主显示，宿主不是 BaseActivity 时不显示
     */
    public void showLoading(@StringRes int id) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(id);
        }
    }

    public void showComplete() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showComplete();
        }
    }

    @Override
    public void onStart(Call call) {
        // Opens the host's waiting dialog with no text, unlike showLoading(int), which passes a
        // string resource.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // Only a toast is shown; no retry or other recovery runs here, and subclasses override
        // this to do more.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        // Pairs with onStart by closing the dialog through the same host check.
        showComplete();
    }
}
