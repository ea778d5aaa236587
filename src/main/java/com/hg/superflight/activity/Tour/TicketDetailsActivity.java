/*
 * Shows a scenic-spot ticket page for the id passed in the launching intent. On create it binds
 * the views, puts the booking fragment into R.id.fl, then sends two requests: one fills the name
 * and address, the other reads whether the spot is collected. The isCollection flag is shared by
 * that status request, the add and delete requests, and the click handler, which picks add or
 * delete from it. The tab strip moves between two containers as the scroll passes the bottom of
 * rlayout, which is measured once the window gains focus. Two tabs swap the booking and notice
 * fragments, and a calendar screen returns a date into tv_date.
 */
package com.hg.superflight.activity.Tour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.fragment.TicketBookFragment;
import com.hg.superflight.fragment.TicketNoticeFragment;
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

@ContentView(R.layout.activity_ticket_details)
public class TicketDetailsActivity extends BaseActivity implements View.OnClickListener, TourScrollView.OnScrollListener {


    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.iv_collection)
    private ImageView iv_collection;
    @ViewInject(R.id.iv_share)
    private ImageView iv_share;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_opendate)
    private TextView tv_opendate;
    @ViewInject(R.id.ll_photos)
    private LinearLayout ll_photos;
    @ViewInject(R.id.ll_dateinput)
    private LinearLayout ll_dateinput;



    /**
     * The bottom edge of rlayout is the scroll offset at which the tab strip changes container.
     */
    @ViewInject(R.id.rlayout)
    private RelativeLayout rlayout;
    @ViewInject(R.id.ll_tv1)
    private LinearLayout ll_tv1;
    @ViewInject(R.id.ll_tv2)
    private LinearLayout ll_tv2;
    @ViewInject(R.id.ll_line1)
    private LinearLayout ll_line1;
    @ViewInject(R.id.ll_line2)
    private LinearLayout ll_line2;
    @ViewInject(R.id.tv_1)
    private TextView tv_1;
    @ViewInject(R.id.tv_2)
    private TextView tv_2;
    /**
     * ll_tab_top is the tab strip: onScroll moves it into ll_top01 once scrolled past rlayout, and
     * back into ll_top02 otherwise.
     */
    @ViewInject(R.id.ll_tab_top)
    private LinearLayout ll_tab_top;
    @ViewInject(R.id.ll_top01)
    private LinearLayout ll_top01;
    @ViewInject(R.id.ll_top02)
    private LinearLayout ll_top02;
    @ViewInject(R.id.myScrollView)
    private TourScrollView myScrollView;
    /**
     * This stays 0 until onWindowFocusChanged sets it, so before that any scrollY of 0 or more
     * counts as past it.
     */
    private int searchLayoutTop;
    /**
     * 1 means the booking tab and 2 the notice tab; it starts at 1 to match the fragment added in
     * initView, so tapping the first tab at start does nothing.
     */
    private int fl_show = 1;
    private TicketBookFragment ticketBookFragment;
    private TicketNoticeFragment ticketNoticeFragment;
    private FragmentManager fm;



    private boolean isFirst = true;
    private String id;

    /**
     * This is false until the status reply arrives, so a tap before then sends an add request.
     */
    private boolean isCollection = false;
    /**
     * Detail object from the last successful detail reply; it is null before that.
     */
    private JSONObject data;

    /**
     * Puts the spot id under the "id" extra, which initView reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TicketDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData because it reads the id that both requests send.
        initBack();
        initView();
        initData();
    }


    private void initView() {
        // The id is null if the activity was started without the extra, and it is sent on as is.
        id = getIntent().getStringExtra("id");
        LogUtil.d("id", "------" + id);
        tv_date.setText(Date());

        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        ll_photos.setOnClickListener(this);
        ll_dateinput.setOnClickListener(this);
        myScrollView.setOnScrollListener(this);
        ll_tv1.setOnClickListener(this);
        ll_tv2.setOnClickListener(this);

            //初始化显示Fragment

            fm = getSupportFragmentManager();
            // Uses replace rather than add, so R.id.fl holds exactly this fragment, in line with
            // fl_show = 1.
            if (ticketBookFragment == null) {
                ticketBookFragment = TicketBookFragment.getInstance();
                // 将需要显示内容添加到Activity
                fm.beginTransaction().replace(R.id.fl , ticketBookFragment).commit();
            }

    }


    private void initData() {
        // The two requests are independent, and their replies may arrive in either order.
        scenicDetailsHttp();
        isCollectionHttp();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus == true) {
            // getBottom() is 0 before layout, so it is read once focus arrives. It is read again
            // on every later focus gain.
            searchLayoutTop = rlayout.getBottom();
        }
    }
    //监听滚动条滑动到某个位置
    @Override
    public void onScroll(int scrollY) {
        // Example: if rlayout's bottom is 600, scrollY 650 moves the strip into ll_top01 and
        // scrollY 300 moves it back. The parent checks mean each crossing moves it only once.
        if (scrollY >= searchLayoutTop) {
            if (ll_tab_top.getParent() != ll_top01) {
                // The strip must leave its current parent first, because Android refuses to add a
                // view that already has a parent.
                ll_top02.removeView(ll_tab_top);

                ll_top01.addView(ll_tab_top);
            }


        } else {

            if (ll_tab_top.getParent() != ll_top02) {

                ll_top01.removeView(ll_tab_top);

                ll_top02.addView(ll_tab_top);
            }


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The flag decides the action, and it changes only in the success callbacks, so fast
            // repeated taps can send the same request twice.
            case R.id.iv_collection:
                if (isCollection) {
                    deleteCollectionHttp();
                } else {
                    addCollectionHttp();
                }
                break;
            case R.id.iv_share:
                setShare();
                break;

            // Request code 1003 is the one onActivityResult checks for the chosen date.
            case R.id.ll_dateinput:
                Intent i = new Intent(this, CalendarActivity.class);
                i.putExtra("key", "key");
                startActivityForResult(i, 1003);
                break;

            // The guard skips replacing a fragment that is already shown. The chosen tab gets its
            // underline and the tab_item_grayground colour, while the other tab gets title_color.
            case R.id.ll_tv1:
                if (fl_show!=1){
                    fl_show=1;
                    ll_line2.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.VISIBLE);
                    tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(com.hg.superflight.R.color.title_color));
                    // Fragment instances are created once and reused on later switches; replace
                    // takes the other one out of R.id.fl.
                    if (ticketBookFragment == null) {
                        ticketBookFragment = TicketBookFragment.getInstance();
                    }
                    fm.beginTransaction().replace(com.hg.superflight.R.id.fl, ticketBookFragment).commit();
                }
                break;
            case R.id.ll_tv2:
                if (fl_show!=2){
                fl_show=2;
                ll_line1.setVisibility(View.GONE);
                ll_line2.setVisibility(View.VISIBLE);
                    tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_1.setTextColor(getResources().getColor(com.hg.superflight.R.color.title_color));
                if (ticketNoticeFragment == null) {
                    ticketNoticeFragment = TicketNoticeFragment.getInstance();
                }
                fm.beginTransaction().replace(com.hg.superflight.R.id.fl, ticketNoticeFragment).commit();
            }
                break;
        }
    }

    private void setShare() {
    }

    /**
     * Reads the detail for id with the token. On status true it keeps "data" and shows its name
     * and address; otherwise it shows a toast. Catching Exception also covers a missing "data"
     * object, which would throw a NullPointerException on data.optString.
     */
    private void scenicDetailsHttp() {
        NetWorkUtil.getInstance().getTourScenicDetail(id, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.i(TAG, "------" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        data = json.optJSONObject("data");
                        tv_name.setText(data.optString("name"));
                        tv_address.setText(data.optString("address"));
                    } else {
                        showToast("查询景点详情失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, "------" + ex.getMessage());
                showToast("网络异常！");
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
     * Asks whether id is collected. On status true, the "data" boolean sets isCollection and the
     * matching icon; on status false, the server's "msg" is shown.
     */
    private void isCollectionHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        LogUtil.i(TAG, "------" + id);
        NetWorkUtil.getInstance().getHasScenicData(id, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.i(TAG, "------" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        // optBoolean yields false when "data" is absent or not a boolean.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, "------" + ex.getMessage());
                showToast("网络异常！");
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
     * Sends id in a map. On success it marks the spot collected, so the next tap on the icon sends
     * a delete.
     */
    private void addCollectionHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        LogUtil.i(TAG, "------" + id);
        NetWorkUtil.getInstance().getAddScenicData(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.i(TAG, "------" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("收藏成功！");
                        iv_collection.setImageResource(R.drawable.collection_true);
                        isCollection = true;
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, "------" + ex.getMessage());
                showToast("网络异常！");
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
     * Mirror of addCollectionHttp. On success it sets the collection_false icon and clears the
     * flag, so the next tap sends an add.
     */
    private void deleteCollectionHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        LogUtil.i(TAG, "------" + id);
        NetWorkUtil.getInstance().getDeleteScenicData(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.i(TAG, "------" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("取消收藏成功！");
                        iv_collection.setImageResource(R.drawable.collection_false);
                        isCollection = false;
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i(TAG, "------" + ex.getMessage());
                showToast("网络异常！");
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
     * Only request code 1003 with a non-null Intent updates the date; resultCode is not checked,
     * and a missing "dateIn" extra sets null text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (data!=null) {
            if (requestCode == 1003) {
                //入住日期
                tv_date.setText(data.getStringExtra("dateIn"));
            }
        }

        // super runs for every result after the date handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
