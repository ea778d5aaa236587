/*
 * Exercises the common-information screen's three pager pages, passengers, addresses and invoice
 * titles, each through its add, edit and delete screens. The page's fragment starts each of those
 * screens for a result. The test builds it from that intent with open, drives it until it
 * finishes, then calls reply to pass its result back to the host so the list can be checked. open
 * only peeks at the started intent and reply takes it, so each open is followed by a reply before
 * the next click starts another screen. Bad input is submitted before good, to check the
 * validation messages.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.fragment.AddressFragment;
import com.hg.superflight.fragment.PassengerFragment;
import com.hg.superflight.fragment.VoucherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Common information: passengers, addresses and invoice titles added, edited and deleted, each list showing what was stored. */
@RunWith(RobolectricTestRunner.class)
public class CommonInformationActivityTest {

    @Test
    public void passengersAddedEditedAndDeleted() throws Exception {
        TestSupport.logIn("13110000001", "pass1234");
        CommonInformationActivity screen = Robolectric.buildActivity(CommonInformationActivity.class).setup().get();
        // Page 0 holds the passengers fragment, and its list is read after each reply.
        PassengerFragment passengers = page(screen, 0, PassengerFragment.class);
        ListView list = passengers.getView().findViewById(R.id.lv_commom);

        passengers.getView().findViewById(R.id.bt_passenger).performClick();
        AddPassengerActivity add = open(screen, AddPassengerActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_idcard)).setText("110105194912310021");
        // On each add and edit screen the title bar's right view is the save action.
        add.getTitleBar().getRightView().performClick();
        // The screen refuses the first ID number with this toast and stays open; only the second
        // number is accepted.
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        add.getTitleBar().getRightView().performClick();
        // The screen finishes itself once saving succeeds, and only then is its result passed
        // back.
        TestSupport.await(add::isFinishing);
        reply(screen, add);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("张三", text(list, R.id.tv_name));
        // The list masks the ID: the 18 characters show as the first four, then ****, then the
        // last four.
        assertEquals("1101****002X", text(list, R.id.tv_idcard));

        // Tapping the row opens the edit screen, filled from the stored passenger with the full,
        // unmasked number.
        shadowOf(list).performItemClick(0);
        EditPassengerActivity edit = open(screen, EditPassengerActivity.class);
        assertEquals("11010519491231002X", ((EditText) edit.findViewById(R.id.et_idcard)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        edit.getTitleBar().getRightView().performClick();
        TestSupport.await(edit::isFinishing);
        reply(screen, edit);
        TestSupport.await(() -> "李四".equals(text(list, R.id.tv_name)));

        shadowOf(list).performItemClick(0);
        EditPassengerActivity delete = open(screen, EditPassengerActivity.class);
        delete.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation in a dialog before the screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(delete::isFinishing);
        reply(screen, delete);
        TestSupport.await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void addressesAddedEditedAndDeleted() throws Exception {
        TestSupport.logIn("13110000002", "pass1234");
        CommonInformationActivity screen = Robolectric.buildActivity(CommonInformationActivity.class).setup().get();
        AddressFragment addresses = page(screen, 1, AddressFragment.class);
        RecyclerView list = addresses.getView().findViewById(R.id.wr_com);

        addresses.getView().findViewById(R.id.bt_common_address).performClick();
        AddAddressActivity add = open(screen, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800001111");
        // the region picker lists assets/allCity.json: province, city, district
        add.findViewById(R.id.tv_area).performClick();
        // The same dialog list is searched for each level's name in turn, each search coming after
        // the previous tap.
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_address_list);
        for (String region : new String[]{"四川省", "成都市", "武侯区"}) {
            shadowOf(regions).performItemClick(indexOf(regions, region));
        }
        // The three picks are joined with no separators.
        assertEquals("四川省成都市武侯区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) add.findViewById(R.id.et_address)).setText("天府大道1号");
        ((EditText) add.findViewById(R.id.et_zip_code)).setText("610041");
        // switched on: the default address (a moment after the last tap, which the binding's debouncing needs)
        shadowOf(Looper.getMainLooper()).idle();
        // Switching this on is what the edit screen later shows as iv_default drawn from test_on.
        add.findViewById(R.id.sb_default).performClick();
        add.getTitleBar().getRightView().performClick();
        TestSupport.await(add::isFinishing);
        reply(screen, add);
        // Both the adapter count and the laid-out child are awaited, since the row's view is read
        // directly.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // The row shows the region joined to the street address.
        assertEquals("四川省成都市武侯区天府大道1号", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());

        list.getChildAt(0).performClick();
        EditAddressActivity edit = open(screen, EditAddressActivity.class);
        EditText address = edit.findViewById(R.id.et_address);
        // The edit screen fills its fields only after loading, so the wait comes before any
        // change.
        TestSupport.await(() -> "天府大道1号".equals(address.getText().toString()));
        assertEquals(R.drawable.test_on, shadowOf(((ImageView) edit.findViewById(R.id.iv_default)).getDrawable()).getCreatedFromResId());
        address.setText("天府大道2号");
        edit.getTitleBar().getRightView().performClick();
        TestSupport.await(edit::isFinishing);
        reply(screen, edit);
        TestSupport.await(() -> list.getChildCount() == 1 && "四川省成都市武侯区天府大道2号"
                .equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString()));

        list.getChildAt(0).performClick();
        EditAddressActivity delete = open(screen, EditAddressActivity.class);
        delete.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(delete::isFinishing);
        reply(screen, delete);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void invoiceTitlesAddedEditedAndDeleted() throws Exception {
        TestSupport.logIn("13110000003", "pass1234");
        CommonInformationActivity screen = Robolectric.buildActivity(CommonInformationActivity.class).setup().get();
        VoucherFragment vouchers = page(screen, 2, VoucherFragment.class);
        ListView list = vouchers.getView().findViewById(R.id.lv_commom);

        vouchers.getView().findViewById(R.id.bt_reimbursement).performClick();
        AddVoucherActivity add = open(screen, AddVoucherActivity.class);
        ((EditText) add.findViewById(R.id.et_rise)).setText("飞行公司");
        add.getTitleBar().getRightView().performClick();
        // With a title but no taxpayer id, the save is refused with that string resource.
        assertEquals(add.getString(R.string.taxpayer_id_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_code)).setText("91510100MA1234567X");
        add.getTitleBar().getRightView().performClick();
        TestSupport.await(add::isFinishing);
        reply(screen, add);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("飞行公司", text(list, R.id.tv_title));

        shadowOf(list).performItemClick(0);
        EditVoucherActivity edit = open(screen, EditVoucherActivity.class);
        EditText title = edit.findViewById(R.id.et_rise);
        TestSupport.await(() -> "飞行公司".equals(title.getText().toString()));
        title.setText("超级飞行公司");
        edit.getTitleBar().getRightView().performClick();
        TestSupport.await(edit::isFinishing);
        reply(screen, edit);
        TestSupport.await(() -> "超级飞行公司".equals(text(list, R.id.tv_title)));

        shadowOf(list).performItemClick(0);
        EditVoucherActivity delete = open(screen, EditVoucherActivity.class);
        delete.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(delete::isFinishing);
        reply(screen, delete);
        TestSupport.await(() -> list.getAdapter().getCount() == 0);
    }

    /** The page of the screen's pager, shown. */
    private static <T extends Fragment> T page(CommonInformationActivity screen, int index, Class<T> type) {
        ((ViewPager) screen.findViewById(R.id.vp_common)).setCurrentItem(index);
        // Idling after selecting the page lets the pager attach its fragment. The first hosted
        // fragment of the type is returned, or the test fails with an AssertionError naming the
        // type.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of a view in the list's first row. */
    private static String text(ListView list, int id) {
        // getView with no recycled view inflates a fresh row for position 0, so the text is read
        // whether or not the list has been laid out.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    /**
     * A linear search comparing each adapter item to the name with equals; a name that is absent
     * fails the test.
     */
    private static int indexOf(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** The screen the last click started, built with the intent it was started with. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Peeking leaves the intent queued, so reply can later take the same one with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the fragment that started it. */
    private static void reply(Activity host, BaseActivity finished) {
        // Takes the queued intent that open peeked at and delivers the finished screen's result
        // code and data to the host for it.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ShadowActivity result = shadowOf(finished);
        shadowOf(host).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
    }
}
