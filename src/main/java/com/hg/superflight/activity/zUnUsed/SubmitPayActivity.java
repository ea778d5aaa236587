/*
 * Runs the order payment screen: it shows passenger count, route and insurer from the launching
 * intent's extras, and lets the user pick one of three channels held in select. The confirm dialog
 * then sends control to one channel method. Results return three ways: pay() posts to mHandler, a
 * broadcast reaches broadcastReceiver, and the UnionPay plugin answers through onActivityResult.
 * Each success path opens PaySuccessActivity. ylHandler takes a tn string and calls
 * doStartUnionPayPlugin, which offers to install the plugin from a bundled asset if it is missing
 * or outdated.
 */
package com.hg.superflight.activity.zUnUsed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.PaySuccessActivity;
import com.hg.superflight.activity.alipay.PayResult;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.InstallDialog;
import com.hg.superflight.view.IphoneDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_submit_pay)
public class SubmitPayActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.rl_safe)
    private RelativeLayout rl_safe;

    @ViewInject(R.id.ll_people)
    private LinearLayout ll_people;

    @ViewInject(R.id.iv_safetype)
    private ImageView iv_safetype;

    @ViewInject(R.id.flight_num)
    private TextView flight_num;

    @ViewInject(R.id.tv_airstart)
    private TextView tv_airstart;

    @ViewInject(R.id.tv_airstop)
    private TextView tv_airstop;

    @ViewInject(R.id.flight_time)
    private TextView flight_time;

    @ViewInject(R.id.iv_wechat)
    private ImageView iv_wechat;

    @ViewInject(R.id.iv_pay)
    private ImageView iv_pay;

    @ViewInject(R.id.iv_bank)
    private ImageView iv_bank;

    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;

    /**
     * Starts at 0, so confirming without tapping a channel takes the UnionPay branch; each channel
     * case in onClick rewrites this value and all three check images together.
     */
    private int select=0;//0银联 1支付宝 2微信

    /**
     * Static, so every instance that runs initView replaces it, and it holds the most recently
     * created API object.
     */
    public static IWXAPI WXapi; //连接微信

    private String id;

    /**
     * Return codes of UPPayAssistEx.startPay that doStartUnionPayPlugin answers with the install
     * dialog.
     */
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    /**
     * Passed unchanged to startPay as its mode argument.
     */
    private String mMode = "01";//银联模式  00正式 01测试

    // 资源项
    private String timestamp,biz_content,method,sign,notify_url,version,charset,appid,sign_type;

    /**
     * The what value pay() posts; mHandler acts only on this flag, and any other value,
     * SDK_CHECK_FLAG included, falls through to default.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Kept as a field and overwritten by each Alipay result that mHandler handles.
     */
    private String resultStatus;

    // 银联支付返回
    @SuppressLint("HandlerLeak")
    private Handler ylHandler = new Handler() {
        // Expects msg.obj to be the tn string: null or empty shows the network-failure toast, and
        // any other string starts the plugin with the current mMode.
        public void handleMessage(android.os.Message msg) {
            // 支付返回结果
            if(msg.obj == null || ((String)msg.obj).length() == 0){
               showToast("抱歉，网络连接失败！");
            }else{
            // 打印返回结果
             String tn = (String)msg.obj;
                Log.e("tn",tn+"---");
             doStartUnionPayPlugin(SubmitPayActivity.this, tn, mMode);
            }
        };
    };

    // 支付宝支付返回
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The status comes from the raw result string and is compared as text, not as
                    // a number.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        Intent intent=new Intent(SubmitPayActivity.this,PaySuccessActivity.class);
                        startActivity(intent);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                           showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                          showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    //微信接收广播
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action, which the filter in initView also names, counts as a WeChat
            // success; the receiver has no failure branch.
            if(intent.getAction().equals("sample_wechat.broadcast.action")){
                showToast("支付成功");
                Intent into=new Intent(SubmitPayActivity.this,PaySuccessActivity.class);
                startActivity(into);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        setListener();
    }

    private void initView() {
        // Read once here, then sent as the "id" parameter by the channel order methods.
        id=getIntent().getStringExtra("id");
        Log.e("id",id+"---");

        // Falls back to the text "0人", which the ll_people branch of onClick checks to block
        // opening the passenger detail screen.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("size"))){
            flight_num.setText(getIntent().getStringExtra("size")+"人");
        }else{
            flight_num.setText("0人");
        }

        if(!TextUtils.isEmpty(getIntent().getStringExtra("airstart"))){
            tv_airstart.setText(getIntent().getStringExtra("airstart"));
        }

        if(!TextUtils.isEmpty(getIntent().getStringExtra("airstop"))){
            tv_airstop.setText(getIntent().getStringExtra("airstop"));
        }

        // "0" picks one insurer image and any other non-empty value picks the other; an empty or
        // absent extra leaves the layout's default image.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            if(getIntent().getStringExtra("type").equals("0")){
                iv_safetype.setImageResource(R.drawable.china_pinan);
            }else{
                iv_safetype.setImageResource(R.drawable.china_people);
            }
        }

        WXapi=WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        WXapi.registerApp("YOUR_WECHAT_APP_ID");//把appId注册到微信

        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        IntentFilter filter=new IntentFilter("sample_wechat.broadcast.action");
        registerReceiver(broadcastReceiver,filter);

    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        iv_bank.setOnClickListener(this);
        iv_pay.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        ll_people.setOnClickListener(this);
        rl_safe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            //选择了银联
            case R.id.iv_bank:
                select=0;
                iv_bank.setImageResource(R.drawable.choose_true);
                iv_pay.setImageResource(R.drawable.choose_false);
                iv_wechat.setImageResource(R.drawable.choose_false);
                break;
            //选择了支付宝
            case R.id.iv_pay:
                select=1;
                iv_pay.setImageResource(R.drawable.choose_true);
                iv_bank.setImageResource(R.drawable.choose_false);
                iv_wechat.setImageResource(R.drawable.choose_false);
                break;
            //选择微信
            case R.id.iv_wechat:
                select=2;
                iv_pay.setImageResource(R.drawable.choose_false);
                iv_bank.setImageResource(R.drawable.choose_false);
                iv_wechat.setImageResource(R.drawable.choose_true);
                break;
            case R.id.ll_people:
                // Matches the exact fallback text set in initView, so changing the "人" suffix in
                // only one place breaks this check.
                if(flight_num.getText().toString().equals("0人")){
                    showToast("不存在乘机人数！");
                }else{
                    Intent intents=new Intent(this,AirPeopleDetailActivity.class);
                    startActivity(intents);
                }
                break;
            case R.id.rl_safe:
                Intent intent=new Intent(this,SafeActivity.class);
                startActivity(intent);
                break;
            //提交支付
            case R.id.tv_submit://选择支付类型
                // Nothing is charged on the tap itself; onOk reads select when OK is pressed: 0
                // goes to UnionPay, 1 to Alipay, and any other value to WeChat.
                IphoneDialog dialog=new IphoneDialog(this);
                dialog.setText("是否确认支付？","取消","确定");
                dialog.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        if(select==0){
                            getUnionData();
                        }else if(select==1){
                            getPayData();
                        }else{
                            getWechatData();
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    //获取银联支付数据
    private void getUnionData(){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        showLoad(true,"正在努力的获取tn中...");
    }

    //支付请求
    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // The returned code decides between letting the plugin run and offering the install
        // dialog.
        int ret = UPPayAssistEx.startPay(this, null, null, tn, mode);
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {

            InstallDialog dialog=new InstallDialog(this);
            dialog.setOnDialogListener(new InstallDialog.OnInstallDialogListener() {
                @Override
                public void onOk() {

                    // 需要重新安装控件
                    UPPayAssistEx.installUPPayPlugin(SubmitPayActivity.this);
                    // 安装包放在本应用的缓存目录，其他应用改不了；经 FileProvider 交给安装程序
                    File apk = new File(getCacheDir(), "test.apk");
                    // The bundled APK is copied into the cache directory first, and the install
                    // intent is built only if the copy reports true.
                    boolean b = copyApkFromAssets(SubmitPayActivity.this,"UPPayPluginExStd.apk",apk.getAbsolutePath());
                    if (b) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI;
                        // the authority is the package name plus ".provider", which must match a
                        // FileProvider declared in the manifest with a path that covers the cache
                        // directory.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileProvider.getUriForFile(SubmitPayActivity.this, getPackageName() + ".provider", apk), "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                }
            });

            dialog.show();
        }
    }

    /**
     * Streams the asset in 1024-byte chunks until read returns no more bytes. It returns true only
     * if the whole copy and both closes finish; any IOException leaves it false. An existing file
     * at path is truncated by FileOutputStream.
     */
    public boolean copyApkFromAssets(Context context, String fileName, String path) {
        boolean copyIsFinish = false;
        try {
            InputStream is = context.getAssets().open(fileName);
            File file = new File(path);
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copyIsFinish;
    }

    //获取支付宝数据
    private void getPayData(){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
    }

    public void pay(final String payInfo) {
        // Runs on a worker thread, and the result goes back through mHandler so the toast and
        // activity start happen on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                new PayTask(SubmitPayActivity.this);
                String result = "";

                Message msg = new Message();
                // Must be SDK_PAY_FLAG, or mHandler's switch drops the message.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Joins the nine fields as key=value pairs in alphabetical key order, each value URL-encoded
     * as UTF-8, with "&" between pairs and none after version; for example, an appid of "a b"
     * yields "app_id=a+b&". If the encoding throws, the pairs built so far are returned.
     */
    private String getPayOrderInfo(String appid,String biz_content,String charset,String method,String notify_url,String sign,String sign_type,String timestamp,String version) {
        String orderInfo="";
        try { // order params
            orderInfo += "app_id=" + URLEncoder.encode(appid, "UTF-8")+"&";
            orderInfo += "biz_content=" + URLEncoder.encode(biz_content, "UTF-8")+"&";
            orderInfo += "charset=" + URLEncoder.encode(charset, "UTF-8")+"&";
            orderInfo += "method=" + URLEncoder.encode(method, "UTF-8")+"&";
            orderInfo += "notify_url=" + URLEncoder.encode(notify_url, "UTF-8")+"&";
            orderInfo += "sign=" + URLEncoder.encode(sign, "UTF-8")+"&";
            orderInfo += "sign_type=" + URLEncoder.encode(sign_type, "UTF-8")+"&";
            orderInfo += "timestamp=" + URLEncoder.encode(timestamp, "UTF-8")+"&";
            orderInfo += "version=" + URLEncoder.encode(version, "UTF-8");
            Log.e("orderInfo",orderInfo+"---");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return orderInfo;
    }

    //获取微信数据
    private void getWechatData(){
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        showLoad(true,"正在调起微信中...");
        // Sends the order id and the session token; the callbacks below run on the request's
        // completion.
        NetWorkUtil.getInstance().getWechatOrder(params,getToken(),new Callback.CommonCallback(){
            @Override
            public void onSuccess(Object result) {
                Log.e("response",result.toString()+"---wechat");
                //解析json数据
                try {
                    JSONObject obj =new JSONObject(result.toString());
                    PayReq req=new PayReq();
                    // optString returns "" for a missing key, so an absent field leaves that
                    // PayReq member empty instead of throwing.
                    req.appId=obj.optString("appid");
                    req.partnerId=obj.optString("partnerid");
                    req.prepayId=obj.optString("prepayid");
                    req.nonceStr=obj.optString("noncestr");
                    req.timeStamp=obj.optString("timestamp");
                    req.packageValue=obj.optString("package");
                    req.sign=obj.optString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("微信订单数据解析失败");
                }
                // The loader is hidden after both a successful parse and a parse failure; onError
                // hides it too.
                showLoad(false,"正在调起微信中...");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，"+ex.getMessage());
                showLoad(false,"正在调起微信中...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel
         * 分别代表支付成功，支付失败，支付取消
         */
        if (data == null) {
            return;
        }
        // Compared case-insensitively; any value other than the three names leaves msg empty, so
        // an empty toast is shown.
        String str = data.getExtras().getString("pay_result");

        Log.v("zftphone", "2 "
                + data.getExtras().getString("merchantOrderId"));

        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        showToast(msg);
        // Navigation is keyed on the message text, so changing the success literal in only one of
        // the two places stops PaySuccessActivity from opening.
        if(msg.equals("支付成功！")){
            Intent intent=new Intent(this,PaySuccessActivity.class);
            startActivity(intent);
        }
    }


}
