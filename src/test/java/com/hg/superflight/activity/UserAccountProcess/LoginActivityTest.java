package com.hg.superflight.activity.UserAccountProcess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.HomePageActivity;
import com.hg.superflight.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInAndOpensTheHomePage() throws Exception {
        TestSupport.register("13911112222", "pass1234");
        // as the app starts: the splash first, which opens this screen
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13911112222");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("pass1234");
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
