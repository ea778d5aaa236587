/*
 * Feeds a ListView from a list of card beans, one row per card, and reuses recycled rows through a
 * ViewHolder. The isBuy flag is fixed in the constructor and decides for every row whether the buy
 * button shows. Button taps go to the listener given to setOnInnerItemOnClickListener. That
 * listener is read at tap time, so it may be set before or after the rows are drawn.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.bean.BeanCardByType;
import com.hg.superflight.comm.Constant;

import java.util.List;

/**
 * Cards for sale: price, conditions and collection instructions. With isBuy each row also has a
 * buy button; its tag is the row position, and a tap passes the button to the listener.
 */
public class MyCreateCardAdapter extends BaseAdapter {
    /**
     * The caller's list itself, so its changes show after notifyDataSetChanged.
     */
    private List<BeanCardByType.DataBean> mList;
    private Context context;
    private boolean isBuy;
    /**
     * Null until it is set, and taps made while it is null are ignored.
     */
    private InnerItemOnclickListener listener;

    public MyCreateCardAdapter(List<BeanCardByType.DataBean> mList, Context context, boolean isBuy) {
        this.mList = mList;
        this.context = context;
        this.isBuy = isBuy;
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.listener = listener;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_create_card_items, null);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvConditions = (TextView) convertView.findViewById(R.id.tv_conditions);
            holder.tvTips = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.btBuy = (Button) convertView.findViewById(R.id.bt_buy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BeanCardByType.DataBean card = mList.get(position);
        // Puts a yuan sign in front of the price as Constant.saveNum formats it.
        holder.tvPrice.setText("¥" + Constant.saveNum(card.getPrice()));
        holder.tvConditions.setText(card.getConditions());
        holder.tvTips.setText(card.getTips());
        if (isBuy) {
            holder.btBuy.setVisibility(View.VISIBLE);
            // The tag is rewritten on every bind. A row view recycled from position 0 to position
            // 5 therefore reports 5 when its button is tapped.
            holder.btBuy.setTag(position);
            // Each bind replaces the previous listener, so a recycled button never keeps the
            // handler of an older row.
            holder.btBuy.setOnClickListener(v -> {
                if (listener != null) {
                    listener.itemClick(v);
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
            holder.btBuy.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Gets the tapped buy button; its tag holds the row position as an Integer.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    class ViewHolder {
        TextView tvPrice;
        TextView tvConditions;
        TextView tvTips;
        Button btBuy;
    }
}
