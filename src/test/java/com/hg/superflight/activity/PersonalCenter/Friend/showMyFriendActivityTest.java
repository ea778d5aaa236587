/*
 * Checks the friend list of showMyFriendActivity, reached from PersonActivity's friend row. With
 * no friends it shows a hint toast. Once eleven new members are added as friends, it lists all
 * eleven across two pages. friends() builds a new PersonActivity each time and starts the screen
 * its click asked for, so each list loads fresh.
 */
package com.hg.superflight.activity.PersonalCenter.Friend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.PersonalCenter.PersonActivity;
import com.hg.superflight.easyapi.api.AddFriendApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My friends from the older personal centre: every page of friends, or a hint when there is none. */
@RunWith(RobolectricTestRunner.class)
public class showMyFriendActivityTest {

    @Test
    public void listsTheFriendsAdded() throws Exception {
        TestSupport.logIn("13160000021", "pass1234");
        friends();
        TestSupport.await(() -> "还没有好友".equals(ShadowToast.getTextOfLatestToast()));

        for (int i = 0; i < 11; i++) {
            // Numbers run from 13160000110 to 13160000120: "131600001" followed by 10 to 20.
            TestSupport.register("131600001" + (10 + i), "pass1234");
            MyFriendFragmentTest.send(new AddFriendApi("131600001" + (10 + i)));
        }
        ListView list = friends().findViewById(R.id.lv_my_friend);
        // two pages of ten
        TestSupport.await(() -> list.getAdapter().getCount() == 11);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            // Passing a null convertView makes the adapter inflate each row, so rows off screen
            // are read too.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_tv_name)).getText().toString());
        }
        // A set is used because only the first and last numbers added are checked, not their
        // order.
        assertTrue(names.contains("13160000110") && names.contains("13160000120"));
    }

    private static showMyFriendActivity friends() {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        person.findViewById(R.id.ll_my_friend).performClick();
        return Robolectric.buildActivity(showMyFriendActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
    }
}
