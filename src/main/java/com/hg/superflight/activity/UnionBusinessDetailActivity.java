/*
 * Shows one alliance request message and lets the user agree to it or refuse it. start passes an
 * alliance id and a message id. initView styles the two buttons and begins a two-step load: the
 * message detail supplies the page title, the read and agreed flags and joinId, and a second
 * request with joinId fetches the business that setData shows. The agree and refuse actions post
 * only the alliance id, and they hide both buttons once the server answers with the message
 * "success". Every network reply arrives through an xUtils CommonCallback and is parsed with the
 * shared Gson from Constant.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.ApplyBusinessInfo;
import com.hg.superflight.entity.BusinessDetailInfo;
import com.hg.superflight.entity.MSGInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyFilletRecView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class UnionBusinessDetailActivity extends BaseActivity {

    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.ll_head_pic)
    LinearLayout llHeadPic;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_friends_number)
    TextView tvFriendsNumber;
    @BindView(R.id.civ_friend_1)
    AppCompatImageView civFriend1;
    @BindView(R.id.civ_friend_2)
    AppCompatImageView civFriend2;
    @BindView(R.id.civ_friend_3)
    AppCompatImageView civFriend3;
    @BindView(R.id.et_jianjie)
    EditText etJianjie;
    @BindView(R.id.mfrv_agree)
    MyFilletRecView mfrvAgree;
    @BindView(R.id.mfrv_refuse)
    MyFilletRecView mfrvRefuse;
    /**
     * Read and agreed flags copied from the message detail. When the message is already read, they
     * decide which outcome label the refuse button shows.
     */
    private boolean isRead;
    private boolean isAgree;
    /**
     * Join record id taken from the message detail. getBusinessDetailInfo sends it as the id
     * parameter, so it stays null until getUnionDetailInfo succeeds.
     */
    private String joinId;
    private BusinessDetailInfo businessDetailInfo;


    /**
     * Launches the screen with two ids: the alliance id, which agree and refuse post, and the
     * message id, which loads the detail. Both are read back with a default of 0 when absent.
     */
    public static void start(Context context, int id, int messageId) {
        Intent starter = new Intent(context, UnionBusinessDetailActivity.class);
        starter.putExtra("allianceId", id);
        starter.putExtra("messageId", messageId);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // Both buttons get their text, colours, corner angle and click action before any data
        // arrives, so a read message can later override the refuse button's label and enabled
        // state set here.
        mfrvAgree.setText(getString(R.string.agree)).setColor(getResources().getColor(R.color.lightblue), getResources().getColor(R.color.gray), Color.WHITE).setAngle(5).setOnClickListener(view -> {
            agreeUnion();
        });

        mfrvRefuse.setText(getString(R.string.refuse)).setColor(getResources().getColor(R.color.gray), getResources().getColor(R.color.lightgray), Color.WHITE).setAngle(5).setOnClickListener(view -> {
            refuseUnion();
        });
        // Starts the chained load: the message detail first, then the business detail it points
        // to.
        getUnionDetailInfo();
    }

    /**
     * Posts the alliance id with the user token to the refuse endpoint. On a "success" message
     * both buttons are hidden, so the choice cannot be sent again from this screen; any other
     * message is shown to the user as a toast.
     */
    private void refuseUnion() {
        Map<String, Object> map = new HashMap<>();
        map.put("allianceId", getIntent().getIntExtra("allianceId", 0));
        NetWorkUtil.getInstance().refuseUnion(BaseUtil.getToken(), map, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                MSGInfo msgInfo = Constant.getGson().fromJson(result.toString(), MSGInfo.class);
                if ("success".equals(msgInfo.getMsg())) {
                    ToastUtils.show(R.string.successful_operation);
                    mfrvRefuse.setVisibility(View.GONE);
                    mfrvAgree.setVisibility(View.GONE);

                } else {
                    ToastUtils.show(msgInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure shows a generic network toast and leaves both buttons
                // visible, so the user can try again.
                ToastUtils.show(R.string.toast_network_exception);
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
     * Loads the message by message id. A response whose status is false is dropped without any
     * notice, leaving the title unset and the second request unsent.
     */
    private void getUnionDetailInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", getIntent().getIntExtra("messageId", 0));
        NetWorkUtil.getInstance().getUnionDetailInfo(BaseUtil.getToken(), map, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                ApplyBusinessInfo applyBusinessInfo = Constant.getGson().fromJson(result.toString(), ApplyBusinessInfo.class);
                if (applyBusinessInfo.isStatus()) {

                    // The numeric type is turned into a string and compared with the card type
                    // constants in turn, and a type that matches none keeps the current title. The
                    // title chosen here lasts only until setData replaces it with the join label.
                    if (String.valueOf(applyBusinessInfo.getData().getType()).equals(WapConstant.CARD_TYPE_FLY)) {
                        setTitle(getString(R.string.fly));
                    } else if (String.valueOf(applyBusinessInfo.getData().getType()).equals(WapConstant.CARD_TYPE_HELP)) {
                        setTitle(getString(R.string.help));
                    } else if (String.valueOf(applyBusinessInfo.getData().getType()).equals(WapConstant.CARD_TYPE_CLOTHING)) {
                        setTitle(getString(R.string.dress));
                    } else if (String.valueOf(applyBusinessInfo.getData().getType()).equals(WapConstant.CARD_TYPE_SHOES)) {
                        setTitle(getString(R.string.shose));
                    } else if (String.valueOf(applyBusinessInfo.getData().getType()).equals(WapConstant.CARD_TYPE_BEAUTIFUL)) {
                        setTitle(getString(R.string.beatiful));
                    } else if (String.valueOf(applyBusinessInfo.getData().getType()).equals(WapConstant.CARD_TYPE_HEALTHY)) {
                        setTitle(getString(R.string.health));
                    } else if (String.valueOf(applyBusinessInfo.getData().getType()).equals(WapConstant.CARD_TYPE_GOLF)) {
                        setTitle(getString(R.string.golf));
                    }

                    // These must be stored before getBusinessDetailInfo runs, because that request
                    // reads joinId when it builds its parameters.
                    joinId = applyBusinessInfo.getData().getJoinId();
                    isRead = applyBusinessInfo.getData().isIsRead();
                    isAgree = applyBusinessInfo.getData().isAgree();
                    // A read message already has an outcome, so the agree button goes away and the
                    // refuse button becomes a disabled label reading agreed or refused. An unread
                    // message keeps both buttons active.
                    if (isRead) {
                        if (isAgree) {
                            mfrvRefuse.setText(getResources().getString(R.string.agreed));
                            mfrvAgree.setVisibility(View.GONE);
                            mfrvRefuse.setEnabled(false);
                        } else {
                            mfrvRefuse.setText(getResources().getString(R.string.refused));
                            mfrvAgree.setVisibility(View.GONE);
                            mfrvRefuse.setEnabled(false);
                        }

                    }
                    getBusinessDetailInfo();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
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
     * Fetches the joined business by joinId and passes its data to setData when status is true. An
     * error or a false status leaves the page as the first request filled it.
     */
    public void getBusinessDetailInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", joinId);
        NetWorkUtil.getInstance().getBusinessDetailInfo(BaseUtil.getToken(), params, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                businessDetailInfo = Constant.getGson().fromJson(result.toString(), BusinessDetailInfo.class);
                if (businessDetailInfo.isStatus()) {
                    BusinessDetailInfo.DataBean data = businessDetailInfo.getData();
                    setData(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Works like refuseUnion against the agree endpoint, with the same allianceId parameter and
     * the same handling of success and errors.
     */
    private void agreeUnion() {
        Map<String, Object> map = new HashMap<>();
        map.put("allianceId", getIntent().getIntExtra("allianceId", 0));
        NetWorkUtil.getInstance().agreeUnion(BaseUtil.getToken(), map, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                MSGInfo msgInfo = Constant.getGson().fromJson(result.toString(), MSGInfo.class);
                if ("success".equals(msgInfo.getMsg())) {
                    ToastUtils.show(R.string.successful_operation);
                    mfrvAgree.setVisibility(View.GONE);
                    mfrvRefuse.setVisibility(View.GONE);
                } else {
                    ToastUtils.show(msgInfo.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_business_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * Fills the page: the member count is the size of the names list followed by 人, the title
     * comes from the join label, and the region and introduction fill their fields.
     */
    private void setData(BusinessDetailInfo.DataBean bean) {

        tvFriendsNumber.setText(bean.getNames().size() + "人");
        setTitle(bean.getJoin().getLabel());
        tvRegion.setText(bean.getJoin().getRegion());
        etJianjie.setText(bean.getJoin().getIntroduction());
        // The three avatar slots fill from the right, and unused leading slots are hidden. One
        // head goes in slot 3, and two heads go in slots 2 and 3. Three or more heads fill all
        // slots, using only the first three; for example, five heads show heads 0 to 2.
        if (bean.getHeads().size() == 0) {
            civFriend1.setVisibility(View.GONE);
            civFriend2.setVisibility(View.GONE);
            civFriend3.setVisibility(View.GONE);

        } else if (bean.getHeads().size() == 1) {
            civFriend1.setVisibility(View.GONE);
            civFriend2.setVisibility(View.GONE);
            // circleCrop clips each avatar to a circle, and dontAnimate skips Glide's fade-in.
            Glide.with(context).load(bean.getHeads().get(0)).circleCrop().dontAnimate().into(civFriend3);
        } else if (bean.getHeads().size() == 2) {
            civFriend1.setVisibility(View.GONE);
            Glide.with(context).load(bean.getHeads().get(0)).circleCrop().dontAnimate().into(civFriend2);
            Glide.with(context).load(bean.getHeads().get(1)).circleCrop().dontAnimate().into(civFriend3);
        } else {
            Glide.with(context).load(bean.getHeads().get(0)).circleCrop().dontAnimate().into(civFriend1);
            Glide.with(context).load(bean.getHeads().get(1)).circleCrop().dontAnimate().into(civFriend2);
            Glide.with(context).load(bean.getHeads().get(2)).circleCrop().dontAnimate().into(civFriend3);
        }
    }
}
