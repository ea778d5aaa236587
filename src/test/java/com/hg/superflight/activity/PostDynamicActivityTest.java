/*
 * Drives posting from the my-dynamics tab of the main activity through each sub-screen. Every
 * child screen is built from the intent its parent started and run; its result intent is then
 * handed back with receiveResult, after which the parent's row text is read. Three tests cover a
 * text post with place and audience, editing and deleting my post alongside a refused delete of
 * another member's post, and a video post with goods and a paid download. A fourth test checks a
 * lone point as a price. The static helpers find the tab, read its rows, open a row's menu, wait
 * for a started screen or picker, and answer pickers with a generated PNG; the other test classes
 * reuse them.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.DynamicListFragmentTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
        // Empty content is refused at once with a toast, and the screen stays open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Runs the main looper so the work left by the last tap is done before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        // the place: searched by city, then picked in the list of the map
        post.findViewById(R.id.sw_address).performClick();
        // next skips started intents of other classes, such as permission requests, until the map
        // screen's intent turns up.
        Intent mapIntent = next(post, PositioningActivity.class);
        PositioningActivity map = Robolectric.buildActivity(PositioningActivity.class, mapIntent).setup().get();
        map.getTitleBar().getRightView().performClick();
        Intent searchIntent = next(map, SearchPositioningActivity.class);
        SearchPositioningActivity search = Robolectric.buildActivity(SearchPositioningActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_city)).setText("成都");
        search.findViewById(R.id.tv_search).performClick();
        // The search screen finishes with its result, which is then passed to the map as if the
        // search had returned to it.
        TestSupport.await(search::isFinishing);
        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        RecyclerView places = map.findViewById(R.id.wr_position);
        TestSupport.await(() -> places.getAdapter().getItemCount() > 0);
        // Picking a place finishes the map at once, so isFinishing is checked without waiting.
        DynamicListFragmentTest.rows(places).get(0).performClick();
        assertTrue(map.isFinishing());
        shadowOf(post).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The row's right text comes from the returned place, province then city.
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
        // The post's result goes back to the main activity that started it; the tab's list is then
        // awaited for the new post.
        shadowOf(main).receiveResult(posting, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        assertEquals(List.of("今天去飞行"), contents(mine));
    }

    @Test
    public void myPostEditedAndDeleted() throws Exception {
        TestSupport.logIn("13080000211", "pass1234");
        // Posted through the API before the main activity exists, so the tab's first page already
        // holds it.
        DynamicListFragmentTest.post("原来的内容", "0", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalDynamicsFragment mine = tab(main);
        assertEquals(List.of("原来的内容"), contents(mine));

        // Menu entry 1 is edit, and the edit screen opens with the old content already filled in.
        menu(mine, 1);
        Intent editing = shadowOf(main).getNextStartedActivity();
        PostDynamicActivity edit = Robolectric.buildActivity(PostDynamicActivity.class, editing).setup().get();
        EditText text = edit.findViewById(R.id.et_dynamic_content);
        assertEquals("原来的内容", text.getText().toString());
        text.setText("改过的内容");
        edit.findViewById(R.id.bu_dynamic).performClick();
        TestSupport.await(edit::isFinishing);
        // RESULT_OK with null data is enough for the tab to show the edited row.
        shadowOf(main).receiveResult(editing, Activity.RESULT_OK, null);
        assertEquals(List.of("改过的内容"), contents(mine));

        menu(mine, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row count is read right after the toast, with no further wait, and the deleted row
        // is already gone.
        assertEquals(0, list(mine).getAdapter().getItemCount());
        // gone from the server too
        DynamicListFragmentTest.post("另一条", "0", "");
        assertEquals(List.of("另一条"), contents(tab(Robolectric.buildActivity(MainActivity.class).setup().get())));

        // another member's post: the feed offers deleting it, the server refuses
        TestSupport.logIn("13080000212", "pass1234");
        DynamicListFragment feed = DynamicListFragmentTest.open();
        assertEquals("另一条", DynamicListFragmentTest.contents(feed).get(0));
        // Another member's row offers the same right-icon menu, and its entry 0 deletes; the
        // server's refusal shows as the failure toast.
        DynamicListFragmentTest.rows(DynamicListFragmentTest.list(feed)).get(0).findViewById(R.id.item_iv_right_icon).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVideoWithGoodsAndPaidDownloads() throws Exception {
        TestSupport.logIn("13080000221", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalDynamicsFragment mine = tab(main);
        mine.getTitleBar().getRightView().performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menu_list)).getChildAt(0).performClick();
        pick(main, "flight.mp4");
        // The post screen starts only after the picker has answered, so next waits for it past any
        // earlier intents.
        Intent posting = next(main, PostDynamicActivity.class);
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class, posting).setup().get();

        // the goods: a name, a price and a picture, looked at before saving
        post.findViewById(R.id.si_commodity_video).performClick();
        Intent goodsIntent = next(post, PostCommodityVideoActivity.class);
        PostCommodityVideoActivity goods = Robolectric.buildActivity(PostCommodityVideoActivity.class, goodsIntent).setup().get();
        ((EditText) goods.findViewById(R.id.ed_product_name)).setText("飞行夹克");
        ((EditText) goods.findViewById(R.id.ed_commodity_price)).setText("199");
        goods.findViewById(R.id.cv_select_product).performClick();
        pick(goods, "jacket.png");
        TestSupport.await(() -> goods.findViewById(R.id.iv_product_picture).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        goods.findViewById(R.id.iv_product_picture).performClick();
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, next(goods, ImageActivity.class)).setup().get();
        // the picture as picked, before it is uploaded
        assertTrue(image.getIntent().getStringArrayListExtra("urls").get(0).endsWith("jacket.png"));
        shadowOf(Looper.getMainLooper()).idle();
        goods.findViewById(R.id.bt_determine_dynamic_products).performClick();
        TestSupport.await(goods::isFinishing);
        shadowOf(post).receiveResult(goodsIntent, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        // The row shows the added state once the goods result has been received.
        assertEquals("已添加", right(post, R.id.si_commodity_video));

        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.si_video_download).performClick();
        Intent downloadIntent = next(post, PostPaidDownloadsActivity.class);
        PostPaidDownloadsActivity download = Robolectric.buildActivity(PostPaidDownloadsActivity.class, downloadIntent).setup().get();
        ((CompoundButton) download.findViewById(R.id.sb_video_download_switch)).setChecked(true);
        download.findViewById(R.id.ll_open_payment).performClick();
        ((EditText) download.findViewById(R.id.et_video_download_price)).setText("5");
        shadowOf(Looper.getMainLooper()).idle();
        download.findViewById(R.id.bt_confirm_video_download).performClick();
        shadowOf(post).receiveResult(downloadIntent, Activity.RESULT_OK, shadowOf(download).getResultIntent());
        // This row's right text spans two lines: the mode, then the price in yuan.
        assertEquals("付费下载\n付费金额：5元", right(post, R.id.si_video_download));

        ((EditText) post.findViewById(R.id.et_dynamic_content)).setText("我的飞行视频");
        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.bu_dynamic).performClick();
        TestSupport.await(post::isFinishing);
        shadowOf(main).receiveResult(posting, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        assertEquals(List.of("我的飞行视频"), contents(mine));
        View row = DynamicListFragmentTest.rows(list(mine)).get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.player_container).getVisibility());
        // The goods line prints the price as a floating-point number, so an entered 199 appears as
        // 199.0.
        assertEquals("商品：飞行夹克 \uffe5199.0", ((TextView) row.findViewById(R.id.item_tv_shop)).getText().toString());
    }

    /** The tab of my dynamics, once its list asked for its first page. */
    static PersonalDynamicsFragment tab(MainActivity main) throws Exception {
        // Selecting the bottom navigation item switches the pager, and the dynamics fragment is
        // taken as item 2 of its adapter.
        main.nvPersonalPage.setSelectedItemId(R.id.menu_pp_dynamic);
        PersonalDynamicsFragment tab = (PersonalDynamicsFragment) ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_personal_page)).getAdapter()).getItem(2);
        // getView is null until the fragment has created its view, so the test waits for that
        // before returning.
        TestSupport.await(() -> tab.getView() != null);
        return tab;
    }

    static RecyclerView list(PersonalDynamicsFragment tab) {
        return tab.getView().findViewById(R.id.rv_personal_dynamic);
    }

    static List<String> contents(PersonalDynamicsFragment tab) throws Exception {
        // The wait needs a non-empty list, so a tab with no posts never satisfies it instead of
        // returning an empty list.
        TestSupport.await(() -> list(tab).getAdapter().getItemCount() > 0);
        List<String> contents = new ArrayList<>();
        for (View row : DynamicListFragmentTest.rows(list(tab))) {
            contents.add(((TextView) row.findViewById(R.id.item_tv_content)).getText().toString());
        }
        return contents;
    }

    /** Picks an entry of the first row's menu: 0 delete, 1 edit. */
    static void menu(PersonalDynamicsFragment tab, int position) throws Exception {
        // The popup is read from the application shadow's latest popup window, so only the menu
        // just opened counts.
        DynamicListFragmentTest.rows(list(tab)).get(0).findViewById(R.id.item_iv_right_icon).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(position).performClick();
    }

    /** The next screen of that class the activity starts (past permission requests), once it is started. */
    static Intent next(Activity activity, Class<?> screen) throws Exception {
        // A one-slot array lets the lambda store the match, because the locals it captures must be
        // effectively final.
        Intent[] found = new Intent[1];
        TestSupport.await(() -> {
            // Each poll drains started intents until one matches. Intents that do not match,
            // including those without a component, are consumed, so a later call cannot find them.
            for (Intent intent; found[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the system picker the activity opened with a picture of that name. */
    static void pick(Activity activity, String name) throws Exception {
        Intent[] picker = new Intent[1];
        TestSupport.await(() -> {
            // This drains the started intents the same way as next, but matches on the
            // ACTION_GET_CONTENT action instead of a class name.
            for (Intent intent; picker[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
                    picker[0] = intent;
                }
            }
            return picker[0] != null;
        });
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 ARGB bitmap compressed at quality 100 gives real PNG bytes, so the picked uri
        // decodes as an image whatever the name's extension.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://picker/" + name);
        // The shadow content resolver serves these bytes for the uri, and each pick registers a
        // new stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker[0], Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The text on the right of a setting row. */
    static String right(Activity activity, int id) {
        // Child 1 of the row's layout is taken as the right text, so that text must stay the row's
        // second child.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    @Test
    public void aPriceOfAPointAloneIsRefused() {
        // Built without an intent, so the price check runs without any post behind it.
        PostViewingPermissionActivity watch = Robolectric.buildActivity(PostViewingPermissionActivity.class).setup().get();
        watch.findViewById(R.id.ll_pay_to_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) watch.findViewById(R.id.et_dynamic_price)).setText(".");
        watch.findViewById(R.id.bt_determine_the_amount).performClick();
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        assertFalse(watch.isFinishing());
    }
}
