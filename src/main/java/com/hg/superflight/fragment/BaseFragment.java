/*
 * Base Fragment that gives subclasses a short toast, one reusable progress dialog and the stored
 * login token. showLoad creates the dialog on the first show. Later calls only change its message,
 * show it or dismiss it, so repeated calls never stack dialogs.
 */
package com.hg.superflight.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hg.superflight.comm.DateSharedPreferences;

/**
 * 旧界面的 Fragment 基类：提示、等待框和保存的登录令牌
 */
public class BaseFragment extends Fragment {

    private ProgressDialog mLoading;

    public void showToast(String content) {
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * show 为 true 时显示内容为 message 的等待框，为 false 时关闭
     */
    protected void showLoad(boolean show, String message) {
        if (!show) {
            if (mLoading != null) {
                mLoading.dismiss();
            }
            return;
        }
        if (mLoading == null) {
            // Built on getActivity(), which is null while the fragment is detached, so the first
            // show needs an attached fragment.
            mLoading = new ProgressDialog(getActivity());
            mLoading.setCanceledOnTouchOutside(false);
        }
        mLoading.setMessage(message);
        mLoading.show();
    }

    /**
     * 可能为 null（未登录）
     */
    public String getToken() {
        return DateSharedPreferences.getInstance().getToken(getActivity());
    }
}
