/*
 * Lists the user's messages and lets the user delete one by long-pressing it. onCreate wires the
 * list and listeners, then getMessageData fetches the rows with the session token and hands them
 * to MessageAdapter. A long press stores the row's id in a field and opens a confirmation dialog.
 * Confirming calls deleteMessageData, which sends that id and, on success, fetches the whole list
 * again. Tapping a row or the settings row opens MessageItemActivity.
 */
package com.hg.superflight.activity.PersonalCenter.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.MessageAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CircleImageView;
import com.hg.superflight.view.IphoneDialog;
import com.hg.superflight.view.MyScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_message)
public class MessageActivity extends BaseActivity implements View.OnClickListener,MyScrollListView.LoadListener {
    @ViewInject(R.id.lv_message)
    private MyScrollListView lv_message;
    @ViewInject(R.id.cir_icon)
    private CircleImageView cir_icon;
    @ViewInject(R.id.tv_setting)
    private TextView tv_setting;
    @ViewInject(R.id.ll_setting_message)
    private LinearLayout ll_setting_message;

    private MessageAdapter adapter;
    private IphoneDialog phoneId;

    /**
     * Id of the message chosen by the last long press; deleteMessageData reads it when the dialog
     * is confirmed.
     */
    private String id;
    /**
     * Last list received from the server, replaced as a whole on each successful fetch.
     */
    private ArrayList<JSONObject> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        initData();
    }

    private void initData() {
        getMessageData();
    }

    private void initView() {
        ll_setting_message.setOnClickListener(this);
        // Registers this activity for the list's pull callbacks, onUpLoad and onDownLoad.
        lv_message.setInteface(this);
        //加载通知条目
        adapter = new MessageAdapter(this);
        lv_message.setAdapter(adapter);
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same screen; the position and id of the tapped row are not
                // passed on.
                startActivity(new Intent(MessageActivity.this,MessageItemActivity.class));
            }
        });
        lv_message.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row is a JSONObject, so its id can be read directly; optString yields an
                // empty string if the row has no id.
                MessageActivity.this.id = ((JSONObject) parent.getItemAtPosition(position)).optString("id");
                phoneId = new IphoneDialog(MessageActivity.this);
                phoneId.setText("确认删除消息吗？", "取消", "确认");
                phoneId.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        // Deletion runs only after confirmation; cancelling leaves the stored id
                        // to be overwritten by the next long press.
                        deleteMessageData();
                    }
                });
                phoneId.show();
                // Returning true consumes the long press, so the item click listener does not
                // also fire and open MessageItemActivity.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_setting_message:
                Intent i = new Intent(this,MessageItemActivity.class);
                startActivity(i);
                break;
        }
    }


    private void getMessageData() {
        NetWorkUtil.getInstance().getMessageInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject j = new JSONObject(result.toString());
                    if (j.optBoolean("status")) {
                        // Rows are read from data.rows in the response; the adapter receives the
                        // converted list and is told to redraw.
                        data = Constant.jsonToList(j.optJSONObject("data").optJSONArray("rows"));
                        LogUtil.d(TAG, "onSuccess: " + data.toString());
                        adapter.setMessageData(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A false status leaves the list already shown untouched.
                        LogUtil.d(TAG, result.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, ex.getMessage());
                // A failed fetch shows a toast and keeps whatever list is already shown.
                showToast("请求网络异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 删除消息信息数据
     */
    private void deleteMessageData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        NetWorkUtil.getInstance().getMessageDeleteInfo(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("删除信息成功！");
                        // After a successful delete the whole list is fetched again rather than
                        // the row being removed locally, so the view matches the server.
                        getMessageData();
                    } else {
                        showToast("删除信息失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onUpLoad() {
        // Both pull directions only end the loading indicator; no new data is fetched.
        lv_message.loadComplete();
    }

    @Override
    public void onDownLoad() {
        lv_message.loadComplete();
    }
}
