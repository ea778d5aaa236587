/*
 * Two businesses join through SuperJoinActivityTest.join, and the list screen must then show
 * 锦江航空会所 but not 青羊飞行学院, the last one to join. row scans the adapter for a name. detail waits for
 * that row, clicks it, builds the started detail screen and waits until the name has loaded.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The alliance's businesses: listed (not the member's own), opened, invited once to ally. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListActivityTest {

    @Test
    public void listsOpensAndInvitesABusiness() throws Exception {
        SuperJoinActivityTest.join("13110000051", "锦江航空会所");
        SuperJoinActivityTest.join("13110000052", "青羊飞行学院");
        BusinessListActivity list = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        ListView all = list.findViewById(R.id.lv_intelligent_recommendation);
        TestSupport.await(() -> all.getAdapter().getCount() > 0);
        // -1 is row's answer for a name the list does not show.
        assertEquals(-1, row(all, "青羊飞行学院"));

        BusinessDetailActivity detail = detail(list, "锦江航空会所");
        assertEquals("成都市", ((TextView) detail.findViewById(R.id.tv_region)).getText().toString());
        assertEquals("锦江航空会所，带你飞", ((TextView) detail.findViewById(R.id.et_jianjie)).getText().toString());
        detail.findViewById(R.id.mfrv_union).performClick();
        // A second invitation to the same business gets a different toast, so the server keeps the
        // first invitation.
        TestSupport.await(() -> "邀请已发送".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.mfrv_union).performClick();
        TestSupport.await(() -> "已邀请，请等待对方同意".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The business of that name opened from the list, its details loaded. */
    static BusinessDetailActivity detail(BusinessListActivity list, String name) throws Exception {
        ListView all = list.findViewById(R.id.lv_intelligent_recommendation);
        // row runs again on each poll because the adapter fills asynchronously, and once more for
        // the click.
        TestSupport.await(() -> row(all, name) >= 0);
        shadowOf(all).performItemClick(row(all, name));
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView shown = detail.findViewById(R.id.tv_business_name);
        TestSupport.await(() -> name.equals(shown.getText().toString()));
        // After the name appears, the main looper is idled so the work still queued on it runs
        // before the screen is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** The row showing that name, or -1. */
    static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built fresh from the adapter, so the scan works whether or not the
            // ListView has laid out its children, and the first match wins.
            if (name.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }
}
