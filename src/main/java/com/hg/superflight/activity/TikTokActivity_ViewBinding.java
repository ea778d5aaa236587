/*
 * Connects a TikTokActivity to its layout. The constructor looks up six views by id in the source
 * view, stores them in the activity's fields, and sends clicks on the four tab and search views to
 * the activity's single onViewClicked method through debouncing listeners. The four clickable
 * views are also kept here so unbind can detach their listeners later. Construction has to happen
 * on the UI thread after the layout is set, and unbind can run only once because a second call
 * throws.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TikTokActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Setting it to null in unbind is also what marks the
   * binding as cleared.
   */
  private TikTokActivity target;

  /**
   * Held only so unbind can remove the click listener. The next three fields follow the same
   * pattern.
   */
  private View viewFriend;

  private View viewRecommend;

  private View viewAttention;

  private View viewSearch;

  @UiThread
  public TikTokActivity_ViewBinding(TikTokActivity target) {
    // With no explicit source, lookups search the whole window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TikTokActivity_ViewBinding(final TikTokActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type, so a layout missing any of these ids stops binding here.
    target.wrTikTok = Utils.findRequiredViewAsType(source, R.id.wr_tik_tok, "field 'wrTikTok'", WrapRecyclerView.class);
    target.smDynamicDetail = Utils.findRequiredViewAsType(source, R.id.sm_dynamic_detail, "field 'smDynamicDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tik_tok_friend, "field 'tvTikTokFriend' and method 'onViewClicked'");
    target.tvTikTokFriend = Utils.castView(view, R.id.tv_tik_tok_friend, "field 'tvTikTokFriend'", AppCompatTextView.class);
    viewFriend = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, and the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tik_tok_recommend, "field 'tvTikTokRecommend' and method 'onViewClicked'");
    target.tvTikTokRecommend = Utils.castView(view, R.id.tv_tik_tok_recommend, "field 'tvTikTokRecommend'", AppCompatTextView.class);
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tik_tok_attention, "field 'tvTikTokAttention' and method 'onViewClicked'");
    target.tvTikTokAttention = Utils.castView(view, R.id.tv_tik_tok_attention, "field 'tvTikTokAttention'", AppCompatTextView.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TikTokActivity target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrTikTok = null;
    target.smDynamicDetail = null;
    target.tvTikTokFriend = null;
    target.tvTikTokRecommend = null;
    target.tvTikTokAttention = null;
    target.ivSearch = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
