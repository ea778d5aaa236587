/*
 * Menu screen for the flight activity types: the back bar closes it, and each of four images opens
 * its own enrollment screen (parachute, glider, double or triangle). Nothing is passed to the
 * opened screens and no result is expected back.
 */
package com.hg.superflight.activity.Flying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_motion)
public class FlyingMotionActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.ll_back)
	private LinearLayout ll_back;
	@ViewInject(R.id.iv_double_plane)
	private ImageView iv_double_plane;
	@ViewInject(R.id.iv_glider_plane)
	private ImageView iv_glider_plane;
	@ViewInject(R.id.iv_glider_umbrella)
	private ImageView iv_glider_umbrella;
	@ViewInject(R.id.iv_triangle_plane)
	private ImageView iv_triangle_plane;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * All five views share this activity as their click listener, and onClick tells them apart by
	 * view id.
	 */
	private void initView() {
		ll_back.setOnClickListener(this);
		iv_glider_umbrella.setOnClickListener(this);
		iv_glider_plane.setOnClickListener(this);
		iv_double_plane.setOnClickListener(this);
		iv_triangle_plane.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// Each case starts a new screen and leaves this menu on the back stack; only ll_back
		// finishes it.
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.iv_glider_umbrella:
			i = new Intent(this, FlyingParachuteEnrollActivity.class);
			startActivity(i);
			break;
		case R.id.iv_glider_plane:
			i = new Intent(this, FlyingGliderEnrollActivity.class);
			startActivity(i);
			break;
		case R.id.iv_double_plane:
			i = new Intent(this, FlyingDoubleEnrollActivity.class);
			startActivity(i);
			break;
		case R.id.iv_triangle_plane:
			i = new Intent(this, FlyingTriangleEnrollActivity.class);
			startActivity(i);
			break;
		default:
			break;
		}
	}
}
