/*
 * Collects a feedback message, shows the remaining character count as the user types, and posts
 * the message to the server. onCreate attaches the text watcher and the send listener, then opens
 * the keyboard on the edit field. A tap on send rejects blank input, hides the keyboard and calls
 * sendHttp. Its callback closes the screen only when the reply's status field is true.
 */
package com.hg.superflight.activity.PersonalCenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.et_edit)
    private EditText et_edit;
    @ViewInject(R.id.tv_zishu)
    private TextView tv_zishu;
    @ViewInject(R.id.tv_send)
    private TextView tv_send;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setListener();
    }

    private void setListener() {
        // 输入时更新剩余字数
        et_edit.addTextChangedListener(textWatcher);

    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Remaining count is 200 minus the raw length, spaces included; for example, 35 typed
            // characters show "165字".
            tv_zishu.setText((200 - s.length()) + "字" );
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private void initView() {
        tv_send.setOnClickListener(this);

        ShowKeyboard(et_edit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The trimmed text is used only for this emptiness check, so input made only of
                // whitespace is treated as empty.
                String content = et_edit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("您还没写宝贵的意见哦！");
                    return;
                }
               HideKeyboard(et_edit);
                sendHttp();
                break;
        }
    }


    private void sendHttp() {
        JSONObject json = new JSONObject();
        try {
            // type and title are fixed values, so only content differs from one submission to the
            // next.
            json.put("type",1);
            json.put("title","至尊航空");
            // The untrimmed text is what gets sent, so leading and trailing whitespace are kept.
            json.put("content",et_edit.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.d(TAG,json.toString());
        NetWorkUtil.getInstance().getFeedBack(json, getToken() , new Callback.PrepareCallback() {
            @Override
            public Object prepare(Object o) {
                return o;
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.d(TAG,o.toString());
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // optBoolean yields false when status is missing or not a boolean, so such
                    // replies show the failure toast.
                    boolean msg = jsonObject.optBoolean("status");
                    if (msg) {
                        showToast("提交成功！");
                        // finish runs only on success, so after a failure the screen stays open
                        // with the text intact for a retry.
                        finish();
                    }else{
                        showToast("提交失败！");
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON is only printed here, and the user sees no
                    // toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtil.d(TAG,throwable.toString());
                // Any transport error gets the same generic network message, and the screen stays
                // open.
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
