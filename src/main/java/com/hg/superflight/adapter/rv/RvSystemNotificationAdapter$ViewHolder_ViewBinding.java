/*
 * Attaches the time, title, picture and summary views of one notification row to a
 * RvSystemNotificationAdapter.ViewHolder. It finds each by id in source and casts it to the
 * declared type. unbind nulls them and rejects a second call.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvSystemNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSystemNotificationAdapter.ViewHolder target;

  public RvSystemNotificationAdapter$ViewHolder_ViewBinding(
      RvSystemNotificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // tvSnTime is bound here even though onBindView never sets its text, so the layout must still
    // contain this id.
    target.tvSnTime = Utils.findRequiredViewAsType(source, R.id.tv_sn_time, "field 'tvSnTime'", AppCompatTextView.class);
    target.tvSnName = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tvSnName'", AppCompatTextView.class);
    target.ivSnPic = Utils.findRequiredViewAsType(source, R.id.iv_sn_pic, "field 'ivSnPic'", AppCompatImageView.class);
    target.tvSnAbout = Utils.findRequiredViewAsType(source, R.id.tv_sn_about, "field 'tvSnAbout'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvSystemNotificationAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes later unbind calls throw rather than repeat the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSnTime = null;
    target.tvSnName = null;
    target.ivSnPic = null;
    target.tvSnAbout = null;
  }
}
