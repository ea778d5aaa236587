/*
 * Tests the settings screen end to end: picking a language, clearing the cache, and checking the
 * app version against the test server. Each test builds SettingActivity, taps one setting item,
 * and acts on the dialog that opens. The results are read from the item's right-hand text, a
 * toast, or the next dialog or screen. rightText reads the value shown in an item's second child.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Log out is in StartTest, with the start it changes. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchesTheLanguageOfTheNextScreen() throws Exception {
        TestSupport.logIn("13070000031", "pass1234");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opens the language menu. Child 1 of its list is the entry the assertions below expect to
        // switch the app to English.
        settings.findViewById(R.id.si_change_language).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menu_list)).getChildAt(1).performClick();
        // Choosing a language starts a new screen. Building MainActivity from that intent shows
        // whether the new language reaches the next screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Home", main.nvPersonalPage.getMenu().findItem(R.id.menu_home).getTitle().toString());
        // A freshly built settings screen reads the stored choice back into the item's right-hand
        // text.
        assertEquals("English", rightText(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.si_change_language));
    }

    @Test
    public void clearsTheCache() throws Exception {
        TestSupport.server();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        // 4096 zero bytes lift the shown cache size above 0KB. The later 0KB then proves the clear
        // emptied the directory.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotEquals("0KB", rightText(settings, R.id.si_clear));
        settings.findViewById(R.id.si_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0KB", rightText(settings, R.id.si_clear));
        assertFalse(cached.exists());
    }

    @Test
    public void checksTheVersion() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.server();
        settings.findViewById(R.id.si_version_update).performClick();
        // The version check on the default server version ends in this toast rather than a dialog.
        String latest = settings.getString(R.string.now_is_recently_version);
        TestSupport.await(() -> latest.equals(ShadowToast.getTextOfLatestToast()));

        TestSupport.server().setApkVersion(99);
        try {
            // Keeping the dialog shown before the click lets the wait tell the new update dialog
            // apart from any earlier one.
            Dialog before = ShadowDialog.getLatestDialog();
            settings.findViewById(R.id.si_version_update).performClick();
            TestSupport.await(() -> ShadowDialog.getLatestDialog() != before);
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message);
            assertEquals(settings.getString(R.string.update_or_not), message.getText().toString());
        } finally {
            // Puts the server version back to 1, even when an assertion fails, so later tests see
            // the default.
            TestSupport.server().setApkVersion(1);
        }
    }

    /**
     * Each setting item is a ViewGroup whose child 1 is its value text. Any other layout makes the
     * casts here throw ClassCastException.
     */
    private static String rightText(SettingActivity settings, int id) {
        return ((TextView) ((ViewGroup) settings.findViewById(id)).getChildAt(1)).getText().toString();
    }
}
