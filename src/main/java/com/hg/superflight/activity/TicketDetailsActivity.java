/*
 * Shows a scenic-spot ticket page for the id passed through start. initView reads the id, places
 * the booking fragment and registers for scroll events. initData then loads the spot's name and
 * address, and whether the spot is in the user's favorites. The isCollection flag, set by the
 * favorite query and by the add and delete calls, decides which request a tap on the favorite icon
 * sends. Two tabs swap a booking fragment and a notice fragment in one container, tracked by
 * flShow. onScroll moves the tab bar between two holders once the page scrolls past the header.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.fragment.TicketBookFragment;
import com.hg.superflight.fragment.TicketNoticeFragment;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.TourScrollView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 景区门票详情页
 */
public class TicketDetailsActivity extends BaseActivity implements TourScrollView.OnScrollListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_opendate)
    TextView tvOpendate;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_tv1)
    LinearLayout llTv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_tv2)
    LinearLayout llTv2;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.rlayout)
    RelativeLayout rlayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_top01)
    LinearLayout llTop01;
    @BindView(R.id.ll_top02)
    LinearLayout llTop02;
    @BindView(R.id.ll_tab_top)
    LinearLayout llTabTop;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.myScrollView)
    TourScrollView myScrollView;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;

    /**
     * Support fragment manager kept from initView, so tab clicks can replace the fragment in
     * R.id.fl.
     */
    private FragmentManager fm;
    private TicketBookFragment ticketBookFragment;
    private TicketNoticeFragment ticketNoticeFragment;
    /**
     * Active tab: 1 for the booking fragment and 2 for the notice fragment. It starts at 1 to
     * match the fragment placed by initView.
     */
    private int flShow = 1;
    /**
     * Scenic spot id from the launching intent, sent with the detail request and every favorite
     * request.
     */
    private String id;
    /**
     * Detail object from the last successful detail response; null until one arrives.
     */
    private JSONObject data;
    /**
     * Whether the spot is currently a favorite. A tap on the favorite icon sends a delete when
     * true and an add when false.
     */
    private boolean isCollection = false;

    /**
     * Opening the page through here always sets the "id" extra that initView reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TicketDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_details;
    }

    @Override
    public void initView() {
        // Read before anything else, because both requests in initData send it.
        id = getIntent().getStringExtra("id");
        tvDate.setText(date());
        myScrollView.setOnScrollListener(this);
        fm = getSupportFragmentManager();
        // The null check avoids a second booking fragment; the same instance is reused when the
        // first tab is chosen again.
        if (ticketBookFragment == null) {
            ticketBookFragment = TicketBookFragment.newInstance();
            fm.beginTransaction().replace(R.id.fl, ticketBookFragment).commit();
        }
    }

    @Override
    public void initData() {
        scenicDetailsHttp();
        isCollectionHttp();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Layout sizes are only valid once the window has focus, so the header's bottom edge is
        // measured here to become the scroll threshold.
        if (hasFocus) {
            searchLayoutTop = rlayout.getBottom();
        }
    }

    /**
     * Scroll offset in pixels at which the tab bar pins. It stays 0 until the first focus change,
     * so before then any scroll counts as past the header.
     */
    private int searchLayoutTop;

    @Override
    public void onScroll(int scrollY) {
        // Example: if rlayout's bottom is 600, a scrollY of 650 moves the tab bar into llTop01,
        // and a scrollY of 300 returns it to llTop02.
        if (scrollY >= searchLayoutTop) {
            // A view may have only one parent, so it is removed from the old holder before being
            // added to the new one. The parent check stops the bar from being moved again on every
            // scroll event.
            if (llTabTop.getParent() != llTop01) {
                llTop02.removeView(llTabTop);
                llTop01.addView(llTabTop);
            }
        } else {
            if (llTabTop.getParent() != llTop02) {
                llTop01.removeView(llTabTop);
                llTop02.addView(llTabTop);
            }
        }
    }

    /**
     * 景区详情
     */
    private void scenicDetailsHttp() {
        // On success, a false "status" shows a failure toast. A body that cannot be read as JSON
        // is caught and only printed.
        NetWorkUtil.getInstance().getTourScenicDetail(id, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        data = json.optJSONObject("data");
                        tvName.setText(data.optString("name"));
                        tvAddress.setText(data.optString("address"));
                        // 预订时带给门票订单页
                        getIntent().putExtra("name", data.optString("name")).putExtra("price", data.optString("price"));
                    } else {
                        ToastUtils.show("查询景点详情失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * 景区是否收藏
     */
    private void isCollectionHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.getInstance().getHasScenicData(id, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // "data" carries a boolean favorite flag. The icon is set to match it so the
                    // first tap sends the right request.
                    if (json.optBoolean("status")) {
                        isCollection = json.optBoolean("data");
                        if (isCollection) {
                            ivCollection.setImageResource(R.drawable.collection_true);
                        } else {
                            ivCollection.setImageResource(R.drawable.tour_collection);
                        }
                    } else {
                        ToastUtils.show(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * 添加景区收藏
     */
    private void addCollectionHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.getInstance().getAddScenicData(map, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // Only a successful add flips isCollection, so after a failed add the next tap
                    // sends another add.
                    if (json.optBoolean("status")) {
                        ToastUtils.show("收藏成功");
                        ivCollection.setImageResource(R.drawable.collection_true);
                        isCollection = true;
                    } else {
                        ToastUtils.show(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * 取消景区收藏
     */
    private void deleteCollectionHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.getInstance().getDeleteScenicData(map, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // Mirrors the add case: only a successful delete sets isCollection to false.
                    if (json.optBoolean("status")) {
                        ToastUtils.show("取消收藏成功");
                        ivCollection.setImageResource(R.drawable.collection_false);
                        isCollection = false;
                    } else {
                        ToastUtils.show(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, such as when the calendar returns without one, leaves the shown
        // date unchanged.
        if (data == null) {
            return;
        }
        // 1003 is the request code used when opening CalendarActivity from the date row. Its
        // "dateIn" extra becomes the shown date.
        if (requestCode == 1003) {
            String dateIn = data.getStringExtra("dateIn");
            //这个是入住日期
            tvDate.setText(dateIn);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_dateinput, R.id.iv_collection, R.id.ll_tv1, R.id.ll_tv2, R.id.ll_collection, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Opens the calendar for a result that onActivityResult handles; the "key" extra is
            // passed as written.
            case R.id.ll_dateinput:
                Intent intent = new Intent(context, CalendarActivity.class);
                intent.putExtra("key", "key");
                startActivityForResult(intent, 1003);
                break;
            // Chooses delete or add from the last known favorite state.
            case R.id.iv_collection:
                if (isCollection) {
                    deleteCollectionHttp();
                } else {
                    addCollectionHttp();
                }
                break;
            case R.id.ll_tv1:
                // The flShow guard skips the transaction when this tab is already shown. Otherwise
                // the underline, the text colors and the fragment all switch together.
                if (flShow != 1) {
                    flShow = 1;
                    llLine2.setVisibility(View.GONE);
                    llLine1.setVisibility(View.VISIBLE);
                    tv1.setTextColor(getResources().getColor(R.color.tour_title));
                    tv2.setTextColor(getResources().getColor(R.color.title_color));
                    if (ticketBookFragment == null) {
                        ticketBookFragment = TicketBookFragment.newInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl, ticketBookFragment).commit();
                }
                break;
            case R.id.ll_tv2:
                if (flShow != 2) {
                    flShow = 2;
                    llLine1.setVisibility(View.GONE);
                    llLine2.setVisibility(View.VISIBLE);
                    tv2.setTextColor(getResources().getColor(R.color.tour_title));
                    tv1.setTextColor(getResources().getColor(R.color.title_color));
                    // The notice fragment is created on first use and reused on later switches.
                    if (ticketNoticeFragment == null) {
                        ticketNoticeFragment = TicketNoticeFragment.newInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl, ticketNoticeFragment).commit();
                }
                break;
        }
    }
}
