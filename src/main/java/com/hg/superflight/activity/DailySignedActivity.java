/*
 * Runs the daily sign-in screen. initData fires three GET requests and starts a location client.
 * The first request fills the bonus total. The location listener stores the latest latitude,
 * longitude and a province-plus-city string, then stops after its first non-null fix. Tapping
 * submit posts those stored values. On success, a full-screen popup shows today's amount for up to
 * three seconds, and the total is fetched again to refresh it. If submit comes before any fix
 * arrives, the request carries 0.0 coordinates and the default location string.
 */
package com.hg.superflight.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.DoDailySignedApi;
import com.hg.superflight.easyapi.api.GetLatelySignedApi;
import com.hg.superflight.easyapi.api.GetMonthSignedApi;
import com.hg.superflight.easyapi.api.GetSignedHistoryApi;
import com.hg.superflight.entity.DoSignedResultBean;
import com.hg.superflight.entity.LatelySignedBean;
import com.hg.superflight.entity.SignedHistoryBean;
import com.hg.superflight.entity.SignedInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.SignedDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

public class DailySignedActivity extends BaseActivity {
    /**
     * Set by showSignedDialog and cleared by the delayed runnable in dismissDialogDelay, so a
     * non-null value means a dialog is still pending dismissal.
     */
    private Dialog mDialog;

    @BindView(R.id.tv_qiandao_bonus_amount)
    public TextView tvQiandaoBonusAmount;
    @BindView(R.id.tv_qiandao_bonus_tag)
    public TextView tvQiandaoBonusTag;
    private TextView[] mDailyAmountArr = null;
    private TextView[] mDescDayArr = null;
    private int day = 1;

    private LocationClient mLocationClient;
    /**
     * Both stay 0.0 until onReceiveLocation runs, and doDailySign reads whatever values are
     * current when it is tapped.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Starts as a default province-and-city string and is reset to it whenever a fix lacks either
     * part.
     */
    private String mLocation = "广东省深圳市";

    /**
     * Both dismiss paths in showSignedAnimation read this field rather than a local, so they act
     * on whichever popup was created last.
     */
    private PopupWindow window;

    /**
     * Shared by dismissDialogDelay, which clears every pending callback on it before posting a new
     * one.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiandao;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The three requests run independently, so their callbacks may arrive in any order. None
        // of them waits for the location started below.
        getLatelySign();
        getMonthSign();
        getSignHistory();

        initLocation();
    }

    /**
     * Dispatches by view id. Each tap on submit sends its own sign-in request using the
     * coordinates stored at that moment.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qiandao_back:
                this.finish();
                break;
            case R.id.tv_qiandao_bonus_tag:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.bt_qiandao_submit:
                doDailySign();
                break;
        }
    }

    private void getLatelySign() {
        EasyHttp.get(baseActivity)
                .api(new GetLatelySignedApi())
                .request(new HttpCallback<LatelySignedBean>(baseActivity) {
                    @Override
                    public void onSucceed(LatelySignedBean result) {
                        super.onSucceed(result);
                        Log.i("yn_signed", "getLatelySign onSucceed result == " + result);
                        // The total is shown only when the server code equals BaseUtil.codeStatus.
                        // Other codes are ignored silently, while a transport failure shows a
                        // toast.
                        if (result != null && result.getCode() == BaseUtil.codeStatus) {
                            SignedInfo signedInfo = result.getData();
                            if (signedInfo != null) {
                                String totalSignedMoney = signedInfo.getTotalSignedMoney();
                                // The server's string is shown as-is, with no formatting.
                                tvQiandaoBonusAmount.setText(totalSignedMoney);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Log.i("yn_signed", "getLatelySign onFail e == " + e.toString());
                        ToastUtils.show("奖励金额获取失败，请稍后重试！");
                    }
                });
    }

    private void getMonthSign() {
        EasyHttp.get(baseActivity)
                .api(new GetMonthSignedApi("6"))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        Log.i("yn_signed", "getMonthSign onSucceed result == " + result);
                        if (result != null) {
                            if (result.getCode() == BaseUtil.codeStatus) {

                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Log.i("yn_signed", "getMonthSign onFail e == " + e.toString());
                    }
                });
    }

    private void getSignHistory() {
        EasyHttp.get(baseActivity)
                .api(new GetSignedHistoryApi("1", "10"))
                .request(new HttpCallback<SignedHistoryBean>(baseActivity) {
                    @Override
                    public void onSucceed(SignedHistoryBean result) {
                        super.onSucceed(result);
                        Log.i("yn_signed", "getSignHistory onSucceed result == " + result);
                        if (result != null && result.getCode() == BaseUtil.codeStatus) {
                            result.getData().getRecords();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Log.i("yn_signed", "getSignHistory onFail e == " + e.toString());
                    }
                });
    }

    // 执行每日签到操作
    private void doDailySign() {
        EasyHttp.post(baseActivity)
                .api(new DoDailySignedApi(mLatitude, mLongitude, mLocation))
                .request(new HttpCallback<DoSignedResultBean>(baseActivity) {
                    @Override
                    public void onSucceed(DoSignedResultBean result) {
                        super.onSucceed(result);
                        Log.i("yn_signed", "doDailySign onSucceed result == " + result);
                        // On success, the popup shows today's amount and getLatelySign runs again,
                        // so the bonus text reflects the new total. Otherwise the server's message
                        // is shown, or a generic failure text if there is no result at all.
                        if (result != null && result.getCode() == BaseUtil.codeStatus) {
                            showSignedAnimation("" + result.getTodayMoney());
                            getLatelySign();
                        } else {
                            if (result != null) {
                                ToastUtils.show("" + result.getMsg());
                            } else {
                                ToastUtils.show("签到失败，请稍后重试！");
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show("签到失败，请稍后重试！");
                        Log.i("yn_signed", "doDailySign onFail e == " + e.toString());
                    }
                });
    }

    // 每日签到成功提示动画
    private void showSignedAnimation(String money) {
        // The view is inflated with a null parent, so the root's layout params are not used. Its
        // size comes from the PopupWindow arguments below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_signed_animation, null);
        AppCompatTextView tvSignedMoney = view.findViewById(R.id.tv_signed_money);
        tvSignedMoney.setText("" + money);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup covers the whole window. The
        // final true makes it focusable.
        window = new PopupWindow(view, -1, -1, true);
        // 设置外部可触摸，这样点击其他地方就会dismiss掉 PopupWindow
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        if (window.isShowing()) {
            window.dismiss();
        }
        // Any touch on the popup content dismisses it. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
                return false;
            }
        });
        // Auto-dismisses after 3000 ms. The isShowing check makes this a no-op if a touch already
        // closed the popup.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        }, 3000);
        // Centered on the activity's decor view with zero offsets.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void showSignedDialog(float money) {
        // Negative amounts are clamped. For example, -1.5f becomes 0 and shows "¥ 0.0", while
        // 12.5f shows "¥ 12.5" through float-to-string concatenation.
        money = money < 0 ? 0 : money;
        String show = "¥ " + money;
        mDialog = new SignedDialog.Builder(this)
                .setMessage(show)
                .show();
        dismissDialogDelay();
    }

    private void dismissDialogDelay() {
        // The null token removes all pending callbacks, so only the newest timer survives. With
        // calls one second apart, the dialog closes three seconds after the second call.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.dismiss();
                    // Clearing the field makes a later run skip the dismiss.
                    mDialog = null;
                }
            }
        }, 3000);
    }

    private void initLocation() {
        mLocationClient = new LocationClient(context);
        BDAbstractLocationListener mBdAbstractLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is ignored, and the client keeps scanning until a non-null one
                // arrives.
                if (bdLocation == null) return;
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                // These writes happen in the listener and are read later by doDailySign, so there
                // is no ordering between a fix and a tap.
                mLatitude = bdLocation.getLatitude();
                mLongitude = bdLocation.getLongitude();
                LatLng latLng_point = new LatLng(mLatitude, mLongitude);
                new LatLng(mLatitude, mLongitude);
                String province = bdLocation.getProvince();
                String city = bdLocation.getCity();
                Log.i("yn_signed", "province == " + province + "----location.getCity()=" + city);
                // Both parts must be non-empty. For example, a province with an empty city falls
                // back to the default string.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    mLocation = "" + province + city;
                } else {
                    mLocation = "广东省深圳市";
                }
                // Stops listening and stops the client after the first non-null fix, so the
                // 5000 ms scan span does not keep running.
                mLocationClient.unRegisterLocationListener(this);
                mLocationClient.stop();
            }
        };

        // The listener is registered before start() so that the first fix is delivered to it.
        mLocationClient.registerLocationListener(mBdAbstractLocationListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        // Address lookup is requested so that getProvince and getCity can return values. Without
        // it, mLocation would stay at the default.
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setOpenGps(true);
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's latitude/longitude coordinate system, so the coordinates sent to the
        // server are in that system.
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(5000);
        mLocationClient.setLocOption(locationClientOption);
        mLocationClient.start();
    }
}
