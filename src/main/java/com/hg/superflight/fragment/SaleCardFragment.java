/*
 * Shows the user's cards in a list and, when a row is tapped, pops a dialog with that card's
 * conditions and collection instructions. initData builds an empty list, wraps it in the adapter,
 * installs the click handler, then fires the card list request. The success callback refills that
 * same list and tells the adapter to redraw, so the click handler and the callback share one list
 * instance.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.adapter.MyCreateCardAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanCardByType;
import com.hg.superflight.easyapi.api.MyCardListApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleCardFragment extends BaseFragment<CardManageActivity> {

    @BindView(R.id.lv_my_create_card)
    ListView lvMyCreateCard;
    private MyCreateCardAdapter adapter;
    /**
     * Rows backing the list view; the click handler indexes it by the tapped position.
     */
    private List<BeanCardByType.DataBean> mList;

    public static SaleCardFragment newInstance() {
        Bundle args = new Bundle();
        SaleCardFragment fragment = new SaleCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        adapter = new MyCreateCardAdapter(mList, context, false);
        lvMyCreateCard.setAdapter(adapter);
        lvMyCreateCard.setOnItemClickListener((parent, view, position, id) -> {
            // The message has two lines, each made of a localized label, a colon and the card's
            // value.
            String msg = getString(R.string.conditions) + ":" + mList.get(position).getConditions() + "\n" + getString(R.string.instructions_for_collection) + ":" + mList.get(position).getTips();
            new MessageDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage(msg)
                    .setListener(dialog -> ToastUtils.show(R.string.modify_card_content))
                    .show();
        });
        getMyCreateCardList();
    }

    public void getMyCreateCardList() {
        EasyHttp.post(this).api(new MyCardListApi()).request(new HttpCallback<BeanCardByType>(this) {
            @Override
            public void onSucceed(BeanCardByType data) {
                super.onSucceed(data);
                if (data.getCode() == BaseUtil.codeStatus) {
                    // Clearing and refilling in place, rather than assigning a new list, keeps the
                    // adapter and click handler reading the list they were given; a reply whose
                    // code differs from BaseUtil.codeStatus leaves the old rows showing.
                    mList.clear();
                    mList.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_card;
    }
}
