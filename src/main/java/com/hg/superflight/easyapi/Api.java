/*
 * Holds the relative request paths as string constants grouped by feature, and each EasyHttp
 * request class returns one of them from getApi, as DoDailySignedApi does. Two static methods turn
 * a type code into a list path, so a screen that switches tabs can ask by number instead of naming
 * a constant. The host is never part of these strings; it is put in front of them when a request
 * is sent, and nothing here holds state.
 */
package com.hg.superflight.easyapi;

/**
 * Request paths of the EasyHttp requests in easyapi/api, relative to the server's host
 * (ReleaseServer), one per request class of the same name.
 */
public final class Api {

    // 账户
    public static final String SmsStatusApi = "member/sms";
    public static final String RegisteredApi = "member/register";
    public static final String LoginApi = "member/login";
    public static final String MemberApi = "member/info";
    public static final String OutAppApi = "member/logout";
    public static final String ResetPwdApi = "member/password/reset";
    public static final String ModifyAvatarApi = "member/avatar";
    public static final String QrCodeImagePathApi = "member/qrcode";
    public static final String SubmitPaymentPwdApi = "member/payPassword/set";
    public static final String ModifyPaymentPwdApi = "member/payPassword/modify";
    public static final String ResetUpPaymentPwdApi = "member/payPassword/reset";
    public static final String ListOfFrequentlyUsedAddressesApi = "address/list";
    public static final String AppUploadFileApi = "file/upload";
    public static final String FeedbackApi = "feedback/add";

    // 认证、关键词
    public static final String CheckNameApi = "certification/checkName";
    public static final String PersonalAuthenticationApi = "certification/personal";
    public static final String CompanyCertificationApi = "certification/company";
    public static final String GetAuthFeeApi = "certification/fee";
    public static final String GetCertificationApi = "certification/byGroup";
    public static final String GetCertificationByTagApi = "certification/byTag";
    public static final String SearchWithCertificationApi = "certification/search";
    public static final String KeywordListApi = "keyword/list";
    public static final String RegisterKeywordsApi = "keyword/register";
    public static final String WordVerificationApi = "keyword/verify";

    // 好友、关注
    public static final String AddFriendApi = "friend/add";
    public static final String SearchFriendsApi = "friend/search";
    public static final String FriendsCountApi = "friend/count";
    public static final String AttentionApi = "friend/attention";
    /**
     * FansListApi and FollowListApi are also what getMyFriendList returns for types 2 and 1, so
     * changing either path changes both uses.
     */
    public static final String FansListApi = "friend/fans";
    public static final String FollowListApi = "friend/follows";
    public static final String FriendRemarkApi = "friend/remark";

    /**
     * 好友列表：type 0 好友，1 关注，2 粉丝
     */
    public static String getMyFriendList(int type) {
        // Only 1 and 2 are matched; every other int, including 0, negatives or an unknown code
        // such as 5, falls to the default. For example, type 1 gives "friend/follows" and type 7
        // gives "friend/list".
        switch (type) {
            case 1:
                return FollowListApi;
            case 2:
                return FansListApi;
            default:
                // The plain friend list has no named constant of its own, so this literal is the
                // only place its path is written.
                return "friend/list";
        }
    }

    // 动态
    public static final String DynamicTypingApi = "dynamic/typing";
    public static final String DynamicCollectionListApi = "dynamic/collection/list";
    public static final String PersonDynamicApi = "dynamic/person";
    public static final String PostDynamicApi = "dynamic/add";
    public static final String AddCommentApi = "dynamic/comment/add";
    public static final String SetBaUrlApi = "dynamic/background/set";
    public static final String SetCoverApi = "dynamic/cover/set";
    public static final String BuyDynamicGoodsApi = "dynamic/goods/buy";

    /**
     * 动态列表：type "0" 推荐，"1" 好友，"2" 关注
     */
    public static String getDynamicList(String type) {
        // The literal is on the left, so a null type does not throw; it simply matches neither
        // branch and gets the recommended feed.
        if ("1".equals(type)) {
            return "dynamic/friends";
        }
        if ("2".equals(type)) {
            return "dynamic/attention";
        }
        // Reached for "0", the empty string, null or any unknown code such as "3"; the match is on
        // exact text, so " 1" with a space also lands here.
        return "dynamic/recommend";
    }

    // 余额、支付、订单
    public static final String AccountBalanceApi = "account/balance";
    public static final String AccountRecordsApi = "account/records";
    public static final String AddPaymentOrderApi = "order/payment/add";
    public static final String AliPayOrderApi = "pay/alipay";
    public static final String WeChatOrderApi = "pay/wechat";
    public static final String BalancePaymentApi = "pay/balance";
    public static final String AllOrderApi = "order/list";

    // 卡券
    public static final String AddCardApi = "card/add";
    public static final String CardByTypeApi = "card/byType";
    public static final String MyCardListApi = "card/mine";
    public static final String AddUserPurchaseCardApi = "card/buy";
    public static final String MerchantVoucherIdListApi = "merchant/vouchers";

    // 酒店、景点、高尔夫
    public static final String GetHotelApi = "hotel/list";
    public static final String AddHotelCollectionApi = "hotel/collection/add";
    public static final String HotelCollectionApi = "hotel/collection/list";
    public static final String PostHotelApi = "hotel/add";
    public static final String PostAttractionsApi = "scenic/add";
    public static final String QueryFavoriteAttractionsApi = "scenic/collection/list";
    public static final String GetNearbyGolfBusinessInformationApi = "golf/nearby";

    // 机场、天气、航展、保险
    public static final String AirportLbsApi = "airport/lbs";
    /**
     * Unlike its neighbours, this path has no group segment in front, so it sits directly under
     * the host.
     */
    public static final String WeatherApi = "forecast";
    public static final String AircraftListApi = "planeShow/list";
    public static final String InsuranceListApi = "insurance/list";

    // 联盟、商家
    public static final String AllianceListApi = "alliance/list";
    public static final String AllianceNewsListApi = "alliance/news";
    public static final String UnionUnreadMessagesApi = "alliance/unread";
    public static final String FindFranchiseesApi = "alliance/franchisees";
    public static final String MerchantListApi = "merchant/list";
    public static final String ProjectRegistrationApi = "project/register";

    // 新闻、通知
    public static final String NewsApi = "news/list";
    public static final String NewsByIdApi = "news/detail";
    public static final String SystemNotificationApi = "notification/list";

    // 签到
    public static final String GetLatelySignedApi = "signed/lately";
    public static final String GetMonthSignedApi = "signed/month";
    public static final String GetSignedHistoryApi = "signed/history";
    public static final String DoDailySignedApi = "signed/do";

    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static members.
     */
    private Api() {
    }
}
