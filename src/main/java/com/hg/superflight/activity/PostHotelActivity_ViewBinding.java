/*
 * Connects PostHotelActivity to its layout. The constructor finds each view the activity declares
 * by id and stores it in the matching field. It also gives the four clickable views debouncing
 * listeners that forward to onViewClicked. unbind reverses this by clearing the activity's view
 * fields and the listeners. It may run only once, after which the binding holds no reference to
 * the activity.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PostHotelActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private PostHotelActivity target;

  /**
   * The four click-bound views are kept here only so unbind can detach their listeners.
   */
  private View positioningView;

  private View publishView;

  private View coverView;

  private View imagesView;

  public PostHotelActivity_ViewBinding(PostHotelActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this is called.
    this(target, target.getWindow().getDecorView());
  }

  public PostHotelActivity_ViewBinding(final PostHotelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type. A layout change that drops one of these ids therefore breaks the screen as
    // soon as it is bound.
    target.edHotelName = Utils.findRequiredViewAsType(source, R.id.ed_Hotel_name, "field 'edHotelName'", AppCompatEditText.class);
    target.llHotelName = Utils.findRequiredViewAsType(source, R.id.ll_Hotel_name, "field 'llHotelName'", LinearLayout.class);
    target.edHotelPhone = Utils.findRequiredViewAsType(source, R.id.ed_Hotel_phone, "field 'edHotelPhone'", AppCompatEditText.class);
    target.llHotelPhone = Utils.findRequiredViewAsType(source, R.id.ll_Hotel_phone, "field 'llHotelPhone'", LinearLayout.class);
    target.edPhDw = Utils.findRequiredViewAsType(source, R.id.ed_ph_dw, "field 'edPhDw'", AppCompatEditText.class);
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // field and also given the listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.ll_Positioning, "field 'llPositioning' and method 'onViewClicked'");
    target.llPositioning = Utils.castView(view, R.id.ll_Positioning, "field 'llPositioning'", LinearLayout.class);
    positioningView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // processed, which damps rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHotelAddress = Utils.findRequiredViewAsType(source, R.id.ll_Hotel_address, "field 'llHotelAddress'", LinearLayout.class);
    target.edHotelPrice = Utils.findRequiredViewAsType(source, R.id.ed_Hotel_price, "field 'edHotelPrice'", AppCompatEditText.class);
    target.llOrderQuantity = Utils.findRequiredViewAsType(source, R.id.ll_Order_quantity, "field 'llOrderQuantity'", LinearLayout.class);
    target.spRoomType = Utils.findRequiredViewAsType(source, R.id.sp_room_type, "field 'spRoomType'", Spinner.class);
    target.llRoomStar = Utils.findRequiredViewAsType(source, R.id.ll_Room_star, "field 'llRoomStar'", LinearLayout.class);
    target.llPh = Utils.findRequiredViewAsType(source, R.id.ll_ph, "field 'llPh'", LinearLayout.class);
    target.ivHotelCover = Utils.findRequiredViewAsType(source, R.id.iv_hotel_cover, "field 'ivHotelCover'", AppCompatImageView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bu_publish, "field 'buPublish' and method 'onViewClicked'");
    target.buPublish = Utils.castView(view, R.id.bu_publish, "field 'buPublish'", AppCompatButton.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_hotel_cover, "field 'cvHotelCover' and method 'onViewClicked'");
    target.cvHotelCover = Utils.castView(view, R.id.cv_hotel_cover, "field 'cvHotelCover'", CardView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_hotel_images, "field 'cvHotelImages' and method 'onViewClicked'");
    target.cvHotelImages = Utils.castView(view, R.id.cv_hotel_images, "field 'cvHotelImages'", CardView.class);
    imagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHotelImage = Utils.findRequiredViewAsType(source, R.id.rv_hotel_image, "field 'rvHotelImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostHotelActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.edHotelName = null;
    target.llHotelName = null;
    target.edHotelPhone = null;
    target.llHotelPhone = null;
    target.edPhDw = null;
    target.llPositioning = null;
    target.llHotelAddress = null;
    target.edHotelPrice = null;
    target.llOrderQuantity = null;
    target.spRoomType = null;
    target.llRoomStar = null;
    target.llPh = null;
    target.ivHotelCover = null;
    target.llDynamic = null;
    target.edIntroduce = null;
    target.buPublish = null;
    target.cvHotelCover = null;
    target.cvHotelImages = null;
    target.rvHotelImage = null;

    // Listeners are removed because each one captures target, which would otherwise keep the
    // activity reachable from its views.
    positioningView.setOnClickListener(null);
    positioningView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    imagesView.setOnClickListener(null);
    imagesView = null;
  }
}
