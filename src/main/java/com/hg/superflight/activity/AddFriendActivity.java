/*
 * Lets the user find and add friends. Typing two or more characters in the search box posts a
 * search, and the results fill the list. Tapping a result asks for confirmation, then sends an
 * add-friend request with that member's mobile. Any text change hides the scan and contacts panel
 * and shows the result list; the close icon clears the text and brings the panel back. The panel
 * entries open a scan screen, or an address-book list once READ_CONTACTS is granted. Both requests
 * go through EasyHttp bound to this activity, and success means the response code equals
 * BaseUtil.codeStatus.
 */
package com.hg.superflight.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvSearchFriendsAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanSearchFriends;
import com.hg.superflight.easyapi.api.AddFriendApi;
import com.hg.superflight.easyapi.api.SearchFriendsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.view.SettingItem;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;

import timber.log.Timber;

public class AddFriendActivity extends BaseActivity {
    @BindView(R.id.wr_select_friend)
    WrapRecyclerView wrSelectFriend;
    @BindView(R.id.si_scan_it)
    SettingItem siScanIt;
    @BindView(R.id.si_phone_contact)
    SettingItem siPhoneContact;
    @BindView(R.id.ll_si)
    LinearLayout llSi;
    @BindView(R.id.et_friend)
    AppCompatEditText etFriend;
    @BindView(R.id.iv_search_close)
    AppCompatImageView ivSearchClose;

    /**
     * RecyclerView 的适配器
     */
    private RvSearchFriendsAdapter rvSearchFriendsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initView() {
        // Created once here; each successful search replaces its whole contents.
        rvSearchFriendsAdapter = new RvSearchFriendsAdapter(context);
        rvSearchFriendsAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // The name and mobile are read from the adapter's data when the item is tapped. The
            // mobile is the only value sent to identify the friend.
            String userName = rvSearchFriendsAdapter.getItem(position).getMember().getUserName();
            String mobile = rvSearchFriendsAdapter.getItem(position).getMember().getMobile();
            // 开始添加好友
            new MessageDialog.Builder(context)
                    .setTitle("添加好友")
                    .setMessage("是否添加" + userName + "为好友?")
                    .setListener(dialog -> {
                        // Runs only when the user confirms the dialog and sends a GET keyed by the
                        // tapped member's mobile.
                        GetRequest api = EasyHttp.get(baseActivity)
                                .api(new AddFriendApi(mobile))
                                .request(new HttpCallback<BeanPublic>(baseActivity) {
                                    @Override
                                    public void onSucceed(BeanPublic beanPublic) {
                                        super.onSucceed(beanPublic);
                                        if (beanPublic.getCode() == BaseUtil.codeStatus) {
                                            ToastUtils.show("添加成功");
                                        } else {
                                            // When the code is not a success, the server's own
                                            // message is shown instead of a fixed text.
                                            ToastUtils.show(beanPublic.getMsg());
                                        }
                                    }
                                });
                    })
                    .show();
        });
        wrSelectFriend.setAdapter(rvSearchFriendsAdapter);
    }

    @Override
    protected void initData() {
        etFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在这里开始访问网络
                llSi.setVisibility(View.GONE);
                // The panel is hidden and the list shown on every change, even when the text
                // shrinks below two characters or becomes empty. Only the close icon restores the
                // panel.
                wrSelectFriend.setVisibility(View.VISIBLE);
                // With fewer than two characters nothing is sent and the previous results stay in
                // the list. For example, typing "a" then "ab" sends one request, at "ab", and each
                // further change sends its own request.
                if (s.toString().length() >= 2) {
                    PostRequest postRequest = EasyHttp.post(baseActivity)
                            .api(new SearchFriendsApi(s.toString()));
                    postRequest.request(new HttpCallback<BeanSearchFriends>(baseActivity) {
                        @Override
                        public void onSucceed(BeanSearchFriends beanSearchFriends) {
                            super.onSucceed(beanSearchFriends);
                            // When the code is not a success, the list is left unchanged and no
                            // message is shown.
                            if (beanSearchFriends.getCode() == BaseUtil.codeStatus) {
                                // 避免重复遍历数据，先清空后增加数据
                                rvSearchFriendsAdapter.clearData();
                                rvSearchFriendsAdapter.setData(beanSearchFriends.getData());
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.si_scan_it, R.id.si_phone_contact, R.id.iv_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.si_scan_it:
                // Opens the scan screen for a result, using request code 0.
                startActivityForResult(new Intent(context, ScanItActivity.class), 0);
                break;
            case R.id.si_phone_contact:
                // 判断权限是否打开
                PermissionX.init(this)
                        // 申请 读取联系人
                        .permissions(Manifest.permission.READ_CONTACTS)
                        .onForwardToSettings((scope, deniedList) -> {
                            // When denied permissions must be enabled in system settings, this
                            // only logs; the request callback below still handles the outcome.
                            Timber.d("需要去系统设置开启权限");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // If any requested permission is denied, the hint toast is shown and
                            // the contacts list is not opened.
                            if (!allGranted) {
                                ToastUtils.show(R.string.common_permission_hint);
                            } else {
                                // 开启 读取联系人的界面
                                Intent intent = new Intent(getContext(), AddressBookListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });

                break;
            case R.id.iv_search_close:
                // 消除软键盘
                HideKeyboard(view);
                // 搜索好友界面的关闭
                etFriend.setText("");
                llSi.setVisibility(View.VISIBLE);
                wrSelectFriend.setVisibility(View.GONE);
        }
    }
}
