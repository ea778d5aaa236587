/*
 * Loads one invoice title by the id passed in the launching intent and shows it under one of two
 * tabs: company, with a title and a taxpayer code, or personal, with a title only. fl_show records
 * the active tab (1 company, 2 personal). Both the tab handlers and the lookup set it, so the save
 * path reads the fields of whichever tab is showing. Saving checks that tab's fields, copies them
 * into rise, code or content and builds a JSON body whose taxType matches the tab. Delete goes
 * through a confirmation dialog.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.IphoneDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//修改发票
@ContentView(R.layout.activity_edit_voucher)
public class EditVoucherActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Copies of the last loaded or validated values; each is overwritten from the form when saving
     * on its tab.
     */
    private String rise,code,content;                               //公司抬头/纳税人识别码/个人抬头
    @ViewInject(R.id.et_rise) private EditText et_rise;             //公司抬头
    @ViewInject(R.id.et_code) private EditText et_code;             //纳税人识别码
    @ViewInject(R.id.et_content) private EditText et_content;       //个人抬头
    @ViewInject(R.id.tv_save) private TextView tv_save;             //保存
    @ViewInject(R.id.tv_delete) private TextView tv_delete;         //删除
    @ViewInject(R.id.tv_1) private TextView tv_1;                   //公司
    @ViewInject(R.id.tv_2) private TextView tv_2;                   //个人
    @ViewInject(R.id.ll_company) private LinearLayout ll_company;   //公司
    @ViewInject(R.id.ll_personal) private LinearLayout ll_personal; //个人
    @ViewInject(R.id.ll_tv1) private LinearLayout ll_tv1;           //公司textview
    @ViewInject(R.id.ll_tv2) private LinearLayout ll_tv2;           //个人textview
    @ViewInject(R.id.ll_line1) private LinearLayout ll_line1;       //公司按钮
    @ViewInject(R.id.ll_line2) private LinearLayout ll_line2;       //个人按钮
    private IphoneDialog phone_id;
    private long id;                                                //获取id
    /**
     * Active tab: 1 company, 2 personal. It starts at 1, so the company tab is assumed until the
     * lookup says otherwise.
     */
    private int fl_show = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // getExtras() must be non-null. Without an "id" key, getLong gives 0, which is then sent
        // to the lookup.
        id = getIntent().getExtras().getLong("id");
        Log.i("id","------"+id);
        tv_save.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        selectDataHttp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switches to the company tab; the guard skips the work when fl_show is already 1. The
            // selected tab's label gets tab_item_grayground and the other gets title_color, and
            // only the matching content panel and underline stay visible.
            case R.id.ll_tv1:
                if (fl_show!=1){
                    fl_show = 1;
                    ll_personal.setVisibility(View.GONE);
                    ll_company.setVisibility(View.VISIBLE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.VISIBLE);
                    tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                }
                break;
            // Mirror of the company case for the personal tab, with the colors and visibilities
            // swapped.
            case R.id.ll_tv2:
                if (fl_show!=2){
                    fl_show = 2;
                    ll_personal.setVisibility(View.VISIBLE);
                    ll_company.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.VISIBLE);
                    tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                }
                break;
            case R.id.tv_delete:
                // A new dialog is built on each tap, and deleteDataHttp runs only from its OK
                // callback.
                phone_id = new IphoneDialog(this);
                phone_id.setText("确定要删除吗？", "取消", "确认");
                phone_id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        deleteDataHttp();
                    }
                });
                phone_id.show();
                break;
            case R.id.tv_save:
                editDataHttp();
                break;
            default:
                break;
        }
    }

    /**
     * 查询发票抬头
     */
    private void selectDataHttp(){
        // The lookup is asynchronous, and until it answers, fl_show stays 1.
        NetWorkUtil.getInstance().getSelectReceiptData(id, getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        // taxType "1" fills the company tab and "2" the personal tab. Any other
                        // value, including a missing key, changes neither the layout nor fl_show.
                        // A missing "data" object raises a NullPointerException that the catch
                        // below only prints.
                        String type = json.optJSONObject("data").optString("taxType");
                        Log.i("type","------"+type);
                        if (type.equals("1")){
                            ll_personal.setVisibility(View.GONE);
                            ll_company.setVisibility(View.VISIBLE);
                            ll_line2.setVisibility(View.GONE);
                            ll_line1.setVisibility(View.VISIBLE);
                            tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                            tv_2.setTextColor(getResources().getColor(R.color.title_color));
                            et_rise.setText(json.optJSONObject("data").optString("title"));
                            et_code.setText(json.optJSONObject("data").optString("taxCode"));
                            rise = json.optJSONObject("data").optString("title");
                            code = json.optJSONObject("data").optString("taxCode");
                            fl_show = 1;
                        }else if (type.equals("2")){
                            ll_personal.setVisibility(View.VISIBLE);
                            ll_company.setVisibility(View.GONE);
                            ll_line1.setVisibility(View.GONE);
                            ll_line2.setVisibility(View.VISIBLE);
                            tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                            tv_1.setTextColor(getResources().getColor(R.color.title_color));
                            // For a personal title, the same "title" key goes into et_content, and
                            // no tax code is read.
                            et_content.setText(json.optJSONObject("data").optString("title"));
                            content = json.optJSONObject("data").optString("title");
                            fl_show = 2;
                       }
                    } else {
                        showToast("查询发票抬头失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures only show a toast, and the form keeps whatever it showed before.
                LogUtil.d(TAG, ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 校验并组装修改数据
     */
    private void editDataHttp(){
        JSONObject json = new JSONObject();
        // Only the active tab is checked and serialized, and the hidden tab's fields are ignored.
        // Empty trimmed input returns early after its toast, so the log line at the end is not
        // reached.
        if (fl_show==1){
            rise = et_rise.getText().toString().trim();
            code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(rise)){
                showToast("公司抬头不能为空！");
                return;
            }else if (TextUtils.isEmpty(code)){
                showToast("纳税人识别码不能为空！");
                return;
            }
            try {
                // Company example: title "A" and code "B" give the keys title "A", taxCode "B" and
                // taxType "1".
                json.put("title",rise);
                json.put("taxCode",code);
                json.put("taxType","1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (fl_show==2){
            content = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)){
                showToast("个人抬头不能为空！");
                return;
            }
            try {
                // Personal entries carry no taxCode key, matching the lookup, which reads no code
                // for type 2.
                json.put("title",content);
                json.put("taxType","2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("json","------"+json.toString());
    }

    private void deleteDataHttp(){
    }
}
