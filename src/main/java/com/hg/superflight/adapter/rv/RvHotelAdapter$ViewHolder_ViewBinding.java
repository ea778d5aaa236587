/*
 * Ties the image, name, location and price views of a hotel row holder to views in the row layout,
 * and drops those references on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvHotelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvHotelAdapter.ViewHolder target;

  public RvHotelAdapter$ViewHolder_ViewBinding(RvHotelAdapter.ViewHolder target, View source) {
    // Held only until unbind, which nulls it first, so a repeated unbind throws instead of running
    // twice.
    this.target = target;

    // The image must be an ImageView and the rest must be TextViews, or the lookup throws. Every
    // id must exist in the row.
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.iv_hotel, "field 'ivHotel'", ImageView.class);
    target.tvHotelname = Utils.findRequiredViewAsType(source, R.id.tv_hotelname, "field 'tvHotelname'", TextView.class);
    target.tvHotelwhere = Utils.findRequiredViewAsType(source, R.id.tv_hotelwhere, "field 'tvHotelwhere'", TextView.class);
    target.tvHotelprice = Utils.findRequiredViewAsType(source, R.id.tv_hotelprice, "field 'tvHotelprice'", TextView.class);
  }

  @Override
  public void unbind() {
    RvHotelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotel = null;
    target.tvHotelname = null;
    target.tvHotelwhere = null;
    target.tvHotelprice = null;
  }
}
