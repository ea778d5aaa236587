/*
 * Lists the user's receipt vouchers, opens an edit screen for a tapped one and an add screen from
 * the reimbursement button. Both screens are started with request code 1003, and a result that
 * carries an intent reloads the list from the server. The voucher JSON objects are kept in a field
 * so the click handler can read the tapped row's id; that field is set only by a successful query.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.AddVoucherActivity;
import com.hg.superflight.activity.CommonInformationActivity;
import com.hg.superflight.activity.EditVoucherActivity;
import com.hg.superflight.adapter.VoucherInfoAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SuperListView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class VoucherFragment extends BaseFragment<CommonInformationActivity> {

    @BindView(R.id.lv_commom)
    SuperListView lvCommom;
    @BindView(R.id.bt_reimbursement)
    AppCompatButton btReimbursement;
    private VoucherInfoAdapter adapter;
    /**
     * Parsed voucher objects from the last successful query; the click handler reads each row's
     * "id" from it by position.
     */
    private ArrayList<JSONObject> data;


    public static VoucherFragment newInstance() {
        Bundle args = new Bundle();
        VoucherFragment fragment = new VoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        adapter = new VoucherInfoAdapter(getActivity());
        lvCommom.setAdapter(adapter);

        lvCommom.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), EditVoucherActivity.class);
            // optLong yields 0 when the row has no "id" key.
            intent.putExtra("id", data.get(position).optLong("id"));
            // Uses the same request code as the add button, so onActivityResult handles both
            // results alike.
            startActivityForResult(intent, 1003);
        });

        queryReceiptHttp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                // Only a non-null result intent triggers a reload; the result code is not checked,
                // so closing the screen without an intent leaves the list unchanged.
                if (data != null) {
                    queryReceiptHttp();
                }
                break;
        }
    }

    private void queryReceiptHttp() {
        NetWorkUtil.getInstance().getQueryReceiptData(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A false status keeps the previous list and adapter data, while a network
                    // error shows a toast instead.
                    if (jsonObject.optBoolean("status")) {
                        // The whole list is replaced with the new array each time, so a reload
                        // after an edit or add does not duplicate rows.
                        data = Constant.jsonToList(jsonObject.optJSONArray("data"));
                        adapter.setVoucherInfoData(data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @OnClick(R.id.bt_reimbursement)
    public void onViewClicked() {
        // Uses request code 1003, the same as editing, so adding a voucher also refreshes the list
        // when an intent comes back.
        startActivityForResult(new Intent(getActivity(), AddVoucherActivity.class), 1003);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voucher_item_items;
    }
}
