/*
 * Attaches the enterprise-certification layout to EnterpriseCertificationActivity by looking up 26
 * views by id and assigning each to its named field, with a fixed expected class per field. Seven
 * of them get a click listener that forwards to the activity's single onViewClicked, which must
 * branch on the view id: the template-download label, the service-agreement label, the four
 * certificate images and the authentication button. Those seven views are also held here, so
 * unbind can null all 26 fields and then detach the listeners. Construction must follow setting
 * the content view, and unbind may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder
{
    private EnterpriseCertificationActivity target;

    private View tvDownloadTemplateClickView;
    private View tvAuthenticationServiceAgreementClickView;
    private View ivCertificate1ClickView;
    private View ivCertificate2ClickView;
    private View ivCertificate3ClickView;
    private View ivCertificate4ClickView;
    private View buAuthenticationClickView;

    public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target)
    {
        // The one-argument form searches the whole window from its decor view, so the layout must
        // be inflated into the activity beforehand.
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseCertificationActivity_ViewBinding(final EnterpriseCertificationActivity target, View source)
    {
        this.target = target;

        View view;
        // A missing id or a view of another class makes the lookup throw an IllegalStateException
        // whose message names the field. A layout change that drops or retypes any of these views
        // therefore fails when the screen opens rather than later.
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", AppCompatEditText.class);
        target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_companyPhone, "field 'etCompanyPhone'", AppCompatEditText.class);
        target.tvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tv_company_email, "field 'tvCompanyEmail'", AppCompatTextView.class);
        target.etCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_companyEmail, "field 'etCompanyEmail'", AppCompatEditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_companyAddress, "field 'etCompanyAddress'", AppCompatEditText.class);
        target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailedAddress, "field 'etDetailedAddress'", AppCompatEditText.class);
        target.etCompanyBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.et_companyBriefIntroduction, "field 'etCompanyBriefIntroduction'", AppCompatEditText.class);
        // Clickable views are found with findRequiredView and cast separately, so the same View
        // can be assigned to the field and also kept in a ClickView slot for unbind.
        view = Utils.findRequiredView(source, R.id.tv_download_template, "field 'tvDownloadTemplate' and method 'onViewClicked'");
        target.tvDownloadTemplate = Utils.castView(view, R.id.tv_download_template, "field 'tvDownloadTemplate'", AppCompatTextView.class);
        tvDownloadTemplateClickView = view;
        // Every listener captures target and forwards the tapped view itself, so onViewClicked
        // sees which of the seven was pressed; the debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // No click handler is attached to this radio button or to the protocol check box; any
        // reaction to them has to be set up in the activity.
        target.rbGeneralCompanyCertification = Utils.findRequiredViewAsType(source, R.id.rb_general_company_certification, "field 'rbGeneralCompanyCertification'", RadioButton.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_authentication_service_agreement, "field 'tvAuthenticationServiceAgreement' and method 'onViewClicked'");
        target.tvAuthenticationServiceAgreement = Utils.castView(view, R.id.tv_authentication_service_agreement, "field 'tvAuthenticationServiceAgreement'", AppCompatTextView.class);
        tvAuthenticationServiceAgreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // The four certificate images each get their own listener but share the handler. Only the
        // fourth has its container row bound, as llCertificate4, so that row alone can be reached
        // from the activity.
        view = Utils.findRequiredView(source, R.id.iv_certificate1, "field 'ivCertificate1' and method 'onViewClicked'");
        target.ivCertificate1 = Utils.castView(view, R.id.iv_certificate1, "field 'ivCertificate1'", AppCompatImageView.class);
        ivCertificate1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certificate2, "field 'ivCertificate2' and method 'onViewClicked'");
        target.ivCertificate2 = Utils.castView(view, R.id.iv_certificate2, "field 'ivCertificate2'", AppCompatImageView.class);
        ivCertificate2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certificate3, "field 'ivCertificate3' and method 'onViewClicked'");
        target.ivCertificate3 = Utils.castView(view, R.id.iv_certificate3, "field 'ivCertificate3'", AppCompatImageView.class);
        ivCertificate3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certificate4, "field 'ivCertificate4' and method 'onViewClicked'");
        target.ivCertificate4 = Utils.castView(view, R.id.iv_certificate4, "field 'ivCertificate4'", AppCompatImageView.class);
        ivCertificate4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.llCertificate4 = Utils.findRequiredViewAsType(source, R.id.ll_certificate4, "field 'llCertificate4'", LinearLayout.class);
        // The authentication button is the last clickable view; its listener is the seventh and
        // final one detached in unbind.
        view = Utils.findRequiredView(source, R.id.bu_authentication, "field 'buAuthentication' and method 'onViewClicked'");
        target.buAuthentication = Utils.castView(view, R.id.bu_authentication, "field 'buAuthentication'", AppCompatButton.class);
        buAuthenticationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // The layout must hold the project's AmountView under this id; a plain view with the same
        // id fails the type check.
        target.avCertification = Utils.findRequiredViewAsType(source, R.id.av_certification, "field 'avCertification'", AmountView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvNameTips = Utils.findRequiredViewAsType(source, R.id.tv_name_tips, "field 'tvNameTips'", AppCompatTextView.class);
        // imName is bound as a check box, so the layout must declare an AppCompatCheckBox, or a
        // subclass of it, with this id.
        target.imName = Utils.findRequiredViewAsType(source, R.id.im_name, "field 'imName'", AppCompatCheckBox.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        // The advanced group and its three buttons are bound separately, letting the activity
        // query either the group or a single option; none of them gets a click listener here.
        target.rgAdvancedGroup = Utils.findRequiredViewAsType(source, R.id.rg_advanced_group, "field 'rgAdvancedGroup'", RadioGroup.class);
        target.rbAdvancedCertificationYellow = Utils.findRequiredViewAsType(source, R.id.rb_advanced_certification_yellow, "field 'rbAdvancedCertificationYellow'", RadioButton.class);
        target.rbAdvancedCertificationRed = Utils.findRequiredViewAsType(source, R.id.rb_advanced_certification_red, "field 'rbAdvancedCertificationRed'", RadioButton.class);
        target.rbAdvancedCertificationBlack = Utils.findRequiredViewAsType(source, R.id.rb_advanced_certification_black, "field 'rbAdvancedCertificationBlack'", RadioButton.class);
    }

    @Override
    public void unbind()
    {
        EnterpriseCertificationActivity target = this.target;
        if (target == null)
        {
            // Clearing target before anything else means a second unbind throws here rather than
            // touching the fields of an activity already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These 26 assignments mirror the constructor's lookups one for one; a field added to the
        // constructor needs a matching null here.
        target.etCompanyName = null;
        target.etCompanyPhone = null;
        target.tvCompanyEmail = null;
        target.etCompanyEmail = null;
        target.etCompanyAddress = null;
        target.etDetailedAddress = null;
        target.etCompanyBriefIntroduction = null;
        target.tvDownloadTemplate = null;
        target.rbGeneralCompanyCertification = null;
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
        target.pbProgress = null;
        target.rgAdvancedGroup = null;
        target.rbAdvancedCertificationYellow = null;
        target.rbAdvancedCertificationRed = null;
        target.rbAdvancedCertificationBlack = null;

        // Listeners are removed after the fields are nulled, using the views kept in this class.
        // Because each listener captures target, dropping them lets the activity be collected even
        // if the views live on.
        tvDownloadTemplateClickView.setOnClickListener(null);
        tvDownloadTemplateClickView = null;
        tvAuthenticationServiceAgreementClickView.setOnClickListener(null);
        tvAuthenticationServiceAgreementClickView = null;
        ivCertificate1ClickView.setOnClickListener(null);
        ivCertificate1ClickView = null;
        ivCertificate2ClickView.setOnClickListener(null);
        ivCertificate2ClickView = null;
        ivCertificate3ClickView.setOnClickListener(null);
        ivCertificate3ClickView = null;
        ivCertificate4ClickView.setOnClickListener(null);
        ivCertificate4ClickView = null;
        buAuthenticationClickView.setOnClickListener(null);
        buAuthenticationClickView = null;
    }
}
