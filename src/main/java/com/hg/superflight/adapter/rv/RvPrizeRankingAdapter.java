/*
 * Lists invited users, each row with a round avatar, the user's name and an invitation status
 * label. Rows whose state is not "1" also show a button that sends an SMS reminder.
 * onCreateViewHolder builds a ViewHolder, and its onBindView reads the item at the given position
 * from getData() and fills the bound views. The button calls invitedSms, which posts an
 * InvitedSmsApi request through EasyHttp, tied to the activity given to the constructor, and
 * reports the outcome with a toast.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanPrizeRanking;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.InvitedSmsApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

public class RvPrizeRankingAdapter extends BaseAdapter<BeanPrizeRanking.PrizeRankingInfo> {
    /**
     * Set only in the constructor and read by invitedSms, which passes it both to EasyHttp.post
     * and to the HttpCallback.
     */
    BaseActivity baseActivity;
    private static final String TAG = "yn_RvPrizeRankingAdapter";

    public RvPrizeRankingAdapter(Context context, BaseActivity activity) {
        super(context);
        this.baseActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
        @BindView(R.id.tv_item_prize_name)
        AppCompatTextView tv_item_prize_name;
        @BindView(R.id.ll_item_prize_ranking)
        LinearLayout ll_item_prize_ranking;
        @BindView(R.id.tv_item_invited_success)
        AppCompatTextView tv_item_invited_success;
        @BindView(R.id.iv_item_prize_head)
        AppCompatImageView iv_item_prize_head;
        @BindView(R.id.bt_sms_remind)
        AppCompatButton bt_sms_remind;

        /**
         * Hands the row layout to the base holder, and that layout must hold every id bound below.
         */
        public ViewHolder() {
            super(R.layout.rv_prize_ranking);
        }

        @Override
        public void onBindView(int position) {
            final BeanPrizeRanking.PrizeRankingInfo prizeRankingInfo = getData().get(position);

            // A null entry skips all binding, so a recycled holder keeps the avatar, text and
            // button of whatever item it showed before.
            if (prizeRankingInfo != null) {
                String headPic = prizeRankingInfo.getHeadPic();
                String userName = prizeRankingInfo.getUserName();
                String state = prizeRankingInfo.getState();

                // Glide crops the avatar to a circle, shows the app logo when loading fails and
                // skips the fade-in animation.
                Glide.with(getContext())
                        .load(headPic)
                        .circleCrop()
                        .error(R.mipmap.applogo_y)
                        .dontAnimate()
                        .into(iv_item_prize_head);

                tv_item_prize_name.setText(userName);

                // state "1": already invited; otherwise registered but not logged in, offer an SMS reminder
                if (TextUtils.equals("1",state)){
                    tv_item_invited_success.setText("已经邀请");
                    // The button must be hidden here explicitly because holders are reused, and a
                    // row that showed it for an earlier item would otherwise keep it.
                    bt_sms_remind.setVisibility(View.GONE);
                }else{
                    tv_item_invited_success.setText("已注册未登陆");
                    bt_sms_remind.setVisibility(View.VISIBLE);
                    // Each bind replaces the previous listener with one that captures this item,
                    // so a tap refers to the row's current data.
                    bt_sms_remind.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userName = prizeRankingInfo.getUserName();
                            String mobile = prizeRankingInfo.getMobile();

                            if (!TextUtils.isEmpty(userName)){
                                if (!TextUtils.isEmpty(mobile)){
                                }
                            }
                            invitedSms("00000000000", "demo_user");
                        }
                    });
                }
            }

        }
        /**
         * Posts the reminder request tied to baseActivity, passing mobiles and name to
         * InvitedSmsApi in that order.
         */
        private void invitedSms(String mobiles , String name){
            EasyHttp.post(baseActivity)
                    .api(new InvitedSmsApi(mobiles, name))
                    .request(new HttpCallback<BeanPublic>(baseActivity) {
                        @Override
                        public void onSucceed(BeanPublic result) {
                            Log.i(TAG, "invitedSms onSucceed result == "+result);
                            if (result!= null){
                                // Success needs a non-null result whose code equals
                                // BaseUtil.codeStatus. Any other code, like a null result, shows
                                // the same failure toast.
                                if (result.getCode() == BaseUtil.codeStatus){
                                    ToastUtils.show("短信发送成功！");
                                }else{
                                    ToastUtils.show("短信发送失败，请稍后重试！");
                                }
                            }else{
                                ToastUtils.show("短信发送失败，请稍后重试！");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // The base callback's onFail runs first, then the exception is logged
                            // under TAG and the failure toast is shown.
                            super.onFail(e);
                            Log.i(TAG, "invitedSms onFail e == "+e.toString());
                            ToastUtils.show("短信发送失败，请稍后重试！");
                        }
                    });
        }
    }
}
