package com.hg.superflight.activity;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

public class ModifyFriendRemarksActivity extends BaseActivity {

    @BindView(R.id.et_bz)
    AppCompatEditText etBz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_friend_remarks;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

}
