package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.adapter.MessageAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanUnionUnreadMessages;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.easyapi.api.UnionUnreadMessagesApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.view.MyScrollListView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Message centre: unread badges for two union message types and a system message list.
 */
public class MessageActivity extends BaseActivity implements MyScrollListView.LoadListener {

    @BindView(R.id.ll_setting_message)
    LinearLayout llSettingMessage;
    @BindView(R.id.tv_union_msg_num)
    TextView tvUnionMsgNum;
    @BindView(R.id.ll_union_msg_num)
    LinearLayout llUnionMsgNum;
    @BindView(R.id.ll_union_message)
    LinearLayout llUnionMessage;
    @BindView(R.id.tv_union_success_msg_num)
    TextView tvUnionSuccessMsgNum;
    @BindView(R.id.ll_union_success_msg_num)
    LinearLayout llUnionSuccessMsgNum;
    @BindView(R.id.ll_union_success_message)
    LinearLayout llUnionSuccessMessage;
    @BindView(R.id.lv_message)
    MyScrollListView lvMessage;

    private ArrayList<JSONObject> data;
    private MessageAdapter adapter;
    private String id;

    @Override
    public void initView() {
        // Both badges start hidden; checkMsgNum shows one only when its count is above zero.
        llUnionMsgNum.setVisibility(View.GONE);
        llUnionSuccessMsgNum.setVisibility(View.GONE);

        lvMessage.setInteface(this);
        adapter = new MessageAdapter(context);
        lvMessage.setAdapter(adapter);
        // Every row opens the same system notification screen, whatever its position.
        lvMessage.setOnItemClickListener((parent, view, position, id) -> {
            baseStartActivity(SystemNotificationActivity.class);
        });
        lvMessage.setOnItemLongClickListener((parent, view, position, id) -> {
            this.id = ((JSONObject) parent.getItemAtPosition(position)).optString("id");
            // Deletion runs only after the dialog is confirmed.
            new MessageDialog.Builder(context)
                    .setTitle("删除")
                    .setMessage(R.string.sure_delete_msg)
                    .setListener(dialog -> {
                        deleteMessageData();
                    })
                    .show();

            return true;
        });

        checkMsgNum(1);
        checkMsgNum(2);
    }

    @Override
    protected void initData() {
        getMessageData();
    }

    /**
     * type 1 fills the union message badge and type 2 the union success badge. A badge is shown
     * only when the code equals BaseUtil.codeStatus and the count is above 0. Any other result
     * leaves the badge as it was.
     */
    private void checkMsgNum(int type){
        EasyHttp.get(this)
                .api(new UnionUnreadMessagesApi(String.valueOf(type)))
                .request(new HttpCallback<BeanUnionUnreadMessages>(this) {
                    @Override
                    public void onSucceed(BeanUnionUnreadMessages result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus && result.getData() > 0) {
                            String unreadMsg = String.valueOf(result.getData());
                            if(result.getData() > 0){
                                if(type == 1){
                                    llUnionMsgNum.setVisibility(View.VISIBLE);
                                    tvUnionMsgNum.setText(unreadMsg);
                                }else if(type == 2){
                                    llUnionSuccessMsgNum.setVisibility(View.VISIBLE);
                                    tvUnionSuccessMsgNum.setText(unreadMsg);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 消息列表
     */
    private void getMessageData() {
        // On status true the adapter gets a new list from data.rows. If "data" is missing, the
        // error is thrown inside the try and only printed, so the old rows stay.
        NetWorkUtil.getInstance().getMessageInfo(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        data = Constant.jsonToList(jsonObject.optJSONObject("data").optJSONArray("rows"));
                        adapter.setMessageData(data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures only toast. Cancelling and finishing need no handling.
                ToastUtils.show(R.string.toast_network_exception);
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
     * 删除单条消息
     */
    private void deleteMessageData() {
        Map<String, Object> map = new HashMap<>();
        // The server deletes the message with this id.
        map.put("id", id);

        NetWorkUtil.getInstance().getMessageDeleteInfo(map, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        ToastUtils.show(R.string.delete_msg_success);
                        // After a delete, the list is reloaded from the server instead of removing
                        // the row locally.
                        getMessageData();
                    } else {
                        ToastUtils.show(R.string.delete_msg_fail);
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onUpLoad() {
        // No paging here; the load is ended at once so the list's loading state does not stay
        // shown.
        lvMessage.loadComplete();
    }

    /**
     * Pull-down has nothing to refresh; this only ends the loading state.
     */
    @Override
    public void onDownLoad() {
        lvMessage.loadComplete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @OnClick({R.id.ll_setting_message, R.id.ll_union_message, R.id.ll_union_success_message
    })
    public void onViewClicked(View view) {
        // Ids not listed in @OnClick never reach here.
        switch (view.getId()) {
            case R.id.ll_union_message:
                baseStartActivity(UnionMsgListActivity.class);
                break;
            case R.id.ll_union_success_message:
                baseStartActivity(UnionMsgSuccessListActivity.class);
                break;
            case R.id.ll_setting_message:
                baseStartActivity(SystemNotificationActivity.class);
                break;
        }
    }
}
