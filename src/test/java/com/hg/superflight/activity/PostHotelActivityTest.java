package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A member publishes a hotel; the app's hotel list and the hotel's details show it. */
@RunWith(RobolectricTestRunner.class)
public class PostHotelActivityTest {

    @Test
    public void publishesAHotelThatTheHotelListAndItsDetailsShow() throws Exception {
        TestSupport.logIn("13130000031", "pass1234");
        PostHotelActivity post = Robolectric.buildActivity(PostHotelActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.ed_Hotel_name)).setText("天府机场酒店");
        ((EditText) post.findViewById(R.id.ed_Hotel_phone)).setText("028-66668888");
        ((EditText) post.findViewById(R.id.ed_Hotel_price)).setText("520");
        ((EditText) post.findViewById(R.id.ed_introduce)).setText("到航站楼五分钟");
        post.findViewById(R.id.ll_Positioning).performClick();
        Intent toMap = shadowOf(post).getNextStartedActivityForResult().intent;
        // the place PositioningActivity hands back, 222 m south of the located position
        shadowOf(post).receiveResult(toMap, Activity.RESULT_OK, new Intent().putExtra("name", "成都市双流区机场路")
                .putExtra("latLng", new LatLng(30.5708, 104.0668)));
        pick(post, R.id.cv_hotel_cover, R.drawable.tour_rec_1);
        TestSupport.await(() -> post.findViewById(R.id.iv_hotel_cover).getVisibility() == View.VISIBLE);
        pick(post, R.id.cv_hotel_images, R.drawable.tour_rec_2);
        TestSupport.await(() -> post.findViewById(R.id.rv_hotel_image).getVisibility() == View.VISIBLE);
        post.findViewById(R.id.bu_publish).performClick();
        TestSupport.await(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        HotelActivity hotels = HotelActivityTest.hotelsFromTheHomePage();
        RecyclerView list = hotels.findViewById(R.id.rv_hotel);
        TestSupport.await(() -> HotelActivityTest.texts(list, R.id.tv_hotelname).contains("天府机场酒店"));
        HotelActivityTest.row(list, R.id.tv_hotelname, "天府机场酒店").performClick();
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, shadowOf(hotels).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> HotelActivityTest.text(detail, R.id.tv_phone).equals("028-66668888"));
        assertEquals("成都市双流区机场路", HotelActivityTest.text(detail, R.id.tv_hoteladdress));
        // the cover stays apart: the detail photos are the one picked for them
        assertEquals("1张", HotelActivityTest.text(detail, R.id.tv_lookhotel));
        detail.findViewById(R.id.tv_lookhotel).performClick();
        List<String> photos = shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("urls");
        assertEquals(true, photos.get(0).endsWith("_" + R.drawable.tour_rec_2));
        // ButterKnife takes clicks again once the main thread has run: for the tests after this one
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that opens the picker, and answers the system's picker with a picture (one of the app's). */
    private static void pick(Activity activity, int id, int picture) {
        // ButterKnife takes the next click once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("android.resource://com.hg.superflight/" + picture)));
    }
}
