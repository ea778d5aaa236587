/*
 * Menu screen whose two images each open one activity: iv_plane_campaign opens
 * FlyingCampaignActivity and iv_plane_motion opens FlyingMotionActivity, with no extras and no
 * result expected. The activity listens to both images itself and tells them apart by view ID.
 */
package com.hg.superflight.activity.Flying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.FlyingCampaignActivity;
import com.hg.superflight.activity.FlyingMotionActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *Description：飞行项目界面
 *
 */
@ContentView(R.layout.activity_flying_project)	
public class FlyingProjectActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.iv_plane_motion)
	private ImageView iv_plane_motion;
	@ViewInject(R.id.iv_plane_campaign)
	private ImageView iv_plane_campaign;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		iv_plane_motion.setOnClickListener(this);
		iv_plane_campaign.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Declared once before the switch so each case can assign its own target; other IDs leave
		// it unassigned.
		Intent i;
		switch (v.getId()) {
		case R.id.iv_plane_campaign:
			i=new Intent(FlyingProjectActivity.this,FlyingCampaignActivity.class);
			startActivity(i);
			break;
		case R.id.iv_plane_motion:
			i=new Intent(FlyingProjectActivity.this,FlyingMotionActivity.class);
			startActivity(i);
			break;
		}
	}
	
}
