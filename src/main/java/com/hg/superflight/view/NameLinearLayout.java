/*
 * Lays out a vertical list of rows inflated from name_item, one per NameInfo, each showing a name
 * and an id. setNameData removes every row and rebuilds from scratch. Each row's delete icon
 * reports that row's index to the registered listener.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.NameInfo;

import java.util.List;

public class NameLinearLayout extends LinearLayout {
    private Context context;
    private OnClickDeleteListener onDeleteListener;

    public NameLinearLayout(Context context) {
        super(context);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void setNameData(List<NameInfo> nameList) {
        removeAllViews();
        for (int i = 0; i < nameList.size(); i++) {
            LinearLayout linearLayout = initView(nameList, i);
            // Rows are rebuilt in list order, so the index a row reports matches the list it was
            // built from; after the caller removes an entry, calling setNameData again realigns
            // the indexes.
            addView(linearLayout);
        }

    }

    private LinearLayout initView(List<NameInfo> nameList, int position) {
        LinearLayout llRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.name_item, null);

        TextView tv_name = llRoot.findViewById(R.id.tv_name);
        ImageView iv_delete = llRoot.findViewById(R.id.iv_delete);
        TextView name_id = llRoot.findViewById(R.id.name_id);

        tv_name.setText(nameList.get(position).getName());
        name_id.setText(nameList.get(position).getNameID());
        // The try only covers registering the click listener; the click itself runs outside it, so
        // onDeleteListener must be set before a user taps delete.
        try {
            iv_delete.setOnClickListener(v -> {
                // position is captured when the row is built, not looked up at click time.
                onDeleteListener.onDelete(position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return llRoot;
    }
    public void setOnClickDeleteListener(OnClickDeleteListener deleteListener){
        this.onDeleteListener = deleteListener;
    }

    public interface OnClickDeleteListener{
        void onDelete(int position);
    }
}
