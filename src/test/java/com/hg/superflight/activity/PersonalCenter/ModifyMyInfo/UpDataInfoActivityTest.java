/*
 * Opens UpDataInfoActivity with the same title, body and key extras its caller sends. An empty
 * field is refused with a toast. A new name finishes the editor and starts ModifyDataActivity,
 * which is then built from that intent and must show the name.
 */
package com.hg.superflight.activity.PersonalCenter.ModifyMyInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.ModifyDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older one-field profile editor, opened as its caller opens it (title, body, key): saved, then the profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class UpDataInfoActivityTest {

    @Test
    public void aNewNameIsSavedAndShownInTheProfile() throws Exception {
        TestSupport.logIn("13160000041", "pass1234");
        UpDataInfoActivity edit = Robolectric.buildActivity(UpDataInfoActivity.class, new Intent()
                .putExtra("title", "姓名").putExtra("body", "13160000041").putExtra("key", "name")).setup().get();
        EditText field = edit.findViewById(R.id.et_info);
        // The field starts with the body extra, so it is cleared to test the empty case.
        field.setText("");
        edit.findViewById(R.id.tv_save).performClick();
        // The empty name is refused at once; no waiting is needed.
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());

        field.setText("老张");
        edit.findViewById(R.id.tv_save).performClick();
        // The editor finishes once the save is accepted.
        TestSupport.await(edit::isFinishing);
        // The profile is built from the intent the editor started, so it receives whatever the
        // editor passed on.
        ModifyDataActivity profile = Robolectric.buildActivity(ModifyDataActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        TextView name = profile.findViewById(R.id.tv_modify_name);
        // The name is awaited, not read once, since the profile loads it after setup.
        TestSupport.await(() -> "老张".equals(name.getText().toString()));
    }
}
