/*
 * Lists the user's tour orders and lets a tapped row reopen the order submission screen with that
 * order's details. initData wires an empty list to the adapter and the click handler, then
 * requests the orders. The success callback parses the JSON reply, appends one bean per array item
 * to the shared list and refreshes the adapter. Errors, cancellation and JSON parse failures leave
 * the list as it was, with no message to the user.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.TourRouteSubmitOrderActivity;
import com.hg.superflight.adapter.TourOrderCopyAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.entity.TourOrderBean;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.DateUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TourRouteOrderFragment extends BaseFragment {
    @BindView(R.id.lv_tour_order)
    ListView lvTourOrder;
    private TourOrderCopyAdapter adapter;
    /**
     * Shared by the adapter, the click handler and the request callback; rows are only ever
     * appended to it here.
     */
    private List<TourOrderBean> mList;

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        adapter = new TourOrderCopyAdapter(context, mList);
        lvTourOrder.setAdapter(adapter);

        lvTourOrder.setOnItemClickListener((parent, view, position, id) -> {
            // Rows with order state 1 are ignored on tap and open nothing.
            if (mList.get(position).getOrderState() == 1) return;

            String orderDesc = mList.get(position).getOrderDesc();
            // The order date string is parsed as a long before formatting as year-month-day, so it
            // must hold digits; anything else makes parseLong throw NumberFormatException inside
            // the click handler.
            String travelDate = DateUtil.getDateToString(Long.parseLong(mList.get(position).getOrderDate()), "yyyy-MM-dd");
            String totalPrice = mList.get(position).getOrderPrice();
            String startPlace = mList.get(position).getStartPlace();
            String unitId = mList.get(position).getOrderPic();
            // The order picture value is passed in the unitId position, and the final argument is
            // null.
            TourRouteSubmitOrderActivity.actionStart(context, orderDesc, travelDate, totalPrice, startPlace, unitId, null);
        });

        getTourOrderList();
    }

    private void getTourOrderList() {
        //获取旅游下的所有订单
        NetWorkUtil.getInstance().getTourOrderList(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A reply whose status is false or missing adds nothing.
                    if (jsonObject.optBoolean("status")) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.optJSONObject(i);
                            // JSON keys map onto constructor arguments in this order: orderDesc,
                            // insertDate, totalPrice, image, totalNumber, isPay as an int,
                            // insurance, startPlace; optString yields an empty string and optInt
                            // yields 0 for absent keys.
                            TourOrderBean order = new TourOrderBean(item.optString("orderDesc"), item.optString("insertDate"), item.optString("totalPrice"), item.optString("image"),
                                    item.optString("totalNumber"), item.optInt("isPay"), item.optString("insurance"), item.optString("startPlace"));
                            // Rows are appended to whatever the list already holds.
                            mList.add(order);
                        }
                        // The adapter is notified once after the loop, not once per item.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    public static TourRouteOrderFragment newInstance() {
        Bundle args = new Bundle();
        TourRouteOrderFragment fragment = new TourRouteOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tourorder;
    }
}
