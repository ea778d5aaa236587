package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.DynamicListFragmentTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting a dynamic from my dynamics tab, with its place and who may see it; editing and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicActivityTest {

    @Test
    public void aPostWithItsPlaceShowsInMyDynamics() throws Exception {
        TestSupport.logIn("13080000201", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalDynamicsFragment mine = tab(main);
        // a long press on the title's right button: a text post
        mine.getTitleBar().getRightView().performLongClick();
        Intent posting = shadowOf(main).getNextStartedActivity();
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class, posting).setup().get();
        post.findViewById(R.id.bu_dynamic).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // the place: searched by city, then picked in the list of the map
        post.findViewById(R.id.sw_address).performClick();
        Intent mapIntent = next(post, PositioningActivity.class);
        PositioningActivity map = Robolectric.buildActivity(PositioningActivity.class, mapIntent).setup().get();
        map.getTitleBar().getRightView().performClick();
        Intent searchIntent = next(map, SearchPositioningActivity.class);
        SearchPositioningActivity search = Robolectric.buildActivity(SearchPositioningActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_city)).setText("成都");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.await(search::isFinishing);
        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        RecyclerView places = map.findViewById(R.id.wr_position);
        TestSupport.await(() -> places.getAdapter().getItemCount() > 0);
        DynamicListFragmentTest.rows(places).get(0).performClick();
        assertTrue(map.isFinishing());
        shadowOf(post).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("四川省成都市", right(post, R.id.sw_address));

        post.findViewById(R.id.si_watch).performClick();
        Intent watchIntent = next(post, PostViewingPermissionActivity.class);
        PostViewingPermissionActivity watch = Robolectric.buildActivity(PostViewingPermissionActivity.class, watchIntent).setup().get();
        watch.findViewById(R.id.ll_visible_to_friends).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        watch.findViewById(R.id.bt_determine_the_amount).performClick();
        shadowOf(post).receiveResult(watchIntent, Activity.RESULT_OK, shadowOf(watch).getResultIntent());
        assertEquals("好友可见", right(post, R.id.si_watch));

        ((EditText) post.findViewById(R.id.et_dynamic_content)).setText("今天去飞行");
        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.bu_dynamic).performClick();
        TestSupport.await(post::isFinishing);
        shadowOf(main).receiveResult(posting, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        assertEquals(List.of("今天去飞行"), contents(mine));
    }

    @Test
    public void myPostEditedAndDeleted() throws Exception {
        TestSupport.logIn("13080000211", "pass1234");
        DynamicListFragmentTest.post("原来的内容", "0", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalDynamicsFragment mine = tab(main);
        assertEquals(List.of("原来的内容"), contents(mine));

        menu(mine, 1);
        Intent editing = shadowOf(main).getNextStartedActivity();
        PostDynamicActivity edit = Robolectric.buildActivity(PostDynamicActivity.class, editing).setup().get();
        EditText text = edit.findViewById(R.id.et_dynamic_content);
        assertEquals("原来的内容", text.getText().toString());
        text.setText("改过的内容");
        edit.findViewById(R.id.bu_dynamic).performClick();
        TestSupport.await(edit::isFinishing);
        shadowOf(main).receiveResult(editing, Activity.RESULT_OK, null);
        assertEquals(List.of("改过的内容"), contents(mine));

        menu(mine, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(mine).getAdapter().getItemCount());
        // gone from the server too
        DynamicListFragmentTest.post("另一条", "0", "");
        assertEquals(List.of("另一条"), contents(tab(Robolectric.buildActivity(MainActivity.class).setup().get())));

        // another member's post: the feed offers deleting it, the server refuses
        TestSupport.logIn("13080000212", "pass1234");
        DynamicListFragment feed = DynamicListFragmentTest.open();
        assertEquals("另一条", DynamicListFragmentTest.contents(feed).get(0));
        DynamicListFragmentTest.rows(DynamicListFragmentTest.list(feed)).get(0).findViewById(R.id.item_iv_right_icon).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The tab of my dynamics, once its list asked for its first page. */
    static PersonalDynamicsFragment tab(MainActivity main) throws Exception {
        main.nvPersonalPage.setSelectedItemId(R.id.menu_pp_dynamic);
        PersonalDynamicsFragment tab = (PersonalDynamicsFragment) ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_personal_page)).getAdapter()).getItem(2);
        TestSupport.await(() -> tab.getView() != null);
        return tab;
    }

    static RecyclerView list(PersonalDynamicsFragment tab) {
        return tab.getView().findViewById(R.id.rv_personal_dynamic);
    }

    static List<String> contents(PersonalDynamicsFragment tab) throws Exception {
        TestSupport.await(() -> list(tab).getAdapter().getItemCount() > 0);
        List<String> contents = new ArrayList<>();
        for (android.view.View row : DynamicListFragmentTest.rows(list(tab))) {
            contents.add(((TextView) row.findViewById(R.id.item_tv_content)).getText().toString());
        }
        return contents;
    }

    /** Picks an entry of the first row's menu: 0 delete, 1 edit. */
    static void menu(PersonalDynamicsFragment tab, int position) throws Exception {
        DynamicListFragmentTest.rows(list(tab)).get(0).findViewById(R.id.item_iv_right_icon).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(position).performClick();
    }

    /** The next screen of that class the activity started (past permission requests). */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The text on the right of a setting row. */
    static String right(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }
}
