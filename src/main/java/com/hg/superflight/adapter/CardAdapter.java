/*
 * Binds a list of CardBean cards to list rows in one of two layouts, picked by the Type value
 * given at construction. Type 1 inflates a row with a QR image and an amount, and any other value
 * inflates a reduced row with only the end date and card id. getView inflates a row once, caches
 * its child views in a ViewHolder kept as the row's tag, and on every call refills those views
 * from the card at the given position. The card's type string picks the row background, with a
 * separate set of drawables for the non-1 layout.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.CardBean;
import com.hg.superflight.util.DateUtil;

import java.util.List;

public class CardAdapter extends BaseAdapter {

    public Context mContext;
    public List<CardBean> mList;
    public int Type;  //用来区分是有效卡还是失效卡
    private Context context;

    public CardAdapter(Context context, List<CardBean> goodsList, int type) {
        mContext = context;
        mList = goodsList;
        this.context = context;
        Type = type;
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
        // A recycled convertView already carries its ViewHolder as tag, so findViewById runs only
        // for newly inflated rows; which holder fields get set depends on the layout inflated, and
        // the non-1 branch leaves mImageView and mTextViewAmount unset.
        if (convertView == null) {
            holder = new ViewHolder();
            if (Type == Integer.parseInt("1")) {
                // Inflating with a null parent means the XML layout params of the row root are not
                // resolved against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.fly_card_item, null);
                holder.rl_card = convertView.findViewById(R.id.rl_card);
                holder.mImageView = (ImageView) convertView.findViewById(R.id.iv_qrcode_fly);
                holder.mTextView = (TextView) convertView.findViewById(R.id.tv_valid_date);
                holder.mTextViewNumber = (TextView) convertView.findViewById(R.id.tv_number);
                holder.mTextViewAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.fly_card_invalid_item, null);
                holder.rl_card = convertView.findViewById(R.id.rl_fly_card);
                holder.mTextView = (TextView) convertView.findViewById(R.id.tv_valid_date);
                holder.mTextViewNumber = (TextView) convertView.findViewById(R.id.tv_number);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With an empty list no view is filled and the bare row is returned.
        if (mList.size() > 0) {
            if (Type == Integer.parseInt("1")) {
                CardBean cardBean = mList.get(position);
                // Glide loads the QR image using the card number string itself as the source.
                Glide.with(context).load(cardBean.getCardNumber()).into(holder.mImageView);
                // Long.parseLong accepts only an integer string, so a null or non-numeric end date
                // throws NumberFormatException and aborts the bind; the parsed value is formatted
                // by DateUtil with the yyyy-MM-dd pattern.
                holder.mTextView.setText(DateUtil.getDateToString(Long.parseLong(cardBean.getEndDate()), "yyyy-MM-dd"));
                holder.mTextViewNumber.setText(cardBean.getCardId());
                holder.mTextViewAmount.setText(cardBean.getAmount());
                // Each of the six card type constants maps to one background; getCardType() is
                // dereferenced, so a null type throws, and a type matching none of them sets no
                // background here.
                if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_FLY)) {
                    holder.rl_card.setBackgroundResource(R.drawable.fly_card_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_HELP)) {
                    holder.rl_card.setBackgroundResource(R.drawable.help_card_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_SHOES)) {
                    holder.rl_card.setBackgroundResource(R.drawable.shose_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_CLOTHING)) {
                    holder.rl_card.setBackgroundResource(R.drawable.dress_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_BEAUTIFUL)) {
                    holder.rl_card.setBackgroundResource(R.drawable.beauty_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_HEALTHY)) {
                    holder.rl_card.setBackgroundResource(R.drawable.health_bg);
                }
            } else {
                // Rows of the non-1 layout fill only the date and the id, the two text views that
                // layout provides.
                CardBean cardBean = mList.get(position);
                holder.mTextView.setText(DateUtil.getDateToString(Long.parseLong(cardBean.getEndDate()), "yyyy-MM-dd"));
                holder.mTextViewNumber.setText(cardBean.getCardId());
                // Same type-to-background mapping as above, but using the invalid_ drawables.
                if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_FLY)) {
                    holder.rl_card.setBackgroundResource(R.drawable.invalid_fly_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_HELP)) {
                    holder.rl_card.setBackgroundResource(R.drawable.invalid_help_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_SHOES)) {
                    holder.rl_card.setBackgroundResource(R.drawable.invalid_shose_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_CLOTHING)) {
                    holder.rl_card.setBackgroundResource(R.drawable.invalid_dress_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_BEAUTIFUL)) {
                    holder.rl_card.setBackgroundResource(R.drawable.invalid_meirong_bg);
                } else if (cardBean.getCardType().equals(WapConstant.CARD_TYPE_HEALTHY)) {
                    holder.rl_card.setBackgroundResource(R.drawable.invalid_health_bg);
                }
            }


        }
        return convertView;
    }

    /**
     * Cached child views of one row, stored as that row's tag; which fields are filled depends on
     * the layout that was inflated.
     */
    private static class ViewHolder {
        public RelativeLayout rl_card;
        public ImageView mImageView;
        public TextView mTextView;
        public TextView mTextViewNumber;
        public TextView mTextViewAmount;
    }
}
