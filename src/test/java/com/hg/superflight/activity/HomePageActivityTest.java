/*
 * Three tests run the home page and the weather screens against weather set on the stub server for
 * each city. The first checks the located city's figures and that each of the eight menu children
 * starts its module. The second walks from the home page to the weather list, the city picker and
 * the city search, handing each result back by hand with receiveResult so the chosen city flows
 * back to the home page. The third checks that searching for a city without weather keeps the
 * search screen open.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.util.view.WrapRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The home page: the located city's weather, the eight modules, the weather list and the change of city. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @Test
    public void showsTheLocatedCitysWeatherAndOpensTheEightModules() throws Exception {
        // 23 shows as 23° in tv_ds, 10 as 10m in tv_lookwhere and 60 in tv_pm. An index of 60 is
        // rated good, while 120 below rates mild-to-moderate pollution and 30 excellent.
        TestSupport.server().setWeather("成都", "晴", 23, 10, 3, 60, new String[]{"晴", "15", "26"});
        TestSupport.logIn("13130000001", "pass1234");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Weather loads asynchronously, so the temperature field is awaited before the other
        // fields are read.
        TestSupport.await(() -> text(home, R.id.tv_ds).equals("23°"));
        assertEquals("成都", text(home, R.id.tv_city));
        assertEquals(home.getString(R.string.weather_fine), text(home, R.id.tv_weather));
        assertEquals("10m", text(home, R.id.tv_lookwhere));
        assertEquals("60", text(home, R.id.tv_pm));
        assertEquals(home.getString(R.string.good), text(home, R.id.tv_quality));

        ViewGroup menu = home.findViewById(R.id.id_menulayout);
        Class<?>[] modules = {GolfActivity.class, HotelActivity.class, AirShowActivity.class, RescueActivity.class,
                TourActivity.class, SpecialPlaneActivity.class, FlyingActivity.class, AirPortActivity.class};
        // Menu children 0 to 7 match the modules array in order. Each click's intent is popped
        // from the queue, so every pass reads its own.
        for (int i = 0; i < modules.length; i++) {
            menu.getChildAt(i).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(modules[i].getName(), next.getComponent().getClassName());
            // Only the first two modules, golf and hotel, are checked for the located latitude of
            // 30.5728.
            if (i < 2) {
                assertEquals(30.5728, next.getDoubleExtra("latitude", 0), 1e-9);
            }
        }
    }

    @Test
    public void changesTheCityThroughTheWeatherListAndTheCitySearch() throws Exception {
        StubServer server = TestSupport.server();
        // 成都 gets two forecast rows and 西安 three, so the list's item count tells which city it
        // shows.
        server.setWeather("成都", "阴", 18, 8, 2, 120, new String[]{"阴", "14", "19"}, new String[]{"小雨", "13", "17"});
        server.setWeather("西安", "小雪", -2, 5, 4, 30, new String[]{"小雪", "-5", "0"}, new String[]{"晴", "-6", "3"},
                new String[]{"多云", "-4", "2"});
        TestSupport.logIn("13130000002", "pass1234");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TestSupport.await(() -> text(home, R.id.tv_ds).equals("18°"));
        // An index of 120 maps to mild_to_moderate_pollution, which the weather list shows as "120
        // （中度污染）".
        assertEquals(home.getString(R.string.mild_to_moderate_pollution), text(home, R.id.tv_quality));

        home.findViewById(R.id.ll_choose_city).performClick();
        // toList is kept so the list's result can be routed back to the home page at the end.
        Intent toList = shadowOf(home).getNextStartedActivityForResult().intent;
        WeatherListActivity list = Robolectric.buildActivity(WeatherListActivity.class, toList).setup().get();
        assertEquals("成都", list.getTitleBar().getTitle().toString());
        assertEquals("120 （中度污染）", text(list, R.id.tv_qulity));
        WrapRecyclerView days = list.findViewById(R.id.wr_weather);
        assertEquals(2, days.getAdapter().getItemCount());

        list.getTitleBar().getRightView().performClick();
        Intent toPicker = shadowOf(list).getNextStartedActivityForResult().intent;
        CitySelectActivity picker = Robolectric.buildActivity(CitySelectActivity.class, toPicker).setup().get();
        assertEquals("成都", text(picker, R.id.tv_nowcity));
        // a row recycled for another city takes that city's style, not the first city's
        GridView cities = picker.findViewById(R.id.grid_city);
        // Position 1 is asked for with the view built for position 0 passed as convertView, so the
        // reused row must be restyled and its text take airport_tv.
        View recycled = cities.getAdapter().getView(1, cities.getAdapter().getView(0, null, cities), cities);
        assertEquals(picker.getColor(R.color.airport_tv), ((TextView) recycled.findViewById(R.id.tv_city)).getCurrentTextColor());
        picker.findViewById(R.id.et_searchcontent).performClick();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search_city)).setText("西安");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.await(search::isFinishing);
        // the search answers the weather list in the picker's place
        shadowOf(list).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Three forecast rows mean the list now shows 西安.
        TestSupport.await(() -> days.getAdapter().getItemCount() == 3);
        assertEquals("西安", list.getTitleBar().getTitle().toString());

        list.getTitleBar().getChildAt(0).performClick();
        // The list's result is passed back to the home page under the intent that started it, the
        // same way the search's result reached the list.
        shadowOf(home).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // 西安's -2 shows as -2°, and its index of 30 rates excellent.
        TestSupport.await(() -> text(home, R.id.tv_ds).equals("-2°"));
        assertEquals("西安", text(home, R.id.tv_city));
        assertEquals(home.getString(R.string.weather_snow), text(home, R.id.tv_weather));
        assertEquals(home.getString(R.string.excellent), text(home, R.id.tv_quality));
    }

    @Test
    public void aCityWithoutWeatherIsNotFound() throws Exception {
        // Called only to start the stub server; no account is logged in.
        TestSupport.server();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_city)).setText("无名市");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.await(() -> "抱歉，找不到该城市".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The screen stays open after the not-found toast instead of finishing.
        assertEquals(false, search.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
