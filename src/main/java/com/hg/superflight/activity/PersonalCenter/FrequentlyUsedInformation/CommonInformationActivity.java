/*
 * Shows one of three fragments (passenger, address, voucher) in the R.id.fl container and switches
 * between them from three tab rows, while the back row closes the screen. initView registers the
 * click listener, obtains the fragment manager and puts the passenger fragment in place. onClick
 * then uses fl_show to skip clicks on the tab already shown. For a new tab it moves the underline,
 * recolors the labels and swaps the container with a replace transaction. Each fragment is created
 * the first time its tab is chosen and is kept in a field after that.
 */
package com.hg.superflight.activity.PersonalCenter.FrequentlyUsedInformation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.fragment.AddressFragment;
import com.hg.superflight.fragment.PassengerFragment;
import com.hg.superflight.fragment.VoucherFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 常用信息资料
 *
 */
@ContentView(R.layout.activity_common_information)
public class CommonInformationActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Assigned in initView and used by every tab switch in onClick, so it must be set while the
	 * activity is created.
	 */
	private FragmentManager  fm;

	@ViewInject(R.id.ll_back)
	private LinearLayout ll_back;
	
	@ViewInject(R.id.ll_tv1)
	private LinearLayout ll_tv1;
	@ViewInject(R.id.ll_tv2)
	private LinearLayout ll_tv2;
	@ViewInject(R.id.ll_line1)
	private LinearLayout ll_line1;
	@ViewInject(R.id.ll_line2)
	private LinearLayout ll_line2;
	@ViewInject(R.id.ll_line3)
	private LinearLayout ll_line3;



	@ViewInject(R.id.tv_1)
	private TextView tv_1;
	@ViewInject(R.id.tv_2)
	private TextView tv_2;
	@ViewInject(R.id.tv_3)
	private TextView tv_3;

	@ViewInject(R.id.ll_tv3)
	private LinearLayout ll_tv3;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		initView();
	}

	private void initView() {
		ll_back.setOnClickListener(this);
		ll_tv1.setOnClickListener(this);
		ll_tv2.setOnClickListener(this);
		ll_tv3.setOnClickListener(this);

		// Clicks can only reach onClick after onCreate returns, so assigning fm after the
		// listeners are registered still leaves it set before any tab switch.
		fm = getSupportFragmentManager();


// 开启一个Fragment事务
		if(passengerFragment == null){
			// The first screen is the passenger tab, matching the starting value fl_show = 1, and
			// the indicator and label colors come from the layout as it is.
			passengerFragment = PassengerFragment.getInstance();
			fm.beginTransaction().replace(R.id.fl, passengerFragment).commit();
		}

	}
	private PassengerFragment passengerFragment;

	private AddressFragment addressFragment;

	private VoucherFragment voucherFragment;

	/**
	 * Tab currently in the container: 1 passenger, 2 address, 3 voucher.
	 */
	private int fl_show = 1;

	private boolean isFirst = true;
	@Override
	public void onClick(View v) {
		switch (v.getId()){
            case R.id.ll_back:
                //关闭Activity
                finish();
                break;
			case R.id.ll_tv1:
				// Clicking the tab already shown does nothing, so fl_show 1 plus a click on ll_tv1
				// skips both the recoloring and the transaction.
				if(fl_show != 1){
					fl_show = 1;
					ll_line3.setVisibility(View.GONE);
					ll_line2.setVisibility(View.GONE);
					ll_line1.setVisibility(View.VISIBLE);

					// The chosen tab's label gets tab_item_grayground and the other two get
					// title_color, the same pattern as the other two cases.
					tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
					tv_2.setTextColor(getResources().getColor(R.color.title_color));
					tv_3.setTextColor(getResources().getColor(R.color.title_color));

					// Created only on first use, so returning to this tab passes the fragment held
					// in the field to replace.
					if(passengerFragment == null){
						passengerFragment = PassengerFragment.getInstance();

					}
					// replace takes the current fragment out of fl and puts this one in, so only
					// one tab's content is attached at a time.
					fm.beginTransaction().replace(R.id.fl, passengerFragment).commit();
				}
				break;
			case R.id.ll_tv2:
				if(fl_show != 2){
					fl_show = 2;
					ll_line3.setVisibility(View.GONE);
					ll_line1.setVisibility(View.GONE);
					ll_line2.setVisibility(View.VISIBLE);

					tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
					tv_1.setTextColor(getResources().getColor(R.color.title_color));
					tv_3.setTextColor(getResources().getColor(R.color.title_color));

					if(addressFragment == null){
						addressFragment = AddressFragment.getInstance();

					}
					fm.beginTransaction().replace(R.id.fl, addressFragment).commit();
				}
				break;
			case R.id.ll_tv3:
				if(fl_show != 3){
					fl_show = 3;
					ll_line1.setVisibility(View.GONE);
					ll_line2.setVisibility(View.GONE);
					ll_line3.setVisibility(View.VISIBLE);

					tv_3.setTextColor(getResources().getColor(R.color.tab_item_grayground));
					tv_2.setTextColor(getResources().getColor(R.color.title_color));
					tv_1.setTextColor(getResources().getColor(R.color.title_color));

					if(voucherFragment == null){
						voucherFragment = VoucherFragment.getInstance();

					}
					fm.beginTransaction().replace(R.id.fl, voucherFragment).commit();
				}
				break;
		}
	}
}
