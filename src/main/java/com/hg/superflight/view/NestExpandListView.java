package com.hg.superflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌套在 ScrollView 里的 ExpandableListView，展开的分组和子项全部显示
 */
public class NestExpandListView extends ExpandableListView {

    public NestExpandListView(Context context) {
        super(context);
    }

    public NestExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures every visible group and child, so expanding a group makes the view taller.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
