/*
 * Lets the user view, change or delete one saved invoice header, identified by the id passed in
 * the launching intent. On start it fetches the header and shows either the company form (title
 * plus tax code) or the personal form (title only), recording which in flShow. The two tab rows
 * switch between the forms by hand. Saving reads whichever form flShow points to, checks it and
 * posts it with the id, while delete first goes through a dialog. Save and delete share one
 * response handler that closes the screen with RESULT_OK on success.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import timber.log.Timber;

/**
 * flShow is the one value deciding which form is active: the tab clicks and the fetch result set
 * it, and editDataHttp reads it to choose what to validate and send.
 */
public class EditVoucherActivity extends BaseActivity
{
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_tv1)
    LinearLayout llTv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.ll_tv2)
    LinearLayout llTv2;
    @BindView(R.id.et_rise)
    EditText etRise;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    // 发票的id
    private long id;
    // 发票类型：1 公司，2 个人
    private int flShow = 1;
    // 公司抬头
    private String rise;
    // 纳税人识别码
    private String code;
    // 个人抬头
    private String content;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_edit_voucher;
    }

    @Override
    protected void initView()
    {
        // Bundle.getLong gives 0 when the "id" extra is absent. The id is stored before the fetch
        // because the fetch, the save and the delete all send it.
        Bundle extras = getIntent().getExtras();
        id = extras.getLong("id");
        selectDataHttp();
    }

    @Override
    protected void initData()
    {

    }

    @OnClick({R.id.ll_tv1, R.id.ll_tv2, R.id.tv_delete})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_tv1:
            {
                // Tapping the tab that is already active does nothing.
                if (flShow != 1)
                {
                    flShow = 1;
                    llPersonal.setVisibility(View.GONE);
                    llCompany.setVisibility(View.VISIBLE);
                    llLine2.setVisibility(View.GONE);
                    llLine1.setVisibility(View.VISIBLE);
                    // tour_title colours the selected tab label and title_color the other; only
                    // the selected tab's underline row is shown.
                    tv1.setTextColor(getResources().getColor(R.color.tour_title));
                    tv2.setTextColor(getResources().getColor(R.color.title_color));
                }
                break;
            }
            // Mirror of the company case. Text typed in the hidden form stays in its fields, but
            // only the visible form is sent on save.
            case R.id.ll_tv2:
            {
                if (flShow != 2)
                {
                    flShow = 2;
                    llPersonal.setVisibility(View.VISIBLE);
                    llCompany.setVisibility(View.GONE);
                    llLine1.setVisibility(View.GONE);
                    llLine2.setVisibility(View.VISIBLE);
                    tv2.setTextColor(getResources().getColor(R.color.tour_title));
                    tv1.setTextColor(getResources().getColor(R.color.title_color));
                }
                break;
            }
            // Deletion is not sent here; the lambda handed to the dialog's listener calls
            // deleteDataHttp, which uses the id read in initView.
            case R.id.tv_delete:
            {
                // 点击弹窗提示
                new MessageDialog.Builder(context)
                        .setTitle("删除")
                        .setMessage("确定要删除吗？")
                        .setListener(dialog -> deleteDataHttp())
                        .show();
                break;
            }
        }
    }

    /**
     * The title bar's right button validates the active tab and saves it.
     */
    @Override
    public void onRightClick(View view)
    {
        // 判断发票的类型
        editDataHttp();

    }

    // 查询发票抬头的数据
    private void selectDataHttp()
    {
        // The reply is read as JSON with a boolean "status" and a "data" object holding taxType,
        // title and, for companies, taxCode.
        NetWorkUtil.getInstance().getSelectReceiptData(id, BaseUtil.getToken(), new Callback.CommonCallback()
        {
            @Override
            public void onSuccess(Object result)
            {
                try
                {
                    // 查询成功
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status"))
                    {
                        // optString turns a numeric taxType into its text, so 1 sent as a number
                        // or as a string both match "1". Any other value falls through both
                        // branches and leaves the forms and flShow as they were.
                        String taxType = jsonObject.optJSONObject("data").optString("taxType");
                        if (taxType.equals("1"))
                        {
                            llPersonal.setVisibility(View.GONE);
                            llCompany.setVisibility(View.VISIBLE);
                            llLine2.setVisibility(View.GONE);
                            llLine1.setVisibility(View.VISIBLE);

                            tv1.setTextColor(getResources().getColor(R.color.tour_title));
                            tv2.setTextColor(getResources().getColor(R.color.title_color));
                            // The same "title" key fills the company title here and the personal
                            // title in the branch below; a missing taxCode becomes an empty
                            // string.
                            etRise.setText(jsonObject.optJSONObject("data").optString("title"));
                            etCode.setText(jsonObject.optJSONObject("data").optString("taxCode"));
                            rise = jsonObject.optJSONObject("data").optString("title");
                            code = jsonObject.optJSONObject("data").optString("taxCode");
                            flShow = 1;
                        }
                        // 个人发票
                        else if (taxType.equals("2"))
                        {
                            llPersonal.setVisibility(View.VISIBLE);
                            llCompany.setVisibility(View.GONE);
                            llLine1.setVisibility(View.GONE);
                            llLine2.setVisibility(View.VISIBLE);

                            tv2.setTextColor(getResources().getColor(R.color.tour_title));
                            tv1.setTextColor(getResources().getColor(R.color.title_color));
                            etContent.setText(jsonObject.optJSONObject("data").optString("title"));
                            content = jsonObject.optJSONObject("data").optString("title");
                            flShow = 2;
                        }
                    }
                    else
                    {
                        ToastUtils.show("查询发票抬头失败");
                    }
                }
                catch (Exception e)
                {
                    // Malformed JSON or a missing "data" object ends here and is only logged,
                    // leaving the forms empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                ToastUtils.show("网络异常");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    // 修改发票抬头
    private void editDataHttp()
    {
        // Each empty check returns before any request, so nothing is sent until every required
        // field of the active form has text after trimming.
        JSONObject jsonObject = new JSONObject();
        if (flShow == 1)
        {
            rise = etRise.getText().toString().trim();
            code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(rise))
            {
                ToastUtils.show("公司抬头不能为空");
                return;
            }
            if (TextUtils.isEmpty(code))
            {
                ToastUtils.show("纳税人识别码不能为空");
                return;
            }

            try
            {
                jsonObject.put("title", rise);
                jsonObject.put("taxCode", code);
                // taxType is sent as the string "1" or "2", the same values selectDataHttp
                // compares against.
                jsonObject.put("taxType", "1");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else if (flShow == 2)
        {
            content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content))
            {
                ToastUtils.show("个人抬头不能为空");
                return;
            }

            try
            {
                jsonObject.put("title", content);
                jsonObject.put("taxType", "2");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        // Logged before the id is added, so the log line shows only the form fields.
        Timber.i("------%s", jsonObject.toString());
        // 带 id 保存即修改这条发票抬头
        try
        {
            jsonObject.put("id", id);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The shared done callback closes the screen only when the reply's status is true.
        NetWorkUtil.getInstance().getAddReceiptData(jsonObject, BaseUtil.getToken(), done("修改成功"));
    }

    // 删除发票抬头
    private void deleteDataHttp()
    {
        NetWorkUtil.getInstance().getDeleteReceiptData(id, BaseUtil.getToken(), done("删除成功"));
    }

    // 修改或删除的回调：成功则提示，带着结果关闭，列表随之刷新
    private Callback.CommonCallback done(String success)
    {
        // Each call builds a new callback whose success toast is the text passed in, so save and
        // delete report different messages through the same handling.
        return new Callback.CommonCallback()
        {
            @Override
            public void onSuccess(Object result)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status"))
                    {
                        ToastUtils.show(success);
                        // RESULT_OK with an empty Intent tells the launching screen that something
                        // changed without passing data back.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                    else
                    {
                        // On status false the server's own "msg" text is shown and the screen
                        // stays open, so the user can try again.
                        ToastUtils.show(jsonObject.optString("msg"));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                ToastUtils.show("网络异常");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        };
    }
}
