/*
 * Recycler adapter on the project's base adapter that shows chat messages in one row layout
 * holding both a left and a right text view. For each message the holder shows one side and hides
 * the other based on the message type, so both directions share a single holder type.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanChat;

public class RvChatAdapter extends BaseAdapter<BeanChat> {

    /**
     * Type codes compared against a message's type: 2 puts it on the left, 1 on the right.
     */
    private int left = 2;
    private int right = 1;

    public RvChatAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdaptiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves both directions; the side is chosen at bind time, not by
        // viewType.
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
        @BindView(R.id.item_left_tv)
        AppCompatTextView itemLeftTv;
        @BindView(R.id.item_right_tv)
        AppCompatTextView itemRightTv;

        public ViewHolder() {
            super(R.layout.item_chat);
        }

        @Override
        public void onBindView(int position) {
            BeanChat beanChat = getData().get(position);

            // For a type 2 message the right view is hidden and the text goes to the left view.
            if (beanChat.getType() == left) {
                itemRightTv.setVisibility(View.GONE);
                itemLeftTv.setVisibility(View.VISIBLE);
                itemLeftTv.setText(beanChat.getMessage());
            } else if (beanChat.getType() == right) {
                itemLeftTv.setVisibility(View.GONE);
                itemRightTv.setVisibility(View.VISIBLE);
                itemRightTv.setText(beanChat.getMessage());
            }
        }
    }
}
