/*
 * Tests the full-screen video feed. One member posts a video dynamic, and a second member opens it
 * from the feed with two taps on its row. The test then checks the page's text, that the video
 * plays, that it is counted, and that its author can be followed. views and first read the
 * author's newest dynamic back from the server through PersonDynamicApi, so the counts are checked
 * as stored rather than as shown.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.easyapi.api.PersonDynamicApi;
import com.hg.superflight.easyapi.api.PostDynamicApi;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.DynamicListFragmentTest;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The full-screen video feed, opened from a video in the feed: the video plays, its post shows, its views counted, its author followed. */
@RunWith(RobolectricTestRunner.class)
public class TikTokActivityTest {

    @Test
    public void theVideoTappedTwicePlaysFullScreen() throws Exception {
        TestSupport.logIn("13080000401", "pass1234");
        String author = BaseUtil.getId();
        // The content is a JSON array with one video path, and 640 and 360 are the size sent with
        // it. The post is made as the first member, before the second one logs in.
        DynamicListFragmentTest.send(new PostDynamicApi("看我飞", null, "[\"/upload/1/fly.mp4\"]", "0", "", "", "", 640, 360,
                0, null, 0, null, null, null, null, null), true);
        TestSupport.logIn("13080000402", "pass1234");
        DynamicListFragment feed = DynamicListFragmentTest.open();
        View row = DynamicListFragmentTest.rows(DynamicListFragmentTest.list(feed)).get(0);
        // The screen opens only after two taps. The started intent carries the tapped row's index,
        // 0.
        row.performClick();
        row.performClick();
        Intent intent = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("index", -1));
        // Page views are read before TikTokActivity opens, so the rise awaited below comes from
        // opening it.
        int viewsBefore = views(author);

        TikTokActivity tikTok = Robolectric.buildActivity(TikTokActivity.class, intent).setup().get();
        RecyclerView pages = tikTok.findViewById(R.id.wr_tik_tok);
        // Waits until the first page has been laid out and has put a VideoView as the first child
        // of its container.
        TestSupport.await(() -> pages.getChildCount() > 0
                && ((ViewGroup) pages.getChildAt(0).findViewById(R.id.container)).getChildAt(0) instanceof VideoView);
        View page = pages.getChildAt(0);
        assertEquals("看我飞", ((TextView) page.findViewById(R.id.item_tv_content)).getText().toString());
        assertEquals("13080000401", ((TextView) page.findViewById(R.id.item_tv_name)).getText().toString());
        VideoView player = (VideoView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        // the stand-in plays only with a URL set
        TestSupport.await(player::isPlaying);
        TestSupport.await(() -> views(author) > viewsBefore);
        // played to its end (the stand-in's videos last 15 s): one play counted, and it plays again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        TestSupport.await(() -> first(author).optInt("playback") == 1);
        // The player is still playing after the end, so it has started again.
        assertTrue(player.isPlaying());

        // following the author from the page
        page.findViewById(R.id.item_bu_attention).performClick();
        TestSupport.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page views of the author's newest dynamic. */
    private static int views(String author) {
        return first(author).optInt("pageViews");
    }

    /** The author's newest dynamic, as the server sends it. */
    private static JSONObject first(String author) {
        JSONObject[] reply = new JSONObject[1];
        // The one-element array lets the anonymous callback hand its reply back to this method.
        EasyHttp.get(TestSupport.screen()).api(new PersonDynamicApi(1, author)).request(new HttpCallback<JSONObject>(null) {
            @Override
            public void onSucceed(JSONObject result) {
                reply[0] = result;
            }
        });
        try {
            TestSupport.await(() -> reply[0] != null);
            return reply[0].getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        } catch (Exception e) {
            // JSON errors become an AssertionError. The method therefore declares no checked
            // exception, and the await conditions can call it.
            throw new AssertionError(e);
        }
    }
}
