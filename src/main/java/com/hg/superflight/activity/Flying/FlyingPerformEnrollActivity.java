/*
 * Detail page for a performance course with three actions. The back bar closes it. The picture row
 * opens PhotoActivity, and submit opens FlyingPerformEnrollInformationActivity. Neither screen
 * gets any extras or sends a result back.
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
import com.hg.superflight.activity.CommonActivity.PhotoActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_perform_enroll)
public class FlyingPerformEnrollActivity extends BaseActivity  implements View.OnClickListener{

	@ViewInject(R.id.ll_back)
	private LinearLayout ll_back;
	@ViewInject(R.id.iv_picture)
	private ImageView iv_picture;
	@ViewInject(R.id.tv_course_type)
	private TextView tv_course_type;
	@ViewInject(R.id.tv_class_name)
	private TextView tv_class_name;
	@ViewInject(R.id.tv_class_date)
	private TextView tv_class_date;
	@ViewInject(R.id.tv_class_introduce)
	private TextView tv_class_introduce;
	@ViewInject(R.id.tv_class_why)
	private TextView tv_class_why;
	@ViewInject(R.id.tv_class_address)
	private TextView tv_class_address;
	@ViewInject(R.id.tv_class_phone)
	private TextView tv_class_phone;
	@ViewInject(R.id.ll_submit)
	private LinearLayout ll_submit;
	@ViewInject(R.id.ll_picture)
	private LinearLayout ll_picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	/**
	 * Only the three clickable rows get listeners; the course text views are just displayed.
	 */
	private void initView() {
		ll_back.setOnClickListener(this);
		ll_picture.setOnClickListener(this);
		ll_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.ll_picture:
			// PhotoActivity is started with a bare Intent, so it gets no information about which
			// course's photos to show.
			i = new Intent(this, PhotoActivity.class);
			startActivity(i);
			break;
		case R.id.ll_submit:
			i = new Intent(this, FlyingPerformEnrollInformationActivity.class);
			startActivity(i);
			break;
		}
		
	}
	

}
