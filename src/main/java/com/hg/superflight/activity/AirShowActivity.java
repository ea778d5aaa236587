/*
 * Shows a list of aircraft in a WrapRecyclerView whose header is an image banner built from the
 * same items. initView sets up the header and the adapter, then starts one request for page
 * currentPage. A successful response with the expected status code fills the adapter, and
 * initialize then builds the banner from the adapter's picture URLs. Tapping a row opens
 * PlaneIntroduceActivity for that item.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvAirShowAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAirShow;
import com.hg.superflight.easyapi.api.AircraftListApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AirShowActivity extends BaseActivity{

    @BindView(R.id.wr_air_show)
    WrapRecyclerView wrAirShow;

    private RvAirShowAdapter rvAirShowAdapter;
    /**
     * Page number sent to AircraftListApi. Nothing here changes it, so only the first page is
     * requested.
     */
    private int currentPage=1;
    /**
     * Found inside the inflated header rather than bound, because it lives in the header layout
     * and not in the activity layout.
     */
    private Banner brCycleViewpagerContent;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_show;
    }

    @Override
    protected void initData() {

    }

    /**
     * The title's right action opens FlyingHelicopterStudyActivity.
     */
    @Override
    public void onRightClick(View v) {
        baseStartActivity(FlyingHelicopterStudyActivity.class);
    }
    @Override
    protected void initView() {
        // Inflated with no parent, so the header root's layout parameters from XML are not
        // applied.
        View headerView = LayoutInflater.from(this).inflate(R.layout.airshow_head_layout, null);
        brCycleViewpagerContent = headerView.findViewById(R.id.br_cycle_viewpager_content);
        wrAirShow.addHeaderView(headerView);
        rvAirShowAdapter=new RvAirShowAdapter(context);
        rvAirShowAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            Intent intent=new Intent(context,PlaneIntroduceActivity.class);
            // The item is passed as a Parcelable under "rowsBean", so the adapter's item type must
            // implement Parcelable or the cast throws.
            intent.putExtra("rowsBean",(Parcelable) rvAirShowAdapter.getData().get(position));
            startActivity(intent);
        });
        wrAirShow.setAdapter(rvAirShowAdapter);
        getPlaneList();
    }

    public void getPlaneList(){
        EasyHttp.get(baseActivity)
                .api(new AircraftListApi(currentPage))
                .request(new HttpCallback<BeanAirShow>(baseActivity) {
                    @Override
                    public void onSucceed(BeanAirShow data) {
                        super.onSucceed(data);
                        // Any other code leaves both the list and the banner untouched.
                        if(data.getCode()== BaseUtil.codeStatus){
                            rvAirShowAdapter.setData(data.getData().getRows());
                            initialize();
                        }
                    }
                });

    }
    /**
     * Collects each item's picture URL in list order and gives them to the banner.
     * addBannerLifecycleObserver ties the banner to this activity's lifecycle, and each call
     * replaces the banner's adapter.
     */
    private void initialize() {
        List<String> planeUrl=new ArrayList<>();
        for(int i=0;i<rvAirShowAdapter.getData().size();i++){
            planeUrl.add(rvAirShowAdapter.getData().get(i).getPicture());
        }
        brCycleViewpagerContent.setAdapter(new BannerImageAdapter<String>(planeUrl) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Timber.e("data:%s",data);
                Glide.with(context).load(data)
                        .dontAnimate()
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(context));
    }


}
