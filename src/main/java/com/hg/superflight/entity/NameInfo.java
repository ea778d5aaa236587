/*
 * Mutable name and document number of a passenger, filled through setters instead of a
 * constructor, unlike Experiencer.
 */
package com.hg.superflight.entity;

/**
 * 乘客姓名和证件号
 */
public class NameInfo {
    private String name;
    private String nameID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameID() {
        return nameID;
    }

    /**
     * Takes any value, including null or an empty string.
     */
    public void setNameID(String nameID) {
        this.nameID = nameID;
    }
}
