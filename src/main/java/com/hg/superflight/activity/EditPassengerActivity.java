/*
 * Edits either a saved passenger or an "experiencer" on one form, chosen by the intent's "type"
 * extra. For a passenger, saving sends the name, ID number and numeric id to the server, and
 * deleting removes the passenger by that id. Both close the screen with RESULT_OK on success. For
 * an experiencer nothing goes to the server: the edited values are written back onto the launching
 * intent and returned as the result. The id read in initView is the state both requests depend on.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

/**
 * 编辑旅客
 */
public class EditPassengerActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private String name;
    private String idNo;
    /**
     * Stays 0 for an experiencer or when no extras came in, since only the passenger branch sets
     * it.
     */
    private long id;


    @Override
    public void initView() {
        // Without extras the form stays empty and the delete text stays visible. A passenger
        // (PassengerFragment) comes with no "type" extra.
        if (null == getIntent() || null == getIntent().getExtras()) {
            return;
        }

        // In this branch the "id" extra is read as a String holding the ID number. The passenger
        // branch instead reads "id" as a long and takes the ID number from "idNo".
        if ("experiencer".equals(getIntent().getStringExtra("type"))) {//编辑体验者
            idNo = getIntent().getExtras().getString("id");
            name = getIntent().getExtras().getString("name");
            // Hiding it keeps deleteDataHttp, which needs the long id, out of reach for an
            // experiencer.
            tvDelete.setVisibility(View.GONE);
        } else {
            id = getIntent().getExtras().getLong("id");
            name = getIntent().getExtras().getString("name");
            idNo = getIntent().getExtras().getString("idNo");
        }

        etName.setText(name);
        etIdcard.setText(idNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_passenger;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View view) {
        // The type is read again from the intent rather than stored in initView, so the two
        // methods agree only because both read the same intent.
        if (null != getIntent() && "experiencer".equals(getIntent().getStringExtra("type"))) {
            Intent intent = getIntent();
            // Reuses the incoming intent as the result, so the caller gets back its "type" extra
            // plus the edited "id" and "name", which overwrite the old values.
            intent.putExtra("id", etIdcard.getText().toString().trim());
            intent.putExtra("name", etName.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            saveDataHttp();
        }

        // Shown right away in both branches, before any server reply.
        ToastUtils.show("保存");
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        new MessageDialog.Builder(context)
                .setTitle("删除旅客")
                .setMessage("确定要删除吗?")
                .setListener(dialog -> {
                    deleteDataHttp();
                })
                .show();
    }

    /**
     * 保存旅客数据：带上 id 发给添加旅客的接口，服务器改这位旅客
     */
    private void saveDataHttp() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("name", etName.getText().toString().trim());
            obj.put("idNo", etIdcard.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the server refuses, its "msg" is shown and the screen stays open for another try.
        NetWorkUtil.getInstance().getAddPassenger(obj, BaseUtil.getToken(), new org.xutils.common.Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject passengerObj = new JSONObject(result.toString());
                    if (passengerObj.optBoolean("status")) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        ToastUtils.show(passengerObj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 删除旅客数据
     */
    private void deleteDataHttp(){

        // Sends the long id read in initView.
        NetWorkUtil.getInstance().getPassengerDele(id, BaseUtil.getToken(), new org.xutils.common.Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject passengerObj = new JSONObject(result.toString());
                    if (passengerObj.optBoolean("status")) {
                        ToastUtils.show("删除旅客成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A failure shows a fixed message rather than the server's "msg", unlike
                        // the save path.
                        ToastUtils.show("删除旅客失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
