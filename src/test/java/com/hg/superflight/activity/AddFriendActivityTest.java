/*
 * Drives the add-friend screen under Robolectric against the test server that TestSupport
 * provides. One test registers a member, logs in as another, and adds the first by the encrypted
 * form of their phone number twice, expecting a success toast and then an already-friends toast.
 * The other installs Contacts as the contacts provider and grants READ_CONTACTS. It then checks
 * that the address book, opened from the add-friend screen, lists the provider's one contact with
 * its number. Rows of both lists are read through MyFriendFragmentTest.rows.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {

    @Test
    public void findsByInvitationCodeAndAddsOnce() throws Exception {
        // The member to be found is registered first; the search and the add below are made as the
        // member logged in on the next line.
        TestSupport.register("13090000022", "pass1234");
        TestSupport.logIn("13090000021", "pass1234");
        // The same add runs twice on fresh screens: the first pass expects 添加成功 and the second
        // 已经是好友了, so the server must keep the friendship between passes, and the order of the two
        // toasts matters.
        for (String toast : new String[]{"添加成功", "已经是好友了"}) {
            AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
            // the code ModifyDataActivity shows the member to hand on
            ((TextView) add.findViewById(R.id.et_friend)).setText(AESUtil.encrypt("13090000022"));
            RecyclerView found = add.findViewById(R.id.wr_select_friend);
            // Clicking the first result row brings up a dialog, and the add is only sent once that
            // dialog's confirm button is clicked.
            MyFriendFragmentTest.rows(found).get(0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            // The request answers asynchronously, so the test polls for the expected toast instead
            // of asserting at once.
            TestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** The phone's contacts, as the contacts provider hands them. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Two kinds of query are answered: the contacts URI gets one contact with _ID 7, and
            // any other URI is taken as the phone lookup, which returns a number only when the
            // selection ends with =7 (that contact's id) and an empty cursor otherwise.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                contacts.addRow(new Object[]{"7", "张三"});
                return contacts;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (selection.endsWith("=7")) {
                // The number is stored with a dash and a space, and the listing test expects
                // 13090000031, so the address book must strip both before showing it.
                phones.addRow(new Object[]{"130-9000 0031"});
            }
            return phones;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the write and type operations below
            // are not exercised and answer null or zero.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsThePhonesContacts() throws Exception {
        // The provider is registered under the contacts authority before the screen is built, so
        // the screen's contact queries reach Contacts; the permission grant lets the screen read
        // them.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        add.findViewById(R.id.si_phone_contact).performClick();
        // The address book is built from the very intent the add-friend click started, so it runs
        // with whatever extras that click set.
        AddressBookListActivity book = Robolectric.buildActivity(AddressBookListActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        View row = MyFriendFragmentTest.rows(book.findViewById(R.id.wr_address_book)).get(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.rv_tv_name_ab)).getText().toString());
        assertEquals("13090000031", ((TextView) row.findViewById(R.id.rv_tv_ph_ab)).getText().toString());
    }
}
