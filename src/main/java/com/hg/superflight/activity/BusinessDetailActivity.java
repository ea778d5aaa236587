/*
 * Shows one merchant's details, loaded from the server with the "id" Intent extra. initView styles
 * the alliance button, sizes the header and starts the request. The parsed response is kept in
 * businessDetailInfo, and both click handlers check it before they use the merchant id. So until a
 * response arrives, tapping the alliance button or the more-friends icon does nothing. On a
 * successful status, setData fills the text fields and up to three avatars, and the alliance
 * button is hidden when the merchant is already allied. The error, cancel and finish callbacks do
 * nothing.
 */
package com.hg.superflight.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.BusinessDetailInfo;
import com.hg.superflight.entity.MSGInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyFilletRecView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class BusinessDetailActivity extends BaseActivity {
    @BindView(R.id.tv_business_name)
    AppCompatTextView tvBusinessName;
    @BindView(R.id.ll_head_pic)
    LinearLayout llHeadPic;
    @BindView(R.id.tv_label)
    AppCompatTextView tvLabel;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_friends_number)
    AppCompatTextView tvFriendsNumber;
    @BindView(R.id.civ_friend_1)
    AppCompatImageView civFriend1;
    @BindView(R.id.civ_friend_2)
    AppCompatImageView civFriend2;
    @BindView(R.id.civ_friend_3)
    AppCompatImageView civFriend3;
    @BindView(R.id.iv_more_friends)
    AppCompatImageView ivMoreFriends;
    @BindView(R.id.et_jianjie)
    AppCompatEditText etJianjie;
    @BindView(R.id.mfrv_union)
    MyFilletRecView mfrvUnion;

    /**
     * Stays null until getBusinessDetailInfo's request succeeds; read by both click handlers.
     */
    private BusinessDetailInfo businessDetailInfo;

    @Override
    public void initView() {
        // Builder-style setup: colors, label text and a 5f corner angle, with a click that runs
        // invitation().
        mfrvUnion.setColor(Color.parseColor("#0078FF"), getResources().getColor(R.color.golden), -1)
                .setText(getString(R.string.alliance_cooperation))
                .setAngle(5f)
                .setOnClickListener(view -> invitation());
        setCardHeight(llHeadPic, 3, 2);
        getBusinessDetailInfo();

        ivMoreFriends.setOnClickListener(view -> {
            // A tap before the details have loaded is ignored.
            if (businessDetailInfo != null && businessDetailInfo.getData() != null) {
                ShowFriendsHeadpicActivity.start(context, businessDetailInfo.getData().getJoin().getId());
            }
        });
    }

    /**
     * 邀请加入联盟
     */
    private void invitation() {
        // Returns without a request if the details have not loaded yet.
        if (businessDetailInfo == null || businessDetailInfo.getData() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("joinId", businessDetailInfo.getData().getJoin().getId());//当前商家id
        NetWorkUtil.getInstance().invitation(BaseUtil.getToken(), map, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                // The server's message is shown whatever the request outcome was.
                MSGInfo msgInfo = Constant.getGson().fromJson(result.toString(), MSGInfo.class);
                ToastUtils.show(msgInfo.getMsg());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /*
     *获取商家信息
     * */
    public void getBusinessDetailInfo() {
        Map<String, Object> map = new HashMap<>();
        // The value comes from BusinessListActivity.startDetailActivity; it is null if the extra
        // was not supplied.
        map.put("id", getIntent().getStringExtra("id"));//商铺id
        NetWorkUtil.getInstance().getBusinessDetailInfo(BaseUtil.getToken(), map, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                // Stored before the status check, so the click handlers can use the data even when
                // the status is false.
                businessDetailInfo = Constant.getGson().fromJson(result.toString(), BusinessDetailInfo.class);
                // Only a true status fills the screen.
                if (businessDetailInfo.isStatus()) {
                    BusinessDetailInfo.DataBean data = businessDetailInfo.getData();
                    //判断联盟状态
                    if (data.isAlliance()) {
                        mfrvUnion.setVisibility(View.GONE);
                    }
                    //设置数据
                    setData(data);
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 设置数据
     *
     * @param dataBean
     */
    private void setData(BusinessDetailInfo.DataBean dataBean) {
        // The count comes from the names list, not the heads list, so 5 names and 2 heads show
        // "5人" with two avatars.
        tvFriendsNumber.setText(dataBean.getNames().size() + "人");
        tvBusinessName.setText(dataBean.getJoin().getName());
        tvLabel.setText(dataBean.getJoin().getLabel());
        tvRegion.setText(dataBean.getJoin().getRegion());
        etJianjie.setText(dataBean.getJoin().getIntroduction());
        //联盟商家加载头像
        ivMoreFriends.setVisibility(View.GONE);
        // Avatars fill from the right, so with fewer than three the empty slots are on the left.
        if (dataBean.getHeads().size() == 0) {
            civFriend1.setVisibility(View.GONE);
            civFriend2.setVisibility(View.GONE);
            civFriend3.setVisibility(View.GONE);
        } else if (dataBean.getHeads().size() == 1) {
            civFriend1.setVisibility(View.GONE);
            civFriend2.setVisibility(View.GONE);
            Glide.with(context)
                    .load(dataBean.getHeads().get(0))
                    .circleCrop()
                    .dontAnimate()
                    .into(civFriend3);
        } else if (dataBean.getHeads().size() == 2) {
            // Two heads: slot 1 is hidden, heads[0] goes to slot 2 and heads[1] to slot 3.
            civFriend1.setVisibility(View.GONE);
            Glide.with(context)
                    .load(dataBean.getHeads().get(0))
                    .circleCrop()
                    .dontAnimate()
                    .into(civFriend2);
            Glide.with(context)
                    .load(dataBean.getHeads().get(1))
                    .circleCrop()
                    .dontAnimate()
                    .into(civFriend3);
        } else {

            // Three or more: heads 0 to 2 fill the three slots and the more icon appears; for
            // example, with 7 heads the other 4 are reached through that icon.
            Glide.with(context)
                    .load(dataBean.getHeads().get(0))
                    .circleCrop()
                    .dontAnimate()
                    .into(civFriend1);
            Glide.with(context)
                    .load(dataBean.getHeads().get(1))
                    .circleCrop()
                    .dontAnimate()
                    .into(civFriend2);
            Glide.with(context)
                    .load(dataBean.getHeads().get(2))
                    .circleCrop()
                    .dontAnimate()
                    .into(civFriend3);
            ivMoreFriends.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected void initData() {

    }

}
