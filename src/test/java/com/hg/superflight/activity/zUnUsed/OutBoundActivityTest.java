/*
 * Adds an airport and two flights on the test server, one leaving that airport and one unrelated.
 * It then picks the airport through the search screen and expects the outbound screen to list only
 * the first flight. The pick reaches the outbound screen by hand: the search screen's result code
 * and intent are delivered to the request that started it.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.Tour.SearchPlan;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.Flying;

/** The older outbound flights: a place picked from the search, then the flights from or to it. */
@RunWith(RobolectricTestRunner.class)
public class OutBoundActivityTest {

    @Test
    public void listsTheFlightsOfThePlacePicked() throws Exception {
        TestSupport.logIn("13160000191", "pass1234");
        // The search text matches this airport's city. The second flight's places have nothing to
        // do with it, so the list's filtering is tested.
        TestSupport.server().addAirport("一六出境机场", "6", 22.0, 113.5, "澳门");
        Flying.add(TestSupport.server(), "flight", Map.of("fromAddr", "一六出境机场", "toAddr", "曼谷",
                "beginTime", 1893459600000L, "endTime", 1893474000000L, "model", "湾流G550", "amount", "52000"));
        Flying.add(TestSupport.server(), "flight", Map.of("fromAddr", "成都", "toAddr", "拉萨",
                "beginTime", 1893459600000L, "endTime", 1893466800000L, "model", "运12", "amount", "3000"));
        OutBoundActivity outbound = Robolectric.buildActivity(OutBoundActivity.class).setup().get();
        outbound.findViewById(R.id.tv_city).performClick();
        IntentForResult toSearch = shadowOf(outbound).getNextStartedActivityForResult();
        SearchPlan search = Robolectric.buildActivity(SearchPlan.class, toSearch.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_searchcontent)).setText("澳门");
        search.findViewById(R.id.tv_search).performClick();
        ListView places = search.findViewById(R.id.lv_list);
        // The search must find exactly this one airport before its row is clicked.
        TestSupport.await(() -> places.getAdapter().getCount() == 1);
        shadowOf(places).performItemClick(0);
        // Robolectric does not route a finished screen's result back by itself, so it is delivered
        // here.
        shadowOf(outbound).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        assertEquals("一六出境机场", ((TextView) outbound.findViewById(R.id.tv_city)).getText().toString());
        ListView flights = outbound.findViewById(R.id.lv_list);
        // A count of exactly 1 shows the unrelated flight is left out.
        TestSupport.await(() -> flights.getAdapter().getCount() == 1);
        View row = flights.getAdapter().getView(0, null, flights);
        assertEquals("曼谷", ((TextView) row.findViewById(R.id.tv_place)).getText().toString());
    }
}
