/*
 * Static helpers for flight course enrollment, shared by the enrollment, confirmation, order
 * detail, payment and order list pages. enroll collects the form, uploads any report photos and
 * submits. It then opens the detail page with the server's order as a JSON string under the
 * "order" extra. show reads that extra back into the page, and its result is what pay takes. The
 * older requests share one callback that checks a status flag in the JSON reply; uploads and
 * payment orders use EasyHttp beans whose code is checked against BaseUtil.codeStatus.
 */
package com.hg.superflight.util.viewutil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.PhotoActivity;
import com.hg.superflight.activity.Flying.FlyingStudyOrderDetailsActivity;
import com.hg.superflight.activity.PaySuccessActivity;
import com.hg.superflight.adapter.FlyingStudyAdapter;
import com.hg.superflight.adapter.PhotoAdapter;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.unionpay.UPPayAssistEx;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 飞行报名：提交报名，确认页和订单详情显示报名，支付，飞行消费各页的报名订单，项目的图片
 */
public class FlyingUtil {

    /**
     * 提交报名：项目类别 kind，或课程 id；有照片（体检报告）先上传。服务器存下后带着报名（"order"）打开确认页 details，
     * 缺项时提示服务器给的原因
     */
    public static void enroll(AppCompatActivity activity, String kind, String id, TextView date, EditText name, EditText phone,
                              EditText idcard, List<Bitmap> photos, Class<?> details) {
        JSONObject param = new JSONObject();
        try {
            // Every text field except the date is trimmed; the date is sent exactly as displayed.
            param.put("kind", kind).put("id", id).put("date", date.getText().toString())
                    .put("name", name.getText().toString().trim()).put("phone", phone.getText().toString().trim())
                    .put("idcard", idcard.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no photos, the form goes straight to the server without an upload.
        if (photos == null || photos.isEmpty()) {
            send(activity, param, details);
            return;
        }
        List<File> files = new ArrayList<>();
        for (Bitmap photo : photos) {
            // Each photo gets an indexed name in the cache directory (report0.jpg, report1.jpg and
            // so on), so a later enrollment overwrites the previous one's files.
            File file = new File(activity.getCacheDir(), "report" + files.size() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A failed compress becomes an IOException so that it takes the same path as a
                // write error.
                if (!photo.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("compress failed");
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("照片保存失败");
                // One failed photo stops the whole enrollment; nothing is uploaded or sent.
                return;
            }
            files.add(file);
        }
        EasyHttp.post(activity).api(new AppUploadFileApi(files)).request(new HttpCallback<BeanUploadFile>(null) {
            @Override
            public void onSucceed(BeanUploadFile bean) {
                // A reply whose code differs from BaseUtil.codeStatus shows its message and stops
                // here.
                if (bean.getCode() != BaseUtil.codeStatus) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }
                JSONArray urls = new JSONArray();
                // Each returned path gets the WapConstant.getUrl() prefix before it is added to
                // the form as the "photos" array.
                for (String path : bean.getData()) {
                    urls.put(WapConstant.getUrl() + path);
                }
                try {
                    // put returns the same object, so the photo list ends up in the form that is
                    // sent.
                    send(activity, param.put("photos", urls), details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void send(Activity activity, JSONObject param, Class<?> details) {
        // Only the "data" object of a successful reply is passed on, as a string, and the next
        // page parses it again through show.
        NetWorkUtil.getInstance().getFlyingEnroll(param, BaseUtil.getToken(), callback(obj ->
                activity.startActivity(new Intent(activity, details).putExtra("order", obj.optJSONObject("data").toString()))));
    }

    /**
     * 确认页、订单详情：显示 intent 里的报名 "order"，界面上没有的项跳过；返回报名
     */
    public static JSONObject show(Activity activity) {
        // Starts as an empty object, so a missing or malformed extra still fills the page, with
        // every field blank.
        JSONObject order = new JSONObject();
        String json = activity.getIntent().getStringExtra("order");
        try {
            order = json == null ? order : new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ids and keys are parallel arrays: the view at index i shows key i (for example,
        // tv_order_num shows "sn"). Both must be edited together and keep the same length.
        int[] ids = {R.id.tv_about, R.id.tv_content, R.id.tv_city, R.id.tv_date, R.id.tv_price, R.id.tv_totalprice,
                R.id.tv_name, R.id.tv_phone, R.id.tv_idcard, R.id.tv_order_num, R.id.tv_registration_time};
        String[] keys = {"about", "content", "city", "date", "price", "totalprice", "name", "phone", "idcard", "sn", "registrationTime"};
        for (int i = 0; i < ids.length; i++) {
            TextView view = activity.findViewById(ids[i]);
            // Views that are not in the current layout are skipped, which lets pages with
            // different sets of fields share this method.
            if (view != null) {
                view.setText(order.optString(keys[i]));
            }
        }
        GridView photos = activity.findViewById(R.id.gv_photo);
        if (photos != null) {
            // Photo entries here are plain URL strings, so urls is given no key.
            photos.setAdapter(new PhotoAdapter(activity, urls(order.optJSONArray("photos"), null)));
        }
        return order;
    }

    /**
     * 支付：下单时服务器给的订单号交给支付宝或银联，付成功打开支付成功页
     */
    public static void pay(AppCompatActivity activity, JSONObject order, boolean alipay) {
        // The UPPayAssistEx branch hands the order's sn straight to the payment plugin and treats
        // any non-zero return as failure.
        if (!alipay) {
            // 银联控件没装时不能付
            if (UPPayAssistEx.startPay(activity, null, null, order.optString("sn"), "00") != 0) {
                ToastUtils.show("支付失败");
            }
            return;
        }
        // The other branch first asks the server for payment parameters for the same sn; a reply
        // with the wrong code is dropped without a message.
        EasyHttp.post(activity).api(new AliPayOrderApi(order.optString("sn"))).request(new HttpCallback<BeanAliPayOrder>(null) {
            @Override
            public void onSucceed(BeanAliPayOrder result) {
                if (result.getCode() != BaseUtil.codeStatus) {
                    return;
                }
                // The payment request combines the order's total and title with the server's
                // timestamp, biz content and notify URL, and PayUtil.aliPay turns it into the
                // order string.
                BeanAliPay aliPay = new BeanAliPay();
                aliPay.setAppid("YOUR_ALIPAY_APP_ID");
                aliPay.setRsa("YOUR_RSA_PRIVATE_KEY");
                aliPay.setMoney(order.optString("totalprice"));
                aliPay.setTitle(order.optString("about"));
                aliPay.setOrderTradeId(result.getData().getTimestamp());
                aliPay.setBizcontent(result.getData().getBiz_content());
                aliPay.setNotifyUrl(result.getData().getNotify_url());
                AlipayInfoImpli alipayInfo = new AlipayInfoImpli();
                alipayInfo.setOrderInfo(PayUtil.aliPay(aliPay));
                EasyPay.pay(new AliPay(), activity, alipayInfo, new IPayCallback() {
                    @Override
                    public void success() {
                        // Only success leads to the result page; failure and cancel just show a
                        // toast.
                        activity.startActivity(new Intent(activity, PaySuccessActivity.class).putExtra("pay", "true"));
                    }

                    @Override
                    public void failed(int error, String msg) {
                        ToastUtils.show("支付失败");
                    }

                    @Override
                    public void cancel() {
                        ToastUtils.show("支付取消");
                    }
                });
            }
        });
    }

    /**
     * 飞行消费各页：我的一类（kind）报名订单，点一行看订单详情
     */
    public static void orders(ListView listView, FlyingStudyAdapter adapter, String kind) {
        Map<String, Object> params = new HashMap<>();
        params.put("kind", kind);
        // The reply's "data" array becomes the adapter's rows.
        NetWorkUtil.getInstance().getFlyingOrderList(params, BaseUtil.getToken(), callback(obj ->
                adapter.setData(Constant.jsonToList(obj.optJSONArray("data")))));
        // The click listener is set right away. A row's item is passed as its toString() text
        // under "order", which show parses as JSON on the detail page.
        listView.setOnItemClickListener((parent, view, position, id) -> listView.getContext().startActivity(
                new Intent(listView.getContext(), FlyingStudyOrderDetailsActivity.class).putExtra("order", adapter.getItem(position).toString())));
    }

    /**
     * 项目（类别 kind 或课程 id）的图片，取到后在图片页打开
     */
    public static void photos(Activity activity, String kind) {
        // Here each entry is an object whose "url" field holds the address.
        NetWorkUtil.getInstance().getFlyingStudyPhotoData(kind, BaseUtil.getToken(), callback(obj ->
                PhotoActivity.start(activity, urls(obj.optJSONArray("data"), "url"))));
    }

    /**
     * 旧接口的回调：status 为 true 时交给 ok，否则提示服务器给的原因
     */
    private static Callback.CommonCallback<String> callback(Consumer<JSONObject> ok) {
        return new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply that is not JSON is only logged, and the user sees nothing.
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.optBoolean("status")) {
                        ok.accept(obj);
                    } else {
                        ToastUtils.show(obj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every network failure shows the same fixed message; cancel and finish need no
                // action.
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
    }

    /**
     * 数组里的网址：每项本身，或每项的 key
     */
    private static ArrayList<String> urls(JSONArray array, String key) {
        ArrayList<String> urls = new ArrayList<>();
        // A null array gives an empty list instead of an error.
        for (int i = 0; array != null && i < array.length(); i++) {
            // With a key, each entry is read as an object; without one, each entry is read as a
            // string.
            urls.add(key == null ? array.optString(i) : array.optJSONObject(i).optString(key));
        }
        return urls;
    }
}
