/*
 * Logs in, opens the company introduction screen and checks that its title shows the expected
 * text.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company introduction page shows. */
@RunWith(RobolectricTestRunner.class)
public class CompanyIntroductionActivityTest {

    @Test
    public void shows() throws Exception {
        TestSupport.logIn("13160000091", "pass1234");
        CompanyIntroductionActivity page = Robolectric.buildActivity(CompanyIntroductionActivity.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The title is found by position: the first child of the content frame, then that view's
        // first child, then that one's first child. A layout that moves the title breaks the cast
        // or the match.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("公司介绍", text.getText().toString());
    }
}
