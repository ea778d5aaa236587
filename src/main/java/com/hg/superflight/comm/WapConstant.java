/*
 * Gathers what requests are built from: the server base URL read through getUrl, the weather host,
 * the pay screens' WebSocket address, request paths, and shared codes for cards, payments and
 * alliance messages. Static fields initialise in declaration order when the class loads, so
 * INNER_URL, OUTER_URL, Backstage_URL, URL and WETHER keep the property values of that moment.
 * getUrl reads the property again on each call. Most paths start with "/", so base + path joins
 * with one slash.
 */
package com.hg.superflight.comm;

/**
 * Server addresses, request paths and shared codes.
 *
 * The server's base URL is one setting: the system property "superflight.server" (default
 * http://127.0.0.1:8899, no trailing slash). getUrl() reads it on every call; the URL fields
 * below take it when this class loads. The weather host has its own setting,
 * "superflight.weather" (default: base + "/weather/"), and so has the pay screens' WebSocket,
 * "superflight.websocket" (default ws://127.0.0.1:8900/ws).
 */
public class WapConstant {

    /**
     * Falls back to the default only when the property is unset; a property set to any value, even
     * an empty one, is used as it is.
     */
    public static String getUrl() {
        String url = System.getProperty("superflight.server", "http://127.0.0.1:8899");
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    // 服务器地址（内置 / 宿主 / 后台），都是同一个设置
    public static final String INNER_URL = getUrl();
    /**
     * INNER_URL, OUTER_URL and Backstage_URL all hold the same base. Being final, each keeps the
     * value read at class load even if the property changes later.
     */
    public static final String OUTER_URL = getUrl();
    public static final String Backstage_URL = getUrl();
    /**
     * URL is the only non-final base field, so it can be reassigned at run time; getUrl() would
     * not reflect that, because it reads the system property instead.
     */
    public static String URL = getUrl();

    // 支付页的 WebSocket：设置 "superflight.websocket"，默认是服务器替身的转发（端口为服务器端口 + 1）
    public static final String INNER_WEBSOCKET_URL = System.getProperty("superflight.websocket", "ws://127.0.0.1:8900/ws");
    /**
     * OUT_WEBSOCKET_URL and WEBSOCKET_URL start as the same address as INNER_WEBSOCKET_URL; only
     * WEBSOCKET_URL is non-final.
     */
    public static final String OUT_WEBSOCKET_URL = INNER_WEBSOCKET_URL;
    public static String WEBSOCKET_URL = INNER_WEBSOCKET_URL;
    public static final int CONNECT_TIMEOUT = 5000;
    public static final int FRAME_QUEUE_SIZE = 5;

    // 天气
    public static final String WETHER = System.getProperty("superflight.weather", getUrl() + "/weather/");
    public static final String WETHER_KEY = "local";

    // 账户（旧接口）
    public static final String GET_SMS = "/member/sms";
    public static final String REGISTER = "/member/register";
    public static final String LOGIN = "/member/login";
    public static final String LOGOUT = "/member/logout";
    public static final String NEW_VERSION = "/app/version";
    public static final String QUERYUSER_INFO = "/member/simple";//后接 "/" + id
    public static final String UPHEAD_INFO = "/member/headPic/upload";
    public static final String ZHENGMING_UPLOAD = "/file/upload/proof";

    // 常用信息：地址、发票、乘机人、保险
    public static final String ADD_ADDRESS_INFO = "/address/add";
    /**
     * Like HOTEL_DETAIL, these paths end in "/", so whatever is appended becomes the last path
     * segment without adding a slash.
     */
    public static final String SELECT_ADDRESS_INFO = "/address/select/";
    public static final String DELETE_ADDRESS_INFO = "/address/delete/";
    public static final String ADD_RECEIPT_INFO = "/receipt/add";
    public static final String SELECT_RECEIPT_INFO = "/receipt/select/";
    public static final String DELETE_RECEIPT_INFO = "/receipt/delete/";
    public static final String QUERY_RECEIPT_INFO = "/receipt/list";
    public static final String PASSENGER_INFO = "/passenger/add";
    public static final String PASSENGER_List = "/passenger/list";
    public static final String PASSENGER_DELETE = "/passenger/delete/";
    public static final String SAFE_LIST = "/insurance/list";

    // 景点
    public static final String TOUR_SCENIC_INFO = "/scenic/list";
    public static final String TOUR_SCENIC_DETAIL = "/scenic/detail/";
    public static final String ADD_SCENIC_INFO = "/scenic/collection/add";
    public static final String DELETE_SCENIC_INFO = "/scenic/collection/delete";
    public static final String HAS_SCENIC_INFO = "/scenic/collection/has/";
    public static final String SELECT_SCENIC_INFO = "/scenic/collection/list";

    // 专机、包机
    public static final String PLANE_SEARCH = "/plane/search";
    public static final String BAOJI_LIST = "/charter/list";
    public static final String CREATE_BAOJI = "/charter/create";

    // 飞行学习
    public static final String FLYING_STUDY_LIST = "/flyingStudy/list";
    public static final String FLYING_STUDY_DETAIL = "/flyingStudy/detail/";
    public static final String FLYING_STUDY_PHOTO = "/flyingStudy/photo/";
    public static final String FLYING_ENROLL = "/flyingStudy/enroll";
    public static final String FLYING_ORDER_LIST = "/flyingStudy/orders";
    // 飞行报名的项目类别，飞行消费各页按它列出订单
    public static final String FLYING_STUDY = "study";//飞行学习
    /**
     * The flying categories are lowercase words, not numbers; changing one changes which orders a
     * flying consumption page lists under it.
     */
    public static final String FLYING_PERFORM = "perform";//飞行表演
    public static final String FLYING_GLIDER_UMBRELLA = "paraglider";//滑翔伞
    public static final String FLYING_GLIDER_PLANE = "glider";//滑翔机
    public static final String FLYING_DOUBLE_PLANE = "double";//双翼机
    public static final String FLYING_TRIANGLE_PLANE = "trike";//三角翼

    // 好友、消息
    public static final String FRIENDS_LIST = "/friend/page";
    public static final String MESSAGE_DATA_ITEM = "/message/list";
    public static final String MESSAGE_DELTE_ITEM = "/message/delete";

    // 付款、收款
    public static final String QRCODE_PAY = "/pay/qrcode";
    public static final String BUSINESS_GET_MONEY = "/pay/collect";
    public static final String SUBMIT_USER_INFO = "/pay/bankTransfer";
    public static final String SUBMIT_DIGITAL_PAY = "/member/digitalTransfer/insert";

    // 加盟、联盟、高尔夫
    public static final String CREATE_JOIN = "/join/create";
    public static final String GET_BUSINESS_INFO = "/join/detail";
    public static final String INVITATION = "/alliance/invite";
    public static final String CONSENT_ALLIANCE = "/alliance/agree";
    public static final String REJECTION_OF_ALLIANCES = "/alliance/refuse";
    public static final String ALLIANCE_DETAIL = "/alliance/detail";
    public static final String GET_ALLIANCE_FRIENDS_LIST = "/alliance/friends";
    public static final String ADD_GOLF = "/golf/add";

    // 旧接口（util/NetWorkUtil）补充的路径
    public static final String CHECK_MOBILE = "/member/checkMobile";
    public static final String QUERY_INFO = "/member/query";
    public static final String UPDATE_INFO = "/member/update";
    public static final String FEEDBACK = "/feedback/add";
    public static final String JOIN_INFO = "/join/mine";
    public static final String ADD_FRIEND = "/friend/add";
    public static final String FRIEND_INFO = "/friend/info";
    public static final String AFFICHE_INFO = "/notification/list";//系统通知，与新界面同一接口
    public static final String SELECT_ACCOUNT = "/account/balance";//与新界面同一接口：msg 里是余额和消费
    /**
     * QUERY_ACCOUNT and CONSUMPTION_DETAILS name the same path, so both reach one endpoint under
     * two names.
     */
    public static final String QUERY_ACCOUNT = "/account/records";
    public static final String CONSUMPTION_DETAILS = "/account/records";
    public static final String ALIPAY_SIGN = "/pay/alipay/sign";
    public static final String WECHAT_PAY_SIGN = "/pay/wechat/sign";
    public static final String WECHAT_ORDER = "/pay/wechat/order";
    public static final String ADD_ORDER = "/order/add";
    public static final String QUERY_ORDER = "/order/list";
    public static final String CANCEL_ORDER = "/order/cancel";
    public static final String VERIFY_PAY_PWD = "/member/payPassword/verify";
    public static final String MODIFY_PAY_PWD = "/member/payPassword/update";
    public static final String SET_PAY_PWD = "/member/payPassword/add";
    public static final String RESET_PAY_PWD = "/member/payPassword/reset";
    public static final String FLY_CARD_LIST = "/card/sale";
    public static final String BUY_CARD = "/card/purchase";
    public static final String HELP_CARD_INFO = "/card/help";
    public static final String HOTEL_INFO = "/hotel/nearby";
    public static final String HOTEL_DETAIL = "/hotel/detail/";//后接 id
    public static final String ADD_HOTEL_INFO = "/hotel/collection/add";
    public static final String DELETE_HOTEL_INFO = "/hotel/collection/delete";
    public static final String HAS_HOTEL_INFO = "/hotel/collection/has/";//后接 id
    public static final String SELECT_HOTEL_INFO = "/hotel/collection/list";//与新界面同一接口
    public static final String AIRPORT_INFO = "/airport/list";
    public static final String AIRPORT_DETAIL = "/airport/detail/";//后接 id
    public static final String WETHER_INFO = "weather";//接在 WETHER 后
    public static final String PLANE_DETAIL = "/planeShow/detail/";//后接 id
    public static final String PREVIOUS_AIR_SHOW = "/planeShow/previous";
    public static final String BACK_PLANE = "/plane/back";
    public static final String PINJI_PLANE = "/plane/share";
    public static final String OUT_BOUND = "/plane/outbound";
    public static final String QUERY_AIR_ORDER = "/plane/order/list";
    public static final String CREATE_AIR_ORDER = "/plane/order/create";

    // 联盟消息类型
    public static final int UNION_TYPE = 1;
    /**
     * Alliance message types are the int codes 1 and 2, whereas the card, payment and trade codes
     * below are strings.
     */
    public static final int TYPE_APPLY_UNION_SUCCESS = 2;

    // 卡券类型
    public static final String CARD_TYPE_FLY = "1";
    /**
     * Card types are the strings "1" to "7", one per card kind; because they are strings, they
     * must be compared with equals, not ==.
     */
    public static final String CARD_TYPE_HELP = "2";
    public static final String CARD_TYPE_CLOTHING = "3";
    public static final String CARD_TYPE_SHOES = "4";
    public static final String CARD_TYPE_BEAUTIFUL = "5";
    public static final String CARD_TYPE_HEALTHY = "6";
    public static final String CARD_TYPE_GOLF = "7";

    // 支付方式 / 交易类型（同一编号空间，消费明细按它区分）
    public static final String PAY_BY_ALI = "1";
    /**
     * Payment methods "1" to "4" and trade types "5" to "9" share one numbering, so "6" means
     * RECHARGE wherever a record's type is read. A new code must take an unused number.
     */
    public static final String PAY_BY_WECHAT = "2";
    public static final String PAY_BY_BANK = "3";
    public static final String PAY_BY_QRCODE = "4";
    public static final String PAY_TO_BUSINESS = "5";
    public static final String RECHARGE = "6";
    public static final String CHARTER_PLANE = "7";
    public static final String SPELL_MACHINE = "8";
    public static final String BACK_TRACK = "9";
}
