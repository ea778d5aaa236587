/*
 * Adds a friend from one input box that holds either a phone number or a code. addFriend reads the
 * box and chooses the route. Input made only of digits is stored in mobile directly. Any other
 * input is run through AESUtil.decrypt to get mobile. Both routes end in addFriendByMobile, which
 * sends mobile and the user token to the server and shows a toast when the reply has a true
 * status. The keyboard opens on entry and is hidden on pause.
 */
package com.hg.superflight.activity.PersonalCenter.Friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 添加好友界面
 */
@ContentView(R.layout.activity_add_friend)
public class AddFriendActivity extends BaseActivity {


    @ViewInject(R.id.ll_clear_yaoyuema)
    private LinearLayout ll_clear_yaoyuema;
    @ViewInject(R.id.ll_sou_suo)
    private LinearLayout ll_sou_suo;

    @ViewInject(R.id.et_yaoyuema)
    private EditText et_yaoyuema;

    /**
     * The phone number sent by addFriendByMobile; addFriend and addFriendByYaoyuema write it
     * first, and an empty value means no request is sent.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();
        initView();
        setLisener();
    }

    private void setLisener() {
        ll_clear_yaoyuema.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_yaoyuema.setText("");
                    }
                }
        );

        // The keyboard's search action and the ll_sou_suo row both lead to the same addFriend
        // call.
        et_yaoyuema.setOnEditorActionListener(
                new TextView.OnEditorActionListener(){
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Handled for these actions whether or not a KeyEvent comes with them.
                        // Otherwise false is returned and the editor keeps its default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId == EditorInfo.IME_NULL) {
                            addFriend();
                            return true;
                        }


                        return false;
                    }
                }
        );

        ll_sou_suo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addFriend();
                    }
                }
        );
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the soft keyboard whenever the screen loses focus, including when it is closed.
        HideKeyboard(et_yaoyuema);
    }

    private void initView() {
        // Opens the keyboard at once so the user can type without tapping the field.
        ShowKeyboard(et_yaoyuema);
    }

    /**
     * 添加好友
     */
    private void addFriend(){
        // Only logs the isMobile result; the route is chosen by isAllNumber on the next line.
        LogUtil.d(TAG,"addFriend:"+RxUtil.isMobile(et_yaoyuema.getText().toString()));
        // Any input made only of digits counts as a phone number, without an isMobile check:
        // "12345" is sent as is, while "ab12" goes to decryption.
        if (RxUtil.isAllNumber(et_yaoyuema.getText().toString())){
            mobile = et_yaoyuema.getText().toString();
            addFriendByMobile();
        }else {
            addFriendByYaoyuema();
        }
    }

    /**
     * 通过手机号添加
     */
    private void addFriendByMobile(){
        // An empty mobile sends no request and shows no message.
        if (!TextUtils.isEmpty(mobile)){
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("mobile",mobile);

            NetWorkUtil.getInstance().addFriend(map,getToken(),new Callback.CommonCallback(){
                @Override
                public void onSuccess(Object result) {
                    LogUtil.d(TAG,"onSuccess: "+result.toString());
                    try {
                        JSONObject resObj = new JSONObject(result.toString());
                        // optBoolean gives false when status is missing or not a boolean, so such
                        // replies, like an explicit false, show no toast.
                        boolean status = resObj.optBoolean("status");
                        if(status){
                            showToast("添加好友成功!");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.d(TAG,ex.getMessage());
                    // The exception message is shown to the user as is.
                    showToast(ex.getMessage());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * 通过邀约码添加
     */
    private void addFriendByYaoyuema(){
        String yaoyuema = et_yaoyuema.getText().toString();
        // Cleared first so a number left from an earlier search is not sent when the code is
        // empty.
        mobile = "";
        if (!TextUtils.isEmpty(yaoyuema)){
            try {
                // Empty input skips decryption. If decrypt throws, mobile stays empty,
                // and addFriendByMobile below sends nothing.
                mobile = AESUtil.decrypt(yaoyuema);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Always called; the empty check inside decides whether a request goes out.
        addFriendByMobile();
    }
}
