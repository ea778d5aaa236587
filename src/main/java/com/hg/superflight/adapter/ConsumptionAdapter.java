/*
 * Renders consumption records into list rows: an icon chosen by record type, the object name, a
 * formatted time and a signed amount. The list is supplied once in the constructor and read on
 * every call, and rows are recycled with a ViewHolder kept in the view's tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.ConsumptionRecords;
import com.hg.superflight.util.DateUtil;

import java.util.List;

/**
 * Description: 消费记录的adapter
 */
public class ConsumptionAdapter extends BaseAdapter {

    public Context mContext;

    public List<ConsumptionRecords> mList;

    public LayoutInflater mLayoutInflater;

    /**
     * 构造
     */
    public ConsumptionAdapter(Context context, List<ConsumptionRecords> list) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.lv_item_consumption, null);
            viewHolder.m_ivHeadpic = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.m_tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.m_tvTime = (TextView) convertView.findViewById(R.id.tv_consumption_time);
            viewHolder.m_tvAmount = (TextView) convertView.findViewById(R.id.tv_comsumption_amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ConsumptionRecords bean = mList.get(position);
        // Compares the type against six WapConstant codes in order and picks the matching icon;
        // the type must be non-null, and when no code matches, this call sets no image.
        if (bean.getConsumptionType().equals(WapConstant.CHARTER_PLANE)) {
            viewHolder.m_ivHeadpic.setImageResource(R.drawable.iv_baoji);
        } else if (bean.getConsumptionType().equals(WapConstant.SPELL_MACHINE)) {
            viewHolder.m_ivHeadpic.setImageResource(R.drawable.iv_pinji);
        } else if (bean.getConsumptionType().equals(WapConstant.BACK_TRACK)) {
            viewHolder.m_ivHeadpic.setImageResource(R.drawable.backtack);
        } else if (bean.getConsumptionType().equals(WapConstant.RECHARGE)) {
            viewHolder.m_ivHeadpic.setImageResource(R.drawable.iv_recharge);
        } else if (bean.getConsumptionType().equals(WapConstant.PAY_BY_QRCODE)) {
            viewHolder.m_ivHeadpic.setImageResource(R.drawable.iv_qrcode);
        } else if (bean.getConsumptionType().equals(WapConstant.PAY_TO_BUSINESS)) {
            viewHolder.m_ivHeadpic.setImageResource(R.drawable.iv_pay);
        }
        viewHolder.m_tvName.setText(bean.getObjectName());
        // The date field must hold a decimal long, or parseLong throws NumberFormatException;
        // DateUtil renders it with the pattern "yy/MM/dd HH:mm".
        viewHolder.m_tvTime.setText(DateUtil.getDateToString(Long.parseLong(bean.getConsumptionDate()), "yy/MM/dd HH:mm"));
        // The string "true" gets a plus sign and any other value a minus, so an amount of 50 shows
        // as "+50" or "-50"; the account type must be non-null.
        if (bean.getAccountType().equals("true"))
            viewHolder.m_tvAmount.setText("+" + bean.getConsumptionAmount());
        else
            viewHolder.m_tvAmount.setText("-" + bean.getConsumptionAmount());
        return convertView;
    }

    /**
     * Static holder cached in the row's tag, so recycled rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        public ImageView m_ivHeadpic;
        public TextView m_tvName;
        public TextView m_tvTime;
        public TextView m_tvAmount;
    }
}
