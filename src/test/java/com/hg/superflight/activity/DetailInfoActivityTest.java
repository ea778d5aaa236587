/*
 * Checks that a friend's remark set from the details screen shows there at once and again when the
 * details are reopened from the friends list. Two accounts are made, and the first adds the second
 * as a friend. The remark screen's result is handed back to the details screen through
 * receiveResult, because activities built separately with Robolectric do not pass results to each
 * other.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.easyapi.api.AddFriendApi;
import com.hg.superflight.fragment.MyFriendFragment;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailInfoActivityTest {

    @Test
    public void aRemarkChangedIsShownBackAndKept() throws Exception {
        TestSupport.register("13090000042", "pass1234");
        TestSupport.logIn("13090000041", "pass1234");
        MyFriendFragmentTest.send(new AddFriendApi("13090000042"));

        DetailInfoActivity detail = details();
        // Before any remark is set, the name field holds the friend's account number.
        assertEquals("13090000042", ((TextView) detail.findViewById(R.id.tv_friend_name)).getText().toString());
        detail.findViewById(R.id.tv_beizhu).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        ModifyFriendRemarksActivity modify = Robolectric.buildActivity(ModifyFriendRemarksActivity.class, asked.intent).setup().get();
        ((TextView) modify.findViewById(R.id.et_bz)).setText("老王");
        modify.getTitleBar().getRightView().performClick();
        // The right title-bar button saves the remark; the result code and intent are read only
        // once the screen is finishing, after it has set them.
        TestSupport.await(modify::isFinishing);
        Intent result = shadowOf(modify).getResultIntent();
        // Delivers the remark screen's result as the answer to the request that used the same
        // intent.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(modify).getResultCode(), result);
        assertEquals("老王", ((TextView) detail.findViewById(R.id.tv_beizhu)).getText().toString());

        // kept: the friends list hands it on again
        assertEquals("老王", ((TextView) details().findViewById(R.id.tv_beizhu)).getText().toString());
    }

    /** The details of the first friend in the friends tab. */
    private static DetailInfoActivity details() throws Exception {
        MyFriendFragment tab = MyFriendFragmentTest.open();
        // Clicks the first row of the list at index 0; the details intent is recorded on the tab's
        // host activity, not on the fragment.
        MyFriendFragmentTest.rows(MyFriendFragmentTest.list(tab, 0)).get(0).performClick();
        Activity main = tab.getActivity();
        return Robolectric.buildActivity(DetailInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
