package com.hg.superflight.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Tour ticket orders, in the rows of TourOrderCopyAdapter. It starts with an empty list of its
 * own.
 */
public class TourOrderAdapter extends TourOrderCopyAdapter {

    public TourOrderAdapter(Context context) {
        super(context, new ArrayList<>());
    }
}
