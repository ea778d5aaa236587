/*
 * Drives the feed tab of MainActivity against the test server with several members. Each test logs
 * in as one member to post dynamics, then as another to follow, befriend or pay. It then reads the
 * feed back from the laid-out RecyclerView rows. Requests go through send, which must get code
 * 200, and post builds on it. The screen comes from open, which waits for a first page, and feeds
 * are switched through the header's popup. rows and pull size the views themselves so rows exist
 * and drags reach the refresh layout. Other test classes reuse these static helpers.
 */
package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.ScanItActivity;
import com.hg.superflight.activity.SearchForActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.AddFriendApi;
import com.hg.superflight.easyapi.api.AttentionApi;
import com.hg.superflight.easyapi.api.PostDynamicApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The feed tab: the recommended, friends' and followed feeds, paging, refresh, search and scan. */
@RunWith(RobolectricTestRunner.class)
public class DynamicListFragmentTest {

    @Test
    public void theThreeFeeds() throws Exception {
        // Member A posts one public and one friends-only dynamic, B posts one public dynamic, and
        // C, logged in last, views; each logIn switches the session, so this order matters.
        TestSupport.logIn("13080000011", "pass1234");
        post("A公开", "0", "");
        post("A好友可见", "1", "");
        TestSupport.logIn("13080000012", "pass1234");
        String followed = BaseUtil.getId();
        post("B的动态", "0", "");
        TestSupport.logIn("13080000013", "pass1234");

        DynamicListFragment feed = open();
        List<String> recommended = contents(feed);
        assertTrue(recommended.containsAll(List.of("B的动态", "A公开")));
        // The friends-only post is hidden from the recommended feed while C is not A's friend.
        assertFalse(recommended.contains("A好友可见"));

        // C befriends A and follows B; the friends feed then holds both of A's posts, newest
        // first, and the followed feed only B's.
        send(new AddFriendApi("13080000011"), true);
        send(new AttentionApi(followed), false);
        choose(feed, 1);
        assertEquals(List.of("A好友可见", "A公开"), contents(feed));
        choose(feed, 2);
        assertEquals(List.of("B的动态"), contents(feed));
        // the feed chosen last comes back
        assertEquals(List.of("B的动态"), contents(open()));
    }

    @Test
    public void pagingRefreshSearchAndScan() throws Exception {
        TestSupport.logIn("13080000021", "pass1234");
        String followed = BaseUtil.getId();
        // Six posts against a first page of five, as the count below shows, leave one for page
        // two.
        for (int i = 1; i <= 6; i++) {
            post("第" + i + "条", "0", "");
        }
        TestSupport.logIn("13080000022", "pass1234");
        send(new AttentionApi(followed), false);
        DynamicListFragment feed = open();
        choose(feed, 2);
        assertEquals(5, contents(feed).size());
        SmartRefreshLayout refresh = feed.getView().findViewById(R.id.sm_dynamic);
        // A drag of -1500 goes up and loads page two: six rows in all, with the first post last.
        pull(refresh, -1500);
        TestSupport.await(() -> list(feed).getAdapter().getItemCount() == 6);
        assertEquals("第1条", contents(feed).get(5));
        // Dragging down refreshes, which reloads page one and drops the list back to five rows.
        pull(refresh, 1500);
        TestSupport.await(() -> list(feed).getAdapter().getItemCount() == 5);

        // the title bar's left view: searching members
        feed.getTitleBar().getChildAt(0).performClick();
        // The search screen is built from the intent the feed's activity started, so it gets
        // whatever extras the feed passes.
        SearchForActivity search = Robolectric.buildActivity(SearchForActivity.class, shadowOf(feed.getActivity()).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("13080000021");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.rv_search);
        TestSupport.await(() -> found.getAdapter().getItemCount() == 1);
        // The single result row's name field must show the mobile that was searched for.
        assertEquals("13080000021", ((TextView) rows(found).get(0).findViewById(R.id.item_tv_name)).getText().toString());
        feed.getTitleBar().getRightView().performClick();
        Intent scan = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(ScanItActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is delivered by hand through receiveResult with a result extra, and the
        // feed must toast that text.
        shadowOf(feed.getActivity()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "扫到的内容"));
        assertEquals("扫到的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidVideoLockedUntilPaid() throws Exception {
        TestSupport.logIn("13080000031", "pass1234");
        // The media list names one video path; view type 2 and price 3 differ from post's text
        // dynamics, and the other fields match.
        send(new PostDynamicApi("付费视频", null, "[\"/upload/1/paid.mp4\"]", "2", "3", "", "", 0, 0,
                0, null, 0, null, null, null, null, null), true);
        TestSupport.logIn("13080000032", "pass1234");
        // The viewer gets a balance of 10 on the server and sets payment password 123456, so
        // paying the price of 3 from the balance can succeed.
        TestSupport.server().credit("13080000032", "10");
        send(new SubmitPaymentPwdApi("123456"), true);
        View row = rows(list(open())).get(0);
        TextView locked = row.findViewById(R.id.video_paid);
        // video_paid being visible means the video is still locked for this viewer.
        assertEquals(View.VISIBLE, locked.getVisibility());
        locked.performClick();
        // Paying from the balance opens a second dialog for the payment password, and the wait
        // gives it time to appear.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        // No confirm button is clicked, so entering the six digits must submit on its own; success
        // shows only as the toast.
        TestSupport.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // unlocked, the next time too
        assertEquals(View.GONE, rows(list(open())).get(0).findViewById(R.id.video_paid).getVisibility());
    }

    /** The main screen on its feed tab, once the first page came. */
    public static DynamicListFragment open() throws Exception {
        // Each call builds a fresh MainActivity; getItem(0) is the feed page, whose view and first
        // page arrive asynchronously.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DynamicListFragment feed = (DynamicListFragment) ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_personal_page)).getAdapter()).getItem(0);
        // The wait ends only when the view exists, the adapter is set and holds a row, so open
        // suits only a feed that has something to show.
        TestSupport.await(() -> feed.getView() != null && list(feed).getAdapter() != null && list(feed).getAdapter().getItemCount() > 0);
        return feed;
    }

    public static RecyclerView list(DynamicListFragment feed) {
        return feed.getView().findViewById(R.id.wr_dy_list);
    }

    /** Picks a feed in the header's menu: 0 recommended, 1 friends, 2 followed. */
    public static void choose(DynamicListFragment feed, int position) throws Exception {
        // The header needs its children before the menu can open; the popup content's children are
        // the feed choices in the order 0 to 2.
        TestSupport.await(() -> ((ViewGroup) feed.getView().findViewById(R.id.ll_top)).getChildCount() > 0);
        feed.getView().findViewById(R.id.iv_dynamic_select).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(position).performClick();
        TestSupport.await(() -> list(feed).getAdapter().getItemCount() > 0);
    }

    /** The texts the rows show, top first. */
    public static List<String> contents(DynamicListFragment feed) throws Exception {
        List<String> contents = new ArrayList<>();
        for (View row : rows(list(feed))) {
            contents.add(((TextView) row.findViewById(R.id.item_tv_content)).getText().toString());
        }
        return contents;
    }

    /** The rows of a list, laid out. */
    public static List<View> rows(RecyclerView list) {
        // A RecyclerView creates children only during layout; measuring and laying it out at 480
        // by 4000 pixels binds as many rows as fit that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Drags the layout's content by dy (down > 0 refreshes, up < 0 loads more), then waits out its delay. */
    public static void pull(SmartRefreshLayout layout, int dy) {
        // The layout is sized first so that touches around y 2000 fall inside it.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 4000);
        long now = SystemClock.uptimeMillis();
        // The drag starts at y 2000 and moves in ten steps of dy/10 each, so -1500 ends at y 500;
        // the layout sees a steady drag rather than one jump.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 2000, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 2000 + dy * step / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 2000 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Posts a text dynamic as the member logged in, as PostDynamicActivity sends it. */
    public static void post(String content, String viewType, String price) throws Exception {
        // A text dynamic has an empty media list and the given view type and price; the other
        // fields are empty, zero or null.
        send(new PostDynamicApi(content, null, "[]", viewType, price, "", "", 0, 0,
                0, null, 0, null, null, null, null, null), true);
    }

    /** Sends a request of the app's as the member logged in; the reply must be a success. */
    public static BeanPublic send(IRequestApi api, boolean post) throws Exception {
        BeanPublic[] reply = new BeanPublic[1];
        HttpCallback<BeanPublic> callback = new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply[0] = result;
            }
        };
        // The flag picks the method: EasyHttp.post when true, EasyHttp.get otherwise, and each API
        // must be sent the way the server expects it.
        if (post) {
            EasyHttp.post(TestSupport.screen()).api(api).request(callback);
        } else {
            EasyHttp.get(TestSupport.screen()).api(api).request(callback);
        }
        TestSupport.await(() -> reply[0] != null);
        // The server's message is the assertion's text, so a code other than 200 reports the
        // server's reason.
        assertEquals(reply[0].getMsg(), 200, reply[0].getCode());
        return reply[0];
    }
}
