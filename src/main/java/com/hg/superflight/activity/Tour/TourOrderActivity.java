/*
 * Shows the list of tour orders by putting the fragment from TourRouteOrderFragment.getInstance()
 * into the fl_tour_order container; actionStart is the way in from another screen.
 */
package com.hg.superflight.activity.Tour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.fragment.TourRouteOrderFragment;

import org.xutils.view.annotation.ContentView;

/**
 * 景点订单列表
 */
@ContentView(R.layout.activity_tour_order)
public class TourOrderActivity extends BaseActivity implements View.OnClickListener {

    private TourRouteOrderFragment tourRouteOrderFragment;
    private FragmentManager fm;
    private int fl_show=1;
    private boolean isFirst=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }
    public static void actionStart(Context context){
        Intent i=new Intent(context,TourOrderActivity.class);
        context.startActivity(i);
    }

    /**
     * tourRouteOrderFragment starts null on each new activity instance, so every onCreate runs the
     * replace and puts the getInstance() result into fl_tour_order.
     */
    private void initView() {
        fm = getSupportFragmentManager();
        if(tourRouteOrderFragment==null){
            tourRouteOrderFragment= TourRouteOrderFragment.getInstance();
            fm.beginTransaction().replace(R.id.fl_tour_order,tourRouteOrderFragment).commit();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
