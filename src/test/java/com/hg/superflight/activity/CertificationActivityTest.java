/*
 * Runs the certification flows end to end against the server from TestSupport. The three flows are
 * a personal form filled and paid from the balance, an enterprise form whose company name a second
 * member is refused, and a keyword registered, paid for and then offered on a new post. Each test
 * logs a member in, may credit the balance and set a pay password through a direct request, then
 * clicks through real screens built by Robolectric. Each next screen is built from the intent the
 * last click started. Helpers fill image slots by answering the picker with a generated PNG, pay
 * from the balance in the latest dialog and read a row's right-hand text.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/** CertificationActivity and the personal and enterprise forms it opens. */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    @Test
    public void personalCertificationPaidFromTheBalanceIsInReview() throws Exception {
        TestSupport.logIn("13070000051", "pass1234");
        // The balance gets 300 to pay from, and the password set next must match the one
        // payFromTheBalance types later.
        TestSupport.server().credit("13070000051", "300");
        setPayPassword("123456");
        CertificationActivity certification = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        certification.findViewById(R.id.si_personal_authentication).performClick();
        // The form is built from the intent the click started, so it gets the same extras a real
        // launch would.
        PersonalCertificationActivity form = Robolectric.buildActivity(PersonalCertificationActivity.class,
                shadowOf(certification).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_realName)).setText("张飞行");
        // The sex row opens a chooser dialog, and confirming it accepts the choice the dialog
        // shows.
        form.findViewById(R.id.tv_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.et_idNumber)).setText("510104199001011234");
        ((CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        // All four certificate slots must be filled, and each pick waits until its image is shown
        // before the next tap.
        for (int id : new int[]{R.id.iv_certificate1, R.id.iv_certificate2, R.id.iv_certificate3, R.id.iv_certificate4}) {
            pick(form, id);
        }
        // Submitting leads to the payment dialog that payFromTheBalance waits for.
        form.findViewById(R.id.bu_authentication).performClick();
        payFromTheBalance("123456");
        // After payment a custom dialog with an OK button appears, and pressing it closes the
        // form, which the assertion checks.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_ok).performClick();
        assertTrue(form.isFinishing());

        // the next start loads the member, and the certification screen shows the state
        Robolectric.buildActivity(MainActivity.class).setup();
        // The member load writes verified_type to MMKV, and "1" is the same value the keyword test
        // sets by hand for a member verified as a person.
        TestSupport.await(() -> "1".equals(MMKV.defaultMMKV().decodeString("verified_type")));
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // A new certification screen reads the stored state, and its personal row's right text
        // turns to 审核中 (in review).
        TestSupport.await(() -> "审核中".equals(rightText(again, R.id.si_personal_authentication)));
    }

    @Test
    public void aCompanyNameAnotherMemberHoldsIsRefused() throws Exception {
        TestSupport.logIn("13070000052", "pass1234");
        // The first member's submission passes the name check and gets as far as the payment
        // dialog, priced for the chosen level.
        EnterpriseCertificationActivity first = submitCompany("超级飞行有限公司");
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_price) != null);
        // the fee of the chosen level goes to the payment dialog
        assertEquals("¥3000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_price)).getText().toString());
        first.finish();

        // A second member submits the very same company name from a new certification screen.
        TestSupport.logIn("13070000053", "pass1234");
        EnterpriseCertificationActivity second = submitCompany("超级飞行有限公司");
        TestSupport.await(() -> "公司简称或品牌关键字已被占用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("* 名字已被占用", ((TextView) second.findViewById(R.id.tv_name_tips)).getText().toString());
        // The first member's payment dialog had a price, so a priceless latest dialog shows that
        // no payment dialog followed the refusal.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_price));
    }

    @Test
    public void aKeywordRegisteredAndPaidIsListedAndTakenSince() throws Exception {
        TestSupport.logIn("13070000054", "pass1234");
        TestSupport.server().credit("13070000054", "600");
        setPayPassword("123456");
        // AddKeywordsActivity is for members verified as a person; nothing in the app opens it
        MMKV.defaultMMKV().encode("verified_type", "1");
        AddKeywordsActivity keywords = Robolectric.buildActivity(AddKeywordsActivity.class).setup().get();
        ((EditText) keywords.findViewById(R.id.ed_real_name)).setText("超级飞行");
        CheckBox free = keywords.findViewById(R.id.im_name);
        // The im_name box becomes checked only after the typed keyword has been looked up, so the
        // term is chosen after that.
        TestSupport.await(free::isChecked);
        // two years: the server's fee
        ((ViewGroup) keywords.findViewById(R.id.av_keywords)).getChildAt(2).performClick();
        TextView fee = keywords.findViewById(R.id.tv_amount);
        // The two-year fee of 600 equals the 600 credited, so the balance covers it exactly.
        TestSupport.await(() -> "600".equals(fee.getText().toString()));
        keywords.findViewById(R.id.bu_keywords).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_price) != null);
        assertEquals("¥600", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_price)).getText().toString());
        payFromTheBalance("123456");
        TestSupport.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));

        // Submitting the same keyword a second time is refused now that it is registered.
        keywords.findViewById(R.id.bu_keywords).performClick();
        TestSupport.await(() -> "该关键字已被注册".equals(ShadowToast.getTextOfLatestToast()));

        // the list: a new post offers the keyword
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class, new Intent().putExtra("fileType", 0)).setup().get();
        // A post screen opened with fileType 0 lists the member's keywords as labels, and the
        // registered one comes first.
        ViewGroup labels = post.findViewById(R.id.lv_show_keywords);
        TestSupport.await(() -> labels.getChildCount() > 0);
        assertEquals("超级飞行", ((TextView) labels.getChildAt(0)).getText().toString());
    }

    /**
     * Opens the enterprise form from a new certification screen, fills every text field and all
     * four certificate slots, ticks the protocol box and submits. The main looper is idled so the
     * click's posted work runs before the caller checks toasts or dialogs. The form is returned so
     * the caller can read its tips or finish it.
     */
    private EnterpriseCertificationActivity submitCompany(String name) throws Exception {
        CertificationActivity certification = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        certification.findViewById(R.id.si_enterprise_certification).performClick();
        EnterpriseCertificationActivity form = Robolectric.buildActivity(EnterpriseCertificationActivity.class,
                shadowOf(certification).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_companyName)).setText(name);
        ((EditText) form.findViewById(R.id.et_companyEmail)).setText("91510100MA61234567");
        ((EditText) form.findViewById(R.id.et_companyAddress)).setText("四川省成都市");
        ((EditText) form.findViewById(R.id.et_detailedAddress)).setText("天府大道1号");
        ((EditText) form.findViewById(R.id.et_companyBriefIntroduction)).setText("通用航空服务");
        ((CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        for (int id : new int[]{R.id.iv_certificate1, R.id.iv_certificate2, R.id.iv_certificate3, R.id.iv_certificate4}) {
            pick(form, id);
        }
        form.findViewById(R.id.bu_authentication).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * Sets the logged-in member's pay password with a direct request rather than through the UI.
     * done turns true only on a 200 code, so any other reply leaves the await unmet.
     */
    private static void setPayPassword(String password) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        EasyHttp.post(TestSupport.screen()).api(new SubmitPaymentPwdApi(password)).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                done.set(result.getCode() == 200);
            }
        });
        TestSupport.await(done::get);
    }

    /** Chooses the balance in the payment dialog, then types the pay password. */
    private static void payFromTheBalance(String password) throws Exception {
        // The dialog may not be shown yet right after the submit, and the password field only
        // exists once the balance has been chosen, hence two waits.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText(password);
    }

    /** Taps the view and answers the system picker it opens with a small image. */
    private static void pick(Activity activity, int id) throws Exception {
        // An 8x8 ARGB image is written as PNG to a temp file, so the picker result points at a
        // real, decodable file.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(id).performClick();
        // Idling lets the click start the picker before the started-for-result intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The reply carries the file's Uri as its data, the shape a picker result has.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.await(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
    }

    /**
     * Reads the second child of a row laid out as a ViewGroup, which holds the row's right-hand
     * text.
     */
    private static String rightText(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }
}
