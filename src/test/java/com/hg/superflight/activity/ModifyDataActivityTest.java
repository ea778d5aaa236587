/*
 * Exercises the profile screen for a logged-in member. The test opens it from the avatar on the
 * "me" tab and uses the title bar's right view twice, once to start editing and once to save name,
 * address and payment id. It then uploads two picked images and downloads them again to compare
 * bytes. A second test opens the invitation-code screen, checks that the code decrypts with
 * AESUtil to the member's mobile number, and checks that the copy button puts it on the clipboard.
 * Helpers build the main screen on its "me" tab, answer a picker with a temp file, and read a URL
 * into bytes.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BaseUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The profile, opened from MyFragment's header, which shows the result, and the invitation code it shows. */
@RunWith(RobolectricTestRunner.class)
public class ModifyDataActivityTest {

    @Test
    public void editsTheProfileAndUploadsTheAvatarAndThePayCode() throws Exception {
        TestSupport.logIn("13070000041", "pass1234");
        MainActivity main = myTab();
        main.findViewById(R.id.civ_icon).performClick();
        ModifyDataActivity modify = Robolectric.buildActivity(ModifyDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The profile is loaded by a background request, so the test waits for the bean before
        // reading the name, which starts out as the mobile number.
        TestSupport.await(() -> modify.mBeanDigitalInfo != null);
        assertEquals("13070000041", ((TextView) modify.findViewById(R.id.tv_modify_name)).getText().toString());

        // The first tap switches the fields to editable and the second tap, after the edits,
        // submits them. The text views show the new address and id only once the save reply
        // arrives, hence the two waits.
        modify.getTitleBar().getRightView().performClick();
        ((EditText) modify.findViewById(R.id.et_modify_name)).setText("新名字");
        ((EditText) modify.findViewById(R.id.et_modify_common_address)).setText("成都市天府大道");
        ((EditText) modify.findViewById(R.id.et_modify_rmb_id)).setText("0021000012345678");
        modify.getTitleBar().getRightView().performClick();
        TextView address = modify.findViewById(R.id.tv_modify_common_address);
        TestSupport.await(() -> "成都市天府大道".equals(address.getText().toString()));
        TextView rmbId = modify.findViewById(R.id.tv_modify_rmb_id);
        TestSupport.await(() -> "0021000012345678".equals(rmbId.getText().toString()));
        assertEquals("新名字", ((TextView) modify.findViewById(R.id.tv_modify_name)).getText().toString());

        byte[] avatar = {1, 2, 3, 4};
        pick(modify, R.id.ci_modify_avatar, avatar);
        // Success needs both the toast and a stored head-picture URL. The URL is then fetched and
        // must return the same four bytes that were picked.
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && BaseUtil.getHeadPic() != null);
        assertArrayEquals(avatar, fetch(BaseUtil.getHeadPic()));

        byte[] payCode = {5, 6, 7};
        pick(modify, R.id.iv_rmb_pay_camera, payCode);
        MMKV mmkv = MMKV.defaultMMKV();
        TestSupport.await(() -> mmkv.decodeString("digitalPayUrl") != null);
        // The pay-code path is stored in MMKV under digitalPayUrl without the server part, so
        // WapConstant's base URL is prepended before the three bytes are fetched back.
        assertArrayEquals(payCode, fetch(WapConstant.getUrl() + mmkv.decodeString("digitalPayUrl")));

        // the header shows the new name the next time the tab is made
        assertEquals("新名字", ((TextView) myTab().findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void showsAndCopiesTheInvitationCode() throws Exception {
        TestSupport.logIn("13070000042", "pass1234");
        ModifyDataActivity modify = Robolectric.buildActivity(ModifyDataActivity.class).setup().get();
        modify.findViewById(R.id.ll_offer_code).performClick();
        InvitationCodeActivity invitation = Robolectric.buildActivity(InvitationCodeActivity.class, shadowOf(modify).getNextStartedActivity()).setup().get();
        String code = ((TextView) invitation.findViewById(R.id.tv_yaoyuema)).getText().toString();
        // The shown code is the member's mobile number run through AESUtil, so decrypting it must
        // give back the number used to log in.
        assertEquals("13070000042", AESUtil.decrypt(code));
        invitation.findViewById(R.id.btn_copy).performClick();
        // Idling the main looper lets any work the click posted run before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) invitation.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.nvPersonalPage.setSelectedItemId(R.id.menu_pp_my);
        // Idling runs the pending fragment work for the "me" page, so header views such as
        // civ_icon and tv_phone exist when they are looked up on the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the view and answers the system picker it opens with a file holding the bytes. */
    private static void pick(Activity activity, int id, byte[] bytes) throws Exception {
        // A real file is written because the screen receives the picked image as a file URI, and
        // its bytes are what later comes back from the server.
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), bytes);
        activity.findViewById(id).performClick();
        // Idling first lets any work posted by the click run, so the picker request has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK with the file URI as data answers the recorded request as if the
        // user had chosen that file; receiveResult matches the intent to its request code.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole response is read so that it can be compared byte for byte with what was
            // picked; try-with-resources closes the stream.
            return in.readAllBytes();
        }
    }
}
