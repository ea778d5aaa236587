/*
 * Lists businesses from a JoinedBusinessInfo response in one of two modes. HOTEST_LIST shows at
 * most the first three rows; RECOMMEND_LIST shows all rows and hides the icon area.
 * setJoinedBusinessData replaces the rows and sets the mode, and getCount and getView read the
 * mode on each call.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.JoinedBusinessInfo;

import java.util.ArrayList;
import java.util.List;

public class JoinedBusinessAdapter extends BaseAdapter {
    private Context context;
    private List<JoinedBusinessInfo.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * Mode values passed as the type argument of setJoinedBusinessData; getCount compares with the
     * literal 0, which equals HOTEST_LIST.
     */
    private static final int HOTEST_LIST = 0;
    private static final int RECOMMEND_LIST = 1;
    private int type = HOTEST_LIST;

    public JoinedBusinessAdapter(Context context) {
        this.context = context;
    }

    /**
     * The rows list from the response is kept by reference, and getData returns that same list.
     */
    public void setJoinedBusinessData(JoinedBusinessInfo joinedBusinessInfo, int type) {
        this.data = joinedBusinessInfo.getData().getRows();
        this.notifyDataSetChanged();
        this.type = type;
    }

    public List<JoinedBusinessInfo.DataBean.RowsBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        if (type == 0) {
            // Example: 10 rows in HOTEST_LIST mode give a count of 3, so only positions 0 to 2 are
            // bound; in any other mode all 10 are.
            if (data.size() > 3) {
                return 3;
            }
        }

        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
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
            view = LayoutInflater.from(context).inflate(R.layout.lv_joined_business_item, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvProvince = (TextView) view.findViewById(R.id.tv_province);
            holder.llIcon = (LinearLayout) view.findViewById(R.id.ll_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(data.get(i).getName());
        holder.tvProvince.setText(data.get(i).getAddress());
        // Only the recommend mode changes llIcon's visibility; in other modes the view's current
        // visibility is left as it is.
        if (type == RECOMMEND_LIST) {
            holder.llIcon.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    class ViewHolder { // 自定义的优化类
        TextView tvName;
        TextView tvProvince;
        LinearLayout llIcon;
    }
}
