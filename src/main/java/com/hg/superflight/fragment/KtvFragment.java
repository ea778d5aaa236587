/*
 * Shows a list through KTVAdapter in the fragment_entertainment_items layout. Tapping any row only
 * shows a fixed toast message and opens nothing. newInstance creates the fragment with an empty
 * argument bundle. initData sets the adapter on the bound lvCollection and installs the click
 * handler.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.PeripheralEntertainmentActivity;
import com.hg.superflight.adapter.KTVAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hjq.toast.ToastUtils;

/**
 * Description: 游玩-ktv相关界面
 *
 */
public class KtvFragment extends BaseFragment<PeripheralEntertainmentActivity> {
    @BindView(R.id.lv_collection)
    ListView lvCollection;

    public static KtvFragment newInstance() {
        Bundle args = new Bundle();
        KtvFragment fragment = new KtvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entertainment_items;
    }

    @Override
    protected void initData() {
        // Built from the inherited context field, which must therefore be set before initData
        // runs.
        KTVAdapter adapter = new KTVAdapter(context);
        lvCollection.setAdapter(adapter);

        // Position and id are ignored, so every row shows the same toast.
        lvCollection.setOnItemClickListener((parent, view, position, id) -> {
            ToastUtils.show("我们正在努力中");
        });
    }

}
