/*
 * Shows the nearby-scenic-spot screen. It is launched with latitude and longitude extras and
 * requests page 0 of spots near them. It keeps at most five of them as RecommendBeans for the list
 * adapter and uses their default images to build a looping banner. Tapping a list row or a banner
 * image opens RouteDetailsActivity with that spot's fields. The search bar background fades from
 * transparent to opaque over the first fadingHeight pixels of scroll, and the back icon switches
 * at the end of that range.
 */
package com.hg.superflight.activity.Tour;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.RecommendAdapter;
import com.hg.superflight.entity.RecommendBean;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CustScrollView;
import com.hg.superflight.view.SuperListView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zvp.cycleviewpager.lib.ADInfo;
import com.zvp.cycleviewpager.lib.CycleViewPager;
import com.zvp.cycleviewpager.lib.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;

/**
 * 描述:景点搜索界面
 */

@ContentView(R.layout.activity_tour)
public class TourActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back, iv_delete;
    private LinearLayout ll_search, ll_tour_ticket, ll_tour_record;
    private Button bt_search;
    private EditText et_input;
    private SuperListView lv_recommend;
    private RecommendAdapter adapter;
    private CustScrollView cs_myscross;
    private View rootView;
    /**
     * Background of ll_search, whose alpha the scroll listener changes.
     */
    private Drawable drawable;
    private CycleViewPager cycleViewPager;
    /**
     * Banner image views: one per URL, plus a wrap copy at each end; infos holds one ADInfo per
     * URL.
     */
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    /**
     * Shared by the adapter and both click handlers, and filled by the SelectScenicHttp reply.
     * List position i maps to index i.
     */
    private List<RecommendBean> mRecommendBeanList = new ArrayList<>();
    //站位图颜色的透明度
    private static final int START_ALPHA = 0;
    /**
     * 255 is full opacity for Drawable.setAlpha, and 0 is fully transparent.
     */
    private static final int END_ALPHA = 255;
    /**
     * Scroll distance, in pixels, over which the alpha rises from 0 to 255.
     */
    private int fadingHeight = 200;
    /**
     * True only while the clamped scroll has reached fadingHeight.
     */
    private boolean isdoheight = false;

    private List<String> imageUrls = new ArrayList<>();

    /**
     * Takes the list index as position minus one, in line with the copy of the last image placed
     * at the front of views. When the pager is not cycling, the tap is ignored.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (cycleViewPager.isCycle()) {

                RouteDetailsActivity.actionStart(TourActivity.this,mRecommendBeanList.get(position-1).getId(),
                        mRecommendBeanList.get(position-1).getName(),
                        mRecommendBeanList.get(position-1).getPic(),
                        mRecommendBeanList.get(position-1).getPrice(),
                        mRecommendBeanList.get(position-1).getIntroduction(),
                        mRecommendBeanList.get(position-1).getStartPlace());

            }else {
                return;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar();
        initView();

    }
    //改变statusbar的颜色和字体的颜色
    public void setTitleBar() {
        // Tints the status bar with the tour_title colour and switches it to dark mode.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.tour_title);

        tintManager.setStatusBarDarkMode(true, this);
    }

    private void initView() {
        // The banner is a framework fragment, so it is looked up through getFragmentManager()
        // rather than the support manager.
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_input = (EditText) findViewById(R.id.et_input);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        bt_search = (Button) findViewById(R.id.bt_search);
        ll_tour_ticket = (LinearLayout) findViewById(R.id.ll_tour_ticket);
        ll_tour_record = (LinearLayout) findViewById(R.id.ll_tour_record);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        cs_myscross = (CustScrollView) findViewById(R.id.cs_myscross);
        iv_back.setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.bt_search).setOnClickListener(this);
        findViewById(R.id.ll_tour_ticket).setOnClickListener(this);
        findViewById(R.id.ll_tour_record).setOnClickListener(this);


        lv_recommend = (SuperListView) findViewById(R.id.lv_recommend);
        // The request is sent before the adapter exists. The reply comes back asynchronously, and
        // onSuccess relies on adapter already being set by then.
        SelectScenicHttp();
        adapter = new RecommendAdapter(this, mRecommendBeanList);
        lv_recommend.setAdapter(adapter);
        lv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions index mRecommendBeanList directly.
                RouteDetailsActivity.actionStart(TourActivity.this,mRecommendBeanList.get(position).getId(),
                        mRecommendBeanList.get(position).getName(),
                        mRecommendBeanList.get(position).getPic(),
                        mRecommendBeanList.get(position).getPrice(),
                        mRecommendBeanList.get(position).getIntroduction(),
                        mRecommendBeanList.get(position).getStartPlace());
            }
        });

        //获得站位图控件的背景
        drawable = ll_search.getBackground();
        //设置最小透明值
        drawable.setAlpha(START_ALPHA);

        cs_myscross.setOnScrollChangedListener(new CustScrollView.OnScrollChangedListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onScrollChanged(ScrollView who, int x, int y, int oldx,
                                        int oldy) {

                //当Y大于等于预设值时使用预设值，当Y小于等于0时默认为0
                if (y > fadingHeight) {
                    y = fadingHeight;
                } else if (y < 0) {
                    y = 0;
                }

                //根据滑动距离切换返回按钮图标
                if (y >= fadingHeight) {
                    isdoheight = true;

                    iv_back.setImageResource(R.drawable.hotel_back);

                } else {
                    isdoheight = false;
                    iv_back.setImageResource(R.drawable.back);

                }

                //滑动距离越大，背景越不透明
                drawable.setAlpha(START_ALPHA + (y * END_ALPHA / fadingHeight));
            }
        });
    }

    @SuppressLint("NewApi")
    private void initViewPager() {
        // Each URL becomes an ADInfo labelled with its index.
        for (int i = 0; i < imageUrls.size(); i++) {
            ADInfo info = new ADInfo();
            LogUtil.d(TAG,"initViewPager: "+imageUrls.get(i));
            info.setUrl(imageUrls.get(i));
            info.setContent("图片-->" + i);
            infos.add(info);
        }
        // 将最后一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));
        for (int i = 0; i < infos.size(); i++) {
            views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
        }
        // 将第一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));

        // 设置循环，在调用setData方法前调用
        cycleViewPager.setCycle(true);
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        // 设置轮播
        cycleViewPager.setWheel(true);
        // 设置轮播时间
        cycleViewPager.setTime(2000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }

    private void SelectScenicHttp() {
        Map<String, Object> params = new HashMap<>();
        // Requires the launching intent to carry extras, because getExtras() returns null
        // otherwise and this line throws.
        params.put("pageNo", 0);
        params.put("latitude", getIntent().getExtras().getDouble("latitude"));
        params.put("longitude", getIntent().getExtras().getDouble("longitude"));
        // Every outcome in onSuccess and onError below hides this loading indicator again.
        showLoad(true, "正在查找附近景点...");
        NetWorkUtil.getInstance().getTourScenicInfo(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "------" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        JSONArray rows = json.optJSONObject("data").optJSONArray("rows");
                        // Keeps at most five rows: eight rows give five entries, three rows give
                        // three.
                        int n = rows.length();
                        if (rows.length() > 5) {
                            n = 5;
                        }

                        for (int i = 0; i < n; i++) {
                            JSONObject j = rows.getJSONObject(i);
                            int x = 0;
                            // Picks a rank icon by index, with index 4 reusing tour_rec_1.
                            switch (i) {
                                case 0:
                                    x = R.drawable.tour_rec_1;
                                    break;
                                case 1:
                                    x = R.drawable.tour_rec_2;
                                    break;
                                case 2:
                                    x = R.drawable.tour_rec_3;
                                    break;
                                case 3:
                                    x = R.drawable.tour_rec_4;
                                    break;
                                case 4:
                                    x = R.drawable.tour_rec_1;
                                    break;
                            }
                            // Missing fields become empty strings through optString.
                            mRecommendBeanList
                                    .add(new RecommendBean(j.optString("id"),j.optString("defaultImage")
                                            , j.optString("name")
                                            , x
                                            , j.optString("price")
                                            , j.optString("introduce")
                                            , j.optString("city")));
                            // imageUrls stays parallel to mRecommendBeanList, index for index.
                            imageUrls.add(j.optString("defaultImage"));
                        }
                        // The banner is built only when at least one spot came back, because
                        // initViewPager reads infos' first and last entries.
                        if (n > 0) {
                            initViewPager();
                        } else {
                            showToast("附近暂无景点！");
                        }
                        // The adapter is refreshed even when no spots came back.
                        adapter.notifyDataSetChanged();
                        showLoad(false, "正在查找附近景点...");
                    } else {
                        showToast("查询附近景点失败！");
                        showLoad(false, "正在查找附近景点...");
                    }
                } catch (Exception e) {
                    // A parse failure hides the loading indicator but shows no toast.
                    e.printStackTrace();
                    showLoad(false, "正在查找附近景点...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "------" + ex.getMessage());
                showLoad(false, "正在查找附近景点...");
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
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_search:
                // Opens SearchPlan with no extras, so et_input's text is not passed on.
                Intent i = new Intent(TourActivity.this, SearchPlan.class);
                startActivity(i);
                break;
            case R.id.iv_back:
                this.finish();
                break;

            case R.id.iv_delete:
                et_input.setText("");
                break;

            case R.id.ll_tour_record:
                TourOrderActivity.actionStart(TourActivity.this);
                break;

            case R.id.ll_tour_ticket:
                // Forwards the same coordinates that this screen was started with.
                TourTicketActivity.start(TourActivity.this,
                        getIntent().getExtras().getDouble("latitude"),
                        getIntent().getExtras().getDouble("longitude"));
                break;
        }
    }

}
