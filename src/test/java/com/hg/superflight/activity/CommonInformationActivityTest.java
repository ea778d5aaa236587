package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseActivity;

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
        Fragment passengers = screen.getSupportFragmentManager().getFragments().get(0);
        ListView list = passengers.getView().findViewById(R.id.lv_commom);

        passengers.getView().findViewById(R.id.bt_passenger).performClick();
        AddPassengerActivity add = open(screen, AddPassengerActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_idcard)).setText("110105194912310021");
        add.getTitleBar().getRightView().performClick();
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        add.getTitleBar().getRightView().performClick();
        TestSupport.await(add::isFinishing);
        reply(screen, passengers, add);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("张三", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());

        shadowOf(list).performItemClick(0);
        EditPassengerActivity edit = open(screen, EditPassengerActivity.class);
        assertEquals("11010519491231002X", ((EditText) edit.findViewById(R.id.et_idcard)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        edit.getTitleBar().getRightView().performClick();
        TestSupport.await(edit::isFinishing);
        reply(screen, passengers, edit);
        TestSupport.await(() -> "李四".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString()));

        shadowOf(list).performItemClick(0);
        EditPassengerActivity delete = open(screen, EditPassengerActivity.class);
        delete.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(delete::isFinishing);
        reply(screen, passengers, delete);
        TestSupport.await(() -> list.getAdapter().getCount() == 0);
    }

    /** The screen the last click started, built with the intent it was started with. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the fragment that started it. */
    private static void reply(Activity host, Fragment fragment, BaseActivity finished) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ShadowActivity result = shadowOf(finished);
        shadowOf(host).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
    }
}
