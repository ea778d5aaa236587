package com.hg.superflight.view.CityPickView;

import java.util.List;

/**
 * 城市：编码、名称和下属区县名称
 */
public class CityModel {

    private String cityCode;
    private String cityName;
    private List<String> aresList;

    public CityModel(String cityCode, String cityName, List<String> aresList) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.aresList = aresList;
    }

    public String getCityName() {
        return cityName;
    }

    public List<String> getAresList() {
        return aresList;
    }
}
