/*
 * Screen for ordering a plane charter. flightId and model come from the intent, and the user picks
 * a type and a duration from two drop-down lists, then submits. Tapping either row sets select,
 * refills the shared list from a string array, builds a fresh popup and shows it under that row.
 * The pick comes back through onItemClick, where select decides which text is set and whether
 * hours changes. Tapping tv_speed checks flightId and model, then createBj posts the order as JSON
 * through NetWorkUtil and opens SubmitPayActivity when it succeeds.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.AbstractSpinerAdapter;
import com.hg.superflight.view.SpinerPopWindow;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Implements the popup's item listener so that picks reach onItemClick.
 */
public class ContactPlaneActivity extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {


    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.view_type)
    View viewType;
    @BindView(R.id.tv_sn_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.view_time)
    View viewTime;
    @BindView(R.id.ll_name_list)
    LinearLayout llNameList;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_moblie)
    TextView tvMoblie;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * Items of whichever popup was opened last. It is cleared and refilled on each opening, so the
     * pos passed to onItemClick indexes this list.
     */
    private List<String> list = new ArrayList<String>();
    private SpinerPopWindow mSpinerPopWindow;
    /**
     * 0 while the type popup is in use, 1 for the time popup. It is set before showing, so
     * showSpinWindow and setHero act on the matching row.
     */
    private int select = 0;
    private String[] names = null;
    /**
     * Parsed from the "flightId" string extra in initView. The value 0 stops the submit.
     */
    private int flightId;
    private String model;
    /**
     * 包机时长（小时），次序同 R.array.air_time：1小时、2小时、3小时、半天、全天
     */
    private static final int[] TIME_HOURS = {1, 2, 3, 12, 24};
    /**
     * 选的时长；没选时包全天
     */
    private int hours = 24;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_plane;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Integer.parseInt throws when the extra is missing or not numeric, so the caller must
        // pass a numeric string under "flightId".
        flightId = Integer.parseInt(getIntent().getStringExtra("flightId"));
        model = getIntent().getStringExtra("model");
        tvType.setText(model);
        // The mobile number stored in mmkv is shown here, and this text is what createBj sends as
        // "mobile".
        tvMoblie.setText(mmkv.decodeString("mobile"));
    }

    /**
     * Sizes the popup to the width of the row that opened it and drops it below that row's divider
     * view.
     */
    private void showSpinWindow() {
        if (select == 0) {
            mSpinerPopWindow.setWidth(llType.getWidth());
            mSpinerPopWindow.showAsDropDown(viewType);
        } else {
            mSpinerPopWindow.setWidth(llTime.getWidth());
            mSpinerPopWindow.showAsDropDown(viewTime);
        }
    }

    @Override
    public void onItemClick(int pos) {
        setHero(pos);
    }


    /**
     * In the time popup, pos also indexes TIME_HOURS. For example, pos 3 sets hours to 12, and
     * that value later sets the order's endTime.
     */
    private void setHero(int pos) {
        if (select == 0) {
            if (pos >= 0 && pos <= list.size()) {
                String value = list.get(pos);
                tvType.setText(value);
            }
        } else {
            if (pos >= 0 && pos <= list.size()) {
                String value = list.get(pos);
                tvTime.setText(value);
                hours = TIME_HOURS[pos];
            }
        }

    }

    /**
     * Builds the order body (the day picked on the special plane screen) and sends it with the
     * startID and stopID held in mmkv and the user token. When the reply's status is true,
     * SubmitPayActivity opens with data.sn as "id" and the route's ends; otherwise the server's
     * msg is shown.
     */
    private void createBj() {

        try {
            JSONObject jsonObject = new JSONObject();
            String date = getIntent().getStringExtra("date");//专机页选的出发日期
            jsonObject.put("beginTime", date + "T00:00:00.000Z");//出发时间
            // When hours is below 24, the end is the same day at that hour: 3 gives date +
            // "T03:00:00.000Z" and 12 gives "T12:00:00.000Z". When hours is 24, the end is the
            // last millisecond of the day.
            jsonObject.put("endTime", hours < 24 ? date + String.format(Locale.ROOT, "T%02d:00:00.000Z", hours) : date + "T23:59:59.999Z");//返回时间：按选的时长
            jsonObject.put("memo", "");//备记
            jsonObject.put("mobile", tvMoblie.getText().toString());//电话
            jsonObject.put("model", model);//飞机型号
            jsonObject.put("planeId", flightId);//机号
            // showComplete in onSuccess and onError hides this loading view. onCancelled and
            // onFinished leave it alone.
            showLoading(R.string.in_progress);
            NetWorkUtil.getInstance().getBaojiOrder(mmkv.decodeString("startID"), mmkv.decodeString("stopID"), jsonObject, BaseUtil.getToken(), new Callback.CommonCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        // On success the reply's data object supplies sn, begin and end, which are
                        // passed on as "id", "airstart" and "airstop".
                        if (json.optBoolean("status")) {
                            Intent intent = new Intent(context, SubmitPayActivity.class);
                            intent.putExtra("id", json.optJSONObject("data").optString("sn"));
                            intent.putExtra("airstart", json.optJSONObject("data").optString("begin"));
                            intent.putExtra("airstop", json.optJSONObject("data").optString("end"));
                            startActivity(intent);
                        } else {
                            ToastUtils.show(json.optString("msg"));
                        }

                    } catch (JSONException e) {
                        // A reply that isn't valid JSON is only printed. showComplete below still
                        // runs because it sits outside this try.
                        e.printStackTrace();
                    }
                    showComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.show(R.string.toast_network_exception);
                    showComplete();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.ll_type, R.id.ll_time, R.id.tv_speed})
    public void onViewClicked(View view) {
        // Both popup rows build a new SpinerPopWindow each time they are tapped, filled from their
        // own string array.
        switch (view.getId()) {
            case R.id.ll_type:
                select = 0;
                list.clear();
                names = getResources().getStringArray(R.array.air_type);
                Collections.addAll(list, names);
                mSpinerPopWindow = new SpinerPopWindow(this);
                mSpinerPopWindow.refreshData(list, 0);
                mSpinerPopWindow.setItemListener(this);
                showSpinWindow();
                break;
            case R.id.ll_time:
                select = 1;
                list.clear();
                names = getResources().getStringArray(R.array.air_time);
                Collections.addAll(list, names);
                mSpinerPopWindow = new SpinerPopWindow(this);
                mSpinerPopWindow.refreshData(list, 0);
                mSpinerPopWindow.setItemListener(this);
                showSpinWindow();
                break;
            case R.id.tv_speed:
                // An id of 0 shows an error toast. A null or empty model skips the submit without
                // any message.
                if (flightId == 0) {
                    ToastUtils.show(R.string.error_msg);
                    return;
                }
                if (model != null && !"".equals(model)) {
                    createBj();
                }
                break;
        }
    }
}
