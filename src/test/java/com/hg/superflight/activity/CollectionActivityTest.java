/*
 * Covers the collection screen with data set up through direct API calls. Two hotels are published
 * and collected, and the screen, reached from the main screen's 我的 tab, lists them newest first,
 * opens one and removes the other by long press. A second test has one member post a video and
 * another collect it from the feed. It then finds the post in the first tab, plays it and taps
 * collect again to undo it. The hotels field carries the hotel query's reply from the callback to
 * the test thread.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.bean.BeanHotel;
import com.hg.superflight.easyapi.api.AddHotelCollectionApi;
import com.hg.superflight.easyapi.api.GetHotelApi;
import com.hg.superflight.easyapi.api.PostDynamicApi;
import com.hg.superflight.fragment.DynamicListFragmentTest;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My collections: a post collected from the feed listed and played in the first tab; the hotel tab's hotels listed, one opened, one taken out. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    /**
     * Set by the GetHotelApi callback, and null until the reply arrives, which the test waits for.
     */
    private BeanHotel hotels;

    @Test
    public void listsTheCollectedHotelsOpensOneAndTakesOneOut() throws Exception {
        TestSupport.logIn("13130000041", "pass1234");
        // The two hotels differ in latitude by 0.0001 and sit just north of the query point used
        // below.
        HotelActivityTest.publish("收藏夹甲酒店", "028-41", 30.5731, "/upload/f.png");
        HotelActivityTest.publish("收藏夹乙酒店", "028-42", 30.5732, "/upload/g.png");
        // Page 1 of hotels near 30.5728, 104.0668 is fetched only to learn the ids the server gave
        // the two new hotels.
        EasyHttp.post(TestSupport.screen()).api(new GetHotelApi(1, "30.5728", "104.0668", "")).request(new HttpCallback<BeanHotel>(null) {
            @Override
            public void onSucceed(BeanHotel result) {
                hotels = result;
            }
        });
        TestSupport.await(() -> hotels != null);
        // The hotels are collected in the order 甲 then 乙, matched by name over the returned rows.
        // A name not found on page 1 is skipped, and the later wait for two rows would then not be
        // met.
        for (String name : List.of("收藏夹甲酒店", "收藏夹乙酒店")) {
            for (BeanHotel.DataBean.RowsBean row : hotels.getData().getRows()) {
                if (row.getName().equals(name)) {
                    assertEquals(200, HotelActivityTest.send(new AddHotelCollectionApi(row.getId())).getCode());
                }
            }
        }

        // 我的 → 我的收藏, the hotel tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nv_personal_page)).setSelectedItemId(R.id.menu_pp_my);
        shadowOf(Looper.getMainLooper()).idle();
        // MyFragment is looked up among the hosted fragments once idling has let the tab switch
        // attach it.
        Fragment my = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.hg.superflight.fragment.MyFragment).findFirst().get();
        my.getView().findViewById(R.id.ll_collection).performClick();
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) collection.findViewById(R.id.vp_collection)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a CollectionFragment whose view already exists is taken.
        RecyclerView list = collection.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.hg.superflight.fragment.CollectionFragment && f.getView() != null)
                .findFirst().get().getView().findViewById(R.id.rv_collection);
        TestSupport.await(() -> HotelActivityTest.texts(list, R.id.tv_hotelname).size() == 2);
        // the last collected first
        assertEquals(List.of("收藏夹乙酒店", "收藏夹甲酒店"), HotelActivityTest.texts(list, R.id.tv_hotelname));
        assertEquals("四川省成都市双流区", HotelActivityTest.texts(list, R.id.tv_hotelwhere).get(0));

        // row finds the list row whose name text matches, and the detail screen is built from the
        // intent the tap started.
        HotelActivityTest.row(list, R.id.tv_hotelname, "收藏夹甲酒店").performClick();
        Intent toDetail = shadowOf(collection).getNextStartedActivity();
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, toDetail).setup().get();
        TestSupport.await(() -> HotelActivityTest.text(detail, R.id.tv_hotelname).equals("收藏夹甲酒店"));

        // A long press asks for confirmation, and confirming removes 乙, leaving 甲 alone.
        HotelActivityTest.row(list, R.id.tv_hotelname, "收藏夹乙酒店").performLongClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> HotelActivityTest.texts(list, R.id.tv_hotelname).equals(List.of("收藏夹甲酒店")));
    }

    @Test
    public void aCollectedPostListedAndPlayed() throws Exception {
        TestSupport.logIn("13080000701", "pass1234");
        // The first member posts a video, which the second member then finds at the top of the
        // feed.
        DynamicListFragmentTest.send(new PostDynamicApi("值得收藏", null, "[\"/upload/1/keep.mp4\"]", "0", "", "", "", 0, 0,
                0, null, 0, null, null, null, null, null), true);
        TestSupport.logIn("13080000702", "pass1234");
        View post = DynamicListFragmentTest.rows(DynamicListFragmentTest.list(DynamicListFragmentTest.open())).get(0);
        // The collect button toggles: this tap collects, and the later tap on the same row removes
        // the collection.
        post.findViewById(R.id.item_tv_collect).performClick();
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        TabLayout tabs = collection.findViewById(R.id.tl_home_tab);
        assertEquals("动态", tabs.getTabAt(0).getText());
        assertEquals("酒店", tabs.getTabAt(1).getText());
        assertEquals("景点", tabs.getTabAt(2).getText());
        ViewPager pager = collection.findViewById(R.id.vp_collection);
        // The first pager page's fragment view holds the list of collected posts.
        RecyclerView list = ((BaseFragmentAdapter<?>) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_dy_collection_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        View row = DynamicListFragmentTest.rows(list).get(0);
        assertEquals("值得收藏", ((TextView) row.findViewById(R.id.item_tv_content)).getText().toString());
        row.findViewById(R.id.start_play).performClick();
        // After start_play the player is the first child of the row's container, and the wait
        // passes once it reports playing.
        VideoView player = (VideoView) ((ViewGroup) row.findViewById(R.id.player_container)).getChildAt(0);
        TestSupport.await(player::isPlaying);

        // once more: out of the collection
        post.findViewById(R.id.item_tv_collect).performClick();
        TestSupport.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }
}
