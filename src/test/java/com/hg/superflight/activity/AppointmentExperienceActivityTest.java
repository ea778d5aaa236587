/*
 * Books a test flight end to end. A plane is added and opened through AirShowActivityTest's
 * helpers. An experiencer is added and then renamed on the passenger screens, and each screen's
 * result is fed back to the booking screen by hand. The purchase is then paid through EasyPay with
 * its test switch set to paid. ID_CARD is public so other tests can reuse the same ID number.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.xgr.easypay.EasyPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppointmentExperienceActivityTest {

    public static final String ID_CARD = "11010519491231002X";

    @Test
    public void booksATestFlightForTheExperiencersPicked() throws Exception {
        TestSupport.logIn("13140000002", "pass1234");
        AirShowActivityTest.addPlane("运-12");
        PlaneIntroduceActivity plane = AirShowActivityTest.introduce("运-12");
        plane.findViewById(R.id.btn_experience).performClick();
        AppointmentExperienceActivity booking = Robolectric.buildActivity(AppointmentExperienceActivity.class,
                shadowOf(plane).getNextStartedActivity()).setup().get();
        // The booking screen shows the plane's experiencePrice 1880 here, not its earnestMoney
        // 5000.
        assertEquals("¥1880", ((TextView) booking.findViewById(R.id.tv_earnestMoney)).getText().toString());

        // an experiencer added, then renamed, on the passenger screens
        booking.findViewById(R.id.ll_add).performClick();
        // The add screen was started for a result, so its intent is taken together with its
        // request; Robolectric delivers no result by itself, hence the receiveResult calls below.
        IntentForResult add = shadowOf(booking).getNextStartedActivityForResult();
        AddPassengerActivity adding = Robolectric.buildActivity(AddPassengerActivity.class, add.intent).setup().get();
        ((EditText) adding.findViewById(R.id.et_name)).setText("张三");
        ((EditText) adding.findViewById(R.id.et_idcard)).setText(ID_CARD);
        // The title bar's right view saves the passenger and sets the result intent that is handed
        // back to the booking screen.
        adding.getTitleBar().getRightView().performClick();
        shadowOf(booking).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(adding).getResultIntent());
        ListView experiencers = booking.findViewById(R.id.lv_commom);
        // populateItems makes the ListView build its rows so that an item click can be performed
        // on row 0.
        shadowOf(experiencers).populateItems();
        shadowOf(experiencers).performItemClick(0);
        IntentForResult edit = shadowOf(booking).getNextStartedActivityForResult();
        EditPassengerActivity editing = Robolectric.buildActivity(EditPassengerActivity.class, edit.intent).setup().get();
        assertEquals(ID_CARD, ((EditText) editing.findViewById(R.id.et_idcard)).getText().toString());
        ((EditText) editing.findViewById(R.id.et_name)).setText("张小三");
        editing.getTitleBar().getRightView().performClick();
        shadowOf(booking).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editing).getResultIntent());
        // Editing replaces the experiencer instead of adding one, so the count stays at 1.
        assertEquals(1, experiencers.getAdapter().getCount());
        shadowOf(experiencers).populateItems();
        assertEquals("张小三", ((TextView) experiencers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // the order is stored and handed to Alipay (its stand-in made to answer paid: on failure the screen says 支付失败)
        ((EditText) booking.findViewById(R.id.et_user_id)).setText(ID_CARD);
        // The switch is reset in finally, so a failed wait does not leave later payments answering
        // paid.
        EasyPay.setPaidForTest(true);
        try {
            booking.findViewById(R.id.btn_buy).performClick();
            TestSupport.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            EasyPay.setPaidForTest(false);
        }
    }
}
