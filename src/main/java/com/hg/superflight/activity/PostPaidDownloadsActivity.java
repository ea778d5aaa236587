/*
 * Lets the user turn video downloading on or off and, when it is on, choose between free and paid
 * downloads with a price. The switch sets isDownload and shows or hides the options. The two check
 * boxes and their rows act as a pair where choosing one clears the other. Confirming writes the
 * choice into the activity's own launching intent and returns it with RESULT_OK to the caller.
 */
package com.hg.superflight.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.view.SwitchButton;
import com.hjq.toast.ToastUtils;

public class PostPaidDownloadsActivity extends BaseActivity {

    @BindView(R.id.sb_video_download_switch)
    SwitchButton sbVideoDownloadSwitch;
    @BindView(R.id.ll_open_download)
    LinearLayout llOpenDownload;
    @BindView(R.id.cb_pay_off)
    AppCompatCheckBox cbPayOff;
    @BindView(R.id.cb_open_payment)
    AppCompatCheckBox cbOpenPayment;
    @BindView(R.id.ll_pay_off)
    LinearLayout llPayOff;
    @BindView(R.id.et_video_download_price)
    AppCompatEditText etVideoDownloadPrice;
    @BindView(R.id.ll_video_download_price)
    LinearLayout llVideoDownloadPrice;
    @BindView(R.id.ll_open_payment)
    LinearLayout llOpenPayment;
    @BindView(R.id.bt_confirm_video_download)
    AppCompatButton btConfirmVideoDownload;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_paid_downloads;
    }

    @Override
    protected void initView() {
        // Turning the switch on shows the price row only if paid was already chosen; turning it
        // off hides both the options and the price row.
        sbVideoDownloadSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                isDownload = 1;
                llOpenDownload.setVisibility(View.VISIBLE);
                if (cbOpenPayment.isChecked()) {
                    llVideoDownloadPrice.setVisibility(View.VISIBLE);
                }
            } else {
                isDownload = 0;
                llOpenDownload.setVisibility(View.GONE);
                llVideoDownloadPrice.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 1 when downloads are enabled, 0 otherwise; it keeps the int default of 0 until the switch
     * fires.
     */
    private int isDownload;

    @OnClick({R.id.ll_pay_off,R.id.cb_pay_off,R.id.ll_open_payment,R.id.cb_open_payment, R.id.bt_confirm_video_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_off:
            case R.id.cb_pay_off:
                // Both the row and its box route here, so tapping either makes the pair behave
                // like radio buttons.
                cbPayOff.setChecked(true);
                cbOpenPayment.setChecked(false);
                llVideoDownloadPrice.setVisibility(View.GONE);
                break;
            case R.id.ll_open_payment:
            case R.id.cb_open_payment:
                cbPayOff.setChecked(false);
                cbOpenPayment.setChecked(true);
                llVideoDownloadPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_confirm_video_download:
                // The price is read and checked only when downloads are on; otherwise only
                // isDownload is returned.
                if (1 == isDownload) {
                    //设置开启付费下载的价格
                    String downloadPrice;
                    // A blank field becomes "0", so when paid is chosen a blank price is refused
                    // by the zero check below.
                    if (!TextUtils.isEmpty(etVideoDownloadPrice.getText().toString().trim())){
                        String trim = etVideoDownloadPrice.getText().toString().trim();
                        downloadPrice = trim;
                    }else {
                        downloadPrice = "0";
                    }

                    if (cbOpenPayment.isChecked()){
                        if (TextUtils.isEmpty(downloadPrice)) {
                            ToastUtils.show("请填写付费金额");
                            return;
                        }
                        double price;
                        // Text such as "abc" fails parsing and shows the amount prompt. "0.5"
                        // passes, while "0" or "-3" is refused.
                        try {
                            price = Double.parseDouble(downloadPrice);
                        } catch (NumberFormatException e) {
                            ToastUtils.show("请填写付费金额");
                            return;
                        }
                        if (price <= 0) {
                            ToastUtils.show("付费金额不能为0");
                            return;
                        }
                    }

                    // When free is chosen, the field text (or "0" when blank) is still returned as
                    // downloadPrice without parsing.
                    getIntent().putExtra("downloadPrice", downloadPrice);

                }
                getIntent().putExtra("isDownload", isDownload);
                // The extras go onto the intent that started this activity, and that same intent
                // is handed back as the result.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            default:
                break;
        }
    }
}
