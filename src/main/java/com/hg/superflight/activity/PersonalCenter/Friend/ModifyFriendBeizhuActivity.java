/*
 * A screen for editing a friend's remark. It finds its save button and text box, makes itself
 * their click listener and, on a save click, reads the box's text into remarkName.
 */
package com.hg.superflight.activity.PersonalCenter.Friend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;

/**
 * 修改好友备注
 */
@ContentView(R.layout.activity_modify_friend_beizhu)
public class ModifyFriendBeizhuActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_save_beizhu;
    private EditText et_beizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before setListener, which registers listeners on the views initView
        // looks up.
        initView();
        setListener();
        initBack();
    }

    private void setListener() {
        tv_save_beizhu.setOnClickListener(this);
        et_beizhu.setOnClickListener(this);
    }

    private void initView() {
        tv_save_beizhu = (TextView) findViewById(R.id.tv_beizhu_save);
        et_beizhu = (EditText) findViewById(R.id.et_beizhu);
    }

    @Override
    public void onClick(View view) {
        // Clicks on et_beizhu also reach this method but match no case, so remarkName stays empty.
        String remarkName = "";
        switch (view.getId()){
            case R.id.tv_beizhu_save:
                remarkName = et_beizhu.getText().toString();
                break;
        }
    }
}
