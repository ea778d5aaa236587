/*
 * A fragment that inflates the ticket notice layout and sets nothing up, since initData is empty.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseFragment;

public class TicketNoticeFragment extends BaseFragment {
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticketnotice;
    }

    /**
     * Builds an instance with an empty argument bundle.
     */
    public static TicketNoticeFragment newInstance() {
        Bundle args = new Bundle();
        TicketNoticeFragment fragment = new TicketNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
