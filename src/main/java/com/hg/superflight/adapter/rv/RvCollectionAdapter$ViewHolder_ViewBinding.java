/*
 * Binder that fills a collected hotel row's image, name, address and price views in its holder and
 * clears them on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvCollectionAdapter.ViewHolder target;

  public RvCollectionAdapter$ViewHolder_ViewBinding(RvCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image is looked up as an image view and the other three as text views; each lookup fails
    // with the quoted field description if its id is missing.
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.iv_hotel, "field 'ivHotel'", AppCompatImageView.class);
    target.tvHotelname = Utils.findRequiredViewAsType(source, R.id.tv_hotelname, "field 'tvHotelname'", AppCompatTextView.class);
    target.tvHotelwhere = Utils.findRequiredViewAsType(source, R.id.tv_hotelwhere, "field 'tvHotelwhere'", AppCompatTextView.class);
    target.tvHotelprice = Utils.findRequiredViewAsType(source, R.id.tv_hotelprice, "field 'tvHotelprice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvCollectionAdapter.ViewHolder target = this.target;
    // unbind may run once; later calls throw because the target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields, so the guard sees the cleared state on any
    // later call.
    this.target = null;

    target.ivHotel = null;
    target.tvHotelname = null;
    target.tvHotelwhere = null;
    target.tvHotelprice = null;
  }
}
