package com.hg.superflight.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.TourTicketSubmitOrderActivity;

/**
 * The ticket kinds of a scenic spot, one row each; the rows are the adapter's own. Booking a row
 * opens the ticket order form.
 */
public class TicketBookAdapter extends BaseAdapter {
    private Context context;
    private String[] tickets = {"成人票", "儿童票"};

    public TicketBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return tickets.length;
    }

    @Override
    public Object getItem(int position) {
        return tickets[position];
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
            convertView = LayoutInflater.from(context).inflate(R.layout.ticket_book_items, null);
            holder.tvTicketName = (TextView) convertView.findViewById(R.id.tv_ticket_name);
            holder.tvBook = (TextView) convertView.findViewById(R.id.tv_book);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTicketName.setText(tickets[position]);
        // The context is the fragment's activity, so no new-task flag is needed; the order form gets
        // its extras (the scenic spot's name and price).
        holder.tvBook.setOnClickListener(v -> context.startActivity(new Intent(context, TourTicketSubmitOrderActivity.class)
                .putExtras(((Activity) context).getIntent())));
        return convertView;
    }

    class ViewHolder {
        TextView tvTicketName;
        TextView tvBook;
    }
}
