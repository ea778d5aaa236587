/*
 * Reads every contact from the device contacts provider and shows them in a list when the screen
 * is built. initView creates the adapter, walks the Contacts cursor for each display name and id,
 * and queries the phone table for that id. It stores each number with hyphens and spaces removed,
 * then passes the whole list to the adapter once. All queries run synchronously inside initView.
 */
package com.hg.superflight.activity;

import android.database.Cursor;
import android.provider.ContactsContract;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvAddressBookAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAddressBook;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 通讯录列表
 */

public class AddressBookListActivity extends BaseActivity {

    @BindView(R.id.sm_address_book)
    SmartRefreshLayout smAddressBook;
    @BindView(R.id.wr_address_book)
    WrapRecyclerView wrAddressBook;
    private RvAddressBookAdapter rvAddressBookAdapter;
    private List<BeanAddressBook> beanAddressBooks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //创建适配器
        rvAddressBookAdapter = new RvAddressBookAdapter(context);
        wrAddressBook.setAdapter(rvAddressBookAdapter);
        //获取通讯录数据库地址
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        //创建对象集合
        beanAddressBooks = new ArrayList<>();
        while (cursor.moveToNext()) {
            BeanAddressBook beanAddressBook = new BeanAddressBook();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            beanAddressBook.setName(name);
            // The contact id is joined into the selection text, so the phone query matches rows
            // whose CONTACT_ID equals it.
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //查找所有电话
            Cursor cursor1 = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
            // Each number is passed to setPhone and replaces the previous one, so a contact with
            // several numbers keeps only the last one returned. A contact with no numbers gets no
            // setPhone call. For example, "138-0000 0000" is stored as "13800000000".
            while (cursor1.moveToNext()) {
                String phone = cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                //去除中划线（-）和空格 赋值给对象
                beanAddressBook.setPhone(phone.replace("-", "").replace(" ", ""));
            }
            // Each phone cursor is closed before the next contact is read, so at most one is open
            // at a time.
            cursor1.close();
            //添加到集合
            beanAddressBooks.add(beanAddressBook);
        }
        cursor.close();
        // The adapter receives the list only after every contact has been read; an empty contacts
        // table gives it an empty list.
        rvAddressBookAdapter.setData(beanAddressBooks);
    }
}
