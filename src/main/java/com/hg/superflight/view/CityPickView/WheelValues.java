package com.hg.superflight.view.CityPickView;

import android.widget.NumberPicker;

/**
 * 给省、市、区三个滚轮换一组显示的名称
 */
class WheelValues {

    private WheelValues() {
    }

    /**
     * 换成 names 这组名称并选中第一个；没有名称时滚轮显示空白
     */
    static void show(NumberPicker picker, String[] names) {
        // The old names go first, so a shorter list never exceeds the range still set.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
