/*
 * Shows one aircraft, passed in as a Parcelable "rowsBean" extra, in two panels on the same
 * screen. The parameter panel is filled from the extra in initView, and the detail panel is filled
 * by a network call each time it is opened. ui records which panel is showing: the back action
 * returns from the detail panel to the parameter panel and finishes only from the parameter panel.
 * The buy and test-flight buttons open AppointmentExperienceActivity in mode 1 or 0, and tapping
 * the image opens the aircraft's video URL in an external player.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAirShow;
import com.hg.superflight.bean.BeanPlaneShowDetails;
import com.hg.superflight.util.BaseUtil;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PlaneIntroduceActivity extends BaseActivity {

    @BindView(R.id.tv_plane_name)
    AppCompatTextView tvPlaneName;
    @BindView(R.id.ll_look_plane_detail)
    LinearLayout llLookPlaneDetail;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_plane_type)
    TextView tvPlaneType;
    @BindView(R.id.tv_plane_fineness)
    TextView tvPlaneFineness;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.tv_flyingRange)
    TextView tvFlyingRange;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_originPlace)
    TextView tvOriginPlace;
    @BindView(R.id.btn_experience)
    Button btnExperience;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_earnestMoney)
    TextView tvEarnestMoney;
    @BindView(R.id.iv_head)
    AppCompatImageView ivHead;
    @BindView(R.id.ll_plane_param_ui)
    LinearLayout llPlaneParamUi;
    @BindView(R.id.tv_company_introduction)
    TextView tvCompanyIntroduction;
    @BindView(R.id.tv_performance)
    TextView tvPerformance;
    @BindView(R.id.tv_plane_advantage)
    TextView tvPlaneAdvantage;
    @BindView(R.id.ll_plane_detail_ui)
    LinearLayout llPlaneDetailUi;

    private BeanAirShow.DataBean.RowsBean rowsBean;
    private final String PLANE_PARAM = "plane_param";//参数
    private final String PLANE_DETAIL = "plane_detail";//详情
    /**
     * Starts on the parameter panel, so the first back press finishes unless the detail panel has
     * been opened.
     */
    private String ui = PLANE_PARAM;

    /**
     * Copied from the extra and sent as a string to both the detail request and the appointment
     * screen.
     */
    private int planeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_introduce;
    }

    @Override
    public void onLeftClick(View view) {
        // The superclass handler runs first; the panel switch or finish follows.
        super.onLeftClick(view);
        if (ui.equals(PLANE_DETAIL)) {
            ui = PLANE_PARAM;
            llPlaneDetailUi.setVisibility(View.GONE);
            llPlaneParamUi.setVisibility(View.VISIBLE);
        } else if (ui.equals(PLANE_PARAM)) {
            finish();
        }
    }

    @Override
    public void initView() {
        if (getIntent() == null) return;
        rowsBean = getIntent().getParcelableExtra("rowsBean");
        planeId = rowsBean.getId();

        Glide.with(context).load(rowsBean.getPicture()).dontAnimate().into(ivHead);
        tvPlaneName.setText(rowsBean.getPlaneType());
        tvIntroduction.setText(rowsBean.getIntroduce());
        tvPlaneType.setText(rowsBean.getPlaneType());
        tvPlaneFineness.setText(rowsBean.getFineness());
        // Units are appended to the raw values, for example price 120 gives "120万", seats 4 gives
        // "4座" and range 800 gives "800km".
        tvPrice.setText(rowsBean.getPrice() + "万");
        tvSeats.setText(rowsBean.getSeats() + "座");
        tvFlyingRange.setText(rowsBean.getFlyingRange() + "km");
        tvSpeed.setText(rowsBean.getSpeed() + "km/h");
        tvBusiness.setText(rowsBean.getBusiness());
        tvOriginPlace.setText(rowsBean.getOriginPlace());
        tvEarnestMoney.setText("¥" + rowsBean.getEarnestMoney());
    }

    @Override
    protected void initData() {
    }

    /**
     * Sends the token and planeId. On the success code it fills the company, performance and
     * advantage texts; a failed call shows the loading error toast.
     */
    public void getPlaneDetail() {
        BaseUtil.getBasisProtocol().getPlaneShowDetails(BaseUtil.getToken(), String.valueOf(planeId)).enqueue(new Callback<BeanPlaneShowDetails>() {
            @Override
            public void onResponse(Call<BeanPlaneShowDetails> call, Response<BeanPlaneShowDetails> response) {
                Timber.e("%s", response.raw());
                if (BaseUtil.isObject(response.body())) {
                    Timber.d(response.body().toString());
                    BeanPlaneShowDetails data = response.body();
                    if (data.getCode() == BaseUtil.codeStatus) {
                        tvCompanyIntroduction.setText(data.getData().getIntroduction());
                        tvPerformance.setText(data.getData().getFeatures());
                        tvPlaneAdvantage.setText(data.getData().getAdvantage());
                    }

                }

            }

            @Override
            public void onFailure(Call<BeanPlaneShowDetails> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(R.string.loading_error);
            }
        });
    }

    @OnClick({R.id.btn_buy, R.id.ll_look_plane_detail, R.id.btn_experience, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head: //播放视频
                // Only a non-empty video value launches a viewer, with the URI typed as video/mp4
                // so an external player can handle it.
                if (!TextUtils.isEmpty(rowsBean.getVideo())) {
                    Uri uri = Uri.parse(rowsBean.getVideo());
                    Intent localIntent = new Intent(Intent.ACTION_VIEW);
                    localIntent.setDataAndType(uri, "video/mp4");
                    startActivity(localIntent);
                }
                break;
            case R.id.ll_look_plane_detail: //查看详情
                // The panel switches before the request, so the detail panel shows its previous or
                // empty text until the response arrives.
                ui = PLANE_DETAIL;
                llPlaneParamUi.setVisibility(View.GONE);
                llPlaneDetailUi.setVisibility(View.VISIBLE);
                getPlaneDetail();
                break;
            case R.id.btn_buy: //购买  购飞预约参数传回
                // Buy sends mode 1 with the price and the earnest money. The name and type come
                // from the text views that initView filled from the extra.
                AppointmentExperienceActivity.start(context, 1, tvPlaneName.getText().toString(),
                        tvPlaneType.getText().toString(),
                        rowsBean.getPrice(), rowsBean.getPicture(), String.valueOf(planeId),
                        rowsBean.getEarnestMoney());
                break;
            case R.id.btn_experience:  //预约试飞  预约试飞参数传回
                // The test flight sends mode 0 with the experience price, and null in place of the
                // earnest money.
                AppointmentExperienceActivity.start(context, 0, tvPlaneName.getText().toString(),
                        tvPlaneType.getText().toString(),
                        rowsBean.getExperiencePrice(), rowsBean.getPicture(), String.valueOf(planeId), null);
                break;
        }
    }
}
