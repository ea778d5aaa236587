/*
 * Backs the friend-detail screen. initView reads the friend record once and fills the avatar, name
 * and remark. Tapping the remark starts ModifyFriendRemarksActivity with the friend's id. When
 * that screen returns RESULT_OK, onActivityResult replaces the shown remark with the returned
 * "remark" extra, without touching dataBean.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanFriend;
import com.hjq.toast.ToastUtils;

/**
 * Shows a friend's avatar, name and remark, taken from the Parcelable "dataBean" extra.
 */
public class DetailInfoActivity extends BaseActivity {
    @BindView(R.id.tv_friend_name)
    AppCompatTextView tvFriendName;
    @BindView(R.id.tv_beizhu)
    AppCompatTextView tvBeizhu;
    @BindView(R.id.tv_miaoshu)
    AppCompatTextView tvMiaoshu;
    @BindView(R.id.bu_send_msg)
    AppCompatButton buSendMsg;
    @BindView(R.id.detail_icon)
    AppCompatImageView detailIcon;
    /**
     * Assigned in initView and read by onViewClicked. The caller must supply the "dataBean" extra,
     * since it is dereferenced without a null check.
     */
    private BeanFriend.DataBean dataBean;

    @OnClick({R.id.tv_beizhu, R.id.bu_send_msg, R.id.detail_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beizhu:
                Intent intent = new Intent(context, ModifyFriendRemarksActivity.class);
                intent.putExtra("friendId", dataBean.getId());
                // Request code 0 is passed, but onActivityResult does not check it, so any
                // RESULT_OK result updates the remark.
                startActivityForResult(intent, 0);
                break;
            case R.id.bu_send_msg:
                // The send-message button only shows a "not yet available" toast.
                ToastUtils.show("此功能暂未开放");
                break;
        }
    }

    @Override
    public void initView() {
        dataBean = getIntent().getParcelableExtra("dataBean");

        // The avatar is circle-cropped without animation. If loading fails, the app logo mipmap is
        // shown instead.
        Glide.with(context).load(dataBean.getHeadPic()).circleCrop().error(R.mipmap.applogo_y).dontAnimate().into(detailIcon);
        tvFriendName.setText(dataBean.getUserName());
        tvBeizhu.setText(dataBean.getRemark());
    }

    /**
     * 修改备注后显示新的备注
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // data is dereferenced directly, so a RESULT_OK reply must carry an intent. If
            // "remark" is absent, setText(null) shows empty text.
            tvBeizhu.setText(data.getStringExtra("remark"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_info;
    }

    @Override
    protected void initData() {

    }
}
