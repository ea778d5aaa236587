/*
 * Sets up a three-page tab screen. A pager adapter supplies the pages, and the tab bar is bound to
 * the pager. Each of the three tabs then gets a custom view with a label and an icon, and the
 * pager opens on the middle page. onCreate sets up the back button, then the views, then the tab
 * listener, all after super.onCreate, because initView reads the injected tab bar and pager.
 */
package com.hg.superflight.activity.PersonalCenter.CardManage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.MyFragmentPagerAdapter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 卡券管理页面
 */

@ContentView(R.layout.activity_card_manage)
public class CardManageActivity extends BaseActivity {
    @ViewInject(R.id.tabLayout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;
    private TabLayout.Tab createCard;
    private TabLayout.Tab saleCard;
    private TabLayout.Tab giveCard;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void initView() {
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myFragmentPagerAdapter);

        // setupWithViewPager rebuilds the tabs from the adapter's pages, so getTabAt only returns
        // these tabs after this call. getTabAt returns null for any index past the adapter's page
        // count.
        mTabLayout.setupWithViewPager(mViewPager);

        createCard = mTabLayout.getTabAt(0);
        saleCard = mTabLayout.getTabAt(1);
        giveCard = mTabLayout.getTabAt(2);
        // Must run after the three tab fields are assigned, because new_tab sets a custom view on
        // each of them.
        new_tab();
        //默认设为1，出售卡券
        mViewPager.setCurrentItem(1);
    }

    private void setLisener() {
        // All three callbacks are empty, so tab switching is handled only by the pager binding
        // made in initView.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void new_tab() {
        createCard.setCustomView(tab_icon("创建卡券", R.drawable.card_create));
        saleCard.setCustomView(tab_icon("出售卡券", R.drawable.card_money));
        giveCard.setCustomView(tab_icon("推送卡券", R.drawable.card_woshou));
    }

    // 将字符串和图片转换成view
    private View tab_icon(String name, int iconID) {
        // Inflated with a null parent, so the view has no parent until setCustomView attaches it
        // to the tab.
        View newtab = LayoutInflater.from(this).inflate(R.layout.layout_tab_view, null);
        TextView tv = (TextView) newtab.findViewById(R.id.tabtext); // 设置文字
        tv.setText(name);
        tv.setTextColor(Color.BLACK);
        ImageView im = (ImageView) newtab.findViewById(R.id.tabicon); // 设置图片
        // -1 means "no icon" and leaves the layout's own image in place. The three calls in
        // new_tab all pass real drawables.
        if (iconID != -1)
            im.setImageResource(iconID);
        return newtab;
    }
}
