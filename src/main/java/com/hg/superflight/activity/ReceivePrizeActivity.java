/*
 * Shows a prize ranking list and the user's prize totals, each fetched over HTTP when data is
 * initialised, and drives one button that either claims a prize or opens QrCodeActivity. The
 * amounts response sets isInvitedModel and the button's look, and onClick reads that flag. A
 * successful claim shows a full-screen popup and fetches the amounts again so the button updates.
 * Pull-to-refresh clears the ranking adapter and requests the list again after a one-second delay.
 */
package com.hg.superflight.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvPrizeRankingAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanGetSelfPrize;
import com.hg.superflight.bean.BeanPrizeRanking;
import com.hg.superflight.bean.BeanReceivePrizeSuccess;
import com.hg.superflight.easyapi.api.GetPrizeAmountApi;
import com.hg.superflight.easyapi.api.GetRankingListApi;
import com.hg.superflight.easyapi.api.ReceivePrizeApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReceivePrizeActivity extends BaseActivity {

    @BindView(R.id.wr_prize_bangdan)
    WrapRecyclerView wrPrizeBangdan;
    @BindView(R.id.sm_prize_bangdan)
    SmartRefreshLayout smPrizeBangdan;
    @BindView(R.id.tv_prize_amount_num)
    TextView tvPrizeAmountNum;
    @BindView(R.id.tv_receive_count)
    TextView tvReceiveCount;

    /**
     * Declared as a LinearLayout; the amounts response swaps its background between the claim
     * image and the invite image.
     */
    @BindView(R.id.rl_receive_prize)
    LinearLayout rl_receive_prize;


    private RvPrizeRankingAdapter mRvPrizeRankingAdapter;

    /**
     * Replaced wholesale by the ranking response, so it may become null when the server sends no
     * data.
     */
    private List<BeanPrizeRanking.PrizeRankingInfo> mRankingInfoList;

    /**
     * Starts false, so a tap before the amounts response arrives tries to claim; it is set true
     * only when that response reports a claimable count of zero.
     */
    private boolean isInvitedModel = false;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_prize;
    }

    @Override
    protected void initData() {
        mRvPrizeRankingAdapter = new RvPrizeRankingAdapter(context, this);
        wrPrizeBangdan.setAdapter(mRvPrizeRankingAdapter);

        mRvPrizeRankingAdapter.setData(mRankingInfoList);
        // The two requests run independently, so the ranking list and the amounts can arrive in
        // either order.
        getPrizeRankingList();
        getInvitedAmount();

        smPrizeBangdan.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smPrizeBangdan.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 1000 ms the adapter is emptied and the list is requested again.
                // finishRefresh runs as soon as the request is sent, so the spinner stops before
                // the new data arrives.
                postDelayed(() -> {
                    mRvPrizeRankingAdapter.clearData();
                    getPrizeRankingList();
                    smPrizeBangdan.finishRefresh();
                }, 1000);
            }
        });
    }

    /**
     * Appends three fixed entries, the first with state "1" and the others with "0", each with an
     * empty head picture, and creates the list first if needed.
     */
    private void initRankingData() {
        if (mRankingInfoList == null) {
            mRankingInfoList = new ArrayList<>();
        }
        BeanPrizeRanking.PrizeRankingInfo prizeRankingInfo = new BeanPrizeRanking.PrizeRankingInfo();
        prizeRankingInfo.setState("1");
        prizeRankingInfo.setUserName("测试用户一");
        prizeRankingInfo.setHeadPic("");

        BeanPrizeRanking.PrizeRankingInfo prizeRankingInfo2 = new BeanPrizeRanking.PrizeRankingInfo();
        prizeRankingInfo2.setState("0");
        prizeRankingInfo2.setUserName("测试用户二");
        prizeRankingInfo2.setHeadPic("");

        BeanPrizeRanking.PrizeRankingInfo prizeRankingInfo3 = new BeanPrizeRanking.PrizeRankingInfo();
        prizeRankingInfo3.setState("0");
        prizeRankingInfo3.setUserName("测试用户三");
        prizeRankingInfo3.setHeadPic("");

        mRankingInfoList.add(prizeRankingInfo);
        mRankingInfoList.add(prizeRankingInfo2);
        mRankingInfoList.add(prizeRankingInfo3);
    }

    /**
     * Only rl_receive_prize is handled; with isInvitedModel true (no claims left) the tap opens
     * QrCodeActivity instead of calling the claim endpoint.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_receive_prize:
                if (!isInvitedModel) {
                    receivePrize();
                } else {
                    baseStartActivity(QrCodeActivity.class);
                }
                break;
        }
    }

    private void getPrizeRankingList() {
        EasyHttp.get(ReceivePrizeActivity.this)
                .api(new GetRankingListApi())
                .request(new HttpCallback<BeanPrizeRanking>(this) {

                    @Override
                    public void onSucceed(BeanPrizeRanking result) {
                        super.onSucceed(result);
                        Log.i(TAG, "getPrizeRankingList onSucceed result == " + result);
                        // Anything other than a non-null result whose code equals
                        // BaseUtil.codeStatus leaves the list and adapter as they were; onFail
                        // only logs.
                        if (result != null && result.getCode() == BaseUtil.codeStatus) {
                            // The server's list replaces the field and is handed to the adapter
                            // even if it is null.
                            mRankingInfoList = result.getData();
                            if (mRankingInfoList != null) {
                                int size = mRankingInfoList.size();
                            }
                            mRvPrizeRankingAdapter.setData(mRankingInfoList);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Log.i(TAG, "getPrizeRankingList onFail e == " + e.toString());
                    }
                });
    }

    private void getInvitedAmount() {
        EasyHttp.get(ReceivePrizeActivity.this)
                .api(new GetPrizeAmountApi())
                .request(new HttpCallback<BeanGetSelfPrize>(this) {

                    @Override
                    public void onSucceed(BeanGetSelfPrize result) {
                        super.onSucceed(result);
                        Log.i(TAG, "getInvitedAmount onSucceed result == " + result);
                        // Both counts default to 0, so a null result, a mismatched code or missing
                        // data shows 0 and 0 and switches to invite mode.
                        int count = 0;
                        int canCount = 0;
                        if (result != null && result.getCode() == BaseUtil.codeStatus) {
                            BeanGetSelfPrize.AmountInfo amountInfo = result.getData();
                            if (amountInfo != null) {
                                count = amountInfo.getCount();
                                canCount = amountInfo.getCanCount();
                            }
                        }

                        tvPrizeAmountNum.setText(count + "");
                        tvReceiveCount.setText("" + canCount);

                        // For example, canCount 3 shows "3" on the receive image and keeps taps
                        // claiming. canCount 0 hides the count, shows the invite image and sets
                        // isInvitedModel.
                        if (canCount == 0) {
                            rl_receive_prize.setBackgroundResource(R.mipmap.bt_invite);
                            tvReceiveCount.setVisibility(View.GONE);
                            isInvitedModel = true;
                        } else {
                            rl_receive_prize.setBackgroundResource(R.mipmap.bt_receive_prize);
                            tvReceiveCount.setVisibility(View.VISIBLE);
                            isInvitedModel = false;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the texts, the background and isInvitedModel keep their
                        // previous values.
                        super.onFail(e);
                        Log.i(TAG, "getInvitedAmount onFail e == " + e.toString());
                    }
                });

    }

    private void receivePrize() {
        EasyHttp.post(ReceivePrizeActivity.this)
                .api(new ReceivePrizeApi())
                .request(new HttpCallback<BeanReceivePrizeSuccess>(this) {

                    @Override
                    public void onSucceed(BeanReceivePrizeSuccess result) {
                        super.onSucceed(result);
                        // On success the returned data string fills the popup, and the amounts are
                        // fetched again so the counts and the button mode reflect the claim.
                        if (result != null && result.getCode() == BaseUtil.codeStatus) {
                            String data = result.getData();
                            showDialog(data + "");
                            //领取成功后，刷新红包数量
                            getInvitedAmount();
                        } else {
                            // A null result or a failing code shows the server's msg, or a fixed
                            // fallback text when msg is null or empty.
                            String msg = result != null ? result.getMsg() : null;
                            ToastUtils.show(""+(TextUtils.isEmpty(msg)?"领取红包失败，请稍后重试":msg));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport failures only reach the base callback; this class shows no
                        // toast of its own.
                        super.onFail(e);
                    }
                });

    }

    /**
     * Kept so that a new popup can dismiss one still showing, and so that its touch interceptor
     * can dismiss it.
     */
    PopupWindow popupWindow;

    private void showDialog(String num) {
        // Prevents stacking popups when claims succeed in quick succession.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.layout_receive_prize, null);
        TextView tv_dialog_receive_success = dialog_view.findViewById(R.id.tv_dialog_receive_success);
        // num arrives as text, so a null data value shows as "null" because of the string
        // concatenation in receivePrize.
        tv_dialog_receive_success.setText("恭喜获得" + num + "数字人民币红包");

        // Full-screen and focusable (last argument true), so it covers the activity and takes
        // input while shown.
        popupWindow = new PopupWindow(dialog_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Any touch, inside or outside the content, dismisses the popup; returning false lets the
        // event still be dispatched normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        //设置popupwindow显示位置（居中）
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
