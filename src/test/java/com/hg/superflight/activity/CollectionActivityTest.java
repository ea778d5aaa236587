package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.easyapi.api.PostDynamicApi;
import com.hg.superflight.fragment.DynamicListFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My collection: a post collected from the feed is listed in its first tab and plays there. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void aCollectedPostListedAndPlayed() throws Exception {
        TestSupport.logIn("13080000701", "pass1234");
        DynamicListFragmentTest.send(new PostDynamicApi("值得收藏", null, "[\"/upload/1/keep.mp4\"]", "0", "", "", "", 0, 0,
                0, null, 0, null, null, null, null, null), true);
        TestSupport.logIn("13080000702", "pass1234");
        View post = DynamicListFragmentTest.rows(DynamicListFragmentTest.list(DynamicListFragmentTest.open())).get(0);
        post.findViewById(R.id.item_tv_collect).performClick();
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        TabLayout tabs = collection.findViewById(R.id.tl_home_tab);
        assertEquals("动态", tabs.getTabAt(0).getText());
        assertEquals("酒店", tabs.getTabAt(1).getText());
        assertEquals("景点", tabs.getTabAt(2).getText());
        ViewPager pager = collection.findViewById(R.id.vp_collection);
        RecyclerView list = ((BaseFragmentAdapter<?>) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_dy_collection_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        View row = DynamicListFragmentTest.rows(list).get(0);
        assertEquals("值得收藏", ((TextView) row.findViewById(R.id.item_tv_content)).getText().toString());
        row.findViewById(R.id.start_play).performClick();
        VideoView player = (VideoView) ((ViewGroup) row.findViewById(R.id.player_container)).getChildAt(0);
        TestSupport.await(player::isPlaying);

        // once more: out of the collection
        post.findViewById(R.id.item_tv_collect).performClick();
        TestSupport.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }
}
