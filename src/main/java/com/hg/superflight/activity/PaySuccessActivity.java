/*
 * Shows the payment-success screen. When the launching intent carries a "pay" extra, the query
 * block is shown and filled with a QR image of a small JSON record; otherwise the block is hidden.
 * The same extra decides where the ticket-info link leads: to the hotel order view when the extra
 * is present, and to the plane order list otherwise.
 */
package com.hg.superflight.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.view_line)
    View viewLine;//横线
    @BindView(R.id.tv_personcenter)
    TextView tvPersoncenter;//查看 购票信息
    @BindView(R.id.iv_query)
    AppCompatImageView ivQuery;
    @BindView(R.id.ll_query)
    LinearLayout llQuery;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        // Only the presence of the extra matters here; its value is never read.
        if (getIntent().getStringExtra("pay") != null) {
            llQuery.setVisibility(View.VISIBLE);
            setQueryData();
        } else
            llQuery.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    private void setQueryData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "123456");
            jsonObject.put("name", "李小龙");
            // Each UTF-8 byte becomes one char of the new string, so the Chinese name reaches the
            // QR encoder as its raw UTF-8 bytes.
            String passID = new String(jsonObject.toString().getBytes(StandardCharsets.UTF_8), "ISO-8859-1");
            Bitmap passIDbitmap = createQRImage(passID);
            ivQuery.setImageBitmap(passIDbitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick (R.id.tv_personcenter)
    public void onViewClicked() {
        if (getIntent().getStringExtra("pay") != null)
            baseStartActivity(HotelViewOrderActivity.class);
        else
            baseStartActivity(PlaneOrderActivity.class);
    }
}
