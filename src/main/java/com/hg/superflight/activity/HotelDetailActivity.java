/*
 * Shows one hotel's details, chosen by the "hotel_id" intent extra, and lets the user add or
 * remove it as a favourite. initView sends two Retrofit requests, one for the details and one for
 * the favourite status, then adds a scroll listener that fades the top bar in and swaps icon sets
 * once the scroll passes fadingHeight. The flags isCollection and isdoheight are shared by the
 * scroll listener and the network callbacks, so whichever runs last picks the heart icon matching
 * both the favourite state and the scroll position. The date row round-trips through
 * CalendarActivity under request code 1001.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.adapter.MyExpandListViewAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanHasHotelCollection;
import com.hg.superflight.bean.BeanHotelDetails;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.AddHotelCollectionApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.DateUtil;
import com.hg.superflight.view.CustScrollView;
import com.hg.superflight.view.HotelDialog;
import com.hg.superflight.view.NestExpandListView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HotelDetailActivity extends BaseActivity{
    @BindView(R.id.iv_headimg)
    ImageView ivHeadimg;
    @BindView(R.id.tv_hotelname)
    TextView tvHotelname;
    @BindView(R.id.tv_lookhotel)
    TextView tvLookhotel;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_hoteladdress)
    TextView tvHoteladdress;
    @BindView(R.id.tv_hotelintro)
    TextView tvHotelintro;
    @BindView(R.id.tv_hotelintotime)
    TextView tvHotelintotime;
    @BindView(R.id.tv_outhoteltime)
    TextView tvOuthoteltime;
    @BindView(R.id.tv_outtime)
    TextView tvOuttime;
    @BindView(R.id.tv_hotelphone)
    TextView tvHotelphone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_inday)
    TextView tvInday;
    @BindView(R.id.tv_live_days)
    TextView tvLiveDays;
    @BindView(R.id.tv_outday)
    TextView tvOutday;
    @BindView(R.id.ll_chooseday)
    LinearLayout llChooseday;
    @BindView(R.id.expandlist)
    NestExpandListView expandlist;
    @BindView(R.id.myScrollView)
    CustScrollView myScrollView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Background of rlTop, kept so the scroll listener can change its alpha; initView makes it
     * fully transparent.
     */
    private Drawable drawable;
    private MyExpandListViewAdapter adapter;
    /**
     * Scroll offset at which the top bar becomes fully opaque and the icons switch to their
     * scrolled set.
     */
    private int fadingHeight = 200;
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    private String hotelId;
    /**
     * Current favourite state. It is set by the status request and after a successful add or
     * delete, and read on a heart tap to choose between the two requests.
     */
    private boolean isCollection = false;
    /**
     * True while the scroll offset has reached fadingHeight, so callbacks that change the heart
     * icon pick the scrolled or unscrolled variant.
     */
    private boolean isdoheight = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_detail;
    }
    @Override
    protected void initData() {

    }
    @Override
    public void initView() {
        // Hotel id used by every request here; it is read once, before any request is sent.
        hotelId = getIntent().getStringExtra("hotel_id");
        // Both requests are asynchronous and their callbacks run on the main thread after initView
        // returns, so the adapter, drawable and listeners below are in place before any response
        // is handled.
        isCollectionHttp();
        getHotelDetail();
        adapter = new MyExpandListViewAdapter(context);
        expandlist.setGroupIndicator(null); //设置属性GroupIndicator为null
        expandlist.setAdapter(adapter);
        registerForContextMenu(expandlist);
        drawable = rlTop.getBackground();
        // Starts fully transparent so the bar only appears as the page scrolls.
        drawable.setAlpha(START_ALPHA);
        setListener();
    }

    /**
     * Last usable detail response; it stays null until then, which the image-gallery tap checks.
     */
    private BeanHotelDetails beanHotelDetails;
    /**
     * Shows a loading indicator and then fetches the details. If BaseUtil.isObject accepts the
     * body, it fills in the name, address, phone, image count and header image; success and
     * failure both end with showComplete.
     */
    private void getHotelDetail() {
        showLoading(R.string.getting_hotel_details);
        BaseUtil.getBasisProtocol().getHotelDetails(BaseUtil.getToken(),hotelId)
                .enqueue(new Callback<BeanHotelDetails>() {
                    @Override
                    public void onResponse(Call<BeanHotelDetails> call, Response<BeanHotelDetails> response) {
                        Timber.e(  response.raw() + "" );
                        if (BaseUtil.isObject(response.body())){
                            Timber.d(response.body().toString());
                            beanHotelDetails = response.body();
                            tvHotelname.setText(beanHotelDetails.getData().getName());//酒店名称
                            tvHoteladdress.setText(beanHotelDetails.getData().getAddress());//酒店地址
                            tvPhone.setText(beanHotelDetails.getData().getTel());//酒店电话
                            // Image count label is the size of the images list followed by 张; the
                            // gallery opened from this label uses the same list.
                            tvLookhotel.setText(beanHotelDetails.getData().getImages().size()+"张");//图片
                            // Glide shows load_error if the default image cannot be loaded.
                            Glide.with(context).load(beanHotelDetails.getData().getDefaultImage()).error(R.mipmap.load_error).dontAnimate().into(ivHeadimg);
                        }
                        showComplete();
                    }

                    @Override
                    public void onFailure(Call<BeanHotelDetails> call, Throwable e) {
                        e.printStackTrace();
                        showComplete();
                        ToastUtils.show(R.string.loading_error);
                    }
                });
    }

    private void setListener() {
        // Each scroll event clamps y into 0..fadingHeight, chooses the icon set and title
        // visibility, then sets the bar's alpha.
        myScrollView.setOnScrollChangedListener((scrollView, x, y, oldX, oldY) -> {
            // Clamping keeps the alpha within START_ALPHA..END_ALPHA; for example y = 350 becomes
            // 200.
            if (y > fadingHeight) {
                y = fadingHeight;
            }
            if (y < 0) {
                y = 0;
            }
            // After clamping this holds only when the real offset is at least fadingHeight; each
            // branch also picks the heart icon from isCollection, so the icon set follows
            // scrolling.
            if (y>=fadingHeight){
                isdoheight=true;
                tvTitle.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.drawable.back);
                if (isCollection){
                    ivCollect.setImageResource(R.drawable.scroll_true);
                }else {
                    ivCollect.setImageResource(R.drawable.scroll_false);
                }
                ivShare.setImageResource(R.drawable.scroll_share);
            }else {
                isdoheight=false;
                tvTitle.setVisibility(View.GONE);
                ivBack.setImageResource(R.drawable.tour_back);
                if (isCollection){
                    ivCollect.setImageResource(R.drawable.collection_true);
                }else {
                    ivCollect.setImageResource(R.drawable.tour_collection);
                }
                ivShare.setImageResource(R.drawable.tour_share);
            }

            // Integer arithmetic: with fadingHeight 200, y = 100 gives 255 * 100 / 200 = 127, and
            // y = 200 gives 255.
            drawable.setAlpha(START_ALPHA + (END_ALPHA * y / fadingHeight));
        });

        // Any image tap reported by the adapter opens a new HotelDialog.
        adapter.setImageListener(v -> new HotelDialog(context).show());
    }

    /**
     * 获取是否收藏
     */
    private void isCollectionHttp() {
        // Fetches the favourite status; a failure shows a toast and leaves isCollection at its
        // current value.
        BaseUtil.getBasisProtocol().getHotelCollectionStatus(BaseUtil.getToken(),hotelId)
                .enqueue(new Callback<BeanHasHotelCollection>() {
                    @Override
                    public void onResponse(Call<BeanHasHotelCollection> call, Response<BeanHasHotelCollection> response) {
                        Timber.e(  response.raw() + "" );
                        if (BaseUtil.isObject(response.body())){
                            Timber.d(response.body().toString());
                            //是否收藏
                            isCollection=response.body().isData();
                            // Picks the icon variant for the current scroll state, since this
                            // response may arrive after the user has already scrolled.
                            if (isCollection){
                                ivCollect.setImageResource(isdoheight ? R.drawable.scroll_true : R.drawable.collection_true);
                            }else {
                                ivCollect.setImageResource(isdoheight ? R.drawable.scroll_false : R.drawable.tour_collection);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanHasHotelCollection> call, Throwable e) {
                        e.printStackTrace();
                        ToastUtils.show(R.string.loading_error);
                    }
                });
    }

    /**
     * 添加收藏
     */
    private void addCollectionHttp() {
        // Adds the favourite through EasyHttp, passing this activity to both the request and the
        // callback. Only a body whose code equals BaseUtil.codeStatus marks the hotel as a
        // favourite.
        EasyHttp.post(this)
                .api(new AddHotelCollectionApi(hotelId))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic bp) {
                        super.onSucceed(bp);
                        // Any other code leaves the icon and isCollection unchanged and shows no
                        // toast.
                        if (bp.getCode()== BaseUtil.codeStatus){
                            if (isdoheight==false){
                                ivCollect.setImageResource(R.drawable.collection_true);
                            }else {
                                ivCollect.setImageResource(R.drawable.scroll_true);
                            }
                            isCollection=true;
                            ToastUtils.show(R.string.collection_success);
                        }
                    }
                });
    }
    /**
     * 删除收藏
     */
    private void deleteCollectionHttp() {

        // Removes the favourite via Retrofit; a success code sets the icon for the current scroll
        // state and clears isCollection.
        BaseUtil.getBasisProtocol().deleteHotelCollection(BaseUtil.getToken(),hotelId)
                .enqueue(new Callback<BeanPublic>() {
                    @Override
                    public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                        Log.e("TAG--->",  response.raw() + "" );
                        if (BaseUtil.isObject(response.body())){
                            Log.d("TAG--->",response.body().toString());
                            if (response.body().getCode()== BaseUtil.codeStatus){
                                //取消收藏
                                if (isdoheight==false){
                                    ivCollect.setImageResource(R.drawable.collection_false);
                                }else {
                                    ivCollect.setImageResource(R.drawable.scroll_false);
                                }
                                isCollection=false;
                                ToastUtils.show("取消收藏");
                            }
                        }else {
                            // A body rejected by BaseUtil.isObject logs the HTTP message and shows
                            // the delete-failed toast; a body with a non-success code shows
                            // nothing.
                            Log.d("TAG--->",response.message());
                            ToastUtils.show(R.string.delete_collection_failed);
                        }
                        showComplete();
                    }

                    @Override
                    public void onFailure(Call<BeanPublic> call, Throwable e) {
                        e.printStackTrace();
                        ToastUtils.show(R.string.loading_error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the calendar result started from ll_chooseday (request 1001) that returns
        // RESULT_OK.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                // An empty date leaves the current label text in place, so the night count below
                // uses whatever both labels then show.
                if (!"".equals(data.getExtras().getString("dateIn"))) {
                    tvInday.setText(data.getExtras().getString("dateIn"));
                }
                if (!"".equals(data.getExtras().getString("dateOut"))) {
                    tvOutday.setText(data.getExtras().getString("dateOut"));
                }
                // Both labels are parsed as yyyy-MM-dd. Any exception, such as missing extras or
                // unparsable text, is caught and leaves the night count as it was.
                long s = Long.parseLong(DateUtil.date2TimeStamp(tvInday.getText().toString(), "yyyy-MM-dd"));
                long e = Long.parseLong(DateUtil.date2TimeStamp(tvOutday.getText().toString(), "yyyy-MM-dd"));
                // The difference is divided by 86400. For example, stamps 86400 apart give day =
                // 1, shown as 共1晚.
                int day=(int) (e - s) / (24 * 60 * 60);
                tvLiveDays.setText("共"+day+"晚");
            } catch (Exception e) {
            }
        }

    }

    /**
     * Single click handler for back, heart, share, image count, location and date row, told apart
     * by view id.
     */
    @OnClick({R.id.iv_back,R.id.iv_collect,R.id.iv_share, R.id.tv_lookhotel, R.id.ll_location, R.id.ll_chooseday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // The heart toggles: it removes the favourite when isCollection is true and adds
                // it otherwise. isCollection only changes once the request succeeds.
                if (isCollection){
                    deleteCollectionHttp();
                }else {
                    addCollectionHttp();
                }
                break;
            case R.id.iv_share:

                break;
            case R.id.tv_lookhotel:
                // Does nothing until the detail request has succeeded.
                if (beanHotelDetails == null) {
                    break;
                }
                ArrayList<String> imageSize = new ArrayList<>();
                List<BeanHotelDetails.DataBean.ImagesBean> imagesList = beanHotelDetails.getData().getImages();
                // Collects the image URLs in the response's order for ImageActivity.
                for (int j = 0; j < imagesList.size(); j++) {
                    imageSize.add(imagesList.get(j).getUrl());
                }
                ImageActivity.start(context, imageSize);
                break;
            case R.id.ll_location:
                baseStartActivity(AirPortActivity.class);
                break;
            case R.id.ll_chooseday:
                // The result returns to onActivityResult under request code 1001.
                startActivityForResult(new Intent(context, CalendarActivity.class), 1001);
                break;
        }
    }
}
