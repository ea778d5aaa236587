/*
 * Opens the hotel order form with no extras and works its pickers. The room-count popup shows, and
 * picking three rooms closes it, showing guest rows up to the third but not the fourth. Picking an
 * arrival time sets its label, and submitting starts the payment screen. A volume key passed to
 * onKeyDown must then return false.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.PaymentOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older hotel booking form: rooms (a guest row each) and the arrival time picked, then on to payment. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderActivityTest {

    @Test
    public void picksRoomsAndArrivalThenPays() {
        HotelOrderActivity order = Robolectric.buildActivity(HotelOrderActivity.class).setup().get();
        order.findViewById(R.id.ll_hotel_num).performClick();
        // Tapping the room count opens the popup that holds the count choices.
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_popwindow).getVisibility());
        order.findViewById(R.id.ll_threeroom).performClick();
        assertEquals("3间", ((TextView) order.findViewById(R.id.tv_roomnumber)).getText().toString());
        assertEquals(View.GONE, order.findViewById(R.id.ll_popwindow).getVisibility());
        // The third guest row visible and the fourth hidden pin the row count to the three rooms
        // picked.
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_house3).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.ll_house4).getVisibility());

        order.findViewById(R.id.ll_hoteltime).performClick();
        order.findViewById(R.id.ll_threetime).performClick();
        assertEquals("14：00之前", ((TextView) order.findViewById(R.id.hoteltime)).getText().toString());
        order.findViewById(R.id.tv_submitpay).performClick();
        // Only the target class of the started intent is checked, not its extras.
        assertEquals(PaymentOrderActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // a key other than back is left to the default handling (the volume keys)
        assertFalse(order.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
