/*
 * Shows one hotel's details, picked by the "hotel_id" intent extra, and lets the user collect or
 * uncollect it, browse its photos and pick stay dates. On creation it starts two independent
 * requests: one asks whether the hotel is already collected, the other fetches the details and
 * stores the id later sent by the add and remove collection requests. A scroll listener fades the
 * top bar background over the first fadingHeight pixels and swaps between two icon sets. The
 * shared flags isCollection and isdoheight let every collection callback choose the icon that
 * matches the current state. Date picking goes through a calendar opened for result, and the reply
 * yields the number of nights.
 */
package com.hg.superflight.activity.Hotel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.AirPort.AirPortActivity;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.activity.CommonActivity.PhotoActivity;
import com.hg.superflight.adapter.MyExpandListViewAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.HotelDetailInfo;
import com.hg.superflight.util.DateUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CustScrollView;
import com.hg.superflight.view.HotelDialog;
import com.hg.superflight.view.NestExpandListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 酒店详情界面
 */
@ContentView(R.layout.activity_hotel_detail)
public class HotelDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initView and setListener use these views straight away, so the xUtils injection from the
     * ContentView layout must have filled them before onCreate calls those methods.
     */
    @ViewInject(R.id.iv_back) // 返回
            private ImageView iv_back;
    @ViewInject(R.id.iv_share) // 分享
            private ImageView iv_share;
    @ViewInject(R.id.iv_collect) // 收藏
            private ImageView iv_collect;
    @ViewInject(R.id.tvTitle) // 标题
            private TextView tvTitle;
    @ViewInject(R.id.iv_headimg) // 酒店头图
            private ImageView iv_headimg;
    @ViewInject(R.id.ll_chooseday) // 切换日期
            private LinearLayout ll_chooseday;
    @ViewInject(R.id.expandlist) // 列表
            private NestExpandListView expandList;
    @ViewInject(R.id.ll_location) // 区域地址
            private LinearLayout ll_location;
    @ViewInject(R.id.tv_hotelname) // 酒店名字
            private TextView tv_hotelname;
    @ViewInject(R.id.tv_hoteladdress) // 酒店地址
            private TextView tv_hoteladdress;
    @ViewInject(R.id.tv_lookhotel) // 查看酒店图片
            private TextView tv_lookhotel;
    @ViewInject(R.id.tv_phone) // 电话
            private TextView tv_phone;
    @ViewInject(R.id.tv_inday) // 入住时间
            private TextView tv_inday;
    @ViewInject(R.id.tv_outday) // 退房时间
            private TextView tv_outday;
    @ViewInject(R.id.tv_live_days) // 居住时间
            private TextView tv_live_days;
    @ViewInject(R.id.rl_top) // 父布局
            private RelativeLayout rl_top;
    @ViewInject(R.id.myScrollView) // 滑动布局
            private CustScrollView scrollView;

    /**
     * Stays null until getHotelDetail succeeds; onClick checks it before opening the photo list.
     */
    private HotelDetailInfo detailInfo; // 酒店详情
    /**
     * This is the rl_top background itself, not a copy made here, so setAlpha on it changes the
     * bar on screen directly.
     */
    private Drawable drawable; // 顶部背景，随滚动改变透明度
    /**
     * Scroll offset in pixels at which the fade completes; halfway, at y = 100, the alpha is 255 *
     * 100 / 200 = 127.
     */
    private int fadingHeight = 200; // 滚动时的高度
    private MyExpandListViewAdapter adapter; // 适配器
    /**
     * Set by isCollectionHttp and by the add and remove callbacks; read by the scroll listener for
     * icons and by onClick to choose add or remove.
     */
    private boolean isCollection = false; // 是否收藏
    /**
     * Filled from the detail response and sent as the "id" parameter of add and remove; null until
     * the details arrive.
     */
    private String id; // 酒店的id , 收藏的id
    /**
     * True while the clamped scroll offset is at fadingHeight, so the collection callbacks pick
     * the scroll_* icons rather than the unscrolled ones.
     */
    private boolean isdoheight = false; // 滚动到超过200抑或是小于200
    /**
     * Taken from the intent and used only for the detail and collected-state queries.
     */
    private String hotel_id; // 酒店id
    /**
     * Together with END_ALPHA this spans the 0 to 255 range that Drawable.setAlpha accepts.
     */
    private static final int START_ALPHA = 0; // 透明度
    private static final int END_ALPHA = 255;// 不透明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明状态栏
        setTheme(R.style.dialog);
        // Translucent status and navigation bars let the layout extend under the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // initView must run first: it creates the adapter that setListener hands an image listener
        // to, and reversing the calls would dereference a null adapter.
        initView();
        setListener();
    }

    /**
     * 初始化view
     */
    private void initView() {

        // getStringExtra returns null when the extra is absent, and that null then goes to both
        // requests.
        hotel_id = getIntent().getStringExtra("hotel_id");
        LogUtil.d(TAG, "------" + hotel_id);

        //先获取收藏信息，如果已经收藏了则显示已经收藏的图标
        isCollectionHttp();

        // 酒店详情接口
        getHotelDetail();

        // Created after both requests have been started, but their callbacks never touch the
        // adapter.
        adapter = new MyExpandListViewAdapter(this);

        // 不显示group项的左侧图标
        expandList.setGroupIndicator(null);
        expandList.setAdapter(adapter);

        // 注册上下文菜单
        registerForContextMenu(expandList);

        // 顶部背景
        drawable = rl_top.getBackground();
        // Starting at alpha 0 keeps the bar fully transparent until the first scroll event
        // recomputes it.
        drawable.setAlpha(START_ALPHA);// 初始为全透明
    }

    private void getHotelDetail() {
        // The loading indicator is hidden again in onSuccess and onError but not in onCancelled.
        showLoad(true, "酒店详情信息获取中...");
        NetWorkUtil.getInstance().getHotelDetail(hotel_id,
                getToken(), new Callback.CommonCallback() {
                    @Override
                    public void onSuccess(Object result) {

                        LogUtil.d(TAG, result + "---id");
                        // Gson maps the whole response string onto HotelDetailInfo, and every
                        // later field is read through getData().
                        detailInfo = Constant.getGson().fromJson(result.toString(), HotelDetailInfo.class);
                        // Saving the id here lets addCollectionHttp stop returning early.
                        id = detailInfo.getData().getId();
                        tv_hotelname.setText(detailInfo.getData().getName()); // 设置酒店名字
                        tv_hoteladdress.setText(detailInfo.getData().getAddress()); // 设置酒店地址
                        tv_phone.setText(detailInfo.getData().getTel()); // 设置电话
                        // The label is the image count followed by 张; five images give "5张".
                        tv_lookhotel.setText(detailInfo.getData().getImages().size() + "张");// 图片数量
                        // With no default image the head view shows the load_error drawable and no
                        // image load is started.
                        if (detailInfo.getData().getDefaultImage() != null) {
                            x.image().bind(iv_headimg, detailInfo.getData().getDefaultImage()); // 设置headImg
                        } else {
                            iv_headimg.setImageResource(R.drawable.load_error);
                        }
                        showLoad(false, "酒店详情信息获取中...");
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        showToast("请求错误");
                        LogUtil.d(TAG, "onError: " + ex.getMessage());
                        showLoad(false, "酒店详情信息获取中...");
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
     * 设置监听
     */
    private void setListener() {
        // All six clickable views share onClick, which dispatches on the view id.
        iv_back.setOnClickListener(this);
        ll_chooseday.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        iv_collect.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_lookhotel.setOnClickListener(this);

        /**
         * 检测滚动，改变标题栏透明度和图标
         */
        scrollView.setOnScrollChangedListener(new CustScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(ScrollView who, int x, int y, int oldx, int oldy) {
                // Clamping to [0, fadingHeight] keeps the alpha within 0 to 255: y = 350 becomes
                // 200 and gives 255, and an overscroll of -30 becomes 0.
                if (y > fadingHeight) {
                    y = fadingHeight;
                } else if (y < 0) {
                    y = 0;
                }
                // After the clamp this is true only when the raw offset reached fadingHeight, so
                // the title and the scroll_* icons appear only once the fade is complete.
                if (y >= fadingHeight) {
                    isdoheight = true;
                    tvTitle.setVisibility(View.VISIBLE); // 显示
                    iv_back.setImageResource(R.drawable.back);
                    // The collection icon depends on both flags: scroll_true or scroll_false past
                    // the threshold, collection_true or tour_collection below it.
                    if (isCollection) {
                        iv_collect.setImageResource(R.drawable.scroll_true);
                    } else {
                        iv_collect.setImageResource(R.drawable.scroll_false);
                    }
                    iv_share.setImageResource(R.drawable.scroll_share);
                } else {
                    isdoheight = false;
                    tvTitle.setVisibility(View.GONE); // 隐藏
                    iv_back.setImageResource(R.drawable.tour_back);
                    if (isCollection) {
                        iv_collect.setImageResource(R.drawable.collection_true);
                    } else {
                        iv_collect.setImageResource(R.drawable.tour_collection);
                    }
                    iv_share.setImageResource(R.drawable.tour_share);
                }
                // Multiplication happens before integer division: at y = 50, 255 * 50 = 12750, and
                // 12750 / 200 = 63.
                drawable.setAlpha(START_ALPHA + (END_ALPHA - START_ALPHA) * y / fadingHeight);
            }
        });

        /**
         * 图片点击
         */
        adapter.setImageListener(new MyExpandListViewAdapter.ImageOnListener() {
            // The clicked position appears only in the toast; the HotelDialog is built without it.
            @Override
            public void imageClick(int position) {
                showToast("点击了第" + position + "张图片");
                HotelDialog dailog = new HotelDialog(HotelDetailActivity.this);
                dailog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.ll_chooseday:// 日期选择
                Intent intent = new Intent(this, CalendarActivity.class);
                // Request code 1001 is the one onActivityResult matches to read the chosen dates.
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_location:// 酒店坐落的区域地址
                Intent intent1 = new Intent(this, AirPortActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_share:
                setShare();
                break;
            case R.id.iv_collect:// 收藏
                // Collect toggle: the request is chosen from isCollection, and the flag flips only
                // when the server answers with status true.
                if (isCollection) {
                    deleteCollectionHttp();
                } else {
                    addCollectionHttp();
                }
                break;

            case R.id.tv_lookhotel:// 浏览酒店图片
                // 详情尚未加载时不处理
                if (detailInfo == null) {
                    break;
                }
                // Gathers the URL of each image, keeping the server's order, for the photo viewer.
                ArrayList<String> imageUrls = new ArrayList<>();
                List<HotelDetailInfo.DataBean.ImagesBean> images = detailInfo.getData().getImages();
                for (int i = 0; i < images.size(); i++) {
                    imageUrls.add(images.get(i).getUrl());
                }
                PhotoActivity.start(this, imageUrls);
                break;
        }
    }

    /**
     * 判断当前的的酒店是否已经被收藏
     */
    private void isCollectionHttp() {
        // Runs in parallel with getHotelDetail and needs only hotel_id, so the collected icon can
        // appear before the details load.
        NetWorkUtil.getInstance().getHasHotelData(hotel_id, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "------" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // optBoolean yields false for a missing key, so a reply without status counts
                    // as failure and shows msg, which optString turns into "" if absent.
                    if (json.optBoolean("status")){
                        // The "data" field holds the collected state; this code sets the
                        // unscrolled icon pair regardless of isdoheight.
                        isCollection = json.optBoolean("data");
                        if (isCollection){
                            iv_collect.setImageResource(R.drawable.collection_true);
                        }else{
                            iv_collect.setImageResource(R.drawable.tour_collection);
                        }
                    }else{
                        showToast(json.optString("msg"));
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON is only printed, and isCollection keeps its
                    // previous value.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The toast text includes the exception message.
                showToast("请求出错，" + ex.getMessage());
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
     * 分享
     */
    private void setShare() {
    }

    /**
     * 添加，收藏酒店
     */
    private void addCollectionHttp() {
        // Returns silently while the details have not loaded, since the add request needs their
        // id.
        if (id == null) {
            return;
        }
        // The request body carries the single key "id".
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        LogUtil.d(TAG, "---" + id);
        NetWorkUtil.getInstance().getAddHotelData(params, getToken(),
                new Callback.CommonCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.d(TAG, "------" + result.toString());
                        try {
                            JSONObject json = new JSONObject(result.toString());
                            if (json.optBoolean("status")){
                                showToast("收藏成功！");
                                // The icon follows isdoheight so it matches the icon set the
                                // scroll listener last applied.
                                if (!isdoheight){
                                    iv_collect.setImageResource(R.drawable.collection_true);
                                }else{
                                    iv_collect.setImageResource(R.drawable.scroll_true);
                                }
                                // Set only after a successful reply, so a failed add leaves the
                                // toggle in its old state.
                                isCollection = true;
                            }else{
                                showToast(json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.d(TAG, "------" + ex.getMessage());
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
     * 取消收藏酒店
     */
    private void deleteCollectionHttp() {
        Map<String, Object> params = new HashMap<>();
        // Sends the same id as the add request, whatever its current value.
        params.put("id", id);
        LogUtil.d(TAG, "------" + id);
        // This callback is typed to String, so onSuccess receives the raw reply text.
        NetWorkUtil.getInstance().getDeleteHotelData(params, getToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d(TAG, "------" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")){
                        showToast("取消收藏！");
                        if (!isdoheight) {
                            // Below the threshold this shows collection_false; past it,
                            // scroll_false.
                            iv_collect.setImageResource(R.drawable.collection_false);
                        } else {
                            iv_collect.setImageResource(R.drawable.scroll_false);
                        }
                        // Cleared only on success, so the next tap tries removal again if this one
                        // failed.
                        isCollection = false;
                    }else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "------" + ex.getMessage());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the calendar's reply with RESULT_OK is handled; a cancelled pick leaves both date
        // labels unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                // An empty date keeps the label's previous text, and the labels, not the extras,
                // are then parsed, so the nights are always counted from what is shown.
                if (!"".equals(data.getExtras().getString("dateIn"))) {
                    tv_inday.setText(data.getExtras().getString("dateIn"));
                }
                if (!"".equals(data.getExtras().getString("dateOut"))) {
                    tv_outday.setText(data.getExtras().getString("dateOut"));
                }
                // Both labels must be yyyy-MM-dd; date2TimeStamp's result is parsed as a long
                // timestamp.
                long inday = Long.parseLong(DateUtil.date2TimeStamp(tv_inday.getText().toString(), "yyyy-MM-dd"));
                long outday = Long.parseLong(DateUtil.date2TimeStamp(tv_outday.getText().toString(), "yyyy-MM-dd"));
                // The cast applies to the difference before the division, which runs in int. The
                // divisor is the number of seconds in a day, so a difference of 172800 gives
                // dayCount 2, and the label then shows dayCount.
                int dayCount = (int) (outday - inday) / (60 * 60 * 24);
                // Shows the count as 共N晚, for example 共2晚.
                tv_live_days.setText("共" + dayCount + "晚");
            } catch (Exception e) {
                // Any failure is only logged, including null data or extras and an unparsable
                // date, and the nights label keeps its old text.
                LogUtil.showExceptionLog(e.toString());
            }
        }
    }
}
