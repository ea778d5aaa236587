package com.hg.superflight.view.CityPickView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市滚轮：滚动选中一个城市时回调 onCitySelectListener
 */
public class CityView extends NumberPicker {

    private Context mContext;
    private List<CityModel> mData = new ArrayList<>();
    private onCitySelectListener mListener;

    public CityView(Context context) {
        this(context, null);
    }

    public CityView(Context context, AttributeSet attrs) {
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
     * 设置可选的城市，选中第一个
     */
    public void setData(List<CityModel> data) {
        mData = data == null ? new ArrayList<>() : data;
        String[] names = new String[mData.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mData.get(i).getCityName();
        }
        WheelValues.show(this, names);
    }

    /**
     * 滚到给定的城市（不回调监听）
     */
    public void setSelected(CityModel model) {
        int index = mData.indexOf(model);
        if (index >= 0) {
            setValue(index);
        }
    }

    public void setOnSelectListener(onCitySelectListener listener) {
        mListener = listener;
    }

    public interface onCitySelectListener {
        void onSelect(CityModel text);
    }
}
