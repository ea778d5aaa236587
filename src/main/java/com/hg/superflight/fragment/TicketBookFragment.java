/*
 * Shows a ticket list whose adapter is built from the host activity alone, with no request and no
 * click handling here.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.TicketBookAdapter;
import com.hg.superflight.base.BaseFragment;

public class TicketBookFragment extends BaseFragment {
    @BindView(R.id.lv_ticketbook)
    ListView lvTicketbook;

    @Override
    protected void initData() {
        // The adapter receives only the host activity; no list or request result is passed to it
        // here.
        TicketBookAdapter adapter = new TicketBookAdapter(getActivity());
        lvTicketbook.setAdapter(adapter);
    }


    public static TicketBookFragment newInstance() {
        Bundle args = new Bundle();
        TicketBookFragment fragment = new TicketBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticketbook;
    }
}
