package com.hg.superflight.util;

import android.content.Intent;

import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.base.SuperApplication;
import com.hg.superflight.comm.WapConstant;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/**
 * 网络请求业务类
 */
public class NetWorkUtil {

    /**
     * Created eagerly when the class loads. Every caller shares this one instance, and it holds no
     * state of its own.
     */
    private static NetWorkUtil instance = new NetWorkUtil();


    public static NetWorkUtil getInstance() {
        return instance;
    }


    /**
     * The path carries its own leading slash, as in "/myCard/getMylist", because no separator is
     * added between it and the base URL.
     */
    private String getUrl(String path) {
        return WapConstant.getUrl() + path;
    }

    public void getMyCardList(String tokenMusic, Map<String, Object> params, Callback.CommonCallback callback) {
        doPostHead(getUrl("/myCard/getMylist"), params, tokenMusic, callback);
    }

    //获取所有授权卡类型
    public void getAuthorizedCardType(String tokenMusic, Callback.CommonCallback callback) {
        doGetHead(getUrl("/card/getCardType"), null, tokenMusic, callback);

    }

    //景点单/ 学习单
    public void getTourOrderList(String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + "/scenic/getMyScenicList", null, token, callback);
    }

    public void getPaySn(HashMap<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + "/scenic/insert", params, token, callback);

    }

    //赠送好友
    public void giveCardToFriend(String tokenMusic, HashMap<String, Object> params, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + "/myCard/giveCard", params, tokenMusic, callback);
    }

    public void getPlaneList(String token, HashMap<String, Object> params, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + "/planeShow/showAll", params, token, callback);
    }

    /**
     * 飞行卡使用记录
     * @param token
     * @param params
     * @param callback
     */
    public void getFlyCardInfo(String token, HashMap<String, Object> params, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + "/useCoupon", params, token, callback);
    }

    //获取飞行学习详情
    public void getFlyingStudyDetailInfo(String id, String token, Callback.CommonCallback callback) {
        // The id is appended directly after the path constant with no separator, so the constant
        // must already end where the id begins.
        doGetHead(WapConstant.getUrl() + WapConstant.FLYING_STUDY_DETAIL + id, null, token, callback);
    }

    /**
     * 上传银行用户信息
     *
     * @param param 用户信息
     */
    public void submitBankUserInfo(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(WapConstant.getUrl() + WapConstant.SUBMIT_USER_INFO, param, token, callback);
    }

    /**
     * 数币支付先短信验证
     *
     * @param param 用户信息
     */
    public void submitDigitalPay(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(WapConstant.getUrl() + WapConstant.SUBMIT_DIGITAL_PAY, param, token, callback);
    }

    /**
     * 待支付订单成功后提交后台进行发起支付
     *
     * @param param 需要的参数
     */
    public void createJoin(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(WapConstant.getUrl() + WapConstant.CREATE_JOIN, param, token, callback);
    }

    /**
     * 获取买单金额
     */
    public void getMoney(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.BUSINESS_GET_MONEY, params, token, callback);
    }

    /**
     * 通过银行名称，联行号或持卡人，查询相应的用户数据
     *
     * @param param 条件
     */
    public void getSpecialQueryInfo(Map<String, Object> params, String param, Callback.CommonCallback callback) {
        // This request goes through doGet, so it carries no authorization-m header. The param
        // value becomes the last path segment after "/".
        doGet(WapConstant.getUrl() + WapConstant.QUERYUSER_INFO + "/" + param, null, callback);
    }


    /**
     * 景区中删除景点
     *
     * @param params 景区信息
     */
    public void getDeleteScenicData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doDeleteHead(WapConstant.getUrl() + WapConstant.DELETE_SCENIC_INFO, params, token, callback);
    }

    /**
     * 添加景点数据
     *
     * @param params 添加内容参数
     */
    public void getAddScenicData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.ADD_SCENIC_INFO, params, token, callback);
    }

    /**
     * 获取用户当前订单的景点信息
     *
     * @param param 景点内容参数
     */
    public void getHasScenicData(String param, String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.HAS_SCENIC_INFO + param, null, token, callback);
    }

    /**
     * 获取用户开发票的历史记录
     *
     * @param token 参数
     */
    public void getQueryReceiptData(String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.QUERY_RECEIPT_INFO, null, token, callback);
    }

    /**
     * 添加保存的发票信息到后台
     *
     * @param param 添加内容
     */
    public void getAddReceiptData(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(WapConstant.getUrl() + WapConstant.ADD_RECEIPT_INFO, param, token, callback);
    }

    /**
     * 从后台获取发票信息
     *
     * @param param id参数
     */
    public void getSelectReceiptData(long param, String token, Callback.CommonCallback callback) {
        // The long id is appended as its decimal text, so 42 becomes the characters "42" at the
        // end of the path.
        doGetHead(WapConstant.getUrl() + WapConstant.SELECT_RECEIPT_INFO + param, null, token, callback);
    }


    /**
     * 删除发票信息，id 接在路径后
     */
    public void getDeleteReceiptData(long param, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.DELETE_RECEIPT_INFO + param, null, token, callback);
    }

    /**
     * 删除地址信息，id 接在路径后
     */
    public void getDeleteAddressData(String param, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.DELETE_ADDRESS_INFO + param, null, token, callback);
    }

    /**
     * 添加保存地址信息
     *
     * @param param 参数
     */
    public void getAddAddressData(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(WapConstant.getUrl() + WapConstant.ADD_ADDRESS_INFO, param, token, callback);
    }


    /**
     * 从后台获取地址信息
     *
     * @param param 获取条件
     */
    public void getSelectAddressData(String param, String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.SELECT_ADDRESS_INFO + param, null, token, callback);
    }

    /**
     * 从后台获取景区数据信息
     *
     * @param param 请求信息参数
     */
    public void getTourScenicInfo(Map<String, Object> param, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.TOUR_SCENIC_INFO, param, token, callback);
    }

    /**
     * 获取景区详情
     *
     * @param param 景区详情的id
     */
    public void getTourScenicDetail(String param, String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.TOUR_SCENIC_DETAIL + param, null, token, callback);
    }

    /**
     * 飞机信息
     *
     * @param param 起始站和目的站
     */
    public void getPlaneSearch(Map<String, Object> param, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.PLANE_SEARCH, param, token, callback);
    }

    /**
     * 保存乘机人信息
     *
     * @param param 相关信息
     */
    public void getAddPassenger(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(WapConstant.getUrl() + WapConstant.PASSENGER_INFO, param, token, callback);
    }

    //获取乘机人
    public void getPassengerList(String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.PASSENGER_List, null, token, callback);
    }

    /**
     * 删除乘机人
     */
    public void getPassengerDele(long id, String token, Callback.CommonCallback callback) {
        // The passenger id travels in the path and the POST carries no body parameters.
        doPostHead(WapConstant.getUrl() + WapConstant.PASSENGER_DELETE + id, null, token, callback);
    }

    /**
     * 获取银行列表
     */
    public void getSafeInfo(String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.SAFE_LIST, null, token, callback);
    }

    /**
     * 我的保暨列表
     * @param params
     * @param token
     * @param callback
     */
    public void getBaojiListInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.BAOJI_LIST, params, token, callback);
    }

    /**
     * 创建保暨订单
     */
    public void getBaojiOrder(String begin, String end, JSONObject param, String token, Callback.CommonCallback callback) {
        // begin and end go into the query string of the URL, while param is sent as the JSON body.
        doPostHeads(getUrl(WapConstant.CREATE_BAOJI) + "?begin=" + begin + "&end=" + end, param, token, callback);
    }


    /**
     * 飞行学习列表
     * @param params
     * @param token
     * @param callback
     */
    public void getFlyingStudyData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.FLYING_STUDY_LIST, params, token, callback);
    }

    /**
     * 飞行报名
     */
    public void getFlyingEnroll(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(getUrl(WapConstant.FLYING_ENROLL), param, token, callback);
    }

    /**
     * 飞行报名订单，params 里 kind 为项目类别
     */
    public void getFlyingOrderList(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.FLYING_ORDER_LIST), params, token, callback);
    }

    /**
     * 某个人飞行学习的图片和视频
     * @param id
     * @param token
     * @param callback
     */
    public void getFlyingStudyPhotoData( String id, String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.FLYING_STUDY_PHOTO + id, null, token, callback);
    }

    /**
     * 获取消息内容
     *
     * @param token    当前token值
     * @param callback 回调接口
     */
    public void getMessageInfo(String token, Callback.CommonCallback callback) {
        doGetHead(WapConstant.getUrl() + WapConstant.MESSAGE_DATA_ITEM, null, token, callback);
    }




    /**
     * 好友列表
     */
    public void getFriendsList(String token,String pageNo, Callback.CommonCallback callback) {
        // If pageNo is null or "", the helper drops it and the request goes out with no pageNo at
        // all.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        doGetHead(getUrl(WapConstant.FRIENDS_LIST), params, token, callback);
    }

    /**
     * 消息删除
     *
     * @param params   消息删除参数
     * @param token    当前token值
     * @param callback 回调接口
     */
    public void getMessageDeleteInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doDeleteHead(WapConstant.getUrl() + WapConstant.MESSAGE_DELTE_ITEM, params, token, callback);
    }


    /*
     * 外部设备扫一扫付款*/
    public void payByQrCode(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(WapConstant.getUrl() + WapConstant.QRCODE_PAY, params, token, callback);
    }

    /**
     * Same as doGetHead but with no authorization-m header, for endpoints called without a token.
     */
    private void doGet(String url, Map<String, Object> params, final Callback.CommonCallback callback) {
        RequestParams entity = new RequestParams(adjustRequestUrl(url));
        entity.addHeader("api-version", "v1.0");
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // Null values and the empty string are skipped. Every other value is sent as
                // String.valueOf text, so 0 and false arrive as "0" and "false". A caller cannot
                // send an explicit blank value.
                if (entry.getValue() != null && !"".equals(entry.getValue())) {
                    entity.addQueryStringParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        x.http().get(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Runs before the caller's callback, so the login screen may already be starting
                // when the caller handles the same result.
                showSessionExpiration(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });

    }

    /**
     * GET with the token in the authorization-m header. Params go into the query string under the
     * same null and "" filtering as doGet.
     */
    private void doGetHead(String url, Map<String, Object> params, String token, final Callback.CommonCallback callback) {
        RequestParams entity = new RequestParams(adjustRequestUrl(url));
        entity.addHeader("api-version", "v1.0");
        entity.addHeader("authorization-m", token);
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (entry.getValue() != null && !"".equals(entry.getValue())) {
                    entity.addQueryStringParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        x.http().get(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showSessionExpiration(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }


    /**
     * POST with params as form body fields, not query parameters. Filtering is the same as in the
     * GET helpers.
     */
    private void doPostHead(String url, Map<String, Object> params, String token, final Callback.CommonCallback callback) {
        RequestParams entity = new RequestParams(adjustRequestUrl(url));
        entity.addHeader("api-version", "v1.0");
        entity.addHeader("authorization-m", token);
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (entry.getValue() != null && !"".equals(entry.getValue())) {
                    entity.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showSessionExpiration(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * Multipart POST. files make up the multipart body, and non-empty params are added as body
     * fields after it.
     */
    private void doPostFilesHead(String url, Map<String, Object> params, ArrayList<KeyValue> files, String token, final Callback.CommonCallback callback) {
        RequestParams entity = new RequestParams(adjustRequestUrl(url));
        entity.addHeader("api-version", "v1.0");
        entity.addHeader("authorization-m", token);
        entity.setMultipart(true);
        entity.setRequestBody(new MultipartBody(files, "UTF-8"));
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (entry.getValue() != null && !"".equals(entry.getValue())) {
                    entity.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // Unlike the other helpers, this callback never calls showSessionExpiration, so a 61019
        // response reaches the caller without opening the login screen.
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * Opens the login screen when a response body carries code 61019. The result is still passed
     * on to the caller either way.
     */
    private void showSessionExpiration(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when "code" is missing or not numeric, so such responses never
            // trigger the login screen.
            int code = jsonObject.optInt("code");
            if (code == 61019) {
                Intent intent = new Intent(SuperApplication.getApp().getBaseContext(), LoginActivity.class);
                // The activity is started from the application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SuperApplication.getApp().getBaseContext().startActivity(intent);
            }
        } catch (JSONException e) {
            // A body that is not a JSON object only logs the exception here, and the caller still
            // receives the raw result.
            e.printStackTrace();
        }
    }


    /**
     * POST with a JSON body instead of form fields, used for endpoints that take structured
     * objects.
     */
    private void doPostHeads(String url, JSONObject jsonObject, String token, final Callback.CommonCallback callback) {
        RequestParams entity = new RequestParams(adjustRequestUrl(url));
        // This sends "1" as the api-version, unlike the "v1.0" sent by the other helpers.
        entity.addHeader("api-version", "1");
        entity.addHeader("authorization-m", token);
        entity.setAsJsonContent(true);
        // The whole JSONObject is serialised as the body, so jsonObject must not be null.
        entity.setBodyContent(jsonObject.toString());
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showSessionExpiration(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * DELETE request whose params go into the query string, filtered the same way as the GET
     * helpers.
     */
    private void doDeleteHead(String url, Map<String, Object> params, String token, final Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(adjustRequestUrl(url));
        entity.addHeader("api-version", "v1.0");
        entity.addHeader("authorization-m", token);
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (entry.getValue() != null && !"".equals(entry.getValue())) {
                    entity.addQueryStringParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }

        x.http().request(HttpMethod.DELETE, entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showSessionExpiration(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * Every helper passes its URL through here. When the language is not Chinese,
     * "/card/getCardType" becomes "/card/getCardType?language=en" after the base URL; a URL that
     * already has a query gets "&language=en".
     */
    private String adjustRequestUrl(String url) {
        if (isChinese()) {
            return url;
        } else {
            return url + (url.contains("?") ? "&" : "?") + "language=en";
        }
    }

    // only an explicit "zh_CN" setting counts as Chinese
    public static boolean isChinese() {
        // The setting is read from MMKV on every call, so a language change applies to the next
        // request without a restart.
        MMKV mmkv = MMKV.defaultMMKV();
        String language = mmkv.decodeString("default_language");
        // none stored (the log out clears MMKV) counts as not Chinese, as any other value does
        switch (String.valueOf(language)) {
            case "en":
                return false;
            case "zh_CN":
                return true;
            case "defalut":
                return false;
        }
        return false;
    }

    public void getCardSaleRecord(String tokenMusic, Callback.CommonCallback callback) {
        doPostHead(getUrl("/card/getCardSalesRecords"), null, tokenMusic, callback);

    }

    /**
     * @param token    Authorization-M
     * @param params   Request Body
     * @param callback
     */
    public void getAirShowExperienceOrder(String token, JSONObject params, Callback.CommonCallback callback) {
        doPostHeads(getUrl("/planeShow/createFlyOrder"), params, token, callback);
    }

    public void getAirShowBuyOrder(String token, JSONObject params, Callback.CommonCallback callback) {
        doPostHeads(getUrl("/planeShow/createPlaneOrder"), params, token, callback);
    }

    /**
     * 带入扫码后的内容去请求券码对应数字货币的数量
     */
    public void getCardMoney(String token, Map<String, Object> params, Callback.CommonCallback callback) {
        doPostHead(getUrl("/card/scanQRcode"), params, token, callback);
    }

    /**
     * The first argument holds the files and infoParams holds the form fields. They are passed to
     * doPostFilesHead in its own order: fields first, then files.
     */
    public void submitGolfInfo(ArrayList<KeyValue> params, String tokenMusic, Map<String, Object> infoParams, Callback.CommonCallback commonCallback) {
        doPostFilesHead(getUrl(WapConstant.ADD_GOLF), infoParams, params, tokenMusic, commonCallback);
    }

    /**
     获取商家信息*/
    public void getBusinessDetailInfo(String token,Map<String, Object> params, Callback.CommonCallback commonCallback) {
        doGetHead(getUrl(WapConstant.GET_BUSINESS_INFO), params, token, commonCallback);
    }

    /**
     商家可以索要别人的链接邀请用户入网*/
    public void invitation(String token,Map<String, Object> infoParams, Callback.CommonCallback commonCallback) {
        doGetHead(getUrl(WapConstant.INVITATION),infoParams,token,commonCallback);
    }

    /**
     用户同意合作请求*/
    public void agreeUnion(String token,Map<String, Object> infoParams, Callback.CommonCallback commonCallback) {
        doGetHead(getUrl(WapConstant.CONSENT_ALLIANCE),infoParams,token,commonCallback);
    }

    /**
     用户拒绝合作请求*/
    public void refuseUnion(String token,Map<String, Object> infoParams, Callback.CommonCallback commonCallback) {
        doGetHead(getUrl(WapConstant.REJECTION_OF_ALLIANCES),infoParams,token,commonCallback);
    }

    /**
     检测商家当前的联盟商家数*/
    public void getUnionDetailInfo(String token,Map<String, Object> infoParams, Callback.CommonCallback commonCallback) {
        doGetHead(getUrl(WapConstant.ALLIANCE_DETAIL),infoParams,token,commonCallback);
    }

    //入会的好友列表
    public void getFriendsSimpleInfoList(String token, Map<String, Object> infoParams, Callback.CommonCallback commonCallback) {
        doGetHead(getUrl(WapConstant.GET_ALLIANCE_FRIENDS_LIST),infoParams,token,commonCallback);
    }

    /**
     * 登录（还没有 token）
     */
    public void getLogin(Map<String, Object> params, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.LOGIN), params, null, callback);
    }

    /**
     * 注册（还没有 token）
     */
    public void getRegister(Map<String, Object> params, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.REGISTER), params, null, callback);
    }

    /**
     * 发送短信验证码
     */
    public void getSMS(Map<String, Object> params, Callback.CommonCallback callback) {
        doGet(getUrl(WapConstant.GET_SMS), params, callback);
    }

    /**
     * 手机号是否可以注册（data 为 true 表示还没注册）
     */
    public void getCheck(String mobile, Callback.CommonCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        doGet(getUrl(WapConstant.CHECK_MOBILE), params, callback);
    }

    /**
     * 查询个人信息
     */
    public void getQueryInfo(String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.QUERY_INFO), null, token, callback);
    }

    /**
     * 修改个人信息
     */
    public void getUpData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.UPDATE_INFO), params, token, callback);
    }

    /**
     * 退出登录
     */
    public void getOutInfo(String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.LOGOUT), null, token, callback);
    }

    /**
     * 最新版本信息
     *
     * @param type 客户端类型
     */
    public void getNewVersion(String type, String token, Callback.CommonCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        doGetHead(getUrl(WapConstant.NEW_VERSION), params, token, callback);
    }

    /**
     * 我的加盟申请
     */
    public void getJoinInfo(String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.JOIN_INFO), null, token, callback);
    }

    /**
     * 意见反馈
     */
    public void getFeedBack(JSONObject param, String token, Callback.CommonCallback callback) {
        doPostHeads(getUrl(WapConstant.FEEDBACK), param, token, callback);
    }

    /**
     * 添加好友
     */
    public void addFriend(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.ADD_FRIEND), params, token, callback);
    }

    /**
     * 好友详情
     */
    public void getFriendInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.FRIEND_INFO), params, token, callback);
    }

    /**
     * 公告
     */
    public void getAfficheInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.AFFICHE_INFO), params, token, callback);
    }

    /**
     * 账户余额
     */
    public void getSelectAccountData(String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.SELECT_ACCOUNT), null, token, callback);
    }

    /**
     * 账户记录
     */
    public void getQueryAccountData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.QUERY_ACCOUNT), params, token, callback);
    }

    /**
     * 消费明细
     */
    public void getConsumptionDetails(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.CONSUMPTION_DETAILS), params, token, callback);
    }

    /**
     * 支付宝订单签名信息
     */
    public void getAliPaySign(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.ALIPAY_SIGN), params, token, callback);
    }

    /**
     * 微信支付签名信息
     */
    public void getWeChatPaySign(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.WECHAT_PAY_SIGN), params, token, callback);
    }

    /**
     * 机票订单的微信支付信息
     */
    public void getWechatOrder(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.WECHAT_ORDER), params, token, callback);
    }

    /**
     * 生成支付订单，成功时 msg 为订单号
     */
    public void addOrder(String token, Map<String, Object> params, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.ADD_ORDER), params, token, callback);
    }

    /**
     * 订单列表，pageNo 为 page
     */
    public void getQueryOrderData(Map<String, Object> params, String token, int page, Callback.CommonCallback callback) {
        Map<String, Object> query = new HashMap<>(params);
        query.put("pageNo", page);
        doGetHead(getUrl(WapConstant.QUERY_ORDER), query, token, callback);
    }

    /**
     * 取消订单
     *
     * @param type 订单类型
     * @param id   订单号
     */
    public void getCancelOrderData(String type, String id, String token, Callback.CommonCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", type);
        params.put("orderSn", id);
        doPostHead(getUrl(WapConstant.CANCEL_ORDER), params, token, callback);
    }

    /**
     * 校验支付密码
     */
    public void verifyPayPwd(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.VERIFY_PAY_PWD), params, token, callback);
    }

    /**
     * 修改支付密码
     */
    public void modifyPayPwd(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.MODIFY_PAY_PWD), params, token, callback);
    }

    /**
     * 设置支付密码
     */
    public void setPayPwd(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.SET_PAY_PWD), params, token, callback);
    }

    /**
     * 用验证码重置支付密码
     */
    public void resetPayPwd(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.RESET_PAY_PWD), params, token, callback);
    }

    /**
     * 在售的卡券
     */
    public void getFlyCardList(String token, Map<String, Object> params, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.FLY_CARD_LIST), params, token, callback);
    }

    /**
     * 购买卡券
     */
    public void buyCard(String token, Map<String, Object> params, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.BUY_CARD), params, token, callback);
    }

    /**
     * 救援卡信息
     */
    public void getHelpCardInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.HELP_CARD_INFO), params, token, callback);
    }

    /**
     * 附近的酒店
     */
    public void getHotelInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.HOTEL_INFO), params, token, callback);
    }

    /**
     * 酒店详情，id 接在路径后
     */
    public void getHotelDetail(String id, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.HOTEL_DETAIL) + id, null, token, callback);
    }

    /**
     * 收藏酒店
     */
    public void getAddHotelData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doPostHead(getUrl(WapConstant.ADD_HOTEL_INFO), params, token, callback);
    }

    /**
     * 取消收藏酒店
     */
    public void getDeleteHotelData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doDeleteHead(getUrl(WapConstant.DELETE_HOTEL_INFO), params, token, callback);
    }

    /**
     * 酒店是否已收藏，id 接在路径后
     */
    public void getHasHotelData(String id, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.HAS_HOTEL_INFO) + id, null, token, callback);
    }

    /**
     * 收藏的酒店
     */
    public void getSelectHotelData(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.SELECT_HOTEL_INFO), params, token, callback);
    }

    /**
     * 机场列表
     */
    public void getAirPortInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.AIRPORT_INFO), params, token, callback);
    }

    /**
     * 机场详情，id 接在路径后
     */
    public void getAirPortdetails(String id, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.AIRPORT_DETAIL) + id, null, token, callback);
    }

    /**
     * 天气（天气服务自己的地址 WapConstant.WETHER）
     */
    public void getWether(Map<String, Object> params, Callback.CommonCallback callback) {
        doGet(WapConstant.WETHER + WapConstant.WETHER_INFO, params, callback);
    }

    /**
     * 飞机详情，id 接在路径后
     */
    public void getPlaneDetail(String token, String id, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.PLANE_DETAIL) + id, null, token, callback);
    }

    /**
     * 往届航展
     */
    public void getPreviousAirShow(String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.PREVIOUS_AIR_SHOW), null, token, callback);
    }

    /**
     * 返航航班
     */
    public void getBackPlane(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.BACK_PLANE), params, token, callback);
    }

    /**
     * 拼机航班
     */
    public void getPinjiPlane(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.PINJI_PLANE), params, token, callback);
    }

    /**
     * 出境航线
     */
    public void getOutBoundInfo(Map<String, Object> params, String token, Callback.CommonCallback callback) {
        doGetHead(getUrl(WapConstant.OUT_BOUND), params, token, callback);
    }

    /**
     * 机票订单列表
     *
     * @param type 订单状态
     */
    public void getQueryAirOrder(Map<String, Object> params, String token, String type, Callback.CommonCallback callback) {
        Map<String, Object> query = new HashMap<>(params);
        query.put("type", type);
        doGetHead(getUrl(WapConstant.QUERY_AIR_ORDER), query, token, callback);
    }

    /**
     * 生成机票订单
     *
     * @param falg 航班种类（pinji 拼机 / baoji 包机 / fanhang 返航）
     */
    public void getCreateAirOrder(Map<String, Object> params, String token, String falg, Callback.CommonCallback callback) {
        Map<String, Object> body = new HashMap<>(params);
        body.put("falg", falg);
        doPostHead(getUrl(WapConstant.CREATE_AIR_ORDER), body, token, callback);
    }

}
