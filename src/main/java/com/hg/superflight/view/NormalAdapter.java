/*
 * Binds AbstractItemAdapter to String items and adds no behaviour of its own.
 */
package com.hg.superflight.view;

import android.content.Context;

public class NormalAdapter extends AbstractItemAdapter<String> {
	public NormalAdapter(Context context) {
		super(context);
	}

}
