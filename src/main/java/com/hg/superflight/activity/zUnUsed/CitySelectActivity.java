/*
 * Lets the user pick a city from a grid of eight popular cities, with the current city shown from
 * the "nowcity" extra. Tapping a city writes it into the search field and posts a message, and the
 * handler then returns the text to the caller as the "key" extra with RESULT_OK. Tapping the
 * search field replaces this screen with SearchCityActivity, with no transition animation and no
 * result set.
 */
package com.hg.superflight.activity.zUnUsed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_city_select)
public class CitySelectActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_nowcity)
    private TextView tv_nowcity;
    @ViewInject(R.id.et_searchcontent)
    private TextView et_searchcontent;
    @ViewInject(R.id.iv_clear)
    private ImageView iv_clear;
    @ViewInject(R.id.grid_city)
    private GridView grid_city;
    private CityAdapter adapter;
    /**
     * Grid positions map one-to-one to indexes in this list, and onItemClick uses that to find the
     * chosen city.
     */
    private List<String> cityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }
    private void initView() {
        // TYPE_NULL stops the soft keyboard from opening, so the field acts only as a button that
        // opens the search screen.
        et_searchcontent.setInputType(InputType.TYPE_NULL);
        tv_nowcity.setText(getIntent().getStringExtra("nowcity"));
        adapter = new CityAdapter(this);
        grid_city.setAdapter(adapter);
        addHotCity();
    }
    /**
     * The order added here is the order of the grid, since the adapter receives this same list.
     */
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

    /**
     * overridePendingTransition(0, 0) turns off the switch animation, and finish() takes this
     * screen off the back stack so that back skips it.
     */
    private void goEnter() {
        Intent intent = new Intent(this, SearchCityActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Reuses the Intent that started this activity as the result data, with the field text put
     * under "key".
     */
    private void returnData() {
        Intent intent = getIntent();
        if(et_searchcontent.getText().toString() != null){
            intent.putExtra("key",et_searchcontent.getText().toString());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        grid_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The text is set before the message is sent so that returnData reads the chosen
                // city from the field.
                et_searchcontent.setText(cityList.get(arg2));
                Message msg = new Message();
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        });
        et_searchcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goEnter();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                try {
                    Thread.sleep(100);
                    returnData();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
