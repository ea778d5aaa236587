/*
 * Tests what the app does at start. The welcome screen leads to the login screen after its splash
 * delay, or at once when the server has a newer version. A login stored by LoginActivity logs in
 * again at the next start, and logging out in the settings ends that. nextStart replays a start
 * and returns the screen it opens. member asks MemberApi about a given token by swapping it into
 * MMKV for one request, so a token can be checked as the server sees it after the app has dropped
 * it.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.easyapi.api.MemberApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThenLogin() throws Exception {
        TestSupport.server();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 1100 ms of main looper time lets the splash delay pass and the next screen start, with
        // no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }

    @Test
    public void newerVersionOnTheServerOpensLoginAtOnce() throws Exception {
        TestSupport.server().setApkVersion(2);
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // No idling here: with a newer version on the server, the welcome screen finishes and
            // opens the login screen without the splash delay.
            TestSupport.await(() -> welcome.isFinishing());
            Intent next = shadowOf(welcome).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Puts the server version back in a finally block, so a failed assertion still leaves
            // version 1 for the other tests.
            TestSupport.server().setApkVersion(1);
        }
    }

    @Test
    public void aStoredLoginLogsInAtStartUntilLogOut() throws Exception {
        TestSupport.register("13070000002", "pass1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13070000002");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("pass1234");
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.await(login::isFinishing);
        // This token comes from the explicit login. It is compared below with the one the next
        // start obtains.
        String first = BaseUtil.getToken();

        // the next start logs in with what the login stored
        assertEquals(MainActivity.class.getName(), nextStart().getComponent().getClassName());
        String token = BaseUtil.getToken();
        // A different token shows the start logged in again with the stored login, rather than
        // keeping the first session.
        assertNotEquals(first, token);
        assertEquals(200, member(token));

        // log out in the settings: the login screen opens and the server forgets the token
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.bt_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The same token that answered 200 before log out now gets 61019, so the server no longer
        // accepts it.
        assertEquals(61019, member(token));
        // the older screens (util/NetWorkUtil callers) send no token either
        assertEquals("", DateSharedPreferences.getInstance().getToken(settings));

        // and the start after that shows the login screen
        assertEquals(LoginActivity.class.getName(), nextStart().getComponent().getClassName());
    }

    private static Intent nextStart() throws Exception {
        // A new WelcomeActivity is built for each start. Its splash delay is idled through, and
        // its finishing is awaited before the started intent is read.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestSupport.await(welcome::isFinishing);
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** The code MemberApi answers with the token. */
    private static int member(String token) throws Exception {
        // The current token is kept, so the member's own token is back in MMKV once the request
        // has answered.
        String kept = BaseUtil.getToken();
        MMKV.defaultMMKV().encode("token", token);
        // The code starts at 0, so the wait below ends only once onSucceed has stored the server's
        // code.
        AtomicInteger code = new AtomicInteger();
        EasyHttp.get(TestSupport.screen()).api(new MemberApi()).request(new HttpCallback<BeanMember>(null) {
            @Override
            public void onSucceed(BeanMember result) {
                code.set(result.getCode());
            }
        });
        TestSupport.await(() -> code.get() != 0);
        MMKV.defaultMMKV().encode("token", kept);
        return code.get();
    }
}
