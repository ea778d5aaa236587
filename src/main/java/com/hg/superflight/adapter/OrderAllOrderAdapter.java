/*
 * Lists orders from raw JSON objects with creation time, memo, amount and pay state, and lets an
 * unpaid order be cancelled. The type and id fields are shared scratch state: getView writes them
 * for each row it binds, and the confirm handler rewrites them from its own row just before
 * CancelOrderDataHttp reads them. CancelOrderDataHttp sends them to NetWorkUtil with the stored
 * token. A true status redraws the list from data as it stands; otherwise a toast shows the
 * server's msg. Row views are recycled through a holder in the tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hg.superflight.R;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.DateUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.IphoneDialog;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class OrderAllOrderAdapter extends BaseAdapter {

    private static final String TAG = "OrderAllOrderAdapter";
    private ArrayList<JSONObject> data = new ArrayList<>();
    private Context context;
    private IphoneDialog pid;
    /**
     * Overwritten by each getView call and by each confirmation. CancelOrderDataHttp sends
     * whatever value type and id hold when it runs.
     */
    private String type;
    private String id;
    private DateSharedPreferences dsp;
    private boolean isPay;


    public OrderAllOrderAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setAllOrderData(ArrayList<JSONObject> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.order_all_order_items, null);
            vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            vh.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            vh.tv_about = (TextView) convertView.findViewById(R.id.tv_about);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            vh.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            vh.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // createDate must hold a decimal number string. A missing key gives optString's empty
        // string, and Long.parseLong then throws NumberFormatException.
        vh.tv_date.setText(DateUtil.getDateToString(Long.parseLong(data.get(position).optString("createDate")), "yyyy-MM-dd HH:mm:ss"));
        vh.tv_about.setText(data.get(position).optString("memo"));
        // acount is read as a double, so a missing key passes NaN to Constant.formatString.
        vh.tv_price.setText("￥" + Constant.formatString(data.get(position).optDouble("acount")));

        // A missing isPay counts as false, so such an order shows the cancel button. Both branches
        // set the cancel button's state because a recycled row may arrive with it hidden from a
        // paid order.
        if (!data.get(position).optBoolean("isPay")) {
            vh.tv_cancel.setVisibility(View.VISIBLE);
            vh.tv_cancel.setText("取消订单");
            vh.tv_pay.setText("继续支付");
        } else if (data.get(position).optBoolean("isPay")) {
            vh.tv_cancel.setVisibility(View.GONE);
            vh.tv_pay.setText("支付完成");
        }
        // These writes leave type and id pointing at the last row bound, not at any row the user
        // later taps.
        type = data.get(position).optString("orderType");
        id = data.get(position).optString("orderSn");
        Log.i("orderType", "------" + type + "---" + id);
        // A new listener per bind keeps position matched to the row the recycled view now shows.
        vh.tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pid = new IphoneDialog(context);
                pid.setText("是否取消当前订单", "取消", "确认");
                pid.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {

                    @Override
                    public void onOk() {
                        // cancel the order of the clicked row, not the last one bound
                        type = data.get(position).optString("orderType");
                        id = data.get(position).optString("orderSn");
                        CancelOrderDataHttp();
                    }
                });
                pid.show();
            }
        });
        vh.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return convertView;
    }

    private void CancelOrderDataHttp() {
        // The token is fetched at call time, so it may be null if DateSharedPreferences holds
        // none.
        NetWorkUtil.getInstance().getCancelOrderData(type, id, getToken(),
                new Callback.CommonCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.d(TAG, result.toString());
                        try {
                            JSONObject object = new JSONObject(result.toString());
                            // A true status only triggers a redraw of every row from data. A false
                            // or missing status shows the failure toast with the server's msg
                            // appended.
                            if (object.optBoolean("status")) {
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "取消订单失败！" + object.optString("msg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON is logged with its stack trace, and no
                            // toast appears.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.d(TAG, "------" + ex.getMessage());
                        Toast.makeText(context, "网络异常！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    public String getToken() {
        String token;
        // DateSharedPreferences.getInstance() is fetched on every call and kept in dsp. The token
        // returned is whatever getToken yields for this context, possibly null.
        dsp = DateSharedPreferences.getInstance();
        //获取token
        token = dsp.getToken(context);
        if (token == null) {
            token = null;
        }
        return token;
    }

    class ViewHolder {
        TextView tv_date;
        TextView tv_cancel;
        TextView tv_pay;
        ImageView iv_pic;
        TextView tv_about;
        TextView tv_price;
    }
}
