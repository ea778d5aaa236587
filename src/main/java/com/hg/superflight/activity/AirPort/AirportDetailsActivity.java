/*
 * Shows one airport's details, loaded by the id passed in the launch intent. onCreate reads the
 * id, wires the two clickable rows and starts a detail request with the user's token. The success
 * callback parses the JSON reply and fills the name, address, coordinates and picture. The same id
 * is passed on when opening the photo page, while the surrounding-services row opens its page
 * without extras.
 */
package com.hg.superflight.activity.AirPort;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.PhotoActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *@ClassName: AirportDetailsActivity
 *@Description: 机场详情页
 */
@ContentView(R.layout.activity_airport_details)
public class AirportDetailsActivity extends BaseActivity implements View.OnClickListener {

    //名称
    @ViewInject(R.id.airpotname)
    TextView airname;
    //地址
    @ViewInject(R.id.airpotaddress)
    TextView airaddress;
    //坐标
    @ViewInject(R.id.airpotzuobiao)
    TextView airzuobiao;
    //加载图片
    @ViewInject(R.id.imageload)
    LinearLayout imageload;
    //高度标识
    @ViewInject(R.id.airpoheighttmark)
    TextView airhmark;
    //障碍物
    @ViewInject(R.id.airpotobstacle)
    TextView airobstacle;
    //天气
    @ViewInject(R.id.airpotweather)
    TextView airweather;
    //长宽
    @ViewInject(R.id.airpotlongwidth)
    TextView airlongw;
    //图片
    @ViewInject(R.id.airpotimage)
    ImageView airpotimage;
    //周边服务
    @ViewInject(R.id.zhoubian)
    LinearLayout zhoubian;

    /**
     * From the "airport_id" intent extra; null if the extra is absent, and used as is both for the
     * request and for the photo page.
     */
    private String airport_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        initBack();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Read before initAirportdetails runs, because the request sends it.
        airport_id = getIntent().getStringExtra("airport_id");
        zhoubian.setOnClickListener(this);
        imageload.setOnClickListener(this);
        initAirportdetails();
    }

    /**
     * 获取机场详情
     */
    private void initAirportdetails() {
        // The loader is hidden in onError, in the two image branches below, and on failure replies.
        showLoad(true, "正在加载图片...");
        // The token comes from getToken; the reply is then checked through status, data and
        // airportDetails in that order.
        NetWorkUtil.getInstance().getAirPortdetails(airport_id, getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG,airport_id);
                LogUtil.d(TAG,result.toString());
                try {
                    // The reply arrives as text and is parsed here; malformed JSON throws into the
                    // catch below.
                    JSONObject json = new JSONObject(result.toString());
                    // When status is false, the server's msg is shown.
                    if (json.optBoolean("status")) {
                        // optJSONObject returns null for a missing key, so a reply without "data"
                        // or "airportDetails" throws here, and the catch below handles it.
                        JSONObject j = json.optJSONObject("data").optJSONObject(
                                "airportDetails");
                        airname.setText(j.optString("name"));
                        airaddress.setText(j.optString("address"));
                        // optDouble gives NaN for a missing key, so the label then reads NaN.
                        // Example: latitude 30.5 and longitude 114.25 show as "N30.5 , E114.25".
                        airzuobiao.setText("N" + String.valueOf(j.optDouble("airportLatitude"))
                                + " , E" + String.valueOf(j.optDouble("airportLongitude")));
                        // optString returns an empty string for a missing key, so a missing or
                        // empty defaultImage both fall back to the load_error picture.
                        if (!TextUtils.isEmpty(j.optString("defaultImage"))) {
                            x.image().bind(airpotimage, j.optString("defaultImage"));
                            // The loader is hidden as soon as binding has been started, on both
                            // image branches alike.
                            showLoad(false, "正在加载...");
                        } else {
                            airpotimage.setImageResource(R.drawable.load_error);
                            showLoad(false, "正在加载...");
                        }
                    } else {
                        showToast(json.optString("msg"));
                        showLoad(false, "正在加载...");
                    }
                } catch (Exception e) {
                    // Any parse or view error lands here and gets the same toast as a network
                    // failure.
                    e.printStackTrace();
                    showToast("请求发生错误！");
                    showLoad(false, "正在加载...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求发生错误！");
                showLoad(false, "正在加载...");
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
        if (v.getId() == R.id.zhoubian) {
            startActivity(new Intent(AirportDetailsActivity.this, PeripheralServiceActivity.class));
        }
        if (v.getId() == R.id.imageload) {
            Intent intent = new Intent(AirportDetailsActivity.this, PhotoActivity.class);
            intent.putExtra("id", airport_id);
            startActivity(intent);
        }
    }

}
