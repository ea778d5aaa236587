package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertTrue;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older account page shows, and its back row closes it. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @Test
    public void showsAndGoesBack() throws Exception {
        TestSupport.logIn("13160000171", "pass1234");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.ll_back).performClick();
        assertTrue(account.isFinishing());
    }
}
