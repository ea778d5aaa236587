/*
 * Declares Retrofit calls for version checks, registration checks, profile and digital-currency
 * updates, verification details, dynamic posts, and hotel, airport and air-show details. Each
 * method only builds a Call; nothing is sent until the caller executes or enqueues it, and
 * Gson-style beans such as BeanPublic receive the parsed reply. GET and DELETE methods carry their
 * arguments as query parameters, and POST methods send form fields. Every method except the three
 * registration and version checks takes the token as its first argument.
 */
package com.hg.superflight.easyapi;

import com.hg.superflight.bean.BeanAirportDetails;
import com.hg.superflight.bean.BeanApkInfo;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanEnterpriseVerifiedInfo;
import com.hg.superflight.bean.BeanHasHotelCollection;
import com.hg.superflight.bean.BeanHotelDetails;
import com.hg.superflight.bean.BeanPersonalVerifiedInfo;
import com.hg.superflight.bean.BeanPlaneShowDetails;
import com.hg.superflight.bean.BeanPublic;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit requests (base URL WapConstant.getUrl() + "/", see BaseUtil.getBasisProtocol()). The
 * token goes in the "authorization-m" header; memberJson and digitalJson are AES-encrypted JSON
 * (comm.AESUtil).
 */
public interface BasisProtocol {

    // 版本、注册校验
    @GET("app/version")
    Call<BeanApkInfo> getApkInfo(@Query("type") String type);

    /** data true when the mobile is not registered yet. */
    @GET("member/checkMobile")
    Call<BeanPublic> getCheckMobile(@Query("mobile") String mobile);

    /** data true when the user name is still free. */
    @GET("member/checkUserName")
    Call<BeanPublic> verifyUsername(@Query("userName") String userName);

    // 个人资料、数字人民币
    @FormUrlEncoded
    @POST("member/update")
    Call<BeanPublic> putMember(@Header("authorization-m") String token, @Field("memberJson") String memberJson,
                               @Field("vrUrl") String vrUrl, @Field("skyEyeUrl") String skyEyeUrl);

    @FormUrlEncoded
    @POST("member/digital/insert")
    Call<BeanPublic> insertDigitalInfo(@Header("authorization-m") String token, @Field("digitalJson") String digitalJson);

    @FormUrlEncoded
    @POST("member/digital/update")
    Call<BeanPublic> updateDigitalInfo(@Header("authorization-m") String token, @Field("digitalJson") String digitalJson);

    // 认证信息
    @GET("member/verified/personal")
    Call<BeanPersonalVerifiedInfo> getMemberVerifiedInfo(@Header("authorization-m") String token, @Query("memberId") String memberId);

    /**
     * Takes the same token and memberId query as the personal lookup above but goes to a different
     * path, and its reply is parsed into the company bean.
     */
    @GET("member/verified/company")
    Call<BeanEnterpriseVerifiedInfo> getCompanyVerifiedInfo(@Header("authorization-m") String token, @Query("memberId") String memberId);

    /** msg "0" not following, "1" following, "2" following each other. */
    @GET("friend/relationship")
    Call<BeanPublic> queryUserRelationship(@Header("authorization-m") String token, @Query("memberId") String memberId);

    // 动态
    /** msg is the path of the member's dynamic background image. */
    @GET("dynamic/background")
    Call<BeanPublic> getBaUrl(@Header("authorization-m") String token, @Query("memberId") String memberId);

    /**
     * Sends no id or body, so the member whose background is removed is known only from the token.
     */
    @DELETE("dynamic/background/delete")
    Call<BeanPublic> deleteDynamicBg(@Header("authorization-m") String token);

    @FormUrlEncoded
    @POST("dynamic/pageViews")
    Call<BeanPublic> dynamicPageViews(@Header("authorization-m") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("dynamic/playback")
    Call<BeanPublic> IncreasePlayback(@Header("authorization-m") String token, @Field("id") String id);

    /**
     * pageNo goes out as a number in the query. Retrofit leaves out a query parameter whose value
     * is null, so a null key sends no key at all.
     */
    @GET("dynamic/oneself")
    Call<BeanDynamicList> getOneselfNews(@Header("authorization-m") String token, @Query("memberId") String memberId,
                                         @Query("pageNo") int pageNo, @Query("key") String key);

    @FormUrlEncoded
    @POST("dynamic/edit")
    Call<BeanPublic> editDynamic(@Header("authorization-m") String token, @Field("id") String id, @Field("content") String content);

    /**
     * Retrofit's DELETE carries no body here, so the id travels as a query parameter, as in the
     * other delete calls.
     */
    @DELETE("dynamic/delete")
    Call<BeanPublic> deleteDynamic(@Header("authorization-m") String token, @Query("id") String id);

    @FormUrlEncoded
    @POST("dynamic/like")
    Call<BeanPublic> likeDynamic(@Header("authorization-m") String token, @Field("id") String id);

    /** Collects the dynamic, or takes it out of the collection; msg says which. */
    @FormUrlEncoded
    @POST("dynamic/collection/add")
    Call<BeanPublic> collectDynamic(@Header("authorization-m") String token, @Field("id") String id);

    /**
     * The comment is named by its own commentId, not by the id of the dynamic it belongs to.
     */
    @DELETE("dynamic/comment/delete")
    Call<BeanPublic> deleteComment(@Header("authorization-m") String token, @Query("commentId") String commentId);

    // 酒店、机场、航展
    @GET("hotel/detail")
    Call<BeanHotelDetails> getHotelDetails(@Header("authorization-m") String token, @Query("id") String id);

    /** data true when the hotel is in the member's collection. */
    @GET("hotel/collection/has")
    Call<BeanHasHotelCollection> getHotelCollectionStatus(@Header("authorization-m") String token, @Query("id") String id);

    /**
     * Removing a hotel from the collection goes through this Retrofit call, while adding one uses
     * the EasyHttp path Api.AddHotelCollectionApi, and getHotelCollectionStatus reports which
     * state holds.
     */
    @DELETE("hotel/collection/delete")
    Call<BeanPublic> deleteHotelCollection(@Header("authorization-m") String token, @Query("id") String id);

    @GET("airport/detail")
    Call<BeanAirportDetails> getAirportDetails(@Header("authorization-m") String token, @Query("id") String id);

    /**
     * Like the hotel and airport details, the reply is parsed straight into its own bean rather
     * than BeanPublic.
     */
    @GET("planeShow/detail")
    Call<BeanPlaneShowDetails> getPlaneShowDetails(@Header("authorization-m") String token, @Query("id") String id);
}
