/*
 * Shows a fixed set of three insurance entries, each with a picture from imgs, a link that opens
 * SafeActivity and a check box. Clicking a check box reports the row's position to whatever
 * OnSelectClickListener has been set; keeping track of which entry is chosen is up to that
 * listener. The count is hard-wired to 3 and has to match the length of imgs, because getView
 * indexes imgs by position.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.SafeActivity;

import java.util.ArrayList;

public class FlyingInsuranceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Indexed by row position, so positions 0 to 2 each get one picture.
     */
    private int imgs[] = {R.drawable.flying_safe_taiping, R.drawable.flying_safe_kangtai, R.drawable.flying_safe_shengming};

    private int index = 0;

    public FlyingInsuranceAdapter(Context context) {
        this.context = context;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object getItem(int i) {
        return 3;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.flying_insurance_items, null);
            holder.ivSafepic = (ImageView) view.findViewById(R.id.iv_safepic);
            holder.tvLook = (TextView) view.findViewById(R.id.tv_look);
            holder.ivSelect = (CheckBox) view.findViewById(R.id.iv_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.ivSafepic.setImageResource(imgs[i]);

        // Listeners are set again on every bind, so a recycled row acts for its current position i
        // rather than the position it was inflated for.
        holder.tvLook.setOnClickListener(v -> {

            // Every entry opens the same SafeActivity, and no position is passed in the intent.
            Intent intent = new Intent(context, SafeActivity.class);
            context.startActivity(intent);
        });

        holder.ivSelect.setOnClickListener(v -> {
            // With no listener registered the adapter ignores the click, though the CheckBox still
            // toggles its own checked state.
            if (onSelectClickListener != null) {
                onSelectClickListener.OnSelect(i);
            }
        });
        return view;
    }

    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        void OnSelect(int position);
    }

    class ViewHolder { // 自定义的优化类
        ImageView ivSafepic;
        TextView tvLook;
        CheckBox ivSelect;
    }

}
