/*
 * Lets the user choose one of three viewing levels for a post (public, friends only or paid) and
 * returns the choice to the caller. Tapping either a checkbox or its row sets viewType and checks
 * only the matching box. The price panel is shown only for the paid option. The confirm button
 * validates the price when the paid option is chosen, writes viewType (and the price) into the
 * launching intent and finishes with RESULT_OK.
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
import com.hjq.toast.ToastUtils;

public class PostViewingPermissionActivity extends BaseActivity {
    @BindView(R.id.cb_public)
    AppCompatCheckBox cbPublic;
    @BindView(R.id.ll_public)
    LinearLayout llPublic;
    @BindView(R.id.cb_visible_to_friends)
    AppCompatCheckBox cbVisibleToFriends;
    @BindView(R.id.ll_visible_to_friends)
    LinearLayout llVisibleToFriends;
    @BindView(R.id.cb_pay_to_watch)
    AppCompatCheckBox cbPayToWatch;
    @BindView(R.id.ll_pay_to_watch)
    LinearLayout llPayToWatch;
    @BindView(R.id.et_dynamic_price)
    AppCompatEditText etDynamicPrice;
    @BindView(R.id.ll_pay_to_watch_bu)
    LinearLayout llPayToWatchBu;
    @BindView(R.id.bt_determine_the_amount)
    AppCompatButton btDetermineTheAmount;
    /**
     * 0 is public, 1 friends only, 2 paid; because it starts at 0, confirming without any tap
     * returns viewType 0.
     */
    private int viewType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_viewing_permission;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.ll_public, R.id.ll_visible_to_friends, R.id.ll_pay_to_watch, R.id.bt_determine_the_amount, R.id.cb_public, R.id.cb_visible_to_friends, R.id.cb_pay_to_watch})
    public void onViewClicked(View view) {
        // Each checkbox and its row share a case, so a tap anywhere on the row acts alike; every
        // branch sets all three checkboxes, so exactly one stays checked.
        switch (view.getId()) {
            case R.id.cb_public:
            case R.id.ll_public:
                viewType = 0;
                cbPublic.setChecked(true);
                cbVisibleToFriends.setChecked(false);
                cbPayToWatch.setChecked(false);
                // Hiding the panel keeps any typed price in the field, but it is never returned
                // because the price is read only when viewType is 2.
                llPayToWatchBu.setVisibility(View.GONE);
                break;
            case R.id.cb_visible_to_friends:
            case R.id.ll_visible_to_friends:
                viewType = 1;
                cbPublic.setChecked(false);
                cbVisibleToFriends.setChecked(true);
                cbPayToWatch.setChecked(false);
                llPayToWatchBu.setVisibility(View.GONE);
                break;
            case R.id.cb_pay_to_watch:
            case R.id.ll_pay_to_watch:
                viewType = 2;
                cbPublic.setChecked(false);
                cbVisibleToFriends.setChecked(false);
                cbPayToWatch.setChecked(true);
                llPayToWatchBu.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_determine_the_amount:
                if (viewType == 2) {
                    // Empty input, non-numeric input, or a value <= 0 shows a toast and keeps the
                    // screen open; e.g. "0.5" is accepted, while "0", "-3" and "abc" are rejected.
                    if (TextUtils.isEmpty(etDynamicPrice.getText().toString())) {
                        ToastUtils.show("请填写金额");
                        return;
                    }
                    double price;
                    try {
                        price = Double.parseDouble(etDynamicPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.show("请填写金额");
                        return;
                    }
                    if (price <= 0) {
                        ToastUtils.show("金额不能为0");
                        return;
                    }
                    // The trimmed text is returned rather than the parsed double, so "5.00" comes
                    // back as the string "5.00".
                    getIntent().putExtra("price", etDynamicPrice.getText().toString().trim());
                }
                getIntent().putExtra("viewType", viewType);
                // The activity's own launch intent is reused as the result, so any extras the
                // caller put into it are returned as well.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            default:
                break;
        }
    }
}
