/*
 * Lists account records. Each row shows an icon picked from the record's trade type, a memo, a
 * formatted creation time and an amount with a sign. The holder reads its record from the
 * adapter's data by position and fills all four views on each bind.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanAccountRecords;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.DateUtil;

public class RvExpensesRecordAdapter extends BaseAdapter<BeanAccountRecords.DataBean.RowsBean> {
    public RvExpensesRecordAdapter(Context context) {
        super(context);
    }

    /**
     * One holder type serves all rows, and viewType is not used.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.item_iv_icon)
        AppCompatImageView itemIvIcon;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_consumption_time)
        AppCompatTextView tvConsumptionTime;
        @BindView(R.id.tv_consumptions_amount)
        AppCompatTextView tvConsumptionsAmount;

        public ViewHolder() {
            // The row layout passed here must contain the four ids that the binding class looks
            // up.
            super(R.layout.rv_consumption);
        }

        @Override
        public void onBindView(int i) {
            BeanAccountRecords.DataBean.RowsBean rowsBean = getData().get(i);
            // getTradeType must be non-null or equals throws. A trade type matching none of the
            // six constants clears the icon image.
            if (rowsBean.getTradeType().equals(WapConstant.CHARTER_PLANE)) {
                // Each branch reads getTradeType again, and the first constant that equals it
                // picks the drawable.
                itemIvIcon.setImageResource(R.drawable.iv_baoji);
            } else if (rowsBean.getTradeType().equals(WapConstant.SPELL_MACHINE)) {
                itemIvIcon.setImageResource(R.drawable.iv_pinji);
            }else if (rowsBean.getTradeType().equals(WapConstant.BACK_TRACK)) {
                itemIvIcon.setImageResource(R.drawable.backtack);
            }else if (rowsBean.getTradeType().equals(WapConstant.RECHARGE)) {
                itemIvIcon.setImageResource(R.drawable.iv_recharge);
            }else if (rowsBean.getTradeType().equals(WapConstant.PAY_BY_QRCODE)) {
                itemIvIcon.setImageResource(R.drawable.iv_qrcode);
            }else if (rowsBean.getTradeType().equals(WapConstant.PAY_TO_BUSINESS)) {
                itemIvIcon.setImageResource(R.drawable.iv_pay);
            } else {
                itemIvIcon.setImageDrawable(null);
            }

            tvName.setText(rowsBean.getMemo());
            // The pattern gives a two-digit year, month and day, then the hour in 24-hour form and
            // the minute.
            tvConsumptionTime.setText(DateUtil.getDateToString(rowsBean.getCreateDate(), "yy/MM/dd HH:mm"));
            // The account type flag chooses only the sign prefix, and the amount is appended after
            // it. An amount of 50 shows "+50" when the flag is true and "-50" when it is false.
            if (rowsBean.isAccountType()){
                tvConsumptionsAmount.setText("+"+rowsBean.getAmount());
            }else {
                tvConsumptionsAmount.setText("-"+rowsBean.getAmount());
            }

        }
    }
}
