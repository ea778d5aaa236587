/*
 * Binds SpecialPlaneActivity's views to its fields by resource id, wires six row layouts to its
 * onViewClicked(View), and clears all of it again on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one accepts any root, so the layout must already
 * be inflated when either runs. Each clickable row is looked up once as a plain View, cast into
 * its field, kept in a private field and given a listener, so unbind can later detach exactly
 * those listeners. unbind may run only once, and after it every bound field of the target holds
 * null.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.hg.superflight.R;
import com.hjq.bar.TitleBar;

public class SpecialPlaneActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled; unbind sets this to null, which is also how a second unbind
   * is detected.
   */
  private SpecialPlaneActivity target;

  /**
   * These six fields each keep one clickable row so unbind can remove its listener; in declaration
   * order they pair with llCivilAviation, oneline, twoline, thereline, waterline and linshiline.
   */
  private View view7f090306;
  private View view7f09043b;
  private View view7f0906bb;
  private View view7f09054b;
  private View view7f0906eb;
  private View view7f0902e2;

  public SpecialPlaneActivity_ViewBinding(SpecialPlaneActivity target) {
    // Uses the decor view so any id in the whole window, not only in the content layout, can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialPlaneActivity_ViewBinding(final SpecialPlaneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails here rather than as a later
    // null.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    // airLine and viewDate are bound as plain View, so no type is checked for them.
    target.airLine = Utils.findRequiredView(source, R.id.air_line, "field 'airLine'");
    target.etStop = Utils.findRequiredViewAsType(source, R.id.et_stop, "field 'etStop'", EditText.class);
    target.llStop = Utils.findRequiredViewAsType(source, R.id.ll_stop, "field 'llStop'", LinearLayout.class);
    target.viewDate = Utils.findRequiredView(source, R.id.view_date, "field 'viewDate'");
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.ivPinji = Utils.findRequiredViewAsType(source, R.id.iv_pinji, "field 'ivPinji'", ImageView.class);
    target.ivBaoji = Utils.findRequiredViewAsType(source, R.id.iv_baoji, "field 'ivBaoji'", ImageView.class);
    target.ivBacktrack = Utils.findRequiredViewAsType(source, R.id.iv_backtrack, "field 'ivBacktrack'", ImageView.class);
    target.rlAnim = Utils.findRequiredViewAsType(source, R.id.rl_anim, "field 'rlAnim'", RelativeLayout.class);
    target.barLine = Utils.findRequiredViewAsType(source, R.id.bar_line, "field 'barLine'", SeekBar.class);
    target.ivMake = Utils.findRequiredViewAsType(source, R.id.iv_make, "field 'ivMake'", ImageView.class);

    target.tvCivilAviation = Utils.findRequiredViewAsType(source, R.id.tv_civil_aviation, "field 'tvCivilAviation'", AppCompatTextView.class);
    target.imCivilAviation = Utils.findRequiredViewAsType(source, R.id.im_civil_aviation, "field 'imCivilAviation'", AppCompatImageView.class);
    // Looked up untyped first so the same instance can both be cast into the field and be kept for
    // listener removal; the message names the method too, because a missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ll_civil_aviation, "field 'llCivilAviation' and method 'onViewClicked'");
    target.llCivilAviation = Utils.castView(view, R.id.ll_civil_aviation, "field 'llCivilAviation'", LinearLayout.class);
    view7f090306 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has been posted and run, and that state is shared by all such listeners, so a fast
    // double tap on any rows calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked row through, so the single handler has to switch on its id.
        target.onViewClicked(p0);
      }
    });

    target.oneType = Utils.findRequiredViewAsType(source, R.id.oneType, "field 'oneType'", AppCompatTextView.class);
    target.oneiamge = Utils.findRequiredViewAsType(source, R.id.oneiamge, "field 'oneiamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.oneline, "field 'oneline' and method 'onViewClicked'");
    target.oneline = Utils.castView(view, R.id.oneline, "field 'oneline'", LinearLayout.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.twoType = Utils.findRequiredViewAsType(source, R.id.twoType, "field 'twoType'", AppCompatTextView.class);
    target.twoiamge = Utils.findRequiredViewAsType(source, R.id.twoiamge, "field 'twoiamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.twoline, "field 'twoline' and method 'onViewClicked'");
    target.twoline = Utils.castView(view, R.id.twoline, "field 'twoline'", LinearLayout.class);
    view7f0906bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.thereType = Utils.findRequiredViewAsType(source, R.id.thereType, "field 'thereType'", AppCompatTextView.class);
    target.thereiamge = Utils.findRequiredViewAsType(source, R.id.thereiamge, "field 'thereiamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.thereline, "field 'thereline' and method 'onViewClicked'");
    target.thereline = Utils.castView(view, R.id.thereline, "field 'thereline'", LinearLayout.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.watertype = Utils.findRequiredViewAsType(source, R.id.watertype, "field 'watertype'", AppCompatTextView.class);
    target.wateriamge = Utils.findRequiredViewAsType(source, R.id.wateriamge, "field 'wateriamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.waterline, "field 'waterline' and method 'onViewClicked'");
    target.waterline = Utils.castView(view, R.id.waterline, "field 'waterline'", LinearLayout.class);
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.linshiType = Utils.findRequiredViewAsType(source, R.id.linshiType, "field 'linshiType'", AppCompatTextView.class);
    target.linshiiamge = Utils.findRequiredViewAsType(source, R.id.linshiiamge, "field 'linshiiamge'", AppCompatImageView.class);
    // Last of the six rows; all six reach the same onViewClicked(View), so a new row needs its own
    // id case in the activity as well as its own kept field here.
    view = Utils.findRequiredView(source, R.id.linshiline, "field 'linshiline' and method 'onViewClicked'");
    target.linshiline = Utils.castView(view, R.id.linshiline, "field 'linshiline'", LinearLayout.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


  }

  @Override
  public void unbind() {
    // Copied to a local before the check so the target's fields can still be cleared after
    // this.target is reset.
    SpecialPlaneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling the fields releases the view tree from the activity; activity code that reads any of
    // them after unbind gets null.
    target.TitleBar = null;
    target.mapView = null;
    target.llHome = null;
    target.etStart = null;
    target.llStart = null;
    target.airLine = null;
    target.etStop = null;
    target.llStop = null;
    target.viewDate = null;
    target.etDate = null;
    target.ivPinji = null;
    target.ivBaoji = null;
    target.ivBacktrack = null;
    target.rlAnim = null;
    target.barLine = null;
    target.ivMake=null;

    target.tvCivilAviation=null;
    target.imCivilAviation=null;
    target.llCivilAviation=null;

    target.oneType=null;
    target.oneiamge=null;
    target.oneline=null;

    target.twoType=null;
    target.twoiamge=null;
    target.twoline=null;

    target.thereType=null;
    target.thereiamge=null;
    target.thereline=null;

    target.watertype=null;
    target.wateriamge=null;
    target.waterline=null;

    target.linshiType=null;
    target.linshiiamge=null;
    target.linshiline=null;


    // Listeners are removed through the kept views rather than the target's fields, which were
    // nulled just above; this also drops each anonymous listener's reference to target.
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f0906bb.setOnClickListener(null);
    view7f0906bb = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;

  }
}
