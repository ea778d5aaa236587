/*
 * Shows the user's friends in a ListView. Pages are fetched from the server starting at page 1,
 * and each page's rows are appended to mList, the list the IconAdapter was built on. Each
 * successful page triggers the request for the next one. Paging stops when a page comes back empty
 * or mList reaches the reported total, so pages are always fetched one after another.
 */
package com.hg.superflight.activity.PersonalCenter.Friend;

import android.os.Bundle;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.IconAdapter;
import com.hg.superflight.entity.IconBean;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的好友：好友的头像和昵称，按页取完为止
 */
@ContentView(R.layout.activity_show_my_friend)
public class showMyFriendActivity extends BaseActivity {

    @ViewInject(R.id.lv_my_friend)
    private ListView lv_my_friend;

    /**
     * Shared with the adapter. Rows are only appended and are followed by notifyDataSetChanged.
     */
    private List<IconBean> mList = new ArrayList<>();
    private IconAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        adapter = new IconAdapter(this, mList);
        lv_my_friend.setAdapter(adapter);
        // Paging starts at page 1.
        getFriendsList(1);
    }

    private void getFriendsList(final int pageNo) {
        NetWorkUtil.getInstance().getFriendsList(getToken(), String.valueOf(pageNo), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A false or missing "status" shows the server's msg and stops paging.
                    if (!jsonObject.optBoolean("status")) {
                        showToast(jsonObject.optString("msg"));
                        return;
                    }
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONArray rows = data.optJSONArray("rows");
                    // The null check inside the loop condition skips the loop when "rows" is
                    // absent.
                    for (int i = 0; rows != null && i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        mList.add(new IconBean(row.optString("userName"), row.optString("headPic")));
                    }
                    adapter.notifyDataSetChanged();
                    // Requests the next page only while the last page was not empty and the count
                    // is below "total". For example, a total of 25 with 10 rows per page fetches
                    // pages 2 and 3 and stops at 25. A missing total reads as 0, so paging stops
                    // after the first page.
                    if (rows != null && rows.length() > 0 && mList.size() < data.optInt("total")) {
                        getFriendsList(pageNo + 1);
                    } else if (mList.isEmpty()) {
                        showToast("还没有好友");
                    }
                } catch (Exception e) {
                    // A parse error is only logged; rows added earlier stay in the list.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request on any page shows this toast and ends paging there.
                showToast("获取好友列表失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
