/*
 * Lists favorited scenic-spot tickets held as JSON objects and lets the user remove one. Each row
 * shows a name, a price formatted by Constant.saveNum, a struck-through old-price view and an
 * image. Tapping a row's delete icon opens an IphoneDialog. Confirming sends the row's id and the
 * stored token through NetWorkUtil. When the response's status is true, the row is removed from
 * the list, the list redraws, turnNormal is called on the SideslipListView, and a toast reports
 * the outcome.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.IphoneDialog;
import com.hg.superflight.view.SideslipListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class TourTicketCollectionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-private and also changed by the delete callback, which removes entries; since
     * setTourScenicData stores the caller's list directly, those removals change the caller's list
     * too.
     */
    ArrayList<JSONObject> data = new ArrayList<JSONObject>();
    /**
     * Kept so that a successful delete can call turnNormal on the list that shows these rows.
     */
    private SideslipListView lv_collection;
    /**
     * Holds the most recently opened confirmation dialog; each tap on a delete icon replaces it
     * with a new one.
     */
    private IphoneDialog id;

    public TourTicketCollectionAdapter(Context context, SideslipListView lv_collection) {
        this.context=context;
        this.lv_collection=lv_collection;
    }

    public void setTourScenicData(ArrayList<JSONObject> data){
        this.data=data;
        notifyDataSetChanged();
    }
    private static final String TAG = "TourTicketCollectionAda";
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // With no recycled row, the layout is inflated and its six views are cached in the tag;
        // recycled rows reuse them.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tour_ticket_collection_items, null);
            vh.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            vh.tv_about = (TextView) convertView.findViewById(R.id.tv_about);
            vh.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
            vh.tv_oldprice = (TextView) convertView.findViewById(R.id.tv_oldprice);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            vh.iv_delete= (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_about.setText(data.get(position).optString("name"));
        // The text is "￥", then the price as formatted by saveNum, then 起 ("from"); optDouble
        // gives NaN when the key is missing or not numeric.
        vh.tv_price.setText("￥" + Constant.saveNum(data.get(position).optDouble("price")) + "起");

        // optString returns "" for a missing key, so rows without a defaultImage fall back to
        // load_error instead of reaching the loader.
        if (!data.get(position).optString("defaultImage").isEmpty()) {
            x.image().bind(vh.iv_pic, data.get(position).optString("defaultImage"));
        } else {
            vh.iv_pic.setImageResource(R.drawable.load_error);
        }
        // Strikes through the old price on every bind, keeping the paint's other flags.
        vh.tv_oldprice.getPaint().setFlags(vh.tv_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Final copy of the row for use in the nested callbacks: its id is sent, and it is what is
        // removed after a successful delete.
        final JSONObject item=data.get(position);
        // A new listener is set on every bind, so a recycled row's delete icon acts on the item
        // captured for its current position.
        vh.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = new IphoneDialog(context);
                // The message asks whether to delete the favorite, with cancel and confirm labels;
                // the request is sent only from onOk.
                id.setText("确认删除收藏吗？", "取消", "确认");
                id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        Map<String, Object> params =new HashMap<String, Object>();
                        params.put("id",item.optString("id"));
                        Log.i("id2","------"+item.optString("id"));
                        // The token is read from DateSharedPreferences when the user confirms, not
                        // when the row was bound.
                        String token= DateSharedPreferences.getInstance().getToken(context);
                        NetWorkUtil.getInstance().getDeleteScenicData(params,token, new Callback.CommonCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                LogUtil.d(TAG, "------" + result.toString());
                                try {
                                    JSONObject jsonObject=new JSONObject(result.toString());
                                    // Only a JSON body whose status is true removes the row; false
                                    // or a missing status (optBoolean returns false) shows the
                                    // failure toast.
                                    if(jsonObject.optBoolean("status")){
                                        // Removes by the captured object rather than by position,
                                        // so the right entry goes even if rows shifted while the
                                        // request was in flight.
                                        data.remove(item);
                                        notifyDataSetChanged();
                                        lv_collection.turnNormal( );
                                        Toast.makeText(context,"取消收藏成功！",Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(context,"取消收藏失败！",Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {

                                }
                            }
                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // Any request error shows a network-error toast and leaves the row
                                // in the list.
                                Log.i("failure2","------"+ex.getMessage());
                                Toast.makeText(context,"网络异常！",Toast.LENGTH_SHORT).show();
                            }

                            // Cancellation needs no handling here, and neither does onFinished.
                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {
                            }
                        });
                    }
                });
                id.show();
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
        TextView tv_price;
        TextView tv_about;
        TextView tv_rate;
        TextView tv_oldprice;
        ImageView iv_delete;
    }

}
