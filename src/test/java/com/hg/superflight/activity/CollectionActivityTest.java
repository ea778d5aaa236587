package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanHotel;
import com.hg.superflight.easyapi.api.AddHotelCollectionApi;
import com.hg.superflight.easyapi.api.GetHotelApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My collections' hotel tab: the collected hotels listed, one opened, one taken out. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    private BeanHotel hotels;

    @Test
    public void listsTheCollectedHotelsOpensOneAndTakesOneOut() throws Exception {
        TestSupport.logIn("13130000041", "pass1234");
        HotelActivityTest.publish("收藏夹甲酒店", "028-41", 30.5731, "/upload/f.png");
        HotelActivityTest.publish("收藏夹乙酒店", "028-42", 30.5732, "/upload/g.png");
        EasyHttp.post(TestSupport.screen()).api(new GetHotelApi(1, "30.5728", "104.0668")).request(new HttpCallback<BeanHotel>(null) {
            @Override
            public void onSucceed(BeanHotel result) {
                hotels = result;
            }
        });
        TestSupport.await(() -> hotels != null);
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
        Fragment my = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.hg.superflight.fragment.MyFragment).findFirst().get();
        my.getView().findViewById(R.id.ll_collection).performClick();
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) collection.findViewById(R.id.vp_collection)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = collection.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.hg.superflight.fragment.CollectionFragment && f.getView() != null)
                .findFirst().get().getView().findViewById(R.id.rv_collection);
        TestSupport.await(() -> HotelActivityTest.texts(list, R.id.tv_hotelname).size() == 2);
        // the last collected first
        assertEquals(List.of("收藏夹乙酒店", "收藏夹甲酒店"), HotelActivityTest.texts(list, R.id.tv_hotelname));
        assertEquals("四川省成都市双流区", HotelActivityTest.texts(list, R.id.tv_hotelwhere).get(0));

        HotelActivityTest.row(list, R.id.tv_hotelname, "收藏夹甲酒店").performClick();
        Intent toDetail = shadowOf(collection).getNextStartedActivity();
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, toDetail).setup().get();
        TestSupport.await(() -> HotelActivityTest.text(detail, R.id.tv_hotelname).equals("收藏夹甲酒店"));

        HotelActivityTest.row(list, R.id.tv_hotelname, "收藏夹乙酒店").performLongClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> HotelActivityTest.texts(list, R.id.tv_hotelname).equals(List.of("收藏夹甲酒店")));
    }
}
