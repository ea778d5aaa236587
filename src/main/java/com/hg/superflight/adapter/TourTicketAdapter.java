/*
 * Feeds a ListView-style widget with ticket rows taken from one TourTicketBean's data rows, one
 * item view per row showing an image, a name and a price. The bean is given at construction or
 * swapped later through setTourScenicData, which triggers a redraw. While the bean is null the
 * adapter reports zero rows, so getView is not asked to render anything. Item views are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.entity.TourTicketBean;

public class TourTicketAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount, getItem and getItemId check it before reaching into the row list.
     */
    private TourTicketBean mTourTicketBean;

    public TourTicketAdapter(Context context, TourTicketBean mTourTicketBean) {
        this.context = context;
        this.mTourTicketBean = mTourTicketBean;
    }

    /**
     * Replaces the whole bean and notifies observers, so the widget asks getCount again and
     * rebinds the visible rows.
     */
    public void setTourScenicData(TourTicketBean mTourTicketBean) {
        this.mTourTicketBean = mTourTicketBean;
        TourTicketAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mTourTicketBean == null) {
            return 0;
        } else {
            // The count comes straight from the row list, so a bean with an empty row list shows
            // no items.
            return mTourTicketBean.getData().getRows().size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (mTourTicketBean == null) {
            return null;
        } else {
            return mTourTicketBean.getData().getRows().get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        if (mTourTicketBean == null) {
            return 0;
        } else {
            // The position is used as the id, so ids follow positions rather than particular rows
            // when the data changes.
            return i;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // With no recycled view, the layout is inflated and its child views are looked up once and
        // cached in a holder; recycled views take the holder from their tag and skip the lookups.
        if (view == null) {
            viewHolder = new TourTicketAdapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.tour_ticket_items, null);
            viewHolder.iv_pic = view.findViewById(R.id.iv_pic);
            viewHolder.tv_about = view.findViewById(R.id.tv_about);
            viewHolder.tv_price = view.findViewById(R.id.tv_price);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TourTicketAdapter.ViewHolder) view.getTag();
        }

        // Glide loads the row's default image into the cached ImageView, replacing whatever a
        // recycled view last showed.
        Glide.with(context).load(mTourTicketBean.getData().getRows().get(i).getDefaultImage()).into(viewHolder.iv_pic);
        viewHolder.tv_about.setText(mTourTicketBean.getData().getRows().get(i).getName());
        // Prefixes the price with the ¥ sign, so a price of 128 shows as "¥128".
        viewHolder.tv_price.setText("\u00a5" + mTourTicketBean.getData().getRows().get(i).getPrice());

        return view;
    }

    class ViewHolder {


        ImageView iv_pic;
        TextView tv_about;
        TextView tv_oldprice;
        TextView tv_price;
        TextView tv_rate;

    }
}
