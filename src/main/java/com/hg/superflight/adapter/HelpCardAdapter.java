/*
 * Shows one card row per HelpCardBean. Each row carries the same user name and card number passed
 * to the constructor, the bean's end date reformatted, and a background scaled to the screen. The
 * adapter itself is the click listener of every row's QR icon: it tags the icon with the row index
 * and forwards the click to the listener registered through setOnQrCodeIconClickLisener, which
 * must be set before any icon is tapped. Row views are recycled through a holder in the view tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.entity.HelpCardBean;
import com.hg.superflight.util.BitmapUtil;
import com.hg.superflight.util.LogUtil;

import java.util.List;

public class HelpCardAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = "HelpCardAdapter";
    public Context mContext;
    public List<HelpCardBean> mList;
    String userName;
    String userCardNo;
    public LayoutInflater mLayoutInflater;
    private OnQrCodeIconClickLisener mLisener;

    public HelpCardAdapter(Context context, List<HelpCardBean> mList, String ename, String mcardNum) {
        mContext = context;
        // The caller's list is kept by reference, so changes the caller makes to it appear after a
        // notifyDataSetChanged.
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(context);
        userName = ename;
        userCardNo = mcardNum;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.help_card_item, null);
            viewHolder.mRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_bg);
            viewHolder.mImageView = (ImageView) view.findViewById(R.id.iv_qrcode_help);
            viewHolder.mTextView = (TextView) view.findViewById(R.id.tv_valid_date);
            viewHolder.mTextViewName = (TextView) view.findViewById(R.id.tv_user_name);
            viewHolder.mTextViewCardNo = (TextView) view.findViewById(R.id.tv_user_card);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        HelpCardBean helpCardBean = mList.get(i);
        // The target height is two thirds of the screen height, divided first in integer math: a
        // 1920 height gives 1920/3 = 640, then 1280. A fresh background bitmap is built on every
        // bind, whether or not the row is recycled.
        viewHolder.mRelativeLayout.setBackground(new BitmapDrawable(BitmapUtil.getSuitableBg(mContext, DateSharedPreferences.getInstance().getScreenWidth(mContext), DateSharedPreferences.getInstance().getScreenHeight(mContext) / 3 * 2, R.drawable.vip1)));
        viewHolder.mImageView.setOnClickListener(this);
        // The row index in the tag is how the shared listener tells which card's icon was tapped.
        // It is rewritten on every bind because a recycled icon moves between rows.
        viewHolder.mImageView.setTag(i);
        viewHolder.mTextView.setText(formatStr(helpCardBean.getEndDate()));
        LogUtil.d(TAG, "getView: " + helpCardBean.getEndDate());
        viewHolder.mTextViewName.setText(userName);
        viewHolder.mTextViewCardNo.setText(userCardNo);
        return view;
    }

    /**
     * Turns a dash-separated string such as "YYYY-MM-DD" into "MM/YY": the second part, a slash,
     * then the third and fourth characters of the first part. It needs at least one dash and a
     * first part of four or more characters, or the indexing and substring throw.
     */
    private String formatStr(String endDate) {
        String[] list = endDate.split("-");
        return list[1] + "/" + list[0].substring(2, 4);
    }

    @Override
    public void onClick(View view) {
        // Passes the tapped icon itself, whose tag holds the row index set in getView.
        mLisener.OnQrCodeItemClick(view);
    }

    public interface OnQrCodeIconClickLisener {
        public void OnQrCodeItemClick(View view);
    }

    private static class ViewHolder {
        public ImageView mImageView;
        public TextView mTextView;
        private RelativeLayout mRelativeLayout;
        public TextView mTextViewName;
        public TextView mTextViewCardNo;
    }

    public void setOnQrCodeIconClickLisener(OnQrCodeIconClickLisener lisener) {
        mLisener = lisener;
    }

}
