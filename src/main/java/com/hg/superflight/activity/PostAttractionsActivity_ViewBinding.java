/*
 * Connects PostAttractionsActivity's fields to views found under a root view. Clicks from both
 * time fields, the submit button, the address row and both image cards all go to the activity's
 * onViewClicked, which tells them apart by view id. Every lookup is required, so the layout must
 * contain all ids before construction. unbind, allowed once, nulls every field and removes all six
 * listeners.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PostAttractionsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null here means the bindings were already released.
   */
  private PostAttractionsActivity target;

  /**
   * One field per clickable view. It keeps the view reachable so unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View view7f09035b;

  private View view7f090622;

  private View view7f0900af;

  private View view7f0905a0;

  private View view7f090107;

  private View view7f090108;

  /**
   * Searches the window's decor view, so the activity's content view must be set first.
   */
  public PostAttractionsActivity_ViewBinding(PostAttractionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostAttractionsActivity_ViewBinding(final PostAttractionsActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step. A missing id or a wrong view
    // type fails right away.
    target.spRoomAttractionType = Utils.findRequiredViewAsType(source, R.id.sp_room_Attraction_type, "field 'spRoomAttractionType'", Spinner.class);
    target.ivAttractionCover = Utils.findRequiredViewAsType(source, R.id.iv_attraction_cover, "field 'ivAttractionCover'", AppCompatImageView.class);
    target.etAttractions = Utils.findRequiredViewAsType(source, R.id.et_Attractions, "field 'etAttractions'", AppCompatEditText.class);
    target.etOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_original_price, "field 'etOriginalPrice'", AppCompatEditText.class);
    target.etTicketPrice = Utils.findRequiredViewAsType(source, R.id.et_ticket_price, "field 'etTicketPrice'", AppCompatEditText.class);
    // Clickable views are found first and cast afterwards, so the same object can be stored in the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_opening_hours, "field 'etOpeningHours' and method 'onViewClicked'");
    target.etOpeningHours = Utils.castView(view, R.id.tv_opening_hours, "field 'etOpeningHours'", AppCompatTextView.class);
    view7f090622 = view;
    // Debounced: further clicks are ignored until the main thread moves on, so a quick double tap,
    // for example on submit, calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closing_time, "field 'etClosingTime' and method 'onViewClicked'");
    target.etClosingTime = Utils.castView(view, R.id.tv_closing_time, "field 'etClosingTime'", AppCompatTextView.class);
    view7f0905a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_post_attractions, "field 'buPostAttractions' and method 'onViewClicked'");
    target.buPostAttractions = Utils.castView(view, R.id.bu_post_attractions, "field 'buPostAttractions'", AppCompatButton.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPaAttractionName = Utils.findRequiredViewAsType(source, R.id.et_pa_attraction_name, "field 'etPaAttractionName'", AppCompatEditText.class);
    target.etPaAttractionsPhone = Utils.findRequiredViewAsType(source, R.id.et_pa_attractions_phone, "field 'etPaAttractionsPhone'", AppCompatEditText.class);
    target.tvPaAddress = Utils.findRequiredViewAsType(source, R.id.tv_pa_address, "field 'tvPaAddress'", AppCompatTextView.class);
    // The address row opens the location picker through onViewClicked. The activity receives the
    // result through request code 1.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spTicketsAttractionType = Utils.findRequiredViewAsType(source, R.id.sp_tickets_Attraction_type, "field 'spTicketsAttractionType'", Spinner.class);
    target.etPrecautions = Utils.findRequiredViewAsType(source, R.id.et_precautions, "field 'etPrecautions'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cv_attraction_cover, "field 'cvAttractionCover' and method 'onViewClicked'");
    target.cvAttractionCover = Utils.castView(view, R.id.cv_attraction_cover, "field 'cvAttractionCover'", CardView.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_attraction_images, "field 'cvAttractionImages' and method 'onViewClicked'");
    target.cvAttractionImages = Utils.castView(view, R.id.cv_attraction_images, "field 'cvAttractionImages'", CardView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image list is bound without a listener here; taps on its items come from the adapter the
    // activity installs after each pick.
    target.rvAttractionImage = Utils.findRequiredViewAsType(source, R.id.rv_attraction_image, "field 'rvAttractionImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostAttractionsActivity target = this.target;
    // A second unbind call fails instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spRoomAttractionType = null;
    target.ivAttractionCover = null;
    target.etAttractions = null;
    target.etOriginalPrice = null;
    target.etTicketPrice = null;
    target.etOpeningHours = null;
    target.etClosingTime = null;
    target.buPostAttractions = null;
    target.etPaAttractionName = null;
    target.etPaAttractionsPhone = null;
    target.tvPaAddress = null;
    target.llSelectAddress = null;
    target.spTicketsAttractionType = null;
    target.etPrecautions = null;
    target.cvAttractionCover = null;
    target.cvAttractionImages = null;
    target.rvAttractionImage = null;

    // Listeners are removed through the stored views, because the matching activity fields are
    // already null at this point.
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f0905a0.setOnClickListener(null);
    view7f0905a0 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
