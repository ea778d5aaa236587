package com.hg.superflight.bean;

import java.util.List;

/**
 * The member levels with their fees, in level order.
 */
public class BeanMemberLevel {

    private int code;
    private List<LevelData> data;

    public int getCode() {
        return code;
    }

    public List<LevelData> getData() {
        return data;
    }
}
