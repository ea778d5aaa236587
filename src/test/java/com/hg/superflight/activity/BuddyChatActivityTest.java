/*
 * Sends one message on the chat screen and checks that it is the first row, shown on the right
 * with the left text hidden, and that the input is emptied.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuddyChatActivityTest {

    /** Nothing in the app opens the chat: it starts from its manifest entry. */
    @Test
    public void theMessageSentShowsInTheConversation() throws Exception {
        BuddyChatActivity chat = Robolectric.buildActivity(BuddyChatActivity.class).setup().get();
        TextView input = chat.findViewById(R.id.et_msg);
        input.setText("你好");
        chat.findViewById(R.id.bu_send).performClick();
        // No wait is used: the row must exist as soon as the send click returns.
        View row = MyFriendFragmentTest.rows(chat.findViewById(R.id.rv_dialogue)).get(0);
        assertEquals("你好", ((TextView) row.findViewById(R.id.item_right_tv)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.item_left_tv).getVisibility());
        assertEquals("", input.getText().toString());
    }
}
