/*
 * Shows the user's frequently used addresses in a list and reloads it after changes. initData
 * builds the adapter, sends item taps to EditAddressActivity and loads the list; the button opens
 * AddAddressActivity. Both screens start with request code 1002, and onActivityResult reloads the
 * list when either returns an Intent. The tap handler and the network callback share the adapter
 * field, so it must exist before any request completes.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.AddAddressActivity;
import com.hg.superflight.activity.CommonInformationActivity;
import com.hg.superflight.activity.EditAddressActivity;
import com.hg.superflight.adapter.rv.RvCommonAddressAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanCommonAddress;
import com.hg.superflight.easyapi.api.ListOfFrequentlyUsedAddressesApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class AddressFragment extends BaseFragment<CommonInformationActivity> {
    @BindView(R.id.wr_com)
    WrapRecyclerView wrCom;
    @BindView(R.id.bt_common_address)
    AppCompatButton btCommonAddress;
    private RvCommonAddressAdapter rvCommonAddressAdapter;


    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back later.
     */
    public static AddressFragment newInstance() {
        Bundle args 	= new Bundle();
        AddressFragment fragment 	= new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.address_item_items;
    }

    @Override
    protected void initData() {
        // Created before the request below, so the success callback always has an adapter to fill.
        rvCommonAddressAdapter = new RvCommonAddressAdapter(context);
        rvCommonAddressAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            Intent itemIntent = new Intent(getActivity(), EditAddressActivity.class);
            // Takes the tapped row from the adapter's current data, so the id matches what is on
            // screen; the edit screen receives it under the key id.
            itemIntent.putExtra("id", rvCommonAddressAdapter.getData().get(position).getId());
            startActivityForResult(itemIntent, 1002);
        });
        wrCom.setAdapter(rvCommonAddressAdapter);
        queryAddressHttp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled; any other code does nothing here.
        switch (requestCode) {
            case 1002:
                // A screen that closes without result data gives null here, and the list is not
                // reloaded. The result code itself is not checked.
                if (data != null) {
                    queryAddressHttp();
                }
                break;
        }
    }

    /**
     * 查询常用地址
     */
    private void queryAddressHttp() {
        // Sends a GET with no parameters; the callback is built with this fragment passed in.
        EasyHttp.get(this).api(new ListOfFrequentlyUsedAddressesApi()).request(new HttpCallback<BeanCommonAddress>(this) {
            @Override
            public void onSucceed(BeanCommonAddress bean) {
                super.onSucceed(bean);
                // Only a response whose code equals BaseUtil.codeStatus replaces the list; any
                // other code leaves the current rows on screen.
                if (bean.getCode() == BaseUtil.codeStatus) {
                    rvCommonAddressAdapter.setData(bean.getData());
                }
            }
        });
    }

    @OnClick(R.id.bt_common_address)
    public void onViewClicked() {
        // Uses the same request code as editing, so the single branch in onActivityResult
        // refreshes the list after either screen.
        startActivityForResult(new Intent(getActivity(), AddAddressActivity.class), 1002);
    }
}
