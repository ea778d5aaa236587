package com.hg.superflight.view.CityPickView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份滚轮：滚动选中一个省份时回调 onPrvoSelectListener
 */
public class ProvView extends NumberPicker {

    private Context mContext;
    private List<ProvinceModel> mData = new ArrayList<>();
    private onPrvoSelectListener mListener;

    public ProvView(Context context) {
        this(context, null);
    }

    public ProvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null && newVal < mData.size()) {
                mListener.onSelect(mData.get(newVal));
            }
        });
    }

    public void setmContext(Context context) {
        mContext = context;
    }

    /**
     * 设置可选的省份，选中第一个
     */
    public void setData(List<ProvinceModel> data) {
        mData = data == null ? new ArrayList<>() : data;
        String[] names = new String[mData.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mData.get(i).getProvName();
        }
        WheelValues.show(this, names);
    }

    /**
     * 滚到给定的省份（不回调监听）
     */
    public void setSelected(ProvinceModel model) {
        int index = mData.indexOf(model);
        if (index >= 0) {
            setValue(index);
        }
    }

    public void setOnSelectListener(onPrvoSelectListener listener) {
        mListener = listener;
    }

    public interface onPrvoSelectListener {
        void onSelect(ProvinceModel text);
    }
}
