package com.hg.superflight.view.CityPickView;

import java.util.List;

/**
 * 省份：编码、名称和下属城市
 */
public class ProvinceModel {

    private String provCode;
    private String provName;
    private List<CityModel> cityList;

    public ProvinceModel(String provCode, String provName, List<CityModel> cityList) {
        this.provCode = provCode;
        this.provName = provName;
        this.cityList = cityList;
    }

    public String getProvName() {
        return provName;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
