/*
 * Binds the identity, residence, certification-level, agreement, certificate-image and amount
 * widgets of PersonalCertificationActivity to its fields, and attaches click handling to seven of
 * them. Every click handler forwards to the activity's single onViewClicked, so that method tells
 * the sources apart by view id. unbind nulls all the bound fields and then detaches the seven
 * listeners through references this binder keeps for itself. It may be called once only.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.AmountView;

public class PersonalCertificationActivity_ViewBinding implements Unbinder {
    private PersonalCertificationActivity target;
    /**
     * One field per clicked view (sex, agreement, four certificate images, submit button), so
     * unbind can remove listeners after the activity's fields are gone.
     */
    private View viewSex;

    private View viewAgreement;

    private View viewCertificate1;

    private View viewCertificate2;

    private View viewCertificate3;

    private View viewCertificate4;

    private View viewAuthentication;

    public PersonalCertificationActivity_ViewBinding(PersonalCertificationActivity target) {
        // With the decor view as the search root, the lookup covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCertificationActivity_ViewBinding(final PersonalCertificationActivity target,
            View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // that have no click listener, and it throws when the id is missing or the view is not of
        // the given class.
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", AppCompatEditText.class);
        View view;
        // Views that need a listener are found first as plain Views, so the same reference can be
        // cast into the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", AppCompatTextView.class);
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The DebouncingOnClickListener wrapper lets rapid repeat taps through at most
                // once before it hands off to onViewClicked.
                target.onViewClicked(v);
            }
        });
        // The following widgets are only read or changed by the activity, so they are bound
        // without listeners.
        target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_idNumber, "field 'etIdNumber'", AppCompatEditText.class);
        target.etCurrentResidence = Utils.findRequiredViewAsType(source, R.id.et_currentResidence, "field 'etCurrentResidence'", AppCompatEditText.class);
        target.llCertificationAddress = Utils.findRequiredViewAsType(source, R.id.ll_certification_address, "field 'llCertificationAddress'", LinearLayout.class);
        // The field name and the layout id differ here; the binding goes by
        // R.id.rb_general_personal_certification.
        target.rbGeneralPersonalCertificationBlue = Utils.findRequiredViewAsType(source, R.id.rb_general_personal_certification, "field 'rbGeneralPersonalCertificationBlue'", RadioButton.class);
        target.rgAdvancedGroup = Utils.findRequiredViewAsType(source, R.id.rg_advanced_group, "field 'rgAdvancedGroup'", RadioGroup.class);
        target.rbAdvancedCertificationYellow = Utils.findRequiredViewAsType(source, R.id.rb_advanced_certification_yellow, "field 'rbAdvancedCertificationYellow'", RadioButton.class);
        target.rbAdvancedCertificationRed = Utils.findRequiredViewAsType(source, R.id.rb_advanced_certification_red, "field 'rbAdvancedCertificationRed'", RadioButton.class);
        target.rbAdvancedCertificationBlack = Utils.findRequiredViewAsType(source, R.id.rb_advanced_certification_black, "field 'rbAdvancedCertificationBlack'", RadioButton.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", AppCompatCheckBox.class);
        // Tapping the agreement text goes to the same handler as the other clickable views.
        view = Utils.findRequiredView(source, R.id.tv_authentication_service_agreement, "field 'tvAuthenticationServiceAgreement' and method 'onViewClicked'");
        target.tvAuthenticationServiceAgreement = Utils.castView(view, R.id.tv_authentication_service_agreement, "field 'tvAuthenticationServiceAgreement'", AppCompatTextView.class);
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivCertificate1 to ivCertificate4 each get their own listener but share one handler, and
        // onViewClicked must branch on the view id to know which image was tapped.
        view = Utils.findRequiredView(source, R.id.iv_certificate1, "field 'ivCertificate1' and method 'onViewClicked'");
        target.ivCertificate1 = Utils.castView(view, R.id.iv_certificate1, "field 'ivCertificate1'", AppCompatImageView.class);
        viewCertificate1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certificate2, "field 'ivCertificate2' and method 'onViewClicked'");
        target.ivCertificate2 = Utils.castView(view, R.id.iv_certificate2, "field 'ivCertificate2'", AppCompatImageView.class);
        viewCertificate2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certificate3, "field 'ivCertificate3' and method 'onViewClicked'");
        target.ivCertificate3 = Utils.castView(view, R.id.iv_certificate3, "field 'ivCertificate3'", AppCompatImageView.class);
        viewCertificate3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certificate4, "field 'ivCertificate4' and method 'onViewClicked'");
        target.ivCertificate4 = Utils.castView(view, R.id.iv_certificate4, "field 'ivCertificate4'", AppCompatImageView.class);
        viewCertificate4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llCertificate4 is bound separately from ivCertificate4 and has no listener.
        target.llCertificate4 = Utils.findRequiredViewAsType(source, R.id.ll_certificate4, "field 'llCertificate4'", LinearLayout.class);
        // The submit button follows the same pattern: it is cast to AppCompatButton and also kept
        // in viewAuthentication.
        view = Utils.findRequiredView(source, R.id.bu_authentication, "field 'buAuthentication' and method 'onViewClicked'");
        target.buAuthentication = Utils.castView(view, R.id.bu_authentication, "field 'buAuthentication'", AppCompatButton.class);
        viewAuthentication = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // AmountView is the app's own view class; the cast fails at bind time if the layout places
        // a different type under this id.
        target.avCertification = Utils.findRequiredViewAsType(source, R.id.av_certification, "field 'avCertification'", AmountView.class);

        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvNameTips = Utils.findRequiredViewAsType(source, R.id.tv_name_tips, "field 'tvNameTips'", AppCompatTextView.class);
        // imName is bound as an AppCompatCheckBox, so the layout must hold a checkbox-compatible
        // view under R.id.im_name.
        target.imName = Utils.findRequiredViewAsType(source, R.id.im_name, "field 'imName'", AppCompatCheckBox.class);
        target.tvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tvZs'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PersonalCertificationActivity target = this.target;
        // Clearing this.target first means that any later call fails fast instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 23 widget fields bound in the constructor is nulled here. A new field added
        // to the constructor needs a matching line in this list.
        target.etRealName = null;
        target.tvSex = null;
        target.etIdNumber = null;
        target.etCurrentResidence = null;
        target.llCertificationAddress = null;
        target.rbGeneralPersonalCertificationBlue = null;
        target.rgAdvancedGroup = null;
        target.rbAdvancedCertificationYellow = null;
        target.rbAdvancedCertificationRed = null;
        target.rbAdvancedCertificationBlack = null;
        target.cbProtocol = null;
        target.tvAuthenticationServiceAgreement = null;
        target.ivCertificate1 = null;
        target.ivCertificate2 = null;
        target.ivCertificate3 = null;
        target.ivCertificate4 = null;
        target.llCertificate4 = null;
        target.buAuthentication = null;
        target.avCertification = null;
        target.tvAmount = null;
        target.tvNameTips = null;
        target.imName = null;
        target.tvZs = null;
        // Listeners are removed only after the fields are cleared. This relies on the binder's own
        // view references, which stay valid until each one is nulled right after its listener is
        // removed.
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewCertificate1.setOnClickListener(null);
        viewCertificate1 = null;
        viewCertificate2.setOnClickListener(null);
        viewCertificate2 = null;
        viewCertificate3.setOnClickListener(null);
        viewCertificate3 = null;
        viewCertificate4.setOnClickListener(null);
        viewCertificate4 = null;
        viewAuthentication.setOnClickListener(null);
        viewAuthentication = null;
    }
}
