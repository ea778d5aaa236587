/*
 * Lists scenic spots near a location that the launch intent carries. start packs latitude and
 * longitude into the intent extras, and SelectScenicHttp reads them back to request page
 * startIndex. A response with a true status replaces mTourTicketBean and is pushed into the
 * adapter. The item click handler reads rows from mTourTicketBean, so it depends on that field
 * holding the last successful response. The loading indicator is shown before each request and
 * closed on success, on a false status and on a network error.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.TourTicketAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.TourTicketBean;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class TourTicketActivity extends BaseActivity {
    @BindView(R.id.lv_tourticket)
    ListView lvTourticket;
    private TourTicketAdapter adapter;
    private TourTicketBean mTourTicketBean;
    private int page;
    private int startIndex = 1;
    private boolean isSearch = true;

    /**
     * putDouble takes primitive doubles, so both coordinates are unboxed and neither may be null;
     * SelectScenicHttp reads them back under these same keys.
     */
    public static void start(Context activity, Double latitude, Double longitude) {
        Intent intent = new Intent(activity, TourTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tour_ticket;
    }

    @Override
    public void initView() {
        // mTourTicketBean is still null when the adapter is built; rows arrive later through
        // setTourScenicData.
        adapter = new TourTicketAdapter(context, mTourTicketBean);
        lvTourticket.setAdapter(adapter);
        // Position i indexes straight into the rows of the latest response, so the adapter has to
        // show those rows in the same order for the right spot to open.
        lvTourticket.setOnItemClickListener((adapterView, view, i, l) -> {
            RouteDetailsActivity.actionStart(this,
                    mTourTicketBean.getData().getRows().get(i).getId(),
                    mTourTicketBean.getData().getRows().get(i).getName(),
                    mTourTicketBean.getData().getRows().get(i).getDefaultImage(),
                    String.valueOf(mTourTicketBean.getData().getRows().get(i).getPrice()),
                    mTourTicketBean.getData().getRows().get(i).getIntroduce(),
                    mTourTicketBean.getData().getRows().get(i).getCity());
        });
    }

    private boolean isFirst = true;

    @Override
    public void initData() {
        // The first load asks for page 1 with an empty search string.
        SelectScenicHttp(startIndex, "");
    }

    /**
     * The search text is sent as "query" only when isSearch is false. The extras are expected to
     * come from start, and getDouble yields 0.0 for a missing key.
     */
    private void SelectScenicHttp(int startIndex, String search) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", startIndex);
        params.put("latitude", getIntent().getExtras().getDouble("latitude"));
        params.put("longitude", getIntent().getExtras().getDouble("longitude"));
        if (!isSearch) {
            params.put("query", search);
        }
        showLoading(R.string.searching_for_nearby_attractions);
        NetWorkUtil.getInstance().getTourScenicInfo(params, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                TourTicketBean bean = Constant.getGson().fromJson(result.toString(),
                        TourTicketBean.class);
                // A false status keeps the previous data and adapter contents, and only shows a
                // failure toast.
                if (bean.isStatus()) {
                    mTourTicketBean = bean;
                    adapter.setTourScenicData(mTourTicketBean);
                    showComplete();
                } else {
                    ToastUtils.show(R.string.searching_for_nearby_attractions_failed);
                    showComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showComplete();
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // The loading indicator is closed in onSuccess and onError rather than here.
            @Override
            public void onFinished() {

            }
        });
    }
}
