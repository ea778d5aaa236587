/*
 * Checks WetherListActivity against weather the test server is primed with for two cities. The
 * first city's reply is fetched through NetWorkUtil.getWether, parsed into a WetherInfo with the
 * app's Gson and passed in as the info extra. CitySelectActivity is then opened from the screen
 * and a city is picked. Its result is delivered back, and the screen reloads for the new city.
 * Backing out returns the current city as the result, and a second test only builds and destroys
 * the screen without an info extra.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.CitySelectActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.WetherInfo;
import com.hg.superflight.fragment.CollectionFragmentsTest;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older week's weather: a city's, as the older home page hands it on, then another city picked. */
@RunWith(RobolectricTestRunner.class)
public class WetherListActivityTest {

    @Test
    public void showsTheWeekThenAnotherCitysWeather() throws Exception {
        // The values 12 and 20 come back on screen as the temperature 12° and the quality 20; each
        // trailing array is one day, giving two days here and three for the second city, the list
        // counts asserted below.
        TestSupport.server().setWeather("拉萨", "晴", 12, 20, 2, 20, new String[]{"晴", "2", "16"}, new String[]{"多云", "3", "15"});
        TestSupport.server().setWeather("昆明", "小雨", 17, 6, 3, 40, new String[]{"小雨", "12", "19"},
                new String[]{"阴", "11", "20"}, new String[]{"晴", "10", "22"});
        Map<String, Object> query = new HashMap<>();
        query.put("city", "拉萨");
        query.put("key", WapConstant.WETHER_KEY);
        String reply = CollectionFragmentsTest.old(cb -> NetWorkUtil.getInstance().getWether(query, cb)).toString();
        WetherListActivity week = Robolectric.buildActivity(WetherListActivity.class, new Intent().putExtra("city", "拉萨")
                .putExtra("info", Constant.getGson().fromJson(reply, WetherInfo.class))).setup().get();
        assertEquals("12°", text(week, R.id.tv_dushu));
        assertEquals("20 （优）", text(week, R.id.tv_qulity));
        ListView days = week.findViewById(R.id.lv_list);
        assertEquals(2, days.getAdapter().getCount());

        week.findViewById(R.id.tv_select).performClick();
        Intent toCities = shadowOf(week).getNextStartedActivity();
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, toCities).setup().get();
        GridView grid = cities.findViewById(R.id.grid_city);
        // Grid position 6 is the second primed city, as the city and temperature checked after the
        // reload show.
        shadowOf(grid).performItemClick(6);
        // Robolectric does not pass results between the activities it builds, so the picker's
        // result code and intent are handed to the weather screen explicitly; the reload they
        // cause is asynchronous, hence the wait for 17°.
        shadowOf(week).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        TestSupport.await(() -> text(week, R.id.tv_dushu).equals("17°"));
        assertEquals("昆明", text(week, R.id.tv_city));
        assertEquals("小雨", text(week, R.id.tv_wether));
        assertEquals(3, days.getAdapter().getCount());

        week.findViewById(R.id.iv_back).performClick();
        // Back finishes with RESULT_OK and the city last chosen, not the one the screen opened
        // with.
        assertEquals(Activity.RESULT_OK, shadowOf(week).getResultCode());
        assertEquals("昆明", shadowOf(week).getResultIntent().getStringExtra("city"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void closesWhenNoWeatherCameWithIt() {
        // There is no assertion: the test passes as long as setup and destroy throw nothing when
        // the info extra is missing.
        Robolectric.buildActivity(WetherListActivity.class, new Intent().putExtra("city", "拉萨")).setup().destroy();
    }
}
