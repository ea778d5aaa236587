package com.hg.superflight.bean;

/**
 * Whether the hotel is in the member's collection: data true or false.
 */
public class BeanHasHotelCollection {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
