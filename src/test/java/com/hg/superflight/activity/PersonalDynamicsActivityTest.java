/*
 * One member posts two dynamics. A second member opens the feed, taps the first row's avatar and
 * builds the dynamics screen from the intent that tap recorded, then reuses that intent for a
 * second instance to see the follow state read back. The second test checks that changing my
 * dynamics tab's background needs certification. It then writes the certification values to MMKV
 * and uses the two-entry menu to change the image, delete it, and try to delete it again. The
 * helpers wait for the asynchronous loads before reading the header button or the rows.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.DynamicListFragmentTest;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member's dynamics, opened from their post in the feed: followed and unfollowed, searched; my background image. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDynamicsActivityTest {

    @Test
    public void anotherMembersDynamicsFollowedAndSearched() throws Exception {
        TestSupport.logIn("13080000501", "pass1234");
        DynamicListFragmentTest.post("去了成都", "0", "");
        DynamicListFragmentTest.post("去了重庆", "0", "");
        TestSupport.logIn("13080000502", "pass1234");
        DynamicListFragment feed = DynamicListFragmentTest.open();
        // Row 0 of the feed is the latest post, which the first member made, so the avatar opens
        // that member's page.
        DynamicListFragmentTest.rows(DynamicListFragmentTest.list(feed)).get(0).findViewById(R.id.item_iv_head).performClick();
        Intent intent = shadowOf(feed.getActivity()).getNextStartedActivity();
        PersonalDynamicsActivity dynamics = Robolectric.buildActivity(PersonalDynamicsActivity.class, intent).setup().get();
        assertEquals("13080000501动态", ((TextView) dynamics.findViewById(R.id.tv_person_back)).getText().toString());
        // The list is newest first, so the second post leads.
        assertEquals(List.of("去了重庆", "去了成都"), contents(dynamics));

        TextView follow = following(dynamics, "关注");
        follow.performClick();
        // The text flips only after the server answers the follow request; contentEquals compares
        // the CharSequence directly.
        TestSupport.await(() -> "取消关注".contentEquals(follow.getText()));
        // the relationship read back the next time; unfollowed there
        TextView again = following(Robolectric.buildActivity(PersonalDynamicsActivity.class, intent).setup().get(), "取消关注");
        again.performClick();
        TestSupport.await(() -> "关注".contentEquals(again.getText()));

        // The title bar's right view reveals the search field, the IME search action runs the
        // query, and only the post containing the keyword stays.
        dynamics.getTitleBar().getRightView().performClick();
        EditText search = dynamics.findViewById(R.id.et_dynamic_ss);
        search.setText("成都");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = dynamics.findViewById(R.id.wr_personal_dynamic);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("去了成都"), contents(dynamics));
    }

    @Test
    public void myBackgroundImageSetAndDeleted() throws Exception {
        TestSupport.logIn("13080000511", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalDynamicsFragment mine = PostDynamicActivityTest.tab(main);
        View background = mine.getView().findViewById(R.id.iv_dynamic_bg);
        background.performClick();
        assertEquals("更换背景图需要用户认证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_title)).getText().toString());

        // once the feed has read the member, as the login of a member whose certification passed keeps it
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup feedHeader = main.findViewById(R.id.ll_top);
        // A non-empty header marks that the feed's member load has come back; only then are the
        // certification values written.
        TestSupport.await(() -> feedHeader.getChildCount() > 0);
        MMKV.defaultMMKV().encode("verified_stat", "4");
        MMKV.defaultMMKV().encode("verified_type", "1");
        // The background view is taken from the new main activity's tab, not from the first
        // activity's tab.
        View certified = PostDynamicActivityTest.tab(main).getView().findViewById(R.id.iv_dynamic_bg);
        background(certified, 0);
        // The change entry opens a system picker on the main activity, which pick answers with a
        // small PNG.
        PostDynamicActivityTest.pick(main, "sky.png");
        TestSupport.await(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        background(certified, 1);
        TestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // none left to delete
        background(certified, 1);
        TestSupport.await(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks in the background image's menu: 0 change it, 1 delete it. */
    private static void background(View background, int position) {
        // Each tap opens a new menu dialog, so the latest dialog is the one just shown.
        background.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menu_list)).getChildAt(position).performClick();
    }

    /** The header's follow button, once it shows the relationship. */
    private static TextView following(PersonalDynamicsActivity dynamics, String text) throws Exception {
        TextView button = dynamics.findViewById(R.id.bu_attention);
        // The button stays hidden until the relationship has loaded, so its text is asserted only
        // after that.
        TestSupport.await(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(text, button.getText().toString());
        return button;
    }

    private static List<String> contents(PersonalDynamicsActivity dynamics) throws Exception {
        RecyclerView list = dynamics.findViewById(R.id.wr_personal_dynamic);
        // The list fills asynchronously, so the test waits for at least one row before reading.
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> contents = new ArrayList<>();
        for (View row : DynamicListFragmentTest.rows(list)) {
            contents.add(((TextView) row.findViewById(R.id.item_tv_content)).getText().toString());
        }
        return contents;
    }
}
