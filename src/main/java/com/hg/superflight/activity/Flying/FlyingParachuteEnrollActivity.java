/*
 * Enrollment intro page for the glider-umbrella item. As the content scrolls, the top bar's
 * background fades in and its back, collection and share icons switch to a second icon set once
 * the bar is fully shown. The date line starts from Date() and is replaced by the date picked in
 * CalendarActivity, which is matched back through request code 1003. Submit opens the enrollment
 * form, and the picture row shows the photos for the glider-umbrella item through FlyingUtil.
 */
package com.hg.superflight.activity.Flying;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CalendarActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.CustScrollView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_parachute_enroll)
public class FlyingParachuteEnrollActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tv_date)
	private TextView tv_date;
	@ViewInject(R.id.ll_dateinput)
	private LinearLayout ll_dateinput;
	@ViewInject(R.id.ll_picture)
	private LinearLayout ll_picture;
	@ViewInject(R.id.tv_picture_num)
	private TextView tv_picture_num;
	@ViewInject(R.id.tv_submit)
	private TextView tv_submit;
	@ViewInject(R.id.tv_totalprice)
	private TextView tv_totalprice;
	@ViewInject(R.id.tv_content)
	private TextView tv_content;

	@ViewInject(R.id.cs_myscross)
	private CustScrollView cs_myscross;
	@ViewInject(R.id.rl_top)
	private RelativeLayout rl_top;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.iv_collection)
	private ImageView iv_collection;
	@ViewInject(R.id.iv_share)
	private ImageView iv_share;
	@ViewInject(R.id.ll_collection)
	private LinearLayout ll_collection;
	@ViewInject(R.id.ll_share)
	private LinearLayout ll_share;

	private Drawable drawable;
	/**
	 * Start and end of the top bar's fade, covering the full 0–255 range of Drawable.setAlpha.
	 */
	private static final int START_ALPHA = 0;
	private static final int END_ALPHA = 255;
	/**
	 * Scroll offset at which the top bar becomes fully opaque; offsets beyond it are clamped to
	 * it.
	 */
	private int fadingHeight = 200;
	private boolean isdoheight = false;
	private boolean isCollection = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		tv_date.setText(Date());

		ll_collection.setOnClickListener(this);
		ll_share.setOnClickListener(this);
		ll_picture.setOnClickListener(this);
		ll_dateinput.setOnClickListener(this);
		tv_submit.setOnClickListener(this);

		// The bar's own background drawable is faded, and it starts fully transparent so the
		// content above shows through before any scroll.
		drawable = rl_top.getBackground();
		drawable.setAlpha(START_ALPHA);
		cs_myscross.setOnScrollChangedListener(new CustScrollView.OnScrollChangedListener() {
			@SuppressLint("ResourceAsColor")
			@Override
			public void onScrollChanged(ScrollView who, int l, int y, int oldl, int oldy) {
				// y is clamped to [0, fadingHeight] so the alpha computed below stays within
				// 0–255.
				if (y > fadingHeight) {
					y = fadingHeight;
				} else if (y < 0) {
					y = 0;
				}
				// Only the clamped maximum switches icons, so the second set appears exactly when
				// the bar becomes opaque; the collection icon follows isCollection in both sets.
				if (y >= fadingHeight) {
					isdoheight = true;
					iv_back.setImageResource(R.drawable.back);
					if (isCollection) {
						iv_collection.setImageResource(R.drawable.scroll_true);
					} else {
						iv_collection.setImageResource(R.drawable.scroll_false);
					}
					iv_share.setImageResource(R.drawable.scroll_share);
				} else {
					isdoheight = false;
					iv_back.setImageResource(R.drawable.tour_back);
					if (isCollection) {
						iv_collection.setImageResource(R.drawable.collection_true);
					} else {
						iv_collection.setImageResource(R.drawable.tour_collection);
					}
					iv_share.setImageResource(R.drawable.tour_share);
				}
				// Integer math with the multiply first: y = 100 gives 255 * 100 / 200 = 127, and y
				// = 300 clamps to 200 and gives 255.
				drawable.setAlpha(START_ALPHA + (END_ALPHA - START_ALPHA) * y / (fadingHeight));
			}
		});
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.tv_submit:
			i = new Intent(this, FlyingParachuteEnrollInformationActivity.class);
			startActivity(i);
			break;
		case R.id.ll_dateinput:
			i = new Intent(this, CalendarActivity.class);
			i.putExtra("key", "key");
			// Request code 1003 must match the check in onActivityResult, or the picked date is
			// never shown.
			startActivityForResult(i, 1003);
			break;
		case R.id.ll_picture:
			// 滑翔伞项目的图片
			FlyingUtil.photos(this, WapConstant.FLYING_GLIDER_UMBRELLA);
			break;
		case R.id.ll_collection:
			showToast("收藏");
			break;
		case R.id.ll_share:
			setShare();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code is accepted; only a missing Intent or a different request code leaves
		// the date unchanged.
		if (data != null && requestCode == 1003) {
			tv_date.setText(data.getStringExtra("dateIn"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setShare() {
	}
}
