/*
 * Attaches DailySignedActivity's two bonus text views by id from a source view, which is the
 * window's decor view by default, and nulls them on unbind. findRequiredViewAsType throws if
 * either id is missing or has another type.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class DailySignedActivity_ViewBinding implements Unbinder {
    private DailySignedActivity target;

    public DailySignedActivity_ViewBinding(DailySignedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DailySignedActivity_ViewBinding(DailySignedActivity target, View source) {
        this.target = target;

        target.tvQiandaoBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_bonus_amount, "field 'tvQiandaoBonusAmount'", TextView.class);
        target.tvQiandaoBonusTag = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_bonus_tag, "field 'tvQiandaoBonusTag'", TextView.class);
    }

    @Override
    public void unbind() {
        DailySignedActivity target = this.target;
        // unbind works only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQiandaoBonusAmount = null;
        target.tvQiandaoBonusTag = null;
    }
}
