package com.hg.superflight.view.CityPickView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 区县滚轮
 */
public class AraesView extends NumberPicker {

    private Context mContext;
    private List<String> mData = new ArrayList<>();

    public AraesView(Context context) {
        this(context, null);
    }

    public AraesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setmContext(Context context) {
        mContext = context;
    }

    /**
     * 设置可选的区县，选中第一个；null 清空滚轮
     */
    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<>() : data;
        WheelValues.show(this, mData.toArray(new String[0]));
    }

    /**
     * 滚到给定的区县
     */
    public void setSelected(String area) {
        int index = mData.indexOf(area);
        if (index >= 0) {
            setValue(index);
        }
    }
}
