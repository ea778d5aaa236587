/*
 * Lets the user pick a city and returns it to the screen that started this one. A fixed list of
 * hot cities fills a grid. Tapping one writes the name into the search box, copies it into the
 * starting intent under "key", sets RESULT_OK and finishes. Tapping the search box instead hands
 * the task to SearchCityActivity, which replies to the original caller.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hg.superflight.R;
import com.hg.superflight.adapter.CityAdapter;
import com.hg.superflight.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class CitySelectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_searchcontent)
    EditText etSearchcontent;
    @BindView(R.id.tv_nowcity)
    TextView tvNowcity;
    @BindView(R.id.grid_city)
    GridView gridCity;
    @BindView(R.id.ll_bar_city)
    LinearLayout llBarCity;

    private CityAdapter adapter;
    /**
     * Backs both the grid adapter and the lookup in the item click, so grid positions follow the
     * order in which addHotCity adds the names.
     */
    private List<String> cityList = new ArrayList<>();

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        //沉浸式状态栏
        ImmersionBar.setTitleBar(this, llBarCity);
        // Input type TYPE_NULL keeps the soft keyboard from opening, so the search box works as a
        // button that leads to the search screen.
        etSearchcontent.setInputType(InputType.TYPE_NULL);
        // Shows the current city that the caller passed under "nowcity".
        tvNowcity.setText(getIntent().getStringExtra("nowcity"));
        adapter = new CityAdapter(context);
        gridCity.setAdapter(adapter);
        addHotCity();
        gridCity.setOnItemClickListener((parent, view, position, id) -> {
            etSearchcontent.setText(cityList.get(position));
            // Reuses the starting intent as the result, so any extras the caller sent come back
            // along with "key".
            Intent intent = getIntent();
            if (!TextUtils.isEmpty(etSearchcontent.getText().toString())) {
                intent.putExtra("key", etSearchcontent.getText().toString());
            }
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    private void addHotCity() {
        cityList.add("深圳市");
        cityList.add("上海市");
        cityList.add("北京市");
        cityList.add("广州市");
        cityList.add("重庆市");
        cityList.add("成都市");
        cityList.add("昆明市");
        cityList.add("西安市");
        adapter.setCityData(cityList);
    }

    @OnClick({R.id.iv_back, R.id.et_searchcontent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_searchcontent:
                // The search screen replaces this one and answers this screen's caller in its place.
                startActivity(new Intent(context, SearchCityActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                // Turns off the transition animation so the switch to the search screen looks like
                // one screen.
                overridePendingTransition(0, 0);
                finish();
                break;
            default:
                break;
        }

    }
}
