package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.PositionSetting;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PostAttractionsActivityTest {

    /** ButterKnife takes a click again only once the frame after the last one has run: let it run, for the next test. */
    @After
    public void letTheLastClickEnd() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void postsAnAttractionThatTheTicketListShows() throws Exception {
        TestSupport.logIn("13120000001", "pass1234");
        // nothing in the app opens this screen: from its manifest entry
        PostAttractionsActivity post = Robolectric.buildActivity(PostAttractionsActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.et_pa_attraction_name)).setText("青城山");
        ((EditText) post.findViewById(R.id.et_pa_attractions_phone)).setText("02887288159");
        ((EditText) post.findViewById(R.id.et_Attractions)).setText("道教名山");
        ((EditText) post.findViewById(R.id.et_original_price)).setText("90");
        ((EditText) post.findViewById(R.id.et_ticket_price)).setText("80");

        // the address is the one the map screen reports
        shadowOf(android.os.Looper.getMainLooper()).idle();
        post.findViewById(R.id.ll_select_address).performClick();
        ShadowActivity.IntentForResult map = shadowOf(post).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, map.intent).setup().get();
        TestSupport.await(() -> ((TextView) location.findViewById(R.id.tv_location)).length() > 0);
        location.findViewById(R.id.bu_sure).performClick();
        shadowOf(post).receiveResult(map.intent, Activity.RESULT_OK, shadowOf(location).getResultIntent());

        pick(post, R.id.cv_attraction_cover);
        TestSupport.await(() -> post.findViewById(R.id.iv_attraction_cover).getVisibility() == View.VISIBLE);
        pick(post, R.id.cv_attraction_images);
        TestSupport.await(() -> post.findViewById(R.id.rv_attraction_image).getVisibility() == View.VISIBLE);

        shadowOf(android.os.Looper.getMainLooper()).idle();
        post.findViewById(R.id.bu_post_attractions).performClick();
        TestSupport.await(post::isFinishing);

        // the ticket list near that address shows it, with its price
        Bundle here = new Bundle();
        here.putDouble("latitude", PositionSetting.latitude());
        here.putDouble("longitude", PositionSetting.longitude());
        TourTicketActivity tickets = Robolectric.buildActivity(TourTicketActivity.class, new Intent().putExtras(here)).setup().get();
        ListView list = tickets.findViewById(R.id.lv_tourticket);
        TestSupport.await(() -> list.getAdapter().getCount() > 0);
        boolean shown = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("青城山".equals(((TextView) row.findViewById(R.id.tv_about)).getText().toString())) {
                assertEquals("\u00a580", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
                shown = true;
            }
        }
        assertTrue(shown);
    }

    /** Taps the view, and answers the system picker with a picture (one of the app's), as a user picking one would. */
    private static void pick(Activity activity, int view) throws Exception {
        // a click is taken once the last one's frame has passed
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("android.resource://com.hg.superflight/" + R.drawable.tour_rec_1)));
    }
}
