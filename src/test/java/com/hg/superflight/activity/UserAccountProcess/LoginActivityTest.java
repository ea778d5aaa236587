/*
 * Checks the login screen end to end. The app is started from the splash, which opens login. The
 * member logs in, and the main screen loads them from the kept token so the my tab shows their
 * number. A second test covers the local checks for empty fields before any request, and the
 * server's refusal of a wrong password.
 */
package com.hg.superflight.activity.UserAccountProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.HomePageActivity;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.WalletSteps;
import com.hg.superflight.activity.WelcomeActivity;
import com.hg.superflight.fragment.MyFragment;
import com.hg.superflight.util.BaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInAndOpensTheMainScreen() throws Exception {
        TestSupport.register("13070000001", "pass1234");
        // as the app starts: the splash first, which opens this screen
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The splash opens the login only after a delay, so the main looper is advanced 1.1
        // seconds first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Login is built from the splash's started intent, as at a real launch.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        logIn(login, "13070000001", "pass1234");
        TestSupport.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // A successful login finishes the screen and starts MainActivity, not any other screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // the main screen loads the member with the token the login kept; the "my" tab's header shows them
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The member's mobile reaches BaseUtil only after the main screen's own load, which is why
        // the test waits here.
        TestSupport.await(() -> "13070000001".equals(BaseUtil.getUserMobile()));
        MyFragment my = WalletSteps.open(main);
        assertEquals("13070000001", ((TextView) my.getView().findViewById(R.id.tv_phone)).getText().toString());

        // the home row opens the home page, whose avatar goes back to the main screen
        HomePageActivity home = WalletSteps.row(my, 11, HomePageActivity.class);
        home.findViewById(R.id.iv_person).performClick();
        // The avatar closes the home page while the main screen stays open underneath.
        assertTrue(home.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void refusesEmptyFieldsBeforeAskingAndShowsTheServersRefusal() throws Exception {
        TestSupport.register("13070000003", "pass1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "", "pass1234");
        // The account is checked before the password, so an empty account gives its own toast
        // first.
        assertEquals("账户不能为空！", ShadowToast.getTextOfLatestToast());
        logIn(login, "13070000003", "");
        // Both empty-field refusals are local, so the toast is asserted immediately without
        // waiting.
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());

        logIn(login, "13070000003", "wrong123");
        // A wrong password goes to the server, so its refusal toast has to be awaited and the
        // screen must stay open.
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    /**
     * Fills both fields and taps login without waiting, so each caller decides whether to await a
     * reply.
     */
    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }
}
