/*
 * Shows five entertainment categories as swipeable pages under a tab strip. initView builds one
 * fragment per category and hands them to the pager adapter in a fixed order. It then installs a
 * page transformer and only after that binds the tab strip to the pager, so the tabs follow the
 * adapter's pages. Page positions follow list order: KTV first, physical last.
 */
package com.hg.superflight.activity.AirPort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.PeripheralEntertainmentPageAdapter;
import com.hg.superflight.fragment.ChessFragment;
import com.hg.superflight.fragment.KTVFragment;
import com.hg.superflight.fragment.KneadFramage;
import com.hg.superflight.fragment.PhysicalFragment;
import com.hg.superflight.fragment.ScouringFragment;
import com.hg.superflight.view.PagerSlidingTabStrip;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *@ClassName: PeripheralEntertainmentActivity
 *@Description: 周边设施详情页面
 */
@ContentView(R.layout.activity_peripheral_entertainment)
public class PeripheralEntertainmentActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tab_strip)
	private PagerSlidingTabStrip tab_strip;
	
	@ViewInject(R.id.vp_periph)
	private ViewPager vp_periph;
	
	private KTVFragment KTVfragment;
	private ScouringFragment ScouringFragment;
	private KneadFramage kneadFramage;
	private ChessFragment  chessFragment;
	private PhysicalFragment physicalFragment;
	
	/**
	 * Order in this list is the page order; index 0 is the first page and tab.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private PeripheralEntertainmentPageAdapter  pagerAdapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		KTVfragment = new KTVFragment();
		ScouringFragment = new ScouringFragment();
		kneadFramage = new KneadFramage();
		chessFragment = new ChessFragment();
		physicalFragment = new PhysicalFragment();
		fragmentList.add(KTVfragment);
		fragmentList.add(ScouringFragment);
		fragmentList.add(kneadFramage);
		fragmentList.add(chessFragment);
		fragmentList.add(physicalFragment);
		tab_strip.setShouldExpand(true);
		
		pagerAdapter = new PeripheralEntertainmentPageAdapter(getSupportFragmentManager(), fragmentList);
		vp_periph.setAdapter(pagerAdapter);
		// The pivot is the bottom centre of each page, and the angle is ROT_MAX times the page
		// offset. With ROT_MAX at 0 every angle is 0; for example, position -0.5 gives 0 * -0.5 =
		// 0, so pages slide without turning.
		vp_periph.setPageTransformer(true,    new ViewPager.PageTransformer() {
			private static final float ROT_MAX = 00.0f;
			private float mRot;
			@Override
			public void transformPage(View view, float position) {
				// Pages more than one page width off screen on either side are reset to no
				// rotation.
				if (position < -1) {
					ViewHelper.setRotation(view, 0);
				} else if (position <= 1) { 
					if (position < 0) {
						mRot = (ROT_MAX * position);
						ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);
						ViewHelper.setPivotY(view, view.getMeasuredHeight());
						ViewHelper.setRotation(view, mRot);
					} else {
						mRot = (ROT_MAX * position);
						ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);
						ViewHelper.setPivotY(view, view.getMeasuredHeight());
						ViewHelper.setRotation(view, mRot);
					}
				} else {
					ViewHelper.setRotation(view, 0);
				}
			}
		});
		// Called after setAdapter, so the strip is bound to a pager that already has its pages.
		tab_strip.setViewPager(vp_periph);
	}

	@Override
	public void onClick(View v) {
	}
	
}
