/*
 * Shows one tour route from the values that actionStart packs into the Intent, and lets the user
 * pick a date, submit an order, switch between two info tabs and add or remove the route from
 * favourites. onCreate reads the extras in initView first, and only then do initData's requests
 * run, so they can use the route id. The isCollection flag is set by the status request and by the
 * add and delete callbacks, and onClick reads it to choose which request to send. The two tabs
 * share the fl_notice container. fl_show records which tab's fragment is in it, so tapping the tab
 * that is already shown does nothing.
 */
package com.hg.superflight.activity.Tour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.fragment.RouteNoticeFragment;
import com.hg.superflight.fragment.RouteSchedulingFragment;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.TourScrollView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 路线详情
 */
@ContentView(R.layout.activity_route_details)
public class RouteDetailsActivity extends BaseActivity implements View.OnClickListener, TourScrollView.OnScrollListener {
    @ViewInject(R.id.ll_dateinput)
    private LinearLayout ll_dateinput;
    @ViewInject(R.id.ll_tour_arrange)
    private LinearLayout ll_tour_arrange;
    @ViewInject(R.id.ll_buy_ticket_notice)
    private LinearLayout ll_buy_ticket_notice;
    @ViewInject(R.id.bt_submit)
    private Button bt_submit;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_about)
    private TextView tv_about;
    @ViewInject(R.id.tv_total)
    private TextView tv_total;
    @ViewInject(R.id.myScrollView)
    private TourScrollView myScrollView;
    @ViewInject(R.id.rlayout)
    private RelativeLayout rlayout;
    @ViewInject(R.id.tv_introduce)
    private TextView tv_introduce;
    @ViewInject(R.id.tv_1)
    private TextView tv_1;
    @ViewInject(R.id.tv_2)
    private TextView tv_2;
    @ViewInject(R.id.v_line1)
    private View v_line1;
    @ViewInject(R.id.v_line2)
    private View v_line2;
    @ViewInject(R.id.iv_collection)
    private ImageView iv_collection;
    @ViewInject(R.id.iv_introduce_pic)
    private ImageView iv_introduce_pic;

    /**
     * Set from rlayout's bottom edge once the window gains focus, when layout has given the view
     * its real position.
     */
    private int searchLayoutTop;
    private RouteNoticeFragment routeNoticeFragment;
    private RouteSchedulingFragment routeSchedulingFragment;
    private FragmentManager fm;
    private String id;
    /**
     * 1 means the scheduling fragment fills fl_notice and 2 means the notice fragment does; it
     * starts at 1 to match the fragment that initView adds.
     */
    private int fl_show = 1;//两个fragment选中的标记位置
    /**
     * Begins false and only changes after a server reply, so a tap before the status request
     * returns sends an add request.
     */
    private boolean isCollection = false;//当前景区是否被收藏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to come before initData, because initData's requests send the id that
        // initView reads from the Intent.
        initBack();
        initView();
        setLisener();
        initData();
    }

    private void setLisener() {
        iv_collection.setOnClickListener(this);
        ll_dateinput.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        ll_tour_arrange.setOnClickListener(this);
        ll_buy_ticket_notice.setOnClickListener(this);
    }

    /**
     * Every value is passed as an extra under a fixed key. initView and onClick read those keys
     * back, so the key strings must match on both sides.
     */
    public static void actionStart(Context mContext, String id, String name, String pics, String price,
                                   String introduce, String startPlace) {
        Intent intent = new Intent(mContext, RouteDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picture", pics);
        intent.putExtra("price", price);
        intent.putExtra("introduce", introduce);
        intent.putExtra("startPlace", startPlace);
        mContext.startActivity(intent);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        tv_date.setText(Date());//设置时间为当前时间
        x.image().bind(iv_introduce_pic, getIntent().getStringExtra("picture"));
        tv_about.setText(getIntent().getStringExtra("name"));
        // The price is shown as given with a per-person suffix, so "199" becomes "199    ¥/人".
        tv_total.setText(getIntent().getStringExtra("price") + "    ¥/人");
        tv_introduce.setText(getIntent().getStringExtra("introduce"));
        fm = getSupportFragmentManager();
        // The fragment is created once and cached in a field. The tab handler in onClick reuses it
        // instead of making a new one.
        if (routeSchedulingFragment == null) {
            routeSchedulingFragment = RouteSchedulingFragment.getInstance();
            fm.beginTransaction().replace(R.id.fl_notice, routeSchedulingFragment).commit();
        }
    }

    private void initData() {
        routeDetailsHttp();
        isCollectionHttp();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // 记录rlayout底部距离顶部的高度
            searchLayoutTop = rlayout.getBottom();

        }
    }

    @Override
    public void onScroll(int scrollY) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_dateinput:
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("key", "key");
                // 1003 is the request code that onActivityResult checks before copying the chosen
                // date into tv_date.
                startActivityForResult(intent, 1003);
                break;
            case R.id.bt_submit:
                //提交订单
                String name = tv_about.getText().toString();
                String time = tv_date.getText().toString();
                String price = getIntent().getStringExtra("price");
                String startPlace = getIntent().getStringExtra("startPlace");
                TourRouteSubmitOrderActivity.actionStart(this, name, time, price, startPlace,
                        getIntent().getStringExtra("picture"), null);
                break;
            case R.id.iv_collection:
                // The button toggles. When isCollection is true it sends a delete, otherwise an
                // add, and each callback flips the flag only after the server reports success.
                if (isCollection) {
                    deleteCollectionHttp();
                } else {
                    addCollectionHttp();
                }
                break;
            case R.id.ll_tour_arrange:
                //行程安排
                if (fl_show != 1) {
                    fl_show = 1;
                    v_line2.setVisibility(View.GONE);
                    v_line1.setVisibility(View.VISIBLE);
                    // The selected tab's label gets tab_item_grayground and the other label gets
                    // title_color; the notice branch does the reverse.
                    tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    if (routeSchedulingFragment == null) {
                        routeSchedulingFragment = RouteSchedulingFragment.getInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl_notice, routeSchedulingFragment).commit();
                }
                break;
            case R.id.ll_buy_ticket_notice:
                //购票须知
                if (fl_show != 2) {
                    fl_show = 2;
                    v_line1.setVisibility(View.GONE);
                    v_line2.setVisibility(View.VISIBLE);
                    tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                    if (routeNoticeFragment == null) {
                        routeNoticeFragment = RouteNoticeFragment.getInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl_notice, routeNoticeFragment).commit();
                }
                break;
        }
    }

    private void setShare() {

    }

    private void routeDetailsHttp() {
    }

    /**
     * Asks the server whether this route is already a favourite, and sets both isCollection and
     * the icon from the reply's data field.
     */
    private void isCollectionHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        NetWorkUtil.getInstance().getHasScenicData(id, getToken(), new Callback.CommonCallback() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, "------"+ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.i("success3", "------"+result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // optBoolean gives false when "status" is missing, so a malformed reply falls
                    // through to the message toast, and optString gives "" when "msg" is missing.
                    if (json.optBoolean("status")) {
                        isCollection = json.optBoolean("data");
                        if (isCollection) {
                            iv_collection.setImageResource(R.drawable.collection_true);
                        } else {
                            iv_collection.setImageResource(R.drawable.tour_collection);
                        }
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addCollectionHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        NetWorkUtil.getInstance().getAddScenicData(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, "------"+ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.i(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("收藏成功！");
                        // The icon and flag change only on a true status. A failed add leaves
                        // isCollection false, so the next tap tries adding again.
                        iv_collection.setImageResource(R.drawable.collection_true);
                        isCollection = true;
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void deleteCollectionHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        LogUtil.i(TAG, "------"+id);
        NetWorkUtil.getInstance().getDeleteScenicData(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.i(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("取消收藏成功！");
                        iv_collection.setImageResource(R.drawable.collection_false);
                        // Clearing the flag here makes the next tap on the icon send an add
                        // request.
                        isCollection = false;
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the calendar closes without returning an Intent, data is null and the shown date
        // stays unchanged. resultCode is not checked, so any returned Intent is used.
        if (data != null) {
            if (requestCode == 1003) {
                tv_date.setText(data.getStringExtra("dateIn"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
