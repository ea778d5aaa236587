/*
 * Shared base for activities such as ChooseObjectActivity and ModifyPwdActivity, giving them
 * lifecycle bookkeeping, system bar styling, a loading dialog, toasts, alerts, keyboard helpers,
 * QR code drawing and a set of server calls. onCreate injects the annotated views, adds the
 * activity to SuperApplication's list and measures the screen, and onDestroy takes it out of that
 * list again. The loading dialog pd is shared by showLoad, the delayed dismiss runnable and
 * onPause. getUserData, checkVersion and checkJoin send xUtils requests, mostly with the stored
 * token, parse the JSON reply and save the results to DateSharedPreferences for other screens to
 * read. setMode rewrites the static server addresses in WapConstant.
 */
package com.hg.superflight.activity.CommonActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hg.superflight.R;
import com.hg.superflight.app.SuperApplication;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BeeAndVibrateManager;
import com.hg.superflight.util.BeeAndVibrateManager.PlayerCompleteListener;
import com.hg.superflight.util.DateUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zsp.autolayout.AutoLayoutActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.x;

public class BaseActivity extends AutoLayoutActivity {
    /**
     * Built from the runtime subclass, so log lines carry the concrete screen's name, such as
     * ModifyPwdActivity, rather than BaseActivity.
     */
    public final String TAG = getClass().getSimpleName();

    // 二维码宽高
    private int QR_WIDTH = 300, QR_HEIGHT = 300;
    /**
     * Holds the last headPic value received by getQueryInfoOnSuccess; it stays empty until that
     * reply arrives.
     */
    private String headPic = "";
    /**
     * Set once in onCreate in raw pixels from the default display; later rotation or resizing does
     * not update it.
     */
    public int mScreenHeight;
    public int mScreenWidth;
    /**
     * Created in initSystemBar on every onCreate, so subclasses can change the tint after calling
     * super.onCreate.
     */
    public SystemBarTintManager tintManager;
    /**
     * Set lazily by getToken; nothing else in this class reads it.
     */
    private DateSharedPreferences dsp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils reads the subclass's @ContentView and @ViewInject annotations here; before this
        // call findViewById and the injected fields give null.
        x.view().inject(this);
        // 添加到栈里
        ((SuperApplication) getApplication()).getList().add(this);

        // Width and height are read once here into mScreenWidth and mScreenHeight for subclasses
        // to use.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        initSystemBar();
        LogUtil.d(TAG, "onCreate: " + android.os.Process.myPid());

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart: ");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d(TAG, "onRestart: ");
    }

    /**
     * Single loading dialog shared by showLoad, dismissPdRunnable and onPause; it is replaced only
     * when no dialog is currently showing.
     */
    private ProgressDialog pd = null;
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause: ");
        // Closes any loading dialog as the screen leaves the foreground; a dismiss posted by
        // showLoad may still run later on the already closed dialog.
        if (pd != null){
            pd.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy: ");

        // Pairs with the add in onCreate so the application's list holds only activities that have
        // not been destroyed.
        SuperApplication.getApp().getList().remove(this); // 栈中移除
    }

    /**
     * Measures the view with no size limit and sets its height to measuredWidth * widthProportion
     * / heightProportion with integer division. Example: width 300, proportions 16 and 9 give 300
     * * 16 / 9 = 533. heightProportion must not be zero, and the view must already have layout
     * params.
     */
    public void setCardHeight(View convertView, int widthProportion,
                              int heightProportion) {
        ViewGroup.LayoutParams pp = convertView.getLayoutParams();
        convertView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = convertView.getMeasuredWidth();

        int z = width;
        // Multiplying before dividing keeps precision; dividing first would give 300 * (16 / 9) =
        // 300.
        pp.height = z * widthProportion / heightProportion;
        LogUtil.d(TAG, "setCardHeight: " + "width" + "="+width+ " " + "height" + "=" + pp.height);
        convertView.setLayoutParams(pp);
    }

    /**
     * Passes the duration straight to BeeAndVibrateManager; the listener is called by that class,
     * not here.
     */
    public static void showBeep(Context ctx, long time, PlayerCompleteListener lisener){
        BeeAndVibrateManager.playBeeAndVibrate(ctx,time,lisener);
    }
    /**
     * Same as showBeep with a fixed duration of 500.
     */
    public static void showShortBeep(Context ctx, PlayerCompleteListener lisener){
        BeeAndVibrateManager.playBeeAndVibrate(ctx,500,lisener);
    }
    /**
     * Mode 0 uses the stored test address and the inner websocket, mode 1 the stored formal
     * address and the outer websocket, mode 2 a stored custom server. Any other value leaves both
     * static fields unchanged. Because the fields are static, the change affects every later
     * request in the process.
     */
    public void setMode(int mode) {
        switch (mode) {
            case 0:
                WapConstant.URL = DateSharedPreferences.getInstance().getTestMode(this);
                WapConstant.WEBSOCKET_URL = WapConstant.INNER_WEBSOCKET_URL;
                break;
            case 1:
                WapConstant.URL = DateSharedPreferences.getInstance().getFormatMode(this);
                WapConstant.WEBSOCKET_URL = WapConstant.OUT_WEBSOCKET_URL;
                break;
            case 2:
                WapConstant.URL = DateSharedPreferences.getInstance().getOtherServer(this);
                WapConstant.WEBSOCKET_URL = "ws://" + WapConstant.URL + "/pay";
                break;
        }

    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    /**
     * Makes the status and navigation bars translucent on API 19 and above, then colours the
     * status bar transparent with dark text via SystemBarTintManager on every version.
     */
    @SuppressLint("NewApi")
    public void initSystemBar() {

        // The translucent flags do not exist below API 19, so older devices get only the tint
        // manager setup below.
        if (Build.VERSION.SDK_INT >= 19) {

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        }
        // Runs on every API level, outside the version check.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(Color.TRANSPARENT);// 设置状态栏颜色
        tintManager.setStatusBarDarkMode(true, this);//设置状态栏字体颜色

    }


    //隐藏输入法键盘
    public static void HideKeyboard(View v) {
        // Uses the view's own context, so it works from any caller that has a view, not only from
        // an activity.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the hide request when the input method reports it is not active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    //显示输入法键盘
    public static void ShowKeyboard(final View v) {
        // Looked up before posting so the delayed runnable can use it after this method has
        // returned.
        final InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Waits 100 ms so the view has time to be attached and focused before the keyboard is
        // asked for.
        v.postDelayed(new Runnable() {
            public void run() {
                imm.showSoftInput(v, 2);
            }
        }, 100);

    }

    /**
     * Returns the current local time as year-month-day and 24-hour time, with a hyphen between the
     * date and the time, built fresh on each call.
     */
    public String time() {
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA);
        String time = format.format(date);
        return time;
    }

    /**
     * Same as time() with the date part only, in yyyy-MM-dd form.
     */
    public String Date() {
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String time = format.format(date);
        return time;
    }

    /**
     * Needs a view with id ll_back in the current layout; without it findViewById returns null and
     * setting the listener throws.
     */
    protected void initBack() {
        findViewById(R.id.ll_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Hands control to SuperApplication.over; nothing in this class changes before or after.
     */
    protected void over(){
        ((SuperApplication) getApplication()).over();
    }

    public void showToast(String content) {

        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String content){
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
    }
    /**
     * Shows the alert without a dismiss listener.
     */
    public static void showAlert(Context ctx, String info){
        showAlert(ctx,info,null);
    }
    /**
     * The OK button has no click listener, so pressing it only closes the dialog, which then fires
     * onDismiss if one was given.
     */
    public static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss){
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }


    /**
     * Set by showLoad when showing and read when hiding to find how long the dialog has been up.
     */
    long startTime;
    long endTime;
    /**
     * Pass true to show a loading dialog with tag as its message and false to hide it. Hiding is
     * deferred so the dialog stays visible for a short minimum time: if it was shown at 0 and
     * hidden at 400, the difference 400 is at most 1000, so the dismiss runs 1000 ms after the
     * hide call.
     */
    protected void showLoad(boolean ishow,String tag){

        if (ishow){
            // Cancels a pending deferred dismiss so a quick hide followed by a new show does not
            // close the new dialog.
            mHandler.removeCallbacks(dismissPdRunnable);
            startTime = DateUtil.getCurTimeLong();
            // A dialog that is already showing is kept, so repeated show calls do not stack
            // dialogs; startTime is still reset by each call.
            if ((pd == null || !pd.isShowing()) && this instanceof  Activity){
                pd = new ProgressDialog(this);
                pd.setCanceledOnTouchOutside(false);
                pd.show();
                pd.setContentView(R.layout.util_progresslayout);
                TextView tvMsg = (TextView)pd.findViewById(R.id.id_tv_loadingmsg);
                tvMsg.setText(tag);
                pd.getWindow().getAttributes().gravity = Gravity.CENTER;
                pd.setIndeterminateDrawable(getResources().getDrawable(R.drawable.bg_progress));
            }
        }else {
            endTime = DateUtil.getCurTimeLong();
            // The threshold is compared against the difference of two DateUtil.getCurTimeLong
            // readings.
            if ((endTime-startTime) <= 1000){
                mHandler.postDelayed(dismissPdRunnable,1000);
            }else if(pd != null){
                pd.dismiss();
            }
        }

    }
    /**
     * Created with the activity, so posted runnables run on the thread that built it, which for
     * activities is the main thread.
     */
    Handler mHandler = new Handler();
    /**
     * Checks pd for null so a post that runs before any dialog exists does nothing.
     */
    Runnable dismissPdRunnable = new Runnable() {
        @Override
        public void run() {
            if (pd != null){
                pd.dismiss();
            }
        }
    };

    /**
     * Encodes the text as a 300 by 300 QR code and draws it as an ARGB_8888 bitmap, dark modules
     * black and the rest white. Returns null for a null or empty string and when encoding throws.
     */
    public Bitmap createQRImage(String url) {
        try {
            Bitmap bitmap = null;
            if (url != null && !"".equals(url) && url.length() >= 1) {
                // 判断URL合法性
                // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // The requested size is passed to the encoder so the matrix already matches the
                // bitmap size and no later scaling is needed.
                BitMatrix matrix = new QRCodeWriter().encode(url,
                        BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
                int width = QR_WIDTH;
                int height = QR_HEIGHT;

                // 二维矩阵转为一维像素数组,也就是一直横着排了
                int[] pixels = new int[width * height];
                // Rows are written one after another, so module (x, y) goes to index y * width +
                // x; for x = 5, y = 2 that is 2 * 300 + 5 = 605.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            // Full alpha in both colours keeps the code opaque on any background.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }
            return bitmap;
        } catch (Exception e) {
            // Any encoding or bitmap error is only printed; the caller sees null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the token saved in DateSharedPreferences, which may be null; callers pass it on to
     * NetWorkUtil as is.
     */
    public String getToken(){
        dsp  = DateSharedPreferences.getInstance();
        String token = dsp.getToken(this);
        // Logs only whether a token exists, not its value.
        LogUtil.d(TAG, "token present= " + (token != null));
        if (token == null) {
            token = null;
        }
        return token;
    }

    /**
     * Sends two independent requests with the current token; their replies can arrive in either
     * order, and each writes its own fields to DateSharedPreferences.
     */
    public void getUserData(){
        // Profile request; a successful reply is parsed by getQueryInfoOnSuccess, a failed one
        // only shows a generic network error toast.
        NetWorkUtil.getInstance().getQueryInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG,result.toString());
                getQueryInfoOnSuccess(result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG,ex.getMessage());
                showToast("请求网络异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        // Account request; a successful reply updates the stored payment password state, and a
        // failure shows the exception message.
        NetWorkUtil.getInstance().getSelectAccountData(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG,result.toString());
                getSelectAccountDataOnSuccess(result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG,ex.getMessage());
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    //获取个人信息成功
    private void getQueryInfoOnSuccess(String result) {
        // Expects a data object whenever status is true, since each field below is read from it. A
        // reply with status false is only logged, and invalid JSON is printed and ignored.
        try {
            JSONObject j = new JSONObject(result);
            if (j.optBoolean("status")) {
                String name = j.optJSONObject("data").optString("userName");
                DateSharedPreferences.getInstance().saveName(this, name);
                headPic = j.optJSONObject("data").optString("headPic");
                DateSharedPreferences.getInstance().saveHeadPic(this, headPic);
                // The subclass hook runs with the new picture before the remaining fields are
                // saved.
                onChangeUserInfo(headPic);
                String mobile = j.optJSONObject("data").optString("mobile");
                DateSharedPreferences.getInstance().saveMobile(this, mobile);
                String address = j.optJSONObject("data").optString("address");
                DateSharedPreferences.getInstance().saveAddress(this, address);
                String id = j.optJSONObject("data").optString("id");
                DateSharedPreferences.getInstance().saveId(this, id);
                String vipCard = j.optJSONObject("data").optString("vipCard");
                LogUtil.d(TAG, vipCard);
                DateSharedPreferences.getInstance().saveVipCardNo(this,vipCard);

                // sex true is saved as female and false as male; a missing sex field reads as
                // false and so saves male.
                if (j.optJSONObject("data").optBoolean("sex")) {
                    String isSex = "女";
                    DateSharedPreferences.getInstance().saveSex(this, isSex);
                } else if (!j.optJSONObject("data").optBoolean("sex")) {
                    String isSex = "男";
                    DateSharedPreferences.getInstance().saveSex(this, isSex);
                }

                // Values 1 to 8 are saved as labels for user, security, captain, cabin crew,
                // owner, airport, maintenance and merchant. Any other value saves nothing, so the
                // previous stored member type stays.
                switch (j.optJSONObject("data").optInt("memberType")) {
                    case 1:
                        String memberType = "用户";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType);
                        break;
                    case 2:
                        String memberType2 = "安保";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType2);
                        break;
                    case 3:
                        String memberType3 = "机长";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType3);
                        break;
                    case 4:
                        String memberType4 = "空乘";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType4);
                        break;
                    case 5:
                        String memberType5 = "机主";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType5);
                        break;
                    case 6:
                        String memberType6 = "机场";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType6);
                        break;
                    case 7:
                        String memberType7 = "机务";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType7);
                        break;
                    case 8:
                        String memberType8 = "商户";
                        DateSharedPreferences.getInstance().saveMemberType(this, memberType8);
                        break;
                }
            } else {
                LogUtil.d(TAG,result.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //获取支付密码设置状态成功
    private void getSelectAccountDataOnSuccess(String result) {
        // Reads the msg field as a JSON string of its own; only its payment_password value is
        // used.
        try {
            JSONObject json = new JSONObject(result.toString());
            if (json.optBoolean("status")) {
                LogUtil.d(TAG, json.optString("msg"));
                // An empty or missing msg leaves the stored payment password state unchanged.
                if (json.optString("msg")!=null && !json.optString("msg").isEmpty() ){
                    // Returns null when msg is not valid JSON; the state is then left unchanged.
                    JSONObject msgJson = getMapFromStr(json.optString("msg"));
                    if (msgJson == null){
                        return;
                    }
                    // Only the exact string "false" stores false; any other value, including a
                    // missing key, which reads as an empty string, stores true.
                    if (msgJson.optString("payment_password").equals("false")){
                        //false表示没有设置 这时候可以跳转去设置
                        DateSharedPreferences.getInstance().savePayPwdState(this,false);
                    }else {
                        DateSharedPreferences.getInstance().savePayPwdState(this,true);
                    }
                }
            }
        }catch (JSONException e) {
            LogUtil.d(TAG,e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Kept as fields because the update dialog's click listener reads urls after
     * checkVersionOnSuccess has returned.
     */
    String modifyDesc;
    String urls;

    /**
     * The context given here is used for the update dialog and the browser intent, not this
     * activity.
     */
    public void checkVersion(final Context context){
        NetWorkUtil.getInstance().getNewVersion("1", null, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG,result.toString());
                checkVersionOnSuccess(result.toString(),context);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG,ex.getMessage());
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows a non-cancelable update prompt when the server versionCode is greater than the
     * installed one. Example: installed 12 and server "13" prompt; server "12" does nothing. A
     * non-numeric versionCode or a missing data object throws and is only printed.
     */
    private void checkVersionOnSuccess(String result, final Context context) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optBoolean("status")){
                JSONObject j = json.optJSONObject("data");
                // The server sends the code as a string, so it is parsed before the integer
                // comparison.
                int newversionCode = Integer.parseInt(j.optString("versionCode"));
                PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(),0);
                modifyDesc = j.optString("modifyDesc");
                urls = j.optString("url");
                int code = pi.versionCode;
                LogUtil.d(TAG, "onSuccess: "+code);
                if (code < newversionCode){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("更新提示");
                    builder.setMessage("软件有新版本了,是否更新!\n"+modifyDesc);
                    // The dialog can only be closed with one of its two buttons.
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The download path from the reply is appended to the current base
                            // address, so it must be relative to that base.
                            String URL = WapConstant.getUrl()+urls;
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL))
                                    .addCategory(Intent.CATEGORY_BROWSABLE)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // FLAG_ACTIVITY_NEW_TASK lets this start even when the context passed
                            // to checkVersion is not an activity.
                            context.startActivity(i);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses msg as a JSON object and returns it, or returns null when parsing fails.
     */
    private JSONObject getMapFromStr(String msg) {
        HashMap<String, String> map = new HashMap<>();
        msg.substring(1, msg.length() - 2);
        LogUtil.d(TAG, "msg= " + msg);
        JSONObject json = null;
        try {
            json = new JSONObject(msg);
        } catch (JSONException e) {
            LogUtil.d(TAG, "msg= " + e.toString());
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Empty hook for subclasses, called with the headPic value after each successful profile
     * reply.
     */
    protected void onChangeUserInfo(String data) {
    }

    /**
     * Stores the join review state as one of the strings "not submit", "audit fail" or "audit
     * success"; on success the company name, address and introduction are saved too. Errors are
     * only logged.
     */
    public void checkJoin(final Context context){
        NetWorkUtil.getInstance().getJoinInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: "+result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")){
                        JSONObject data = jsonObject.optJSONObject("data");
                        // A data object whose JSON text is shorter than 10 characters, such as
                        // "{}" with length 2, counts as not submitted.
                        if (data.toString().length() < 10){
                            LogUtil.d(TAG, "onSuccess:1 642");
                            //没有提交
                            DateSharedPreferences.getInstance().saveSuperJoinState(context,"not submit");
                        } else if (!data.optBoolean("state")){
                            LogUtil.d(TAG, "onSuccess:2 642");
                            //验证不通过
                            DateSharedPreferences.getInstance().saveSuperJoinState(context,"audit fail");

                        }else if (data.optBoolean("state")){
                            LogUtil.d(TAG, "onSuccess:3 642");
                            //审核通过
                            DateSharedPreferences.getInstance().saveSuperJoinState(context,"audit success");
                            // These company fields are saved only in the approved branch, so other
                            // states keep whatever was stored before.
                            DateSharedPreferences.getInstance().saveJoinCompanyName(context,data.optString("name"));
                            DateSharedPreferences.getInstance().saveJoinCompanyAddress(context,data.optString("address"));
                            DateSharedPreferences.getInstance().saveJoinIntroduction(context,data.optString("introduction"));
                        }else {
                            LogUtil.d(TAG, "onSuccess:4 642");
                            //正在审核
                            DateSharedPreferences.getInstance().saveSuperJoinState(context,"still audit");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "onError: "+ex.getMessage());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
