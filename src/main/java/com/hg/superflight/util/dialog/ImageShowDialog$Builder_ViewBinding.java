/*
 * Binds the message text view of ImageShowDialog.Builder by resource id and clears it on unbind.
 * The lookup throws if the view is missing or of another type, and a second unbind throws because
 * the target was already cleared.
 */
package com.hg.superflight.util.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public final class ImageShowDialog$Builder_ViewBinding implements Unbinder {
    private ImageShowDialog.Builder target;

    @UiThread
    public ImageShowDialog$Builder_ViewBinding(ImageShowDialog.Builder target, View source) {
        this.target = target;

        target.tvWaitMessage = Utils.findRequiredViewAsType(source, R.id.tv_wait_message, "field 'tvWaitMessage'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ImageShowDialog.Builder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWaitMessage = null;
    }
}
