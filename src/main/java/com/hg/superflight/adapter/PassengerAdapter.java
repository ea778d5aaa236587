package com.hg.superflight.adapter;

import android.content.Context;

/**
 * Passengers of a flight order. A passenger row is the one of the common passenger list (name and
 * masked ID number), so this takes PassengerInfoAdapter as it is.
 */
public class PassengerAdapter extends PassengerInfoAdapter {

    public PassengerAdapter(Context context) {
        super(context);
    }
}
