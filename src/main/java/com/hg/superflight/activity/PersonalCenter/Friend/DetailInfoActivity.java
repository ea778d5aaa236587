/*
 * Shows a friend's name and mobile taken from the launching intent's "name" and "mobile" extras.
 * It then asks the server for that friend's details, using the mobile and the user token. Only the
 * reply's status is checked: false or missing shows the server's msg as a toast. Tapping the
 * remark text opens ModifyFriendBeizhuActivity, and tapping the send-message row opens
 * ChatActivity.
 */
package com.hg.superflight.activity.PersonalCenter.Friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 好友详细信息
 */
@ContentView(R.layout.activity_detail_info)
public class DetailInfoActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.tv_beizhu)
    private TextView tv_beizhu;
    @ViewInject(R.id.tv_miaoshu)
    private TextView tv_miaoshu;
    @ViewInject(R.id.tv_friend_name)
    private TextView tv_friend_name;
    @ViewInject(R.id.tv_member_type)
    private TextView tv_member_type;

    @ViewInject(R.id.tv_friend_mobile)
    private TextView tv_friend_mobile;

    @ViewInject(R.id.ll_send_msg)
    private LinearLayout ll_send_msg;

    private String friendName;
    private String friendMobile;
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        Intent i = new Intent();
        // Read before initView because initView both displays these values and sends friendMobile;
        // a missing extra gives null.
        friendName = getIntent().getStringExtra("name");
        friendMobile = getIntent().getStringExtra("mobile");

        LogUtil.d(TAG,"friendMobile="+friendMobile);
        initBack();
        initView();
        setListener();
    }

    private void setListener() {
        tv_beizhu.setOnClickListener(this);
        tv_beizhu.setOnClickListener(this);
        ll_send_msg.setOnClickListener(this);
    }

    private void initView() {
        tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);
        tv_miaoshu = (TextView) findViewById(R.id.tv_miaoshu);
        tv_friend_name = (TextView) findViewById(R.id.tv_friend_name);
        tv_member_type = (TextView) findViewById(R.id.tv_member_type);
        tv_friend_mobile = (TextView) findViewById(R.id.tv_friend_mobile);

        // A null name or mobile leaves the view showing no text.
        tv_friend_name.setText(friendName);
        tv_friend_mobile.setText(friendMobile);

        Map<String,Object> params = new HashMap<String,Object>();
        // Sent as null when the "mobile" extra is absent.
        params.put("mobile", friendMobile);
        NetWorkUtil.getInstance().getFriendInfo(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    LogUtil.d(TAG,"好友详细信息 "+result.toString());
                    JSONObject json = new JSONObject(result.toString());
                    // A false or missing status shows the server's msg; a true status shows
                    // nothing.
                    if(!json.optBoolean("status")){
                        showToast(json.optString("msg"));
                    }
                    // Both the normal path and the parse-failure path call showLoad(false, ...);
                    // onError does not.
                    showLoad(false,"正在查询中...");
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoad(false,"正在查询中...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows a fixed message instead of the exception text.
                showToast("获取好友详细信息失败");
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_beizhu:
                // Started with no extras, so the remark screen receives nothing about this friend.
                Intent it = new Intent(this,ModifyFriendBeizhuActivity.class);
                startActivity(it);
                break;
            case R.id.ll_send_msg:
                // Also started with no extras.
                Intent i = new Intent(this,ChatActivity.class);
                startActivity(i);
                break;

        }
    }
}
