/*
 * Turns each order row from BeanAllOrder into a list item showing creation time, memo, amount with
 * a currency sign and a pay-state label. Holder creation, ButterKnife binding and click handling
 * come from the base adapters; onBindView only formats one row's fields.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanAllOrder;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.util.DateUtil;

/**
 * Order list: time, memo, amount and whether the order is paid.
 */
public class RvOrderAllOrderAdapter extends BaseAdapter<BeanAllOrder.DataBean.RowsBean> {

    public RvOrderAllOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.tv_order_date)
        AppCompatTextView tvOrderDate;
        @BindView(R.id.tv_order_memo)
        AppCompatTextView tvOrderMemo;
        @BindView(R.id.tv_order_price)
        AppCompatTextView tvOrderPrice;
        @BindView(R.id.tv_order_state)
        AppCompatTextView tvOrderState;

        public ViewHolder() {
            super(R.layout.item_rv_all_order);
        }

        @Override
        public void onBindView(int position) {
            BeanAllOrder.DataBean.RowsBean rowsBean = getData().get(position);
            // Unlike the sign-in list, this pattern has a four-digit year and seconds.
            tvOrderDate.setText(DateUtil.getDateToString(rowsBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            tvOrderMemo.setText(rowsBean.getMemo());
            // Constant.formatString turns the amount into text before the currency sign is
            // prefixed.
            tvOrderPrice.setText("￥" + Constant.formatString(rowsBean.getAcount()));
            // isIsPay true picks the paid label; false picks the awaiting-payment label.
            tvOrderState.setText(rowsBean.isIsPay() ? "支付完成" : "待付款");
        }
    }
}
