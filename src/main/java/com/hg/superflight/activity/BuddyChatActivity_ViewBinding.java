/*
 * Finds BuddyChatActivity's message list, send button and input field by id and stores them in its
 * fields. unbind clears them again. The root is the decor view unless one is supplied.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class BuddyChatActivity_ViewBinding implements Unbinder {
  private BuddyChatActivity target;

  public BuddyChatActivity_ViewBinding(BuddyChatActivity target) {
    // Searches the activity's full window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BuddyChatActivity_ViewBinding(BuddyChatActivity target, View source) {
    this.target = target;

    target.rvDialogue = Utils.findRequiredViewAsType(source, R.id.rv_dialogue, "field 'rvDialogue'", WrapRecyclerView.class);
    target.buSend = Utils.findRequiredViewAsType(source, R.id.bu_send, "field 'buSend'", AppCompatButton.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    BuddyChatActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialogue = null;
    target.buSend = null;
    target.etMsg = null;
  }
}
