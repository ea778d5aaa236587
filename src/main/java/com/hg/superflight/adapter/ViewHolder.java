/*
 * Package-private holder with two TextView and two ImageView fields.
 */
package com.hg.superflight.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    TextView tv_about;
    TextView tv_price;
    ImageView iv_bg;
    ImageView iv_icon ;
}
