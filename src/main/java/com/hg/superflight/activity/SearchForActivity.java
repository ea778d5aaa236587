/*
 * Searches users by a typed keyword and lists them in a RecyclerView. initView sets up the adapter
 * and makes the keyboard's search action call search(). The tv_search tap reaches the same method
 * through onViewClicked. search() rejects a blank keyword, hides the keyboard and posts
 * SearchFriendsApi through EasyHttp. It hands the reply data to the adapter only when the reply
 * code equals BaseUtil.codeStatus.
 */
package com.hg.superflight.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvSearchFriendsAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanSearchFriends;
import com.hg.superflight.easyapi.api.SearchFriendsApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

/**
 * 动态页的搜索：按昵称或手机号搜索用户
 */
public class SearchForActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    private RvSearchFriendsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_for;
    }

    @Override
    protected void initView() {
        adapter = new RvSearchFriendsAdapter(context);
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        rvSearch.setAdapter(adapter);
        // Returning true for IME_ACTION_SEARCH consumes that action. Every other action returns
        // false, so the system's default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        search();
    }

    private void search() {
        // The keyword is trimmed first, so input of only spaces counts as empty and shows the
        // prompt instead of sending a request.
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        HideKeyboard(etSearch);
        EasyHttp.post(this)
                .api(new SearchFriendsApi(key))
                .request(new HttpCallback<BeanSearchFriends>(this) {
                    @Override
                    public void onSucceed(BeanSearchFriends result) {
                        super.onSucceed(result);
                        // A reply with any other code is dropped without a message, and the list
                        // keeps the rows it had before.
                        if (result.getCode() == BaseUtil.codeStatus) {
                            adapter.setData(result.getData());
                            // This is checked after setData, so the empty-result prompt reflects
                            // the rows the adapter now reports.
                            if (adapter.getItemCount() == 0) {
                                ToastUtils.show("没有找到相关用户");
                            }
                        }
                    }
                });
    }
}
