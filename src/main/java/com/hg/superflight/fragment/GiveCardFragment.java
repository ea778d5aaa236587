/*
 * Shows the sale records of the user's cards in a pull-to-refresh list. initData binds the adapter
 * to mList, registers this fragment as the list's load listener and fetches once. Each pull-down
 * fetches the whole list again; a pull-up only ends the loading state, because one request returns
 * every record. mList is shared with the adapter, so it is cleared and refilled in place, then the
 * adapter is notified.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.adapter.CardRecordAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.entity.CardRecordEntity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyScrollListView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 卡券记录：我出售的卡券谁买了、什么时候买的、多少钱；下拉刷新
 */
public class GiveCardFragment extends BaseFragment<CardManageActivity> implements MyScrollListView.LoadListener {

    @BindView(R.id.msl_record)
    MyScrollListView mslRecord;
    /**
     * The same instance the adapter holds; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private final List<CardRecordEntity> mList = new ArrayList<>();
    private CardRecordAdapter adapter;

    public static GiveCardFragment newInstance() {
        Bundle args = new Bundle();
        GiveCardFragment fragment = new GiveCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_give_card;
    }

    @Override
    protected void initData() {
        // Created before the first request, so onSuccess always has an adapter to notify.
        adapter = new CardRecordAdapter(context, mList);
        mslRecord.setAdapter(adapter);
        mslRecord.setInteface(this);
        getCardRecordList();
    }

    /**
     * 每条记录：cardType 卡券类型，price 金额，createDate 购买时间（毫秒），userName 购买人，name 卡券名
     */
    private void getCardRecordList() {
        NetWorkUtil.getInstance().getCardSaleRecord(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // When status is false, the old rows stay on screen and only the server's msg
                    // is shown.
                    if (jsonObject.optBoolean("status")) {
                        // Cleared only after a successful reply, so a failed refresh does not
                        // empty the list.
                        mList.clear();
                        JSONArray data = jsonObject.optJSONArray("data");
                        // A missing data array leaves the list empty instead of throwing.
                        for (int i = 0; data != null && i < data.length(); i++) {
                            JSONObject row = data.getJSONObject(i);
                            // optString gives "" for an absent key, so a row with a missing field
                            // still shows, with blanks. createDate stays the millisecond value as
                            // text.
                            CardRecordEntity entity = new CardRecordEntity(row.optString("cardType"),
                                    row.optString("price"), row.optString("createDate"), row.optString("userName"));
                            entity.setCardName(row.optString("name"));
                            mList.add(entity);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(jsonObject.optString("msg"));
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

            // Runs after success, error or cancel alike, so the list's loading state always stops.
            @Override
            public void onFinished() {
                mslRecord.loadComplete();
            }
        });
    }

    @Override
    public void onDownLoad() {
        getCardRecordList();
    }

    @Override
    public void onUpLoad() {
        // 记录一次全部返回，没有下一页
        mslRecord.loadComplete();
    }
}
