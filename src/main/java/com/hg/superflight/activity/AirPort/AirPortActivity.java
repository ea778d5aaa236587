/*
 * Shows airports by type and search distance: five tab rows pick a type, and a drop-down picks a
 * distance from a string-array resource. On first start it adds a fragment to the fr_airport
 * container with the default distance and level "0". Each tab change or distance pick goes through
 * changeMaker. It maps the selected tab to a level from 1 to 5 and passes that level, with the
 * current distance, to the one registered OnLevelChangedListener. currentId and value are the
 * shared state both paths read, so each notification carries the latest tab and distance together.
 */
package com.hg.superflight.activity.AirPort;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.fragment.LsTypeFragment;
import com.hg.superflight.fragment.OneTypeFragment;
import com.hg.superflight.fragment.ThereTypeFragment;
import com.hg.superflight.fragment.TwoTypeFragment;
import com.hg.superflight.fragment.WaterTypeFragment;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.view.AbstractItemAdapter;
import com.hg.superflight.view.SpinnerWindow;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_air_port)
public class AirPortActivity extends BaseActivity implements AbstractItemAdapter.OnItemClickAdapterListener {

	@ViewInject(R.id.iv_back)
	ImageView iv_back;

	@ViewInject(R.id.oneType)
	TextView onetype;
	@ViewInject(R.id.twoType)
	TextView twotype;
	@ViewInject(R.id.thereType)
	TextView theretype;
	@ViewInject(R.id.watertype)
	TextView watertype;
	@ViewInject(R.id.linshiType)
	TextView linshitype;

	@ViewInject(R.id.oneiamge)
	ImageView oneiamge;
	@ViewInject(R.id.twoiamge)
	ImageView twoiamge;
	@ViewInject(R.id.thereiamge)
	ImageView thereiamge;
	@ViewInject(R.id.wateriamge)
	ImageView wateriamge;
	@ViewInject(R.id.linshiiamge)
	ImageView linshiiamge;

	@ViewInject(R.id.oneline)
	LinearLayout oneline;
	@ViewInject(R.id.twoline)
	LinearLayout twoline;
	@ViewInject(R.id.thereline)
	LinearLayout thereline;
	@ViewInject(R.id.waterline)
	LinearLayout waterline;
	@ViewInject(R.id.linshiline)
	LinearLayout linshiline;

	private LinearLayout ll_juli;
	private TextView tv_juli;
	/**
	 * Id of the selected tab row; 0 means no tab has been clicked yet, which changeMaker turns
	 * into level -1.
	 */
	private int currentId = 0;

	private SpinnerWindow mSpinerPopWindow;
	/**
	 * Distance options from R.array.juli in resource order; a position picked in the drop-down
	 * indexes this list, so its order must match what refreshData was given.
	 */
	private List<String> list = new ArrayList<>();

	private FragmentTransaction transaction;
	private OneTypeFragment oneTypeFragment;
	private TwoTypeFragment twoTypeFragment;
	private ThereTypeFragment thereTypeFragment;
	private WaterTypeFragment waterTypeFragment;
	private LsTypeFragment lsTypeFragment;
	
	private Bundle bundle;
	
	private String id;
	
	/**
	 * Current distance as text without a unit; starts at "10" and is replaced by the picked list
	 * entry, then sent to the first fragment and to the listener.
	 */
	private String value = "10";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.dialog);
		initView();
		setListener();
	}

	private void initView() {
		// id is only declared in this class, so this branch runs whenever no fragment was restored.
		if(id == null && getSupportFragmentManager().findFragmentById(R.id.fr_airport) == null){
			oneTypeFragment = new OneTypeFragment();
			// The first fragment gets level "0", unlike the 1 to 5 that changeMaker sends later.
			bundle = new Bundle();
			bundle.putString("value", value);
			bundle.putString("level", "0");
			Log.i("---+-", "----"+value);
			oneTypeFragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(R.id.fr_airport, oneTypeFragment).commit();
		}

		tv_juli = (TextView) findViewById(R.id.tv_juli);
		ll_juli = (LinearLayout) findViewById(R.id.ll_juli);

		String[] names = getResources().getStringArray(R.array.juli);
		for (int i = 0; i < names.length; i++) {
			list.add(names[i]);
		}
		mSpinerPopWindow = new SpinnerWindow(this);
		mSpinerPopWindow.refreshData(list, 0);
		// Picks come back to onItemClick, which this activity implements, with the tapped
		// position.
		mSpinerPopWindow.setItemListener(this);

	}

	private void setListener() {
		ll_juli.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSpinWindow();
			}
		});
		iv_back.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							finish();
			
						}
					});

		oneline.setOnClickListener(tabClickListener);
		twoline.setOnClickListener(tabClickListener);
		thereline.setOnClickListener(tabClickListener);
		waterline.setOnClickListener(tabClickListener);
		linshiline.setOnClickListener(tabClickListener);

	}

	private void showSpinWindow() {
		// The row's width is read at click time, after layout, so the popup matches the width of
		// the row it drops below.
		mSpinerPopWindow.setWidth(ll_juli.getWidth());
		mSpinerPopWindow.showAsDropDown(ll_juli);
	}

	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Repeat clicks on the selected tab do nothing. currentId must be updated before
			// changeMaker, which reads it to pick the level.
			if (v.getId() != currentId) {
				changeSelect(v.getId());
				currentId = v.getId();
				changeMaker();
			}
		}
	};

	/**
	 * 切换选中的机场类型标签
	 */
	private void changeSelect(int resId) {
		// Every tab is first reset to a hidden indicator and title_color text, so only the one
		// matched below ends up highlighted; an id outside the five rows leaves all tabs plain.
		oneiamge.setVisibility(View.GONE);
		twoiamge.setVisibility(View.GONE);
		thereiamge.setVisibility(View.GONE);
		linshiiamge.setVisibility(View.GONE);
		wateriamge.setVisibility(View.GONE);
		onetype.setTextColor(getResources().getColor(R.color.title_color));
		twotype.setTextColor(getResources().getColor(R.color.title_color));
		theretype.setTextColor(getResources().getColor(R.color.title_color));
		watertype.setTextColor(getResources().getColor(R.color.title_color));
		linshitype.setTextColor(getResources().getColor(R.color.title_color));

		switch (resId) {
			case R.id.oneline:
				onetype.setTextColor(getResources().getColor(R.color.tv_gray));
				oneiamge.setVisibility(View.VISIBLE);
				break;
			case R.id.twoline:
				twotype.setTextColor(getResources().getColor(R.color.tv_gray));
				twoiamge.setVisibility(View.VISIBLE);
				break;
			case R.id.thereline:
				theretype.setTextColor(getResources().getColor(R.color.tv_gray));
				thereiamge.setVisibility(View.VISIBLE);
				break;
			case R.id.waterline:
				wateriamge.setVisibility(View.VISIBLE);
				watertype.setTextColor(getResources().getColor(R.color.tv_gray));
				break;
			case R.id.linshiline:
				linshiiamge.setVisibility(View.VISIBLE);
				linshitype.setTextColor(getResources().getColor(R.color.tv_gray));
				break;
		}
	}

	// 距离选择
	@Override
	public void onItemClick(int pos) {
		setHero(pos);
	}

	private void setHero(int pos) {
		// Out-of-range positions are ignored. For example, if the array held 10, 20 and 50,
		// position 1 sets value to "20", shows "20km" and notifies the listener.
		if (pos >= 0 && pos < list.size()) {
			value = list.get(pos);
			tv_juli.setText(value+"km");
			Log.i("pos---", "-----"+value);
			changeMaker();
		}
	}

	/**
	 * Receives each type or distance change; null until registerMyTouchListener is called, and
	 * changes are then dropped.
	 */
	private OnLevelChangedListener mOnLevelChangedListener;
	// 通知当前选中的机场类型和距离
	private void changeMaker() {
		// Stays -1 when no tab has been clicked yet; for example, picking a distance first gives
		// onLevelChanged(-1, value).
		int level = -1;
		switch (currentId) {
		case R.id.oneline:
			level = 1;
			break;
		case R.id.twoline:
			level = 2;
			break;
		case R.id.thereline:
			level = 3;
			break;
		case R.id.waterline:
			level = 4;
			break;
		case R.id.linshiline:
			level = 5;
			break;
		}
		
		if (mOnLevelChangedListener != null) {
			mOnLevelChangedListener.onLevelChanged(level, value);
		}
	}

	public interface OnLevelChangedListener {
		void onLevelChanged(int level, String value);
	}

	/**
	 * Keeps only the latest listener; an earlier one stops receiving changes.
	 */
	public void registerMyTouchListener(OnLevelChangedListener myTouchListener) {
		mOnLevelChangedListener = myTouchListener;
	}

	private void changeFragment(int resId) {

		transaction = getSupportFragmentManager().beginTransaction();
		hideFragments(transaction);
		if (resId == R.id.oneline) {
			if (oneTypeFragment == null) {
				oneTypeFragment = new OneTypeFragment();
				bundle = new Bundle();
				bundle.putString("value", value);
				bundle.putString("level", "1");

				LogUtil.i(TAG, "----"+value);
				
				oneTypeFragment.setArguments(bundle);

				transaction.add(R.id.fr_airport, oneTypeFragment);
			} else {
				oneTypeFragment = new OneTypeFragment();
				bundle = new Bundle();
				bundle.putString("value", value);
				bundle.putString("level", "1");

				LogUtil.i(TAG, "----"+value);
				
				oneTypeFragment.setArguments(bundle);
				transaction.replace(R.id.fr_airport, oneTypeFragment);
				transaction.show(oneTypeFragment);
			}
		} else if (resId == R.id.twoline) {
			if (twoTypeFragment == null) {
				twoTypeFragment = new TwoTypeFragment();
				bundle = new Bundle();
				bundle.putString("value", value);
				bundle.putString("level", "2");

				LogUtil.i(TAG, "----"+value);
				
				twoTypeFragment.setArguments(bundle);
				transaction.add(R.id.fr_airport, twoTypeFragment);
			} else {
				twoTypeFragment = new TwoTypeFragment();
				bundle = new Bundle();
				bundle.putString("value", value);
				bundle.putString("level", "2");

				LogUtil.i(TAG, "----"+value);
				
				twoTypeFragment.setArguments(bundle);

				transaction.replace(R.id.fr_airport, twoTypeFragment);
				transaction.show(twoTypeFragment);
			}
		} else if (resId == R.id.thereline) {
			if (thereTypeFragment == null) {
				thereTypeFragment = new ThereTypeFragment();
				bundle = new Bundle();
				bundle.putString("value", value);
				bundle.putString("level", "3");
				
				LogUtil.i(TAG, "----"+value);
				
				thereTypeFragment.setArguments(bundle);

				transaction.add(R.id.fr_airport, thereTypeFragment);
			} else {
				thereTypeFragment = new ThereTypeFragment();
				bundle = new Bundle();
				bundle.putString("value", value);
				bundle.putString("level", "3");
				
				LogUtil.i(TAG, "----"+value);
				
				thereTypeFragment.setArguments(bundle);
				transaction.replace(R.id.fr_airport, thereTypeFragment);
				transaction.show(thereTypeFragment);
			}
		} else if (resId == R.id.waterline) {
			if (waterTypeFragment == null) {
				waterTypeFragment = new WaterTypeFragment();
				transaction.add(R.id.fr_airport, waterTypeFragment);
			} else {
				transaction.show(waterTypeFragment);
			}
		} else if (resId == R.id.linshiline) {
			if (lsTypeFragment == null) {
				lsTypeFragment = new LsTypeFragment();
				transaction.add(R.id.fr_airport, lsTypeFragment);
			} else {
				transaction.show(lsTypeFragment);
			}
		}
		transaction.commit();
	}
	
	/**
	 * Hides each type fragment already created, within the given transaction; fields still null
	 * are skipped.
	 */
	private void hideFragments(FragmentTransaction mTransaction) {
		if (oneTypeFragment != null) {
			mTransaction.hide(oneTypeFragment);
		}
		if (twoTypeFragment != null) {
			mTransaction.hide(twoTypeFragment);
		}
		if (thereTypeFragment != null) {
			mTransaction.hide(thereTypeFragment);
		}
		if (waterTypeFragment != null) {
			mTransaction.hide(waterTypeFragment);
		}
		if (lsTypeFragment != null) {
			mTransaction.hide(lsTypeFragment);
		}
	}

}
