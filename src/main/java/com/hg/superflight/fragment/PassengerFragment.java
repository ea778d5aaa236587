/*
 * Lists the user's saved passengers and lets the user add or edit one. initData attaches the
 * adapter, wires item taps and runs the first query. The add button and item taps both open their
 * screens with request code 1001. Any result for that code that carries data reruns the query, so
 * the list shows the change.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.AddPassengerActivity;
import com.hg.superflight.activity.CommonInformationActivity;
import com.hg.superflight.activity.EditPassengerActivity;
import com.hg.superflight.adapter.PassengerInfoAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SuperListView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class PassengerFragment extends BaseFragment<CommonInformationActivity> {

    @BindView(R.id.lv_commom)
    SuperListView lvCommom;
    @BindView(R.id.bt_passenger)
    AppCompatButton btPassenger;

    /**
     * Rows from the last successful query, in list order; null until one succeeds. Item taps index
     * into it by position.
     */
    private ArrayList<JSONObject> data;
    private PassengerInfoAdapter adapter;

    public static PassengerFragment newInstance() {
        Bundle args = new Bundle();
        PassengerFragment fragment = new PassengerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.passenger_item_items;
    }

    @Override
    protected void initData() {
        adapter = new PassengerInfoAdapter(context);
        lvCommom.setAdapter(adapter);
        lvCommom.setOnItemClickListener((parent, view, position, id) -> {
            Intent in = new Intent(context, EditPassengerActivity.class);
            // The tapped passenger's id, name and ID number are passed to the edit screen.
            in.putExtra("id", data.get(position).optLong("id"));
            in.putExtra("name", data.get(position).optString("name"));
            in.putExtra("idNo", data.get(position).optString("idNo"));
            startActivityForResult(in, 1001);
        });
        queryPassengerHttp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent skips the reload.
        if (requestCode == 1001 && data != null) {
            queryPassengerHttp();
        }
    }

    private void queryPassengerHttp() {
        NetWorkUtil.getInstance().getPassengerList(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The raw result is parsed as JSON. Only "status" true replaces data and
                    // refreshes the adapter; a parse failure is printed and leaves the list as it
                    // was.
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        data = Constant.jsonToList(json.optJSONArray("data"));
                        adapter.setPassengerInfoData(data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error shows a toast and keeps the current list.
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.bt_passenger)
    public void onViewClicked() {
        // This uses the same request code as editing, so adding a passenger also triggers the
        // reload.
        startActivityForResult(new Intent(getActivity(), AddPassengerActivity.class), 1001);
    }
}
