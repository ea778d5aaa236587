/*
 * Logs a member in, taps the QR code row of the personal centre, and builds the QR screen from the
 * intent that tap recorded, so the screen gets whatever extras the centre puts on it. It checks
 * the name and role labels, then decodes the QR bitmap with the card test's decoder and compares
 * the result with the invitation link. Finally it taps the image and checks that the dialog it
 * opens holds the same bitmap.
 */
package com.hg.superflight.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.MyCardActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My QR code from the older personal centre: the member's name and the invitation link of the mobile, enlarged on a tap. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeActivityTest {

    @Test
    public void showsTheMembersInvitationCode() throws Exception {
        TestSupport.logIn("13160000002", "pass1234");
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        person.findViewById(R.id.ll_qrcode).performClick();
        QrcodeActivity code = Robolectric.buildActivity(QrcodeActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
        assertEquals("13160000002", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("会员", ((TextView) code.findViewById(R.id.tv_user)).getText().toString());
        ImageView image = code.findViewById(R.id.iv_qrcode);
        // The link ends with the logged-in phone number as the invitation code, so changing the
        // login above changes this expected value too.
        assertEquals("http://app.example/admin/member/register?yqcode=13160000002",
                MyCardActivityTest.decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

        image.performClick();
        ImageView enlarged = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode2);
        assertEquals(((BitmapDrawable) image.getDrawable()).getBitmap(), ((BitmapDrawable) enlarged.getDrawable()).getBitmap());
    }
}
