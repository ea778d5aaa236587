package com.hg.superflight.bean;

/**
 * One entry of a dictionary group, e.g. the fee of a member level; dictValue holds a number.
 */
public class LevelData {

    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}
