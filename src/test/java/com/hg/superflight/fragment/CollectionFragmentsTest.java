/*
 * Hosts each older collection fragment in CollectionActivity and drives it against the test
 * server. For the hotel and ticket tests, a hotel or scenic spot is posted first. Its id is looked
 * up, and it is added to the logged-in member's collection, so the page opens with exactly one
 * row. The test checks that row's text, pages past the end, opens the row and deletes it. The
 * routes page only has to open with an empty list, and pullUp and old are public so other tests
 * can use them.
 */
package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.activity.HotelDetailActivity;
import com.hg.superflight.activity.TicketDetailsActivity;
import com.hg.superflight.bean.BeanHotel;
import com.hg.superflight.easyapi.api.AddHotelCollectionApi;
import com.hg.superflight.easyapi.api.GetHotelApi;
import com.hg.superflight.easyapi.api.PostAttractionsApi;
import com.hg.superflight.easyapi.api.PostHotelApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

/** The older collection pages, in my collections, whose older twin made them: hotels and scenic tickets collected, opened, taken out; the routes' page. */
@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentsTest {

    @Test
    public void theCollectedHotelsAreListedOpenedAndTakenOut() throws Exception {
        TestSupport.logIn("13160000071", "pass1234");
        MyFriendFragmentTest.send(new PostHotelApi("旧收藏酒店", "四川省甘孜州", "0836-1", "288", "3", "雪山下",
                "31.1", "101.1", TestSupport.server().url() + "/upload/h.png", "[]"));
        // A one-element array lets the anonymous callback hand its result out, since a captured
        // local must be effectively final.
        BeanHotel[] hotels = new BeanHotel[1];
        EasyHttp.post(TestSupport.screen()).api(new GetHotelApi(1, "31.1", "101.1", "")).request(new HttpCallback<BeanHotel>(null) {
            @Override
            public void onSucceed(BeanHotel result) {
                hotels[0] = result;
            }
        });
        // The reply arrives asynchronously, so the test polls until onSucceed has stored it.
        TestSupport.await(() -> hotels[0] != null);
        // The search uses the coordinates the hotel was posted with, and its first row is taken as
        // that hotel.
        String id = hotels[0].getData().getRows().get(0).getId();
        MyFriendFragmentTest.send(new AddHotelCollectionApi(id));

        HotelCollectionFragment page = new HotelCollectionFragment();
        FragmentActivity host = host(page);
        ListView list = page.getView().findViewById(R.id.lv_collection);
        // The list fills only after the fragment's own request returns; exactly one row is
        // expected because one hotel was collected for this member.
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("旧收藏酒店", text(list, R.id.tv_hotelname));
        lastPage(list);
        shadowOf(list).performItemClick(0);
        // The started intent's hotel_id must equal the id that was collected.
        assertEquals(id, shadowOf(host).getNextStartedActivity().getStringExtra("hotel_id"));
        takeOut(list);
    }

    @Test
    public void theCollectedTicketsAreListedOpenedAndTakenOut() throws Exception {
        TestSupport.logIn("13160000072", "pass1234");
        MyFriendFragmentTest.send(new PostAttractionsApi("旧收藏景点", "稻城亚丁", "0836-2", "5", "三神山",
                " 08:00", " 18:00", "", "1", "150", "120", "29.1", "100.3", "", "[]"));
        Map<String, Object> near = new HashMap<>();
        near.put("latitude", 29.1);
        near.put("longitude", 100.3);
        near.put("query", "旧收藏景点");
        // The spot is found again by name near its own coordinates, and the first row's id is then
        // collected through getAddScenicData.
        String id = old(cb -> NetWorkUtil.getInstance().getTourScenicInfo(near, BaseUtil.getToken(), cb))
                .getJSONObject("data").getJSONArray("rows").getJSONObject(0).getString("id");
        Map<String, Object> spot = new HashMap<>();
        spot.put("id", id);
        // The reply is not used; old still waits for it and throws if the request errors.
        old(cb -> NetWorkUtil.getInstance().getAddScenicData(spot, BaseUtil.getToken(), cb));

        TourTicketCollectionFragment page = new TourTicketCollectionFragment();
        FragmentActivity host = host(page);
        ListView list = page.getView().findViewById(R.id.lv_collection);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("旧收藏景点", text(list, R.id.tv_about));
        lastPage(list);
        shadowOf(list).performItemClick(0);
        // For tickets, the id goes out under the extra name "id", not "hotel_id".
        assertEquals(id, shadowOf(host).getNextStartedActivity().getStringExtra("id"));
        takeOut(list);
    }

    @Test
    public void theRoutesPageShows() {
        TourRouteCollectionFragment page = new TourRouteCollectionFragment();
        host(page);
        // No routes were collected, so the list must be empty as soon as the page is hosted, with
        // no wait.
        assertEquals(0, ((ListView) page.getView().findViewById(R.id.lv_collection)).getAdapter().getCount());
    }

    /** One page of collections: the second pull-up past its end finds no more. */
    private static void lastPage(ListView list) {
        pullUp(list);
        pullUp(list);
        // The no-more-data text must be the latest toast, so nothing else may toast between the
        // second pull and this check.
        assertEquals("抱歉，没有更多数据了...", ShadowToast.getTextOfLatestToast());
    }

    /** A finger's pull up past the end of the list: its SwipyRefreshLayout asks for the next page. */
    public static void pullUp(ListView list) {
        // Selecting the last row scrolls the list to its end, so an upward drag on the parent
        // counts as a load-more gesture; the idle lets that scroll run.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        // A DOWN at y 400 followed by an UP at y 100 is a 300 pixel upward swipe, sent to the
        // list's parent layout rather than the list.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The row's delete icon, confirmed: the row goes once the server took it out. */
    private static void takeOut(ListView list) throws Exception {
        // The row is built from the adapter for position 0 instead of taken from the ListView's
        // children, so it exists even if the list laid out no rows.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
        // The delete first asks for confirmation in a dialog; only its ok button sends the
        // removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The row goes only after the server's reply, hence the wait for a count of zero.
        TestSupport.await(() -> list.getAdapter().getCount() == 0);
    }

    private static String text(ListView list, int id) {
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static FragmentActivity host(Fragment page) {
        // Same hosting as AirportMapFragmentsTest.host but in CollectionActivity; the idle runs
        // the commit so the page's view exists.
        FragmentActivity host = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** An older request of the app's, sent as the logged-in member; its reply. */
    public static JSONObject old(Consumer<Callback.CommonCallback<String>> request) throws Exception {
        // The array carries the parsed reply out of the anonymous callback.
        JSONObject[] reply = new JSONObject[1];
        request.accept(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    reply[0] = new JSONObject(result);
                } catch (Exception e) {
                    // An unparsable body or a request error is thrown from the callback instead of
                    // being recorded, so reply stays null in those cases.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                throw new IllegalStateException(ex);
            }

            // Cancellation and completion need no action; only onSuccess can end the wait.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        // Polls until onSuccess has stored the parsed JSON, then returns it.
        TestSupport.await(() -> reply[0] != null);
        return reply[0];
    }
}
