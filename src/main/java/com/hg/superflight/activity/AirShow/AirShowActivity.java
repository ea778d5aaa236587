/*
 * Shows a looping image banner built from previous air shows above a paged list of planes, and
 * opens a plane's detail screen on tap. onCreate adds a header view to the list, binds one adapter
 * to mAirShowBeanList and starts two independent requests. getPreviousAirShow gathers cover URLs
 * and then calls initialize to feed the banner. getPlaneList fetches page currentPage, appends its
 * rows and advances currentPage. onUpLoad and onDownLoad, called by MyScrollListView, use
 * currentPage and pageSize to decide whether to fetch the next page or restart from page 1.
 */
package com.hg.superflight.activity.AirShow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.Flying.FlyingHelicopterStudyActivity;
import com.hg.superflight.adapter.AirShowAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.AirShowBean;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyScrollListView;
import com.zvp.cycleviewpager.lib.ADInfo;
import com.zvp.cycleviewpager.lib.CycleViewPager;
import com.zvp.cycleviewpager.lib.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_air_show)
public class AirShowActivity extends BaseActivity implements View.OnClickListener, MyScrollListView.LoadListener {

    /**
     * Banner pager taken from a fragment declared in the layout, not created here.
     */
    private CycleViewPager cycleViewPager;
    /**
     * Gets one extra image at each end beyond infos, so the banner can wrap from last to first.
     */
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    @ViewInject(R.id.iv_sousuo)
    private ImageView iv_sousuo;

    private MyScrollListView mListView;
    private List<AirShowBean> mAirShowBeanList;
    private AirShowAdapter mAirShowAdapter;
    /**
     * Filled with the "cover" URL of each previous air show before initialize runs.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * The next page to request, starting at 1; it rises only after a response whose status is
     * true.
     */
    private int currentPage = 1;
    /**
     * The last page number, used by onUpLoad: the server's "total" over its "pageSize" (rows a
     * page), rounded up.
     */
    private int pageSize = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        View view = LayoutInflater.from(this).inflate(R.layout.airshow_head_layout, null);
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        mAirShowBeanList = new ArrayList<>();
        mListView = (MyScrollListView) findViewById(R.id.lv_air_show);
        // The header takes list position 0, so every plane row sits one position after its index
        // in mAirShowBeanList.
        mListView.addHeaderView(view);
        mAirShowAdapter = new AirShowAdapter(this, mAirShowBeanList);
        mListView.setAdapter(mAirShowAdapter);

        initData();
        setLisener();
    }

    private void initData() {
        getPreviousAirShow();
        getPlaneList();
    }

    private void setLisener() {
        mListView.setInteface(this);
        iv_sousuo.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，position需减1；点到头部或底部时不处理
                if (position < 1 || position > mAirShowBeanList.size()) {
                    return;
                }
                // Example: tapping the first plane gives position 1 and reads index 0.
                int plane_id = mAirShowBeanList.get(position - 1).getId();
                String image_head = mAirShowBeanList.get(position - 1).getPlaneImage();
                String plane_name = mAirShowBeanList.get(position - 1).getPlaneName();
                String plane_type = mAirShowBeanList.get(position - 1).getPlaneType();
                String plane_introduction = mAirShowBeanList.get(position - 1).getPlaneIntroduction();
                String plane_fineness = mAirShowBeanList.get(position - 1).getPlaneFineness();
                String seats = mAirShowBeanList.get(position - 1).getSeats();
                String price = mAirShowBeanList.get(position - 1).getPrice();
                String flyingRange = mAirShowBeanList.get(position - 1).getFlyingRange();
                String speed = mAirShowBeanList.get(position - 1).getSpeed();
                String business = mAirShowBeanList.get(position - 1).getBusiness();
                String originPlace = mAirShowBeanList.get(position - 1).getOriginPlace();
                String earnestMoney = mAirShowBeanList.get(position - 1).getEarnestMoney();
                String experiencePrice = mAirShowBeanList.get(position - 1).getExperiencePrice();
                // Sends every displayed field as an extra rather than only the id, so the detail
                // screen needs no request of its own for these values.
                Intent intent = new Intent(AirShowActivity.this, PlaneIntroduceActivity.class);
                intent.putExtra("id", plane_id);
                intent.putExtra("picture", image_head);
                intent.putExtra("plane_name", plane_name);
                intent.putExtra("plane_type", plane_type);
                intent.putExtra("plane_introduction", plane_introduction);
                intent.putExtra("plane_fineness", plane_fineness);
                // Units are appended to the raw strings, e.g. seats "4" becomes "4座" and speed
                // "200" becomes "200km/h".
                intent.putExtra("seats", seats + "座");
                intent.putExtra("price", price + "万");
                intent.putExtra("flyingRange", flyingRange + "km");
                intent.putExtra("speed", speed + "km/h");
                intent.putExtra("business", business);
                intent.putExtra("originPlace", originPlace);
                intent.putExtra("earnestMoney", earnestMoney);
                intent.putExtra("experiencePrice", experiencePrice);
                startActivity(intent);
            }
        });
    }

    /**
     * Turns imageUrls into ADInfo entries and banner views. With no URLs it returns before
     * setData, so the banner gets no content.
     */
    private void initialize() {
        for (int i = 0; i < imageUrls.size(); i++) {
            ADInfo info = new ADInfo();
            info.setUrl(imageUrls.get(i));
            info.setContent("图片-->" + i);
            infos.add(info);
        }

        if (infos.isEmpty()) {
            return;
        }

        // 将最后一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));

        // Example: for URLs A, B, C the views become C, A, B, C, A, which is five views for three
        // infos.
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
        // 设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }

    /**
     * Given to setData as the banner's image click handler.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (cycleViewPager.isCycle()) {
                position = position - 1;
            }

        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sousuo:
                Intent i = new Intent(this, FlyingHelicopterStudyActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the banner once: a true status takes each element of data, reads its "cover" URL, and
     * then builds the banner. Network errors are only logged, leaving the banner empty.
     */
    public void getPreviousAirShow() {
        NetWorkUtil.getInstance().getPreviousAirShow(getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject j = (JSONObject) data.get(i);
                            imageUrls.add(j.optString("cover"));
                        }
                        initialize();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "onError: " + ex.getMessage());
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
     * Requests page currentPage and appends its rows to the shared list. The loader is shown
     * before sending and hidden on both success and error.
     */
    public void getPlaneList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNo", currentPage);
        showLoad(true, "获取飞机列表...");
        NetWorkUtil.getInstance().getPlaneList(getToken(), param, new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // pageSize is replaced on each successful page, so it follows the server's
                        // latest total.
                        pageSize = Constant.pageCount(data.optInt("total"), data.optInt("pageSize"));
                        JSONArray rows = data.optJSONArray("rows");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject json = (JSONObject) rows.get(i);
                            int id = json.optInt("id");
                            String planeType = json.optString("planeType");
                            // The server's "title", "fineness" and "introduce" keys fill the plane
                            // name, fineness and introduction fields.
                            String planeName = json.optString("title");
                            String planeFineness = json.optString("fineness");
                            String picture = json.optString("picture");
                            String introduce = json.optString("introduce");
                            String createDate = json.optString("createDate");
                            String price = json.optString("price");
                            String seats = json.optString("seats");
                            String flyingRange = json.optString("flyingRange");
                            String speed = json.optString("speed");
                            String business = json.optString("business");
                            String originPlace = json.optString("originPlace");
                            String earnestMoney = json.optString("earnestMoney");
                            String experiencePrice = json.optString("experiencePrice");
                            mAirShowBeanList.add(new AirShowBean(id, planeName, planeType, planeFineness, picture, introduce, createDate, price, seats, flyingRange, speed, business, originPlace, earnestMoney, experiencePrice));
                        }
                        currentPage++;
                        LogUtil.d(TAG, "onSuccess: " + mAirShowBeanList.size());
                        // Each successful page refreshes the single adapter over the same
                        // accumulated list.
                        mAirShowAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the loader is hidden even after a false status or a
                // JSONException.
                showLoad(false, "");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "onError: " + ex.getMessage());
                showLoad(false, "");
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
    public void onUpLoad() {
        // Example: with pageSize 3, loading page 3 leaves currentPage at 4, so 4 < 4 fails and the
        // end-of-list toast shows.
        if (currentPage < pageSize + 1) {
            getPlaneList();
        } else {
            showToast("已加载完毕");
        }
        // Runs right after the request starts; the new rows arrive later through
        // notifyDataSetChanged in getPlaneList.
        mListView.loadComplete();
    }

    @Override
    public void onDownLoad() {
        // currentPage is one past the last loaded page. After pages 1–3, currentPage is 4 and this
        // reloads page 1 into a cleared list.
        if (currentPage - 2 > 0) {
            currentPage = 1;
            mAirShowBeanList.clear();
            getPlaneList();
            // Called before the reload returns, so the list shows empty until page 1 arrives.
            mAirShowAdapter.notifyDataSetChanged();
        } else {
            // With currentPage 2, meaning only page 1 is loaded, this requests page 2 and appends
            // it to the list.
            getPlaneList();
            mAirShowAdapter.notifyDataSetChanged();
            showToast("已经是第一页数据。");
        }
        mListView.loadComplete();
    }


}
