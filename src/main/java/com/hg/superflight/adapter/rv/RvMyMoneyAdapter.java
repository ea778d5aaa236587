/*
 * Shows each SignedInfo from the adapter's list as one row of the shared consumption layout: a
 * fixed label, the formatted creation time and that day's amount with a plus sign. The base
 * adapters inflate the row and bind its views, then call onBindView with the row's position.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.entity.SignedInfo;
import com.hg.superflight.util.DateUtil;

/**
 * Sign-in bonus records: time and the amount earned.
 */
public class RvMyMoneyAdapter extends BaseAdapter<SignedInfo> {

    public RvMyMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_consumption_time)
        AppCompatTextView tvConsumptionTime;
        @BindView(R.id.tv_consumptions_amount)
        AppCompatTextView tvConsumptionsAmount;

        public ViewHolder() {
            super(R.layout.rv_consumption);
        }

        @Override
        public void onBindView(int position) {
            SignedInfo signedInfo = getData().get(position);
            tvName.setText("签到奖励");
            // The pattern has a two-digit year and minutes but no seconds, unlike the order list's
            // full timestamp.
            tvConsumptionTime.setText(DateUtil.getDateToString(signedInfo.getCreateDate(), "yy/MM/dd HH:mm"));
            // String concatenation uses the amount's own text form, so the plus sign is added in
            // front whatever the value is.
            tvConsumptionsAmount.setText("+" + signedInfo.getTodayMoney());
        }
    }
}
