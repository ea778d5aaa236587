/*
 * Shows card purchase records, one row each with money, buyer and purchase date, and a background
 * chosen by card type. The row's views and their original text colours are captured once at
 * inflation into a ViewHolder stored as the view's tag. Each bind first restores those saved
 * colours, then lets the card type set the background and, for clothing cards, override the
 * colours. Because of this order, a recycled row does not keep a colour left by an earlier record.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.CardRecordEntity;
import com.hg.superflight.util.DateUtil;

import java.util.List;

public class CardRecordAdapter extends BaseAdapter {

    public Context mContext;
    public List<CardRecordEntity> mList;
    /**
     * Created once in the constructor from mContext and reused for every row.
     */
    public LayoutInflater mLayoutInflater;

    public CardRecordAdapter(Context context, List<CardRecordEntity> goodsList) {
        mContext = context;
        mList = goodsList;
        mLayoutInflater = LayoutInflater.from(mContext);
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
        ViewHolder holder = null;
        CardRecordEntity cardRecordEntity;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.card_record_item, null);
            holder.ll_card_sale_record = convertView.findViewById(R.id.ll_card_sale_record);
            holder.m_tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.m_tvUser = (TextView) convertView.findViewById(R.id.tv_buy_card_user);
            holder.m_tvTime = (TextView) convertView.findViewById(R.id.tv_buy_card_time);
            // The layout's text colours are saved before any bind can change them; they are the
            // baseline restored on every later call.
            holder.m_moneyColors = holder.m_tvMoney.getTextColors();
            holder.m_userColors = holder.m_tvUser.getTextColors();
            holder.m_timeColors = holder.m_tvTime.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        cardRecordEntity = mList.get(position);

        // Money is prefixed with the yen sign, so a value of 25 reads ¥25.
        holder.m_tvMoney.setText("¥" + cardRecordEntity.getCardMoney());
        // Labels come from string resources and the value is appended directly after them.
        holder.m_tvUser.setText(mContext.getString(R.string.purchaser) + cardRecordEntity.getBuyCardUser());
        // The purchase time string is parsed as a long before DateUtil formats it; a null or
        // non-numeric value throws NumberFormatException.
        holder.m_tvTime.setText(mContext.getString(R.string.purchase_time) + DateUtil.getDateToString(Long.parseLong(cardRecordEntity.getBuyCardTime()), "yyyy-MM-dd"));

        // Restoring the saved colours has to come before the type branches: the clothing branch
        // overrides them afterwards, and a reused view may still be black from a clothing record.
        holder.m_tvMoney.setTextColor(holder.m_moneyColors);
        holder.m_tvUser.setTextColor(holder.m_userColors);
        holder.m_tvTime.setTextColor(holder.m_timeColors);

        // Seven card types map to backgrounds, including golf, which CardAdapter does not handle;
        // a type matching none sets no background, and a null type throws.
        if (cardRecordEntity.getCardType().equals(WapConstant.CARD_TYPE_FLY)) {
            holder.ll_card_sale_record.setBackgroundResource(R.drawable.fly_card_bg);
        } else if (cardRecordEntity.getCardType().equals(WapConstant.CARD_TYPE_HELP)) {
            holder.ll_card_sale_record.setBackgroundResource(R.drawable.help_card_bg);
        } else if (cardRecordEntity.getCardType().equals(WapConstant.CARD_TYPE_SHOES)) {
            holder.ll_card_sale_record.setBackgroundResource(R.drawable.shose_bg);
        } else if (cardRecordEntity.getCardType().equals(WapConstant.CARD_TYPE_CLOTHING)) {
            holder.ll_card_sale_record.setBackgroundResource(R.drawable.dress_bg);
            // Only clothing cards set a text colour. The other branches keep the layout's
            // original text colours.
            holder.m_tvTime.setTextColor(Color.BLACK);
            holder.m_tvMoney.setTextColor(Color.BLACK);
            holder.m_tvUser.setTextColor(Color.BLACK);
        } else if (cardRecordEntity.getCardType().equals(WapConstant.CARD_TYPE_BEAUTIFUL)) {
            holder.ll_card_sale_record.setBackgroundResource(R.drawable.beauty_bg);
        } else if (cardRecordEntity.getCardType().equals(WapConstant.CARD_TYPE_HEALTHY)) {
            holder.ll_card_sale_record.setBackgroundResource(R.drawable.health_bg);
        } else if (cardRecordEntity.getCardType().equals(WapConstant.CARD_TYPE_GOLF)) {
            holder.ll_card_sale_record.setBackgroundResource(R.drawable.golf_bg);
        }


        return convertView;
    }

    /**
     * Holds the row's views plus their original ColorStateLists, captured once per inflated row.
     */
    private static class ViewHolder {
        LinearLayout ll_card_sale_record;
        TextView m_tvMoney;
        TextView m_tvUser;
        TextView m_tvTime;
        ColorStateList m_moneyColors;
        ColorStateList m_userColors;
        ColorStateList m_timeColors;
    }
}
