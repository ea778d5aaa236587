/*
 * Immutable pair of a person's name and ID card number, set once in the constructor.
 */
package com.hg.superflight.entity;

/**
 * 体验人：姓名和身份证号
 */
public class Experiencer {
    private String name;
    /**
     * The ID card number.
     */
    private String id;

    /**
     * Neither value is checked, so null or empty strings are kept as given.
     */
    public Experiencer(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
