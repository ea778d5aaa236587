/*
 * Searches outbound entries for a city and shows them in a paged, swipe-refreshable list. The user
 * taps the city field and picks a name in SearchPlan. The result handler then clears the list and
 * fetches page 1 through NetWorkUtil, with the city text as the query. Each successful page is
 * appended to rowsAll, which the adapter redraws. Pull-to-refresh clears rowsAll and fetches
 * again, while load-more fetches the given index only until the page count from the last response
 * is reached.
 */
package com.hg.superflight.activity.zUnUsed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.Tour.SearchPlan;
import com.hg.superflight.adapter.OutBoundAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.OutBound;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.NetWorkUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_out_bound)
public class OutBoundActivity extends BaseActivity implements View.OnClickListener,
		SwipyRefreshLayout.OnRefreshListener {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_city)
	private EditText tv_city;
	@ViewInject(R.id.tv_cityname)
	private TextView tv_cityname;
	@ViewInject(R.id.lv_reflush)
	private SwipyRefreshLayout lv_reflush;
	@ViewInject(R.id.lv_list)
	private ListView lv_list;
	@ViewInject(R.id.rl_none)
	private RelativeLayout rl_none;

	/**
	 * Page number used for the request made after a city is picked, and passed to the refresh
	 * layout through setFirstIndex.
	 */
	private int startIndex = 1;
	/**
	 * Value returned by Constant.pageCount from the last successful response's total and page
	 * size; it stays 0 until a request succeeds.
	 */
	private int pagesize;
	private OutBoundAdapter adapter;
	private List<OutBound.DataBean.RowsBean> rows;
	/**
	 * Holds every page loaded so far. The adapter is always handed this list, and a
	 * pull-to-refresh or a newly picked city clears it.
	 */
	private List<OutBound.DataBean.RowsBean> rowsAll = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.dialog);
		setTitleBar();
		initView();
		setListener();
	}

	/**
	 * The list stays hidden behind the empty placeholder until the first response arrives,
	 * whatever that response's status.
	 */
	private void initView() {
		tv_cityname.setText(getIntent().getStringExtra("city"));
		lv_reflush.setFirstIndex(startIndex);
		adapter = new OutBoundAdapter(this);
		lv_list.setAdapter(adapter);
		lv_reflush.setVisibility(View.GONE);
		rl_none.setVisibility(View.VISIBLE);
	}

	private void setTitleBar() {
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.outbound_color);// 通知栏所需颜色
		tintManager.setStatusBarDarkMode(true, this);
	}

	private void setListener() {

		iv_back.setOnClickListener(this);
		tv_city.setOnClickListener(this);
		lv_reflush.setOnRefreshListener(this);
	}

	/**
	 * Sends one page request with the current city field text as the query and shows the loader.
	 * The callback appends the page to rowsAll rather than replacing it, so a caller that wants a
	 * fresh list must clear rowsAll first.
	 */
	private void getOutBound(int page) {
		Map<String, Object> params = new HashMap<>();
		params.put("pageNo", page);
		params.put("query", tv_city.getText().toString());
		showLoad(true, "正在查询中...");
		NetWorkUtil.getInstance().getOutBoundInfo(params, getToken(),
				new CommonCallback() {

					@Override
					public void onSuccess(Object result) {
						Log.e("response", result.toString()+"---");
						try {
							// The placeholder is swapped for the list before parsing, so it is
							// hidden even when the status is false or parsing throws.
							rl_none.setVisibility(View.GONE);
							lv_reflush.setVisibility(View.VISIBLE);
							JSONObject json = new JSONObject(result.toString());
							if (json.optBoolean("status")) {
								OutBound bound = Constant.getGson().fromJson(
										json.toString(), OutBound.class);
								rows = bound.getData().getRows();
								pagesize = Constant.pageCount(bound.getData().getTotal(), bound.getData().getPageSize());

								// Appending is what makes load-more grow the list: with 10 rows on
								// page 1 and 10 on page 2, the adapter ends up holding 20.
								rowsAll.addAll(rows);
								adapter.setBoundData(rowsAll);
							} else {
								showToast(json.optString("msg"));
							}
							showLoad(false, "正在查询中...");
						} catch (Exception e) {
							e.printStackTrace();
							showLoad(false, "正在查询中...");
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						showToast("请求出错，" + ex.getMessage());
						showLoad(false, "正在查询中...");
					}

					@Override
					public void onCancelled(CancelledException cex) {

					}

					@Override
					public void onFinished() {

					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_city:
			Intent intent = new Intent(this, SearchPlan.class);
			// onActivityResult matches request code 1010 to take the picked name.
			startActivityForResult(intent, 1010);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		if (arg0 == 1010 && arg1 == Activity.RESULT_OK) {
			tv_city.setText(arg2.getStringExtra("name"));
			Log.e("tv_city", arg2.getStringExtra("name") + "---");
			// Always starts at the first page. Rows of the previous city are cleared first.
			rowsAll.clear();
			adapter.setBoundData(rowsAll);
			getOutBound(startIndex);
		}
	}

	@Override
	public void onRefresh(int index) {
		rowsAll.clear();
		getOutBound(index);
		lv_reflush.setRefreshing(false);
	}

	@Override
	public void onLoad(int index) {
		// With pagesize 3, index 4 gives 3 >= 3 and shows the toast, while index 3 gives 2 >= 3,
		// which is false, so it fetches. Before any success pagesize is 0, so every index from 1
		// up shows the toast.
		if (index - 1 >= pagesize) {
			showToast("抱歉，没有更多数据了...");
		} else {
			getOutBound(index);
		}
		lv_reflush.setRefreshing(false);
	}

}
