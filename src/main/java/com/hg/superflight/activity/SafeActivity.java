/*
 * Lists insurance types from the server in a list view and opens a SaleDialog when any row is
 * tapped. initView sets the click listener, installs the adapter and then starts the query. The
 * query's callback parses the whole reply into SafeType and hands its data to the adapter. The
 * loading indicator shown before the request is dismissed on success, on a parse failure and on a
 * network error.
 */
package com.hg.superflight.activity;

import android.util.Log;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.SafeTypeAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SaleDialog;
import com.hg.superflight.view.SuperListView;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class SafeActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    SuperListView lvList;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    public void initView() {
        setListener();
        // The adapter must exist before querySafe runs, since the callback writes its data into
        // it.
        adapter = new SafeTypeAdapter(this);
        lvList.setAdapter(adapter);
        querySafe();
    }

    private SafeTypeAdapter adapter;

    private void setListener() {
        // Position and id are ignored, so every row opens the same dialog.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            loadDialog();
        });
    }

    private void querySafe() {
        showLoading("查询保险列表中...");
        NetWorkUtil.getInstance().getSafeInfo(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.e("response",result.toString());
                try {
                    JSONObject object = new JSONObject(result.toString());
                    if (object.optBoolean("status")) {
                        // The whole reply, not only "data", is mapped to SafeType, whose getData
                        // supplies the list.
                        SafeType banner = Constant.getGson().fromJson(object.toString(), SafeType.class);
                        adapter.setType(banner.getData());
                    } else {
                        ToastUtils.show(object.optString("msg"));
                    }
                    showComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("请求出错:" + e.getMessage());
                    showComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Like a JSON parse failure, a network error shows the message and dismisses the
                // loading indicator.
                ToastUtils.show("请求出错:" + ex.getMessage());
                showComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });
    }

    private void loadDialog () {
        SaleDialog saleDialog = new SaleDialog(this);
        saleDialog.show();
    }
}
