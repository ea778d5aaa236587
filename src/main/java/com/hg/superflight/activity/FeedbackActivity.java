/*
 * Collects free-text feedback. The screen opens with the keyboard up and shows how many of 200
 * characters remain as the user types. On the title bar's right button it checks the text, hides
 * the keyboard and posts the text through EasyHttp. A reply code equal to BaseUtil.codeStatus
 * closes the screen; any other code leaves it open with a failure toast.
 */
package com.hg.superflight.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.FeedbackApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

public class FeedbackActivity extends BaseActivity
{

    @BindView(R.id.et_edit)
    EditText etEdit;
    @BindView(R.id.tv_zs)
    AppCompatTextView tvZs;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView()
    {
        //弹出软键盘
        ShowKeyboard(etEdit);
    }

    @Override
    public void onRightClick(View view)
    {

        String inputText = etEdit.getText().toString().trim();
        // Text made only of whitespace counts as empty because it is trimmed first, but the
        // request later sends the untrimmed text.
        if (TextUtils.isEmpty(inputText))
        {
            ToastUtils.show(R.string.toast_pinion);
            return;
        }
        //隐藏键盘
        HideKeyboard(etEdit);
        sendHttp();
    }

    @Override
    protected void initData()
    {
        etEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The subtraction is done as int arithmetic before string concatenation: with 5
                // characters typed it shows 195 followed by the word resource.
                tvZs.setText(200 - s.length() + getString(R.string.word));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying on screen when the user leaves.
        HideKeyboard(etEdit);
    }

    private void sendHttp()
    {
        EasyHttp.post(this)
                .api(new FeedbackApi(1,"示例公司",etEdit.getText().toString()))
                .request(new HttpCallback<BeanPublic>(this)
                {
                    @Override
                    public void onSucceed(BeanPublic bean)
                    {
                        super.onSucceed(bean);
                        // Only a matching code closes the screen; super.onSucceed runs first so
                        // the callback's base handling still happens.
                        if (bean.getCode() == BaseUtil.codeStatus){
                            ToastUtils.show(R.string.toast_submit_success);
                            finish();
                        }else {
                            ToastUtils.show(R.string.toast_submit_failed);
                        }
                    }
                });
    }
}
