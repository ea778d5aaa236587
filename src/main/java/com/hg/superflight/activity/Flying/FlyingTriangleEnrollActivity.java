/*
 * Detail and sign-up screen for a drone precision-triangle contest. tv_date starts with the text
 * from the inherited Date(). The date row opens CalendarActivity for a result under request code
 * 1003, and the returned "dateIn" string replaces tv_date. Other taps open PhotoActivity or go on
 * to FlyingTriangleEnrollInformationActivity, and neither gets the chosen date.
 */
package com.hg.superflight.activity.Flying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.activity.CommonActivity.PhotoActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *  Description:活动俱乐部---无人机精三角比赛详情报名界面
 *
 */
@ContentView(R.layout.activity_flying_triangle_enroll)	
public class FlyingTriangleEnrollActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.ll_collection)
	private LinearLayout ll_collection;
	@ViewInject(R.id.ll_share)
	private LinearLayout ll_share;
	@ViewInject(R.id.tv_date)
	private TextView tv_date;
	@ViewInject(R.id.ll_picture)
	private LinearLayout ll_picture;
	@ViewInject(R.id.ll_dateinput)
	private LinearLayout ll_dateinput;
	@ViewInject(R.id.tv_content)
	private TextView tv_content;
	@ViewInject(R.id.tv_picture_num)
	private TextView tv_picture_num;
	@ViewInject(R.id.tv_totalprice)
	private TextView tv_totalprice;
	@ViewInject(R.id.tv_submit)
	private TextView tv_submit;
	@ViewInject(R.id.iv_collection)
	private ImageView iv_collection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		// Initial text only; it is replaced when the calendar returns a date.
		tv_date.setText(Date());
		ll_collection.setOnClickListener(this);
		ll_share.setOnClickListener(this);
		ll_picture.setOnClickListener(this);
		ll_dateinput.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_collection:
			showToast("收藏");
			break;
		case R.id.ll_share:
			setShare();
			break;
		case R.id.ll_picture:
			Intent i =new Intent(FlyingTriangleEnrollActivity.this,PhotoActivity.class);
			startActivity(i);
			break;
		// Uses the same extra and request code as the date row on the information screen.
		case R.id.ll_dateinput://预定时间
			Intent j =new Intent(FlyingTriangleEnrollActivity.this,CalendarActivity.class);
			j.putExtra("key", "key");
			// 1003 must match the check in onActivityResult, or the returned date is dropped.
			startActivityForResult(j, 1003);
			break;
		case R.id.tv_submit://填写个人信息
			Intent data =new Intent(FlyingTriangleEnrollActivity.this,FlyingTriangleEnrollInformationActivity.class);
			startActivity(data);
			break;
		}
	}

	private void setShare() {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null Intent, as when the calendar closes without setting one, leaves tv_date
		// unchanged. resultCode is not checked, so any returned Intent under 1003 is used, and a
		// missing "dateIn" gives null, which TextView shows as empty text.
		if(data !=null){
			if(requestCode==1003){
				String date =data.getStringExtra("dateIn");
				tv_date.setText(date);
			}
		}
		// The superclass still sees every result after the date is handled.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
