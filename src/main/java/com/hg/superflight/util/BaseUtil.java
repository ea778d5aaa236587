/*
 * Collects static helpers shared across the app. The member profile is stored in the default MMKV
 * store: initMkv writes the keys at login and the get* methods read them back by the same names.
 * The verified level read back this way also decides the maximum video length in the video picker.
 * Several public static URL strings are built from WapConstant.getUrl() when the class loads, and
 * initMkv rewrites the two certificate URLs. Other helpers build a Retrofit client, detect
 * connectivity, download a certificate into the camera folder with progress, detect rapid repeated
 * taps, describe how long ago a time was, and convert between dp and px.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.BasisProtocol;
import com.hg.superflight.util.view.WeChatPresenter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * 工具类：提供工具方法、统一接口等...
 */
public class BaseUtil {
    public static boolean isObject(Object mObject) {
        return mObject != null;
    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean iConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        if (connectivityManager != null) {
            //在23以上用此方法判断网络
            if (Build.VERSION.SDK_INT >= 23) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // On API 23 and up, the active network counts as connected only if it uses Wi-Fi,
                // cellular or Ethernet transport. Other transports such as VPN-only or Bluetooth
                // return false.
                return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));

            } else {
                // Before API 23 the code relies on the older NetworkInfo connected flag instead.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 初始化错误码
     */
    public static int codeStatus = 200;


    /**
     * 实例化连接 基础协议地址接口 对象
     *
     * @return
     */
    public static BasisProtocol getBasisProtocol() {
        // Builds a new Retrofit on every call. Retrofit requires the base URL to end in "/", hence
        // the appended slash. Callbacks run on the main thread, as Android's platform has them.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WapConstant.getUrl() + "/")
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // Retrofit creates an implementation of the BasisProtocol interface bound to the client
        // built above.
        return retrofit.create(BasisProtocol.class);
    }


    public static MultiPickerBuilder getImagePickerVideo() {
        long duration;
        // String.valueOf is used because the stored level may be absent. A null level becomes the
        // text "null" and falls to the default case.
        switch (String.valueOf(getVerifiedLevel())) {
            case "1":
            case "3":
                // Levels 1 and 3 allow 300000 ms (5 minutes), 2 and 4 allow 30 minutes, 5 and 6
                // allow 60 minutes, and 7 and 8 are effectively unlimited. Every other level gets
                // 61000 ms.
                duration = 5 * 60 * 1000;
                break;
            case "2":
            case "4":
                duration = 30 * 60 * 1000;
                break;
            case "5":
            case "6":
                duration = 60 * 60 * 1000;
                break;
            case "7":
            case "8":
                duration = Long.MAX_VALUE;
                break;
            default:
                duration = 61 * 1000;
                break;
        }
        // The picker takes a single video, with a camera tile and four columns. Images and videos
        // cannot be mixed in one pick, and the user must confirm instead of the pick completing on
        // tap.
        return ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置选择的最大数
                .setColumnCount(4)//set photo column
                .mimeTypes(MimeType.ofVideo())//filter mimeType
                .showCamera(true)//show camera or not
                .setVideoSinglePick(true)//set video pick model single or mutil
                .setSinglePickImageOrVideoType(true)//和setVideoSinglePick()组合使用，作用是当选择单选时，图片和视频不能同时选择
                .setSinglePickWithAutoComplete(false)//显示单选时用确定按钮还是单击后自动完成
                .setSelectMode(0)//0 代表单选，1 代表多选
                .setMaxVideoDuration(duration)// video max duration
                .setLastImageList(null)
                .setShieldList(null);
    }

    /**
     * build an image picker
     *
     * @return picker builder
     */
    public static MultiPickerBuilder getImagePickerImage(int maxSelectMount) {
        // maxSelectMount caps how many images can be chosen, and a single pick completes as soon
        // as an item is tapped.
        return ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(maxSelectMount)//设置选择的最大数
                .setColumnCount(4)//set photo column
                .mimeTypes(MimeType.ofImage())//filter mimeType
                .showCamera(true)//show camera or not
                .setSinglePickWithAutoComplete(true)//显示单选时用确定按钮还是单击后自动完成
                .setPreviewVideo(true)//视频是否预览
                .setSelectMode(0);//0 代表单选，1 代表多选
    }


    /**
     * The names stored under the first four keys match the MMKV keys that initMkv writes for id,
     * name, mobile and pay password.
     */
    public static class UserKeys {
        public final static String memberId = "id";
        public final static String memberName = "name";
        public final static String memberMobile = "mobile";
        public final static String memberPayPassword = "payPassword";
        public final static String digitalId = "digitalId";
        public final static String digitalName = "digitalName";
        public final static String digitalPayUrl = "digitalPayUrl";
    }


    /**
     * 获取token
     *
     * @return
     */
    public static String getToken() {
        // initMkv does not write "token", so this returns whatever another part of the app stored
        // under that key.
        return MMKV.defaultMMKV().decodeString("token");
    }


    /**
     * 获取 姓名
     *
     * @return
     */
    public static String getUserName() {
        return MMKV.defaultMMKV().decodeString("name");
    }


    /**
     * get vip card no
     *
     * @return string
     */
    public static String getVipCardNo() {
        return MMKV.defaultMMKV().decodeString("vipCard");
    }


    /**
     * 获取 手机号
     *
     * @return
     */
    public static String getUserMobile() {
        return MMKV.defaultMMKV().decodeString("mobile");
    }


    /**
     * 获取 类型 8:商家
     *
     * @return
     */
    public static String getUserMemberType() {
        return MMKV.defaultMMKV().decodeString("memberType");
    }


    /**
     * 获取 类型 8:商家
     *
     * @return
     */
    public static String getUserMemberTypeText() {
        // The stored text is the localized merchant label when the member type was "8" at login,
        // and the member label otherwise.
        return MMKV.defaultMMKV().decodeString("memberTypeText");
    }


    /**
     * 获取 头像
     *
     * @return
     */
    public static String getHeadPic() {
        return MMKV.defaultMMKV().decodeString("headPic");
    }


    /**
     * 获取 二维码
     *
     * @return
     */
    public static String getUserQr() {
        return MMKV.defaultMMKV().decodeString("qrcode");
    }


    /**
     * 获取 id
     *
     * @return
     */
    public static String getId() {
        return MMKV.defaultMMKV().decodeString("id");
    }


    /**
     * 获取 支付密码
     *
     * @return
     */
    public static String getPayPassWord() {
        return MMKV.defaultMMKV().decodeString("payPassword");
    }


    /**
     * 获取 vr 地址
     *
     * @return string
     */
    public static String getVr() {
        return MMKV.defaultMMKV().decodeString("vr");
    }


    /**
     * 获取 天眼 地址
     *
     * @return string
     */
    public static String getSkyEye() {
        return MMKV.defaultMMKV().decodeString("skyeye");
    }

    /**
     * get verified state
     *
     * @return: string
     */
    public static String getVerifiedState() {
        return MMKV.defaultMMKV().decodeString("verified_stat");
    }

    /**
     * get verified type
     *
     * @return: string
     */
    public static String getVerifiedType() {
        return MMKV.defaultMMKV().decodeString("verified_type");
    }

    /**
     * get verified level
     *
     * @return: string
     */
    public static String getVerifiedLevel() {
        // The result drives the duration limits in getImagePickerVideo.
        return MMKV.defaultMMKV().decodeString("verified_level");
    }


    /**
     * 初始化 持久化 数据
     *
     * @param bean bean
     */
    public static void initMkv(BeanMember.DataBean.MemberBean bean, Context context) {
        // Every profile getter in this class reads from this same default store, so this method
        // must run before they return the current member's data. The bean must be non-null.
        MMKV kv = MMKV.defaultMMKV();
        // An empty name is stored as "" instead of the bean's value.
        kv.encode("name", !TextUtils.isEmpty(bean.getUserName()) ? bean.getUserName() : "");
        kv.encode("headPic", bean.getHeadPic());
        kv.encode("mobile", bean.getMobile());
        // The static certificate URLs are rebuilt from the new mobile number, so later readers see
        // this member's images rather than the ones computed when the class loaded.
        PersonalCertificate = WapConstant.getUrl() + "/image/" + bean.getMobile() + "/realName.png";
        EnterpriseCertificate = WapConstant.getUrl() + "/image/" + bean.getMobile() + "/companyAuth.png";

        kv.encode("address", bean.getAddress());
        kv.encode("idCardNo", bean.getIdCardNo());
        kv.encode("id", bean.getId());
        kv.encode("vipCard", bean.getVipCard());
        kv.encode("loginDate", bean.getLoginDate());
        kv.encode("qrcode", bean.getQrcode());
        kv.encode("payPassword", bean.getPayPassword());
        kv.encode("vr", bean.getVrUrl());
        kv.encode("skyeye", bean.getSkyEyeUrl());
        // The boolean sex flag is stored as text: true becomes "女" and false becomes "男".
        kv.encode("sex", bean.isSex() ? "女" : "男");

        kv.encode("memberType", bean.getMemberType());
        // The label is resolved through the given Context, so it follows the app's language at
        // login time and does not change if the language changes later.
        kv.encode("memberTypeText", "8".equals(bean.getMemberType()) ? context.getString(R.string.merchant) : context.getString(R.string.member));
        kv.encode("verified_stat", bean.getVerifiedState());
        kv.encode("verified_type", bean.getVerifiedType());

        kv.encode("verified_level", bean.getVerifiedLevel());
    }


    /**
     * Formats epoch milliseconds as a calendar date in the device's default time zone; for
     * example, 0 gives "1970-01-01" in a UTC zone.
     */
    public static String longToDate(long lo) {
        Date date = new Date(lo);
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    public static String images = "http://app-host.example";
    /**
     * These fields are computed once when BaseUtil is first loaded, using the mobile stored at
     * that moment. initMkv refreshes the two certificate URLs on each later login.
     */
    public static String PersonalCertificate = WapConstant.getUrl() + "/image/" + getUserMobile() + "/realName.png";//个人认证
    public static String EnterpriseCertificate = WapConstant.getUrl() + "/image/" + getUserMobile() + "/companyAuth.png";//企业认证
    public static String CompanyProfile = "https://m.eqxiu.com/s/EXAMPLE01";//企业介绍
    /**
     * These URLs are fixed when the class loads, using whatever WapConstant.getUrl() returns at
     * that moment.
     */
    public static String DynamicBackground = WapConstant.getUrl() + "/image/backgroundImage/bg.png";//动态背景
    public static String StartPage = WapConstant.getUrl() + "/image/backgroundImage/bootup.png";
    public static String enterprisePath = "/universal_image/confirmation.png";
    /**
     * The value ends in "/" so that callers can append an icon file name directly.
     */
    public static String WeatherIcon = WapConstant.getUrl() + "/weather-icon/";

    public static String userServicesAgreementUrl = "https://app-host.example/news/html/SuperairService.html";
    public static String userPrivacyAgreementUrl = "https://app-host.example/news/html/PrivacyPolicy.html";
    public static String realNameAuthenticationServiceAgreementUrl = "https://app-host.example/news/html/PrivacyPolicy.html";


    /**
     * 下载证书
     *
     * @param certificateUrl 证书连接地址
     * @param fileName       文件名称
     */
    public static void downLoadCertificate(BaseActivity base, ProgressBar pbProgress, String certificateUrl, String fileName) {
        Timber.e("当前下载地址：%s", certificateUrl);
        // 保存到手机sd卡中的地址
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/", fileName);
        // The download is tied to the given activity, and the listener callbacks update that
        // activity's progress bar.
        EasyHttp.
                download(base).
                file(file).
                url(certificateUrl).
                listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        pbProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(File file, long progress, long max, int pro) {
                        // pro is the percentage value passed to the progress bar. progress and max
                        // are the raw byte counts.
                        pbProgress.setProgress(pro);
                    }

                    @Override
                    public void onComplete(File file) {
                        /*
                         * 通知媒体库扫描，使下载的图片出现在相册中
                         */
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file));
                        // Without this media-scanner broadcast the saved image would not show in
                        // the gallery until the system rescans storage.
                        base.sendBroadcast(intent);
                        ToastUtils.show("下载成功！");
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // The bar is hidden here and also in onEnd, so it disappears whichever way
                        // the download finishes.
                        pbProgress.setVisibility(View.GONE);
                        ToastUtils.show("下载失败");
                        Log.i("cert_download", "error e = " + e.toString());
                    }

                    @Override
                    public void onEnd(File file) {
                        pbProgress.setVisibility(View.GONE);
                    }
                }).start();
    }


    public static void updateDigitalData() {
    }

    /**
     * Holds the uptime timestamps of the most recent taps. The array is created at the size of the
     * first count passed in and keeps that size until it is reset to null.
     */
    private static long[] mHits = null;

    /**
     * Returns true when count taps land within 1500 ms. For example, with count 5, each call
     * shifts the five stored times left and appends the current uptime, and it succeeds once the
     * oldest of the five is no more than 1500 ms old. With count 1 every call returns true.
     */
    public static boolean onDisplaySettingButton(int count) {
        if (mHits == null) {
            mHits = new long[count];
        }
        // 将mHits数组中的元素往前移动1个
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // 获得当前系统已经启动的毫秒数
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 1500) {
            // Clearing the array after a hit means the next run of taps starts from scratch
            // instead of counting the same taps again.
            mHits = null;
            return true;
        }

        return false;
    }

    /**
     * 动态发布时间描述
     *
     * @param timeStamp ： 时间戳
     * @return ：时间描述
     */
    public static String dynamicReleaseTime(long timeStamp) {
        //获取当前时间毫秒数
        long nowTime = System.currentTimeMillis();
        // A timestamp in the future gives an empty string.
        if (nowTime - timeStamp < 0) {
            return "";
        }

        long elapsed = nowTime - timeStamp;
        // Months are 30-day blocks and weeks are 7-day blocks, and each unit is computed
        // independently from the same elapsed time. All the divisors are long literals so the
        // millisecond products do not overflow int.
        long months = elapsed / (30L * 24 * 60 * 60 * 1000);
        long weeks = elapsed / (7L * 24 * 60 * 60 * 1000);
        long days = elapsed / (24L * 60 * 60 * 1000);
        long hours = elapsed / (60L * 60 * 1000);
        long minutes = elapsed / (60L * 1000);

        if (months >= 1) {//更新时间超过1个月
            // Years appear only above 12 months. Twelve months gives "12月前", 13 months gives "1年前"
            // and 24 months gives "2年前".
            if (months > 12) {
                return months / 12 + "年前";
            }

            return months + "月前";
        } else if (weeks >= 1) {//更新日期超过一周
            // The first unit that reaches 1 wins. Ten days gives "1周前", 90 minutes gives "1小时前",
            // and anything under a minute gives "刚刚".
            return weeks + "周前";
        } else if (days >= 1) {//更新日期超过一天
            return days + "天前";
        } else if (hours >= 1) {//更新日期超过一个小时
            return hours + "小时前";
        } else if (minutes >= 1) {//更新日期超过一分钟
            return minutes + "分钟前";
        }
        return "刚刚";
    }

    /**
     * px转dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest integer for positive values; for
        // example, 55 px at density 2.75 gives 20.5, which becomes 20.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5, plus 0.5 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }


}
