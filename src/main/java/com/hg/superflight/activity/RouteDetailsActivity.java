/*
 * Shows one tour route from strings passed in its launch Intent, tracks whether the route is in
 * the user's collection, and lets the user pick a date, switch between two content tabs and go on
 * to ordering. actionStart packs the extras. initView reads them, fills the header and puts the
 * scheduling fragment into fl_notice, and initData then asks the server for the collection state.
 * The isCollection flag is shared by the three network callbacks and the click handler, which
 * picks add or delete from it, so the flag changes only after a successful server reply.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.fragment.RouteNoticeFragment;
import com.hg.superflight.fragment.RouteSchedulingFragment;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.TourScrollView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RouteDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_introduce_pic)
    ImageView ivIntroducePic;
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
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.ll_introduce_pic)
    LinearLayout llIntroducePic;
    @BindView(R.id.rlayout)
    RelativeLayout rlayout;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.ll_tour_arrange)
    LinearLayout llTourArrange;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.ll_buy_ticket_notice)
    LinearLayout llBuyTicketNotice;
    @BindView(R.id.fl_notice)
    FrameLayout flNotice;
    @BindView(R.id.myScrollView)
    TourScrollView myScrollView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Kept from initView so the tab clicks can later replace the fragment in fl_notice.
     */
    private FragmentManager fm;

    /*1已选择行程 2已选预定须知*/
    private int flShow = 1;
    /**
     * Every argument goes in as a String extra under its own key. initView reads id, picture,
     * name, price and introduce, and the order button reads price, startPlace and picture again,
     * so a key renamed here must change at both places.
     */
    public static void actionStart(Context context, String id, String name, String picture,
                                   String price,
                                   String introduce,
                                   String startPlace) {
        Intent intent = new Intent(context, RouteDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picture", picture);
        intent.putExtra("price", price);
        intent.putExtra("introduce", introduce);
        intent.putExtra("startPlace", startPlace);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_details;
    }

    @Override
    public void initView() {
        // Stored in a field because each collection request sends it to the server.
        id = getIntent().getStringExtra("id");
        // Sets the date shown before the calendar returns one; whatever this label holds is what
        // the order button passes on.
        tvDate.setText(date());
        Glide.with(context)
                .load(getIntent().getStringExtra("picture"))
                .dontAnimate()
                .into(ivIntroducePic);
        tvAbout.setText(getIntent().getStringExtra("name"));
        // For a price extra of "299" the label reads "299    ¥/人". The raw extra, not this label,
        // is what goes to the order screen.
        tvTotal.setText(getIntent().getStringExtra("price") + "    ¥/人");
        tvIntroduce.setText(getIntent().getStringExtra("introduce"));
        fm = getSupportFragmentManager();
        // On a fresh instance the field is null, so the first tab's fragment is created and shown
        // here, and the tab handler reuses it afterwards.
        if (routeSchedulingFragment == null) {
            routeSchedulingFragment = RouteSchedulingFragment.newInstance();
            fm.beginTransaction().replace(R.id.fl_notice,
                    routeSchedulingFragment)
                    .commit();
        }
    }

    @Override
    public void initData() {
        // Runs the collection lookup so the icon matches the server's state; until it answers,
        // isCollection stays false.
        isCollectionHttp();
    }
    private boolean isCollection = false;

    /**
     * A reply whose "status" is true sets both the flag and the icon from its boolean "data". A
     * false status only shows the server's "msg".
     */
    private void isCollectionHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.getInstance().getHasScenicData(id, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The callback result is turned back into text and parsed. A malformed body is
                    // only printed, which leaves the flag and the icon as they were.
                    JSONObject object = new JSONObject(result.toString());
                    if (object.optBoolean("status")) {
                        isCollection = object.optBoolean("data");
                        if (isCollection) {
                            ivCollection.setImageResource(R.drawable.collection_true);
                        } else {
                            ivCollection.setImageResource(R.drawable.tour_collection);
                        }
                    } else {
                        ToastUtils.show(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure only shows a toast; isCollection keeps its last value.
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
     * Sends the id in a map. Only a reply whose "status" is true sets isCollection to true, so
     * that the next tap on the icon deletes instead.
     */
    private void addCollectionHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.getInstance().getAddScenicData(map, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    if (object.optBoolean("status")) {
                        ToastUtils.show("收藏成功");
                        ivCollection.setImageResource(R.drawable.collection_true);
                        isCollection = true;
                    } else {
                        ToastUtils.show(object.optString("msg"));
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
     * Works like addCollectionHttp in reverse: a true "status" sets isCollection to false so the
     * next tap adds again, and any other reply leaves the state unchanged.
     */
    private void deleteCollectionHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.getInstance().getDeleteScenicData(map, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    if (object.optBoolean("status")) {
                        ToastUtils.show("取消收藏成功");
                        ivCollection.setImageResource(R.drawable.collection_false);
                        isCollection = false;
                    } else {
                        ToastUtils.show(object.optString("msg"));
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
        // 1003 is the request code used to launch the calendar below. resultCode is not checked,
        // so any returned Intent with this code replaces the date, while a null Intent keeps the
        // old one.
        if (data != null && requestCode == 1003) {
            tvDate.setText(data.getStringExtra("dateIn"));
        }
    }

    /**
     * One handler serves six views. The binding class sends each of their clicks here, and the
     * view id picks the case.
     */
    @OnClick({R.id.ll_back, R.id.bt_submit, R.id.ll_tour_arrange, R.id.ll_buy_ticket_notice,
            R.id.iv_collection, R.id.ll_dateinput})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                // The choice rests on the last server-confirmed state, so taps made before a reply
                // arrives send the same request again.
                if (isCollection) {
                    deleteCollectionHttp();
                } else {
                    addCollectionHttp();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_submit:
                // Passes the displayed route name and date together with the raw price, start
                // place and picture extras; the last argument is null.
                TourRouteSubmitOrderActivity.actionStart(this, tvAbout.getText().toString()
                        , tvDate.getText().toString(), getIntent().getStringExtra("price"), getIntent().getStringExtra("startPlace")
                        , getIntent().getStringExtra("picture"),
                        null);
                break;
            case R.id.ll_tour_arrange:
                // flShow stops the visible tab from committing its own fragment again. The
                // underline and text colours are swapped so the selected tab gets tour_title.
                if (flShow != 1) {
                    flShow = 1;
                    vLine2.setVisibility(View.GONE);
                    vLine1.setVisibility(View.VISIBLE);
                    tv1.setTextColor(getResources().getColor(R.color.tour_title));
                    tv2.setTextColor(getResources().getColor(R.color.title_color));
                    // The fragment is created on first use and then kept in the field, so
                    // switching back and forth reuses the same instance.
                    if (routeSchedulingFragment == null) {
                        routeSchedulingFragment = RouteSchedulingFragment.newInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl_notice,
                            routeSchedulingFragment)
                            .commit();
                }
                break;
            case R.id.ll_buy_ticket_notice:
                if (flShow != 2) {
                    flShow = 2;
                    vLine1.setVisibility(View.GONE);
                    vLine2.setVisibility(View.VISIBLE);
                    tv2.setTextColor(getResources().getColor(R.color.tour_title));
                    tv1.setTextColor(getResources().getColor(R.color.title_color));
                    // Works like the first tab: the notice fragment is created on first use and
                    // then cached.
                    if (routeNoticeFragment == null) {
                        routeNoticeFragment = RouteNoticeFragment.newInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl_notice,
                            routeNoticeFragment)
                            .commit();
                }
                break;
            case R.id.ll_dateinput:
                Intent intent = new Intent(context, CalendarActivity.class);
                intent.putExtra("key", "key");
                // The result comes back in onActivityResult under this same code, 1003.
                startActivityForResult(intent, 1003);
                break;
        }
    }

    /**
     * Both tab fragments stay null until first needed. initView creates the scheduling one, and
     * the notice one waits for its tab click.
     */
    private RouteSchedulingFragment routeSchedulingFragment;
    private RouteNoticeFragment routeNoticeFragment;

    private String id;
}
