/*
 * Shows nearby tourist attractions for the location passed in the launching intent's extras.
 * initView sends a scenic-info request with the latitude and longitude, binds the recommendation
 * list to its adapter, and makes the search bar background fade in as the page scrolls. When the
 * response arrives, up to five rows become RecommendBean entries and image URLs, which are added
 * to two lists in the same order. After that the banner is configured and the list is refreshed.
 * Tapping a list item or a banner page opens the route details screen for the entry at that
 * position, and the header buttons open the ticket, order and search screens.
 */
package com.hg.superflight.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.activity.Tour.SearchPlan;
import com.hg.superflight.adapter.RecommendAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.entity.RecommendBean;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CustScrollView;
import com.hg.superflight.view.SuperListView;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

import timber.log.Timber;

public class TourActivity extends BaseActivity {
    private static final int END_ALPHA = 255;   //目标透明度
    /**
     * Alpha at scroll offset zero, so the search bar background starts fully transparent.
     */
    private static final int START_ALPHA = 0;
    private Drawable drawable;
    @BindView(R.id.ll_tour_ticket)
    LinearLayout llTourTicket;
    @BindView(R.id.ll_tour_record)
    LinearLayout llTourRecord;
    @BindView(R.id.lv_recommend)
    SuperListView lvRecommend;
    private List<RecommendBean> mRecommendBeanList = new ArrayList<>();
    private RecommendAdapter adapter;
    @BindView(R.id.cs_myscross)
    CustScrollView csMyscross;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.br_tour)
    Banner brTour;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Scroll offset over which the search bar fades from START_ALPHA to END_ALPHA. Offsets beyond
     * it count as fully faded in.
     */
    private int fadingHeight = 200;

    /**
     * Banner image URLs, kept index-aligned with mRecommendBeanList so that a banner position
     * selects the matching bean.
     */
    private List<String> imageUrls = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tour;
    }

    @Override
    protected void initData() {

    }
    @Override
    public void initView() {
        SelectScenicHttp();
        adapter = new RecommendAdapter(context, mRecommendBeanList);
        lvRecommend.setAdapter(adapter);
        // The position indexes mRecommendBeanList directly. The adapter displays that same list,
        // so rows and beans line up.
        lvRecommend.setOnItemClickListener((parent, view, position, id) -> RouteDetailsActivity.actionStart(context,
                mRecommendBeanList.get(position).getId(), mRecommendBeanList.get(position).getName(),
                mRecommendBeanList.get(position).getPic(), mRecommendBeanList.get(position).getPrice(),
                mRecommendBeanList.get(position).getIntroduction(), mRecommendBeanList.get(position).getStartPlace()));

        // The background drawable is changed in place, and the scroll listener alters only its
        // alpha.
        drawable = llSearch.getBackground();
        drawable.setAlpha(START_ALPHA);
        csMyscross.setOnScrollChangedListener((view, x, y, oldX, oldY) -> {
            // Clamp y to 0..fadingHeight so the alpha computed below stays within
            // START_ALPHA..END_ALPHA.
            if (y > fadingHeight) {
                y = fadingHeight;
            } else if (y< 0) {
                y = 0;
            }

            // Once the page has scrolled through the whole fade range, the back icon switches to
            // hotel_back; otherwise it shows the plain back image.
            if (y >= fadingHeight) {
                ivBack.setImageResource(R.drawable.hotel_back);
            } else {
                ivBack.setImageResource(R.drawable.back);
            }

            // Multiplication happens before integer division. For example, y=100 gives 255*100/200
            // + 0 = 127, y=200 gives 255 and y=0 gives 0.
            drawable.setAlpha(END_ALPHA * y / fadingHeight + START_ALPHA);
        });
    }
    /**
     * Called only after the response has filled imageUrls, so the banner adapter starts with the
     * loaded URLs.
     */
    private void initViewPager() {
        // The banner click listener uses the page position as an index into mRecommendBeanList.
        // Both lists were filled together, so page i opens entry i.
        brTour.setAdapter(new BannerImageAdapter<String>(imageUrls) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // dontAnimate loads each URL without Glide's crossfade.
                        Glide.with(context).load(data).dontAnimate().into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(context))
                .setOnBannerListener((data, position) -> RouteDetailsActivity.actionStart(context,
                        mRecommendBeanList.get(position).getId(), mRecommendBeanList.get(position).getName(),
                        mRecommendBeanList.get(position).getPic(), mRecommendBeanList.get(position).getPrice(),
                        mRecommendBeanList.get(position).getIntroduction(), mRecommendBeanList.get(position).getStartPlace()));
    }

    private void SelectScenicHttp() {
        // Request parameters are the first page plus the coordinates from the intent extras.
        // Bundle.getDouble returns 0.0 for a missing key.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 0);
        map.put("latitude", getIntent().getExtras().getDouble("latitude"));
        map.put("longitude", getIntent().getExtras().getDouble("longitude"));
        // Dismissed by showComplete in every branch of onSuccess and in onError.
        showLoading(R.string.searching_for_nearby_attractions);
        NetWorkUtil.getInstance().getTourScenicInfo(map, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                Timber.e(result.toString());
                try {
                    JSONObject root = new JSONObject(result.toString());
                    // A false or missing status is treated as failure and shows the failure toast.
                    if (root.optBoolean("status")) {
                        JSONObject data = root.optJSONObject("data");
                        JSONArray rows = data.optJSONArray("rows");
                        int loop = rows.length();
                        // At most five attractions are shown. With 8 rows, only indices 0 to 4 are
                        // read.
                        if (loop > 5) {
                            loop = 5;
                        }
                        for (int i = 0; i < loop; i++) {
                            JSONObject object = rows.getJSONObject(i);
                            int pic = 0;
                            // A local placeholder image is chosen by position, and the fifth entry
                            // reuses the first image.
                            switch (i) {
                                case 0:
                                    pic = R.drawable.tour_rec_1;
                                    break;
                                case 1:
                                    pic = R.drawable.tour_rec_2;
                                    break;
                                case 2:
                                    pic = R.drawable.tour_rec_3;
                                    break;
                                case 3:
                                    pic = R.drawable.tour_rec_4;
                                    break;
                                case 4:
                                    pic = R.drawable.tour_rec_1;
                                    break;
                            }
                            // Fields are read with optString, so a missing key in a row does not
                            // throw here.
                            RecommendBean bean = new RecommendBean(object.optString("id"), object.optString("defaultImage"),
                                    object.optString("name"), pic, object.optString("price"),
                                    object.optString("introduce"), object.optString("city"));
                            mRecommendBeanList.add(bean);
                            imageUrls.add(object.optString("defaultImage"));
                        }
                        // Banner setup waits until both lists are filled. The list adapter is then
                        // notified because it shares mRecommendBeanList.
                        initViewPager();
                        adapter.notifyDataSetChanged();
                        showComplete();
                    } else {
                        ToastUtils.show(R.string.searching_for_nearby_attractions_failed);
                        showComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure, hide the loading indicator and show the generic network
                // error toast.
                showComplete();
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
     * Handles the header and entry clicks. The binding's listeners deliver them, and they are told
     * apart by view id.
     */
    @OnClick({R.id.ll_tour_ticket, R.id.ll_tour_record, R.id.iv_back, R.id.iv_delete, R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tour_ticket:
                // The ticket screen gets the same coordinates this screen was opened with.
                TourTicketActivity.start(context, getIntent().getExtras().getDouble("latitude"),getIntent().getExtras().getDouble("longitude"));
                break;
            case R.id.ll_tour_record:
                baseStartActivity(TourOrderActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Only clears the search text. The search button opens SearchPlan without passing
                // the input.
                etInput.setText("");
                break;
            case R.id.bt_search:
                baseStartActivity(SearchPlan.class);
                break;
        }
    }
}
