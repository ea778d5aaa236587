/*
 * Logs in, opens the account screen, waits until its loading dialog no longer shows, and then
 * expects the back row to finish the screen.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older account page shows, its loading goes once the account's reply is in, and its back row closes it. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @Test
    public void showsAndGoesBack() throws Exception {
        TestSupport.logIn("13160000171", "pass1234");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Each poll advances the main looper by one second so delayed callbacks run. The check
        // assumes a dialog was shown, because it reads the latest one directly.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !ShadowDialog.getLatestDialog().isShowing();
        });
        account.findViewById(R.id.ll_back).performClick();
        assertTrue(account.isFinishing());
    }
}
