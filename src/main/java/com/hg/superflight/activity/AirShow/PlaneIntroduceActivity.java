/*
 * Shows one plane model's specifications, filled from strings passed in the starting Intent, and
 * can swap to a second panel in the same screen whose text is fetched from the server by plane id.
 * The ui field records which of the two panels is visible. Clicking the detail row switches to the
 * detail panel and sends the request. Both the back arrow and the system back key go through
 * Back(), which returns to the parameter panel first and closes the screen only from there.
 */
package com.hg.superflight.activity.AirShow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_plane_introduce)
public class PlaneIntroduceActivity extends BaseActivity implements View.OnClickListener {

    final String PLANE_PARAM="plane_param";//飞机的技术参数介绍
    final String PLANE_DETAIL="plane_detail";//飞机型号的详细信息
    /**
     * Starts on the parameter panel, so if the detail panel was never opened, the first back press
     * finishes the activity.
     */
    private String ui = PLANE_PARAM;
    /**
     * Stays 0 when the Intent has no "id" extra; the request then sends "0" as the id.
     */
    private int plane_id =0;//飞机id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setLisener. Both use the annotated view fields, so those must already be
        // bound to this layout's views.
        initView();
        setLisener();
    }

    private void setLisener() {
        ll_look_plane_detail.setOnClickListener(this);
        btn_experience.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Back();
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Each extra is read by key. A missing string extra sets empty text on that TextView.
        if (getIntent() != null) {
            plane_id = getIntent().getIntExtra("id",0);
            x.image().bind(iv_head,getIntent().getStringExtra("picture"));
            tv_plane_name.setText(getIntent().getStringExtra("plane_name"));
            tv_introduction.setText(getIntent().getStringExtra("plane_introduction"));
            tv_plane_type.setText(getIntent().getStringExtra("plane_type"));
            tv_plane_fineness.setText(getIntent().getStringExtra("plane_fineness"));
            tv_price.setText(getIntent().getStringExtra("price"));
            tv_seats.setText(getIntent().getStringExtra("seats"));
            tv_flyingRange.setText(getIntent().getStringExtra("flyingRange"));
            tv_speed.setText(getIntent().getStringExtra("speed"));
            tv_business.setText(getIntent().getStringExtra("business"));
            tv_originPlace.setText(getIntent().getStringExtra("originPlace"));
            // String concatenation turns a missing extra into the text "¥null" rather than an
            // empty field.
            tv_earnestMoney.setText("¥"+ getIntent().getStringExtra("earnestMoney"));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_look_plane_detail:
                // The mode is switched before the request returns, so back hides the detail panel
                // even while the fetch is still pending.
                ui = PLANE_DETAIL;
                ll_plane_param_ui.setVisibility(View.GONE);
                ll_plane_detail_ui.setVisibility(View.VISIBLE);
                // The request is made on every click with no caching. Each successful response
                // overwrites the three detail TextViews.
                getPlaneDetail();
                break;
            case R.id.btn_experience://跳转到预约体验界面
                Intent intent = new Intent(this,AppointmentExperienceActivity.class);
                // getText returns a CharSequence, so these two extras are stored as CharSequence
                // values, not Strings.
                intent.putExtra("plane_name",tv_plane_name.getText());
                intent.putExtra("plane_type",tv_plane_type.getText());
                // The experience price and picture are forwarded straight from the incoming
                // Intent, since no view on this screen holds them.
                intent.putExtra("experiencePrice",getIntent().getStringExtra("experiencePrice"));
                intent.putExtra("plane_pic",getIntent().getStringExtra("picture"));
                startActivity(intent);
                break;
            case R.id.btn_buy:
                break;
        }
    }

    /**
     * 请求飞机详情
     */
    public void getPlaneDetail() {
        // The numeric id is sent as its decimal string, together with the token from getToken.
        NetWorkUtil.getInstance().getPlaneDetail(getToken(), String.valueOf(plane_id), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: "+result.toString());
                JSONObject jsonObject=null;
                try {
                    jsonObject=new JSONObject(result.toString());
                    // optBoolean gives false when "status" is absent or not a boolean. In that
                    // case the detail fields keep their previous text.
                    if(jsonObject.optBoolean("status")){
                        JSONObject data=jsonObject.optJSONObject("data");
                        tv_company_introduction.setText(data.optString("introduction"));
                        tv_performance.setText(data.optString("features"));
                        tv_plane_advantage.setText(data.optString("advantage"));
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed. The detail panel is left
                    // showing whatever it had before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are only logged. The user stays on the detail panel with its
                // existing text.
                LogUtil.d(TAG, "onError: "+ex.getMessage());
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
    public void onBackPressed() {
        Back();
    }

    private void Back() {
        // ui only ever holds one of the two constants, so each back press takes exactly one of
        // these branches.
        if (ui.equals(PLANE_DETAIL)) {
            ui = PLANE_PARAM;
            ll_plane_detail_ui.setVisibility(View.GONE);
            ll_plane_param_ui.setVisibility(View.VISIBLE);

        }else if (ui.equals(PLANE_PARAM)) {
            finish();
        }
    }

    /**
     * These two containers are the panels toggled by onClick and Back; only one of them is visible
     * at a time.
     */
    @ViewInject(R.id.ll_plane_param_ui)
    private LinearLayout ll_plane_param_ui;
    @ViewInject(R.id.ll_plane_detail_ui)
    private LinearLayout ll_plane_detail_ui;

    //参数界面
    @ViewInject(R.id.iv_head)
    private ImageView iv_head;
    @ViewInject(R.id.tv_plane_name)
    private TextView tv_plane_name;//机型名称
    @ViewInject(R.id.tv_introduction)
    private TextView tv_introduction;//机型简介
    @ViewInject(R.id.tv_plane_type)
    private TextView tv_plane_type;//机型类型
    @ViewInject(R.id.tv_plane_fineness)
    private TextView tv_plane_fineness;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;//参考价
    @ViewInject(R.id.tv_seats)
    private TextView tv_seats;//座位数
    @ViewInject(R.id.tv_flyingRange)
    private TextView tv_flyingRange;//航程
    @ViewInject(R.id.tv_speed)
    private TextView tv_speed;//巡航速度
    @ViewInject(R.id.tv_business)
    private TextView tv_business;//经营范围
    @ViewInject(R.id.tv_originPlace)
    private TextView tv_originPlace;//产地
    @ViewInject(R.id.tv_earnestMoney)
    private TextView tv_earnestMoney;//意向金

    @ViewInject(R.id.tv_company_introduction)
    private TextView tv_company_introduction;//机型介绍
    @ViewInject(R.id.tv_performance)
    private TextView tv_performance;//性能
    @ViewInject(R.id.tv_plane_advantage)
    private TextView tv_plane_advantage;//优势

    @ViewInject(R.id.ll_look_plane_detail)
    private LinearLayout ll_look_plane_detail;//查看详情
    @ViewInject(R.id.btn_experience)
    private Button btn_experience;//预约体验
    @ViewInject(R.id.btn_buy)
    private Button btn_buy;//我要购买


}
