/*
 * Collects a recipient address and posts it to the server. A province, city and area picker is
 * built from a bundled JSON asset. Picking a province refills the city and area wheels through
 * setDates, and picking a city refills the area wheel through setAreas. The fields provinceModels,
 * citymodel and araess hold the current selection, and the picker's confirm button writes it into
 * the area field. Saving checks five fields, sends them with the default flag, and on a
 * status:true reply returns RESULT_OK and closes.
 */
package com.hg.superflight.activity.PersonalCenter.FrequentlyUsedInformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.AssetsUtils;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CityPickView.AraesView;
import com.hg.superflight.view.CityPickView.CityModel;
import com.hg.superflight.view.CityPickView.CityView;
import com.hg.superflight.view.CityPickView.ProvView;
import com.hg.superflight.view.CityPickView.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 添加收件地址页面
 */
@ContentView(R.layout.activity_add_address)
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Default-address flag as a number: 1 means not default, 2 means default. The toggle in
     * onClick keeps it in step with isDefault, and saveHttp reads it to set "isDefault".
     */
    private int fl_show = 1;
    private boolean isDefault = false;
    @ViewInject(R.id.iv_default)
    private ImageView iv_default;
    @ViewInject(R.id.tv_save)
    private TextView tv_save;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.et_zipcode)
    private EditText et_zipcode;
    @ViewInject(R.id.tv_area)
    private TextView tv_area;
    //配置参数 开始
    CityView city;
    CityModel citymodel;
    /**
     * Currently selected area name. It is the empty string when the chosen city has no areas, so
     * the confirm text then leaves the area part out.
     */
    String araess;
    @ViewInject(R.id.araes)
    private AraesView araes;
    @ViewInject(R.id.prvo)
    private ProvView mDaterPcikView;
    ProvinceModel provinceModels;
    /**
     * Shown by tapping the area field (showPopwindow) and hidden again by the picker's confirm
     * button.
     */
    @ViewInject(R.id.ll_city_pick)
    private LinearLayout ll_city_pick;//城市选择布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        // Picker setup runs after initView, so the area field's click handler exists before the
        // picker is built.
        initCityPickView();
    }

    /**
     * 初始化城市选择
     */
    private void initCityPickView() {
        // Expected asset shape: an array of {provCode, provName, cities:[{cityCode, cityName,
        // areas:[string]}]}, mapped level by level into ProvinceModel, CityModel and plain area
        // strings.
        List<ProvinceModel> provList = new ArrayList<>();
        try {
            String allCitys = AssetsUtils.readStringFromAssets(this, "allCity.json");
            JSONArray arrayProv = new JSONArray(allCitys);
            for (int i = 0; i < arrayProv.length(); i++) {
                JSONObject objProv = (JSONObject) arrayProv.getJSONObject(i);
                String provCode = objProv.getString("provCode");
                String provName = objProv.getString("provName");
                List<CityModel> cityList = new ArrayList<>();
                JSONArray arrayCities = objProv.getJSONArray("cities");
                for (int j = 0; j < arrayCities.length(); j++) {
                    JSONObject objCity = (JSONObject) arrayCities.getJSONObject(j);
                    String cityCode = objCity.getString("cityCode");
                    String cityName = objCity.getString("cityName");
                    List<String> aresList = new ArrayList<>();
                    JSONArray arrayAreas = objCity.getJSONArray("areas");
                    for (int k = 0; k < arrayAreas.length(); k++) {
                        aresList.add(arrayAreas.getString(k));
                    }
                    cityList.add(new CityModel(cityCode, cityName, aresList));
                }
                provList.add(new ProvinceModel(provCode, provName, cityList));
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        mDaterPcikView = (ProvView) findViewById(R.id.prvo);
        mDaterPcikView.setmContext(this);
        mDaterPcikView.setData(provList);
        // The first selection is the first province, then its first city, then that city's first
        // area. The wheels are filled top-down because each one needs its parent's selection.
        provinceModels = provList.get(0);
        mDaterPcikView.setSelected(provinceModels);
        // A province pick stores the choice, then cascades through setDates to reset both lower
        // wheels.
        mDaterPcikView.setOnSelectListener(new ProvView.onPrvoSelectListener() {

            @Override
            public void onSelect(ProvinceModel text) {
                provinceModels = text;
                setDates();
            }
        })
        ;
        city = (CityView) findViewById(R.id.city);
        city.setmContext(this);
        city.setData(provinceModels.getCityList());
        citymodel = (CityModel) provinceModels.getCityList().get(0);
        city.setSelected(citymodel);
        // A city pick stores the choice and refreshes only the area wheel.
        city.setOnSelectListener(new CityView.onCitySelectListener() {

            @Override
            public void onSelect(CityModel text) {
                citymodel = text;
                setAreas();
            }
        });
        araes = (AraesView) findViewById(R.id.araes);
        araes.setmContext(this);
        araes.setData(citymodel.getAresList());
        araess = (String) citymodel.getAresList().get(0);
        araes.setSelected(araess);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: province "A", city "B", area "C" gives "A-B-C". With araess empty the
                // result is "A-B".
                tv_area.setText(provinceModels.getProvName() + "-" + citymodel.getCityName() + (TextUtils.isEmpty(araess) ? "" : "-" + araess));
                ll_city_pick.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets the city wheel to the new province's cities and selects the first one. citymodel must
     * be updated before setAreas runs, because setAreas reads it.
     */
    public void setDates() {
        city.setData(provinceModels.getCityList());
        citymodel = (CityModel) provinceModels.getCityList().get(0);
        city.setSelected(citymodel);
        setAreas();
    }

    /**
     * Called when the city changes. For a city with no areas the wheel is cleared and araess is
     * emptied, so the confirm text carries no area.
     */
    public void setAreas() {
        if (citymodel.getAresList().size() == 0) {
            araes.setData(null);
            araess = "";
        } else {
            araes.setData(citymodel.getAresList());
            araess = (String) citymodel.getAresList().get(0);
            araes.setSelected(araess);
        }
    }

    private void initView() {
        tv_save.setOnClickListener(this);
        iv_default.setOnClickListener(this);
        tv_area.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_default:
                // Each tap flips between off (fl_show 1, test_off icon) and on (fl_show 2, test_on
                // icon). The inner checks pass whenever the two fields agree, and the toggle keeps
                // them agreeing.
                if (isDefault) {
                    if (fl_show != 1) {
                        fl_show = 1;
                        iv_default.setImageResource(R.drawable.test_off);
                        isDefault = false;
                    }
                } else {
                    if (fl_show != 2) {
                        fl_show = 2;
                        iv_default.setImageResource(R.drawable.test_on);
                        isDefault = true;
                    }
                }
                break;
            case R.id.tv_area:
                // Hides the soft keyboard, then shows the picker panel.
                HideKeyboard(tv_area);
                showPopwindow();
                break;
            case R.id.tv_save:
                saveHttp();
                break;
            default:
                break;
        }

    }

    /**
     * 展示城市选择布局
     */
    private void showPopwindow() {
        ll_city_pick.setVisibility(View.VISIBLE);
    }

    private void saveHttp() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String area = tv_area.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String zipcode = et_zipcode.getText().toString().trim();
        // Fields are checked in screen order. The first empty one shows its toast and stops the
        // save. The area text is set by the picker's confirm button.
        if (TextUtils.isEmpty(name)) {
            showToast("收件人不能为空！");
            return;

        } else if (TextUtils.isEmpty(phone)) {
            showToast("联系手机不能为空！");
            return;
        } else if (TextUtils.isEmpty(area)) {
            showToast("所在地区不能为空！");
            return;
        } else if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空！");
            return;
        } else if (TextUtils.isEmpty(zipcode)) {
            showToast("邮政编码不能为空！");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("consignee", name);
            json.put("mobile", phone);
            json.put("areaName", area);
            json.put("address", address);
            json.put("zipCode", zipcode);
            // Only 1 and 2 are ever assigned to fl_show, so "isDefault" is always sent.
            if (fl_show == 1) {
                json.put("isDefault", false);
            } else if (fl_show == 2) {
                json.put("isDefault", true);
            }
            LogUtil.d(TAG, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request carries the user token from getToken; the reply arrives through the callback
        // below.
        NetWorkUtil.getInstance().getAddAddressData(json, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    // Success needs "status" to read as true. A missing status counts as failure.
                    // A reply that is not JSON throws, and the exception is only printed, with no
                    // toast.
                    if (new JSONObject(result.toString()).optBoolean("status")) {
                        showToast("添加成功！");
                        Intent i = new Intent();
                        // The caller gets RESULT_OK with an empty intent and no address data.
                        setResult(RESULT_OK, i);
                        finish();
                    } else {
                        showToast("添加失败！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request error logs the message and shows a network-error toast; the screen
                // stays open.
                LogUtil.d(TAG, ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
