/*
 * Shows the user's air ticket orders in two swipeable pages: page 0 lists orders of type "1" (未出行)
 * and page 1 orders of type "2" (已出行). Each page has a SwipyRefreshLayout around a ListView.
 * getAirOrderList fetches one page of rows, appends it to that type's list and hands the whole
 * list to its adapter. Pull-to-refresh clears the current tab's list and reloads it. Load-more
 * requests the next page until the shared page total is reached. Page changes update the header
 * colours and slide the cursor image, and the first visit to page 1 triggers its initial load.
 * Tapping a row opens PlaneOrderDetailsActivity, and an OK result reloads the current tab.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.PlaneOrderAdapter;
import com.hg.superflight.adapter.PlaneOrderedAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.AirOrder;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CubeTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 机票订单列表
 *
 */
@ContentView(R.layout.activity_plane_order)
public class PlaneOrderActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Holds the two inflated pages in pager order, so index 0 is the 未出行 page and index 1 the 已出行
     * page; MyViewPagerAdapter serves pages straight from this list.
     */
    private List<View> views;
    private ListView lv_list, lv_listed;
    private PlaneOrderAdapter adapter;
    private PlaneOrderedAdapter adaptered;

    /**
     * First page number, passed to both refresh layouts and used for the initial load and for
     * reloads after a detail screen returns OK.
     */
    private int startIndex = 1;//开始角标
    private SwipyRefreshLayout lv_reflush, lv_reflushed;//上拉下拉更新组件
    /**
     * Accumulates type "1" rows across pages; callers clear it before reloading so that page 1
     * replaces the list instead of being appended to it.
     */
    private List<AirOrder.DataBean.RowsBean> dataList = new ArrayList<>();
    private List<AirOrder.DataBean.RowsBean> dataAll = new ArrayList<>();//已出行数据
    /**
     * Rows of the most recent response only, before they are appended to dataList or dataAll.
     */
    private List<AirOrder.DataBean.RowsBean> data;

    private int offset = 0;// 滑动条图片的偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    /**
     * Shared by both tabs and set by whichever request last succeeded; it is reset to 0 at the
     * start of each onSuccess, so a false status or a parse error leaves it 0, and onLoad then
     * refuses further pages.
     */
    private int total;//总页数
    private String type;//订单类型

    @ViewInject(R.id.text1)
    private TextView text1;
    @ViewInject(R.id.text2)
    private TextView text2;
    // 键头
    @ViewInject(R.id.cursor)
    private ImageView imageView;

    @ViewInject(R.id.vPager)
    private ViewPager viewPager;

    private View view1;
    private View view2;
    /**
     * Mirrors the selected page (false for 0, true for 1) and is set in onPageSelected; refresh,
     * load-more and result reloads use it to choose order type "1" or "2".
     */
    private boolean isView = false;//判断是否为已出行
    private boolean isFirstView = false;//判断是否为未出行第一次进入
    /**
     * Ensures page 1 requests its first page only once, on the first selection of that page.
     */
    private boolean isTwoView = false;//判断是否为已出行第一次进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initBack();
        // initView must run before setListener, because the lists and refresh layouts that get
        // listeners are created in InitViewPager.
        initView();
        setListener();
    }

    private void initView() {
        // Must precede InitViewPager, because the page-change listener created there reads offset
        // and bmpW in its field initializers when it is constructed.
        InitImageView();
        InitViewPager();
        // Only type "1" is loaded up front; type "2" waits until page 1 is first selected.
        getAirOrderList(startIndex, "1");
    }

    private void setListener() {
        lv_reflush.setOnRefreshListener(this);
        lv_reflushed.setOnRefreshListener(this);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    Intent i = new Intent(PlaneOrderActivity.this, PlaneOrderDetailsActivity.class);
                    // Position indexes directly into dataList; any failure, such as an
                    // out-of-range index while the list is being reloaded, is caught and shown as
                    // a toast.
                    i.putExtra("sn", dataList.get(position).getSn());
                    if (!isView) {//未出行
                        i.putExtra("type", "1");
                    }
                    startActivityForResult(i, 1001);
                } catch (Exception e) {
                    showToast("抱歉，网络出现错误！");
                }
            }


        });

        lv_listed.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    Intent i = new Intent(PlaneOrderActivity.this, PlaneOrderDetailsActivity.class);
                    // Indexes dataAll, the list backing lv_listed; "type" "2" is added only while
                    // the 已出行 page is selected.
                    i.putExtra("sn", dataAll.get(position).getSn());
                    if (isView) {
                        i.putExtra("type", "2");
                    }
                    startActivityForResult(i, 1001);
                } catch (Exception e) {
                    showToast("抱歉，网络出现错误！");
                }
            }


        });
        text1.setOnClickListener(new MyOnClickListener(0));
        text2.setOnClickListener(new MyOnClickListener(1));
    }

    private void InitViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        views = new ArrayList<View>();// 用来接收需要滑动的页面，共有两个页面
        LayoutInflater inflater = getLayoutInflater();
        // 定义两个ViewPager的子页面
        view1 = inflater.inflate(R.layout.planeorder_fragment1, null);
        //默认背景色为未出行
        text1.setTextColor(getResources().getColor(R.color.tv_gray));
        view2 = inflater.inflate(R.layout.planeorder_fragment2, null);

        lv_reflush = (SwipyRefreshLayout) view1.findViewById(R.id.lv_reflush);
        lv_list = (ListView) view1.findViewById(R.id.lv_list);
        // Both layouts get the same first index, so their paging starts from page 1.
        lv_reflush.setFirstIndex(startIndex);
        lv_reflushed = (SwipyRefreshLayout) view2.findViewById(R.id.lv_reflushed);
        lv_listed = (ListView) view2.findViewById(R.id.lv_listed);
        lv_reflushed.setFirstIndex(startIndex);

        adapter = new PlaneOrderAdapter(this);
        adaptered = new PlaneOrderedAdapter(this);

        lv_list.setAdapter(adapter);
        lv_listed.setAdapter(adaptered);
        views.add(view1);
        views.add(view2);
        viewPager.setAdapter(new MyViewPagerAdapter(views));
        viewPager.setCurrentItem(0);
        // The pager's data is the fixed two-view list; pages are kept in views and only added and
        // removed from the container.
        viewPager.setPageTransformer(true, new CubeTransformer());
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 初始化头标
     */
    private void InitImageView() {
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.juxings).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centres the cursor within the left half of the screen, e.g. a 1080 px screen and a 200
        // px image give offset (540 - 200) / 2 = 170.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }


    //查询用户的机票订单列表
    private void getAirOrderList(int index, final String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the page number travels in params; the order type and token are passed to
        // getQueryAirOrder separately.
        params.put("pageNo", index);
        showLoad(true, "正在查询飞机订单...");
        NetWorkUtil.getInstance().getQueryAirOrder(params, getToken(), type, new Callback.CommonCallback() {

            @Override
            public void onSuccess(Object result) {
                Log.e("response", result.toString() + "---");
                total = 0;
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // On a false status the server's msg is toasted and both lists stay untouched.
                    if (json.optBoolean("status")) {
                        AirOrder airOrder = Constant.getGson().fromJson(json.toString(), AirOrder.class);
                        data = airOrder.getData().getRows();
                        total = Constant.pageCount(airOrder.getData().getTotal(), airOrder.getData().getPageSize());

                        // An empty page leaves both lists and adapters unchanged and only shows
                        // the no-more-data toast.
                        if (data.size() == 0) {
                            showToast("抱歉，没有更多数据了...");
                        } else {
                            // The target list is chosen by the requested order type, not by the
                            // tab selected when the response arrives.
                            if ("2".equals(type)) {//已出行
                                // New rows are appended and the whole accumulated list is handed
                                // to the adapter.
                                dataAll.addAll(data);
                                adaptered.setPlaneData(dataAll);
                                lv_reflushed.setVisibility(View.VISIBLE);

                            } else {//未出行
                                dataList.addAll(data);
                                adapter.setPlaneData(dataList);
                                lv_reflush.setVisibility(View.VISIBLE);
                            }
                        }
                        showLoad(false, "正在查询飞机订单...");
                    } else {
                        showToast(json.optString("msg"));
                        showLoad(false, "正在查询飞机订单...");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    showToast("抱歉，网络出现错误！");
                    showLoad(false, "正在查询飞机订单...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures toast the exception message and hide the loading
                // indicator; total keeps its previous value.
                showToast("请求出错，" + ex.getMessage());
                showLoad(false, "正在查询飞机订单...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onRefresh(int index) {
        // Clears and reloads only the current tab; the other tab keeps its data and adapter
        // contents.
        if (!isView) {
            dataList.clear();
            getAirOrderList(index, "1");
        } else {
            dataAll.clear();
            getAirOrderList(index, "2");
        }

        // Both refresh indicators are stopped immediately, while the request started above
        // continues asynchronously.
        lv_reflush.setRefreshing(false);
        lv_reflushed.setRefreshing(false);
    }

    @Override
    public void onLoad(int index) {
        // Stops paging when total <= index - 1, e.g. total 10, index 3: 10 <= 2 is false, so page
        // index + 1 is requested; otherwise a toast and no request.
        if (total <= index - 1) {
            showToast("抱歉，没有更多数据了...");
        } else {
            if (!isView) {
                getAirOrderList(index + 1, "1");
            } else {
                getAirOrderList(index + 1, "2");
            }
        }

        lv_reflush.setRefreshing(false);
        lv_reflushed.setRefreshing(false);

    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // 1001 matches the request code used by both item-click handlers, so only detail screens
        // returning RESULT_OK trigger a reload of the first page.
        if (arg0 == 1001 && arg1 == RESULT_OK) {
            if (!isView) {
                dataList.clear();
                getAirOrderList(startIndex, "1");
            } else {
                dataAll.clear();
                getAirOrderList(startIndex, "2");
            }
        }

    }

    // viewPage的监听事件
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distance between the two cursor positions, computed once at construction, e.g. offset
         * 170 and bmpW 200 give 540, which is half of a 1080 px screen.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            Animation animation = null;
            switch (arg0) {
                case 0:
                    text1.setTextColor(getResources().getColor(R.color.tv_gray));
                    text2.setTextColor(getResources().getColor(R.color.title_color));
                    isView = false;
                    break;
                case 1:
                    text1.setTextColor(getResources().getColor(R.color.title_color));
                    text2.setTextColor(getResources().getColor(R.color.tv_gray));
                    isView = true;
                    // First selection of page 1 loads its first page; later selections keep the
                    // rows already loaded.
                    if (!isTwoView) {
                        getAirOrderList(startIndex, "2");
                        isTwoView = true;
                    }
                    break;
            }
            // Slides from the old tab's slot to the new one, e.g. from 0 to 1 with one = 540 moves
            // 0 → 540 px; currIndex is updated afterwards so the next move starts here.
            animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            imageView.startAnimation(animation);
        }

    }

    // Viewpager
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the key, which is why isViewFromObject can
            // compare by identity.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * 头标点击监听
     */
    private class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Changing the page fires onPageSelected, which then handles colours, isView and lazy
            // loading.
            viewPager.setCurrentItem(index);
        }
    }

}
