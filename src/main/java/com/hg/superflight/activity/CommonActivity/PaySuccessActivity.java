/*
 * Shows the result screen after a payment. When the launching intent carries a "pay" extra, it
 * also renders a QR code built from a JSON object. The same extra chooses which order screen the
 * link opens, so the extra's presence drives both the layout and the navigation.
 */
package com.hg.superflight.activity.CommonActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.zUnUsed.HotelViewOrderActivity;
import com.hg.superflight.activity.zUnUsed.PlaneOrderActivity;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pay_success)
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_personcenter)
    private TextView tv_personcenter;
    @ViewInject(R.id.ll_query)
    private LinearLayout ll_query;
    @ViewInject(R.id.iv_query)
    private ImageView iv_query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // Only the presence of the "pay" extra matters; its value is never read.
        if(getIntent().getStringExtra("pay")!=null){
            ll_query.setVisibility(View.VISIBLE);
            setQueryData();
        }else{
            ll_query.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        tv_personcenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_personcenter:
                Intent intent;
                // Reads the same "pay" extra as initView, so the panel shown and the order screen
                // opened always match.
                if(getIntent().getStringExtra("pay")!=null){
                    intent = new Intent(this, HotelViewOrderActivity.class);
                }else{
                    intent = new Intent(this, PlaneOrderActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 二维码图片生成
     */
    private void setQueryData() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", "123456");
            obj.put("name", "李小龙");
            // Re-decodes the UTF-8 bytes as ISO-8859-1 so that each byte becomes one character.
            // The QR encoder then carries the exact UTF-8 bytes of the non-ASCII text.
            String data = new String(obj.toString().getBytes("UTF-8"), "ISO-8859-1");
            Bitmap scanbitmap = createQRImage(data);
            iv_query.setImageBitmap(scanbitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
