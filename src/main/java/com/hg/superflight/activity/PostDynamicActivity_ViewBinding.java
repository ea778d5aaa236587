/*
 * Looks up each view that PostDynamicActivity marks with @BindView inside a root view, stores it
 * in the activity's field, and gives five clickable rows debounced click listeners that all
 * forward to onViewClicked. References to those five views are kept so that unbind can detach
 * their listeners; unbind also nulls every bound field and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.util.view.SettingItem;
import com.hg.superflight.util.view.WrapRecyclerView;

public class PostDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PostDynamicActivity target;

  private View swAddressView;

  private View siWatchView;

  private View buDynamicView;

  private View siCommodityVideoView;

  private View siVideoDownloadView;

  /**
   * Uses the window's decor view as root, so the content view must already be set when this runs.
   */
  public PostDynamicActivity_ViewBinding(PostDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDynamicActivity_ViewBinding(final PostDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.etDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'etDynamicContent'", AppCompatEditText.class);
    target.edUrl = Utils.findRequiredViewAsType(source, R.id.ed_url, "field 'edUrl'", AppCompatEditText.class);
    target.itemPostDynamicUrl = Utils.findRequiredViewAsType(source, R.id.item_post_dynamic_url, "field 'itemPostDynamicUrl'", LinearLayout.class);
    // Found and cast in two steps because the same view is needed both for the field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.sw_address, "field 'swAddress' and method 'onViewClicked'");
    target.swAddress = Utils.castView(view, R.id.sw_address, "field 'swAddress'", SettingItem.class);
    swAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrDynamic = Utils.findRequiredViewAsType(source, R.id.wr_dynamic, "field 'wrDynamic'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.si_watch, "field 'siWatch' and method 'onViewClicked'");
    target.siWatch = Utils.castView(view, R.id.si_watch, "field 'siWatch'", SettingItem.class);
    siWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowKeywords = Utils.findRequiredViewAsType(source, R.id.tv_show_keywords, "field 'tvShowKeywords'", AppCompatTextView.class);
    target.lvShowKeywords = Utils.findRequiredViewAsType(source, R.id.lv_show_keywords, "field 'lvShowKeywords'", LabelsView.class);
    target.llShowKeywords = Utils.findRequiredViewAsType(source, R.id.ll_show_keywords, "field 'llShowKeywords'", LinearLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_dynamic, "field 'buDynamic' and method 'onViewClicked'");
    target.buDynamic = Utils.castView(view, R.id.bu_dynamic, "field 'buDynamic'", AppCompatButton.class);
    buDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The videoView field is bound to the view with id prepare_view.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.si_commodity_video, "field 'siCommodityVideo' and method 'onViewClicked'");
    target.siCommodityVideo = Utils.castView(view, R.id.si_commodity_video, "field 'siCommodityVideo'", SettingItem.class);
    siCommodityVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_video_download, "field 'siVideoDownload' and method 'onViewClicked'");
    target.siVideoDownload = Utils.castView(view, R.id.si_video_download, "field 'siVideoDownload'", SettingItem.class);
    siVideoDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostDynamicActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDynamicContent = null;
    target.edUrl = null;
    target.itemPostDynamicUrl = null;
    target.swAddress = null;
    target.wrDynamic = null;
    target.siWatch = null;
    target.tvShowKeywords = null;
    target.lvShowKeywords = null;
    target.llShowKeywords = null;
    target.llOptions = null;
    target.buDynamic = null;
    target.videoView = null;
    target.siCommodityVideo = null;
    target.siVideoDownload = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    swAddressView.setOnClickListener(null);
    swAddressView = null;
    siWatchView.setOnClickListener(null);
    siWatchView = null;
    buDynamicView.setOnClickListener(null);
    buDynamicView = null;
    siCommodityVideoView.setOnClickListener(null);
    siCommodityVideoView = null;
    siVideoDownloadView.setOnClickListener(null);
    siVideoDownloadView = null;
  }
}
