/*
 * Builds the profile header view for a member's dynamics feed and runs the video-payment and
 * counter requests that go with it. setDynamicHeaderView inflates the header and fills it at once
 * from the member bean. It then fires asynchronous Retrofit and EasyHttp requests whose callbacks
 * update the same view later: the company name, the follow button and the background image.
 * addOrder creates a server payment order and hands its id to balance payment, aliPayOrder or
 * wxPay, and each success path unlocks the video in the given PrepareView and row bean. The static
 * certifiedCompanyName is shared by every call, and isDestroy guards each Glide load issued from a
 * callback.
 */
package com.hg.superflight.util.viewutil;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hg.superflight.R;
import com.hg.superflight.activity.BrowserActivity;
import com.hg.superflight.activity.CertificationActivity;
import com.hg.superflight.activity.PersonalDynamicsActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanEnterpriseVerifiedInfo;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.AttentionApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.SetBaUrlApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.MenuDialog;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.dialog.PayPasswordDialog;
import com.hg.superflight.util.view.player.PrepareView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds only static helpers and one static field; no instance is ever needed.
 */
public class DynamicUtil {


    /**
     * Company name last fetched for the signed-in user's enterprise certification. Because it is
     * static, every header built shares it. It is reset to empty whenever an own-profile header is
     * built, and it stays empty if the lookup fails or the user is not a certified enterprise.
     */
    private static String certifiedCompanyName = "";

    /**
     * Returns a header view for memberBean that is not attached to any parent. isNo decides
     * whether tapping the avatar opens PersonalDynamicsActivity and whether tapping the shield
     * opens CertificationActivity. Several parts of the view are filled only when network
     * callbacks return, so the caller receives the view before those requests finish.
     */
    public static View setDynamicHeaderView(BeanMember.DataBean.MemberBean memberBean, BaseActivity baseActivity, boolean isNo){
        // No parent is passed, so layout attributes on the root element are not applied until the
        // caller adds the view to a container.
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.item_rv_dynamic_bg, null);

        // The enterprise-name lookup runs only when the header belongs to the signed-in user.
        if (memberBean.getId().equals(BaseUtil.getId())){
            certifiedCompanyName = "";
            // Both conditions must hold: verified type "2" and verified state "4", the state the
            // shield code below treats as certified.
            if ("2".equals(memberBean.getVerifiedType())&"4".equals(memberBean.getVerifiedState())){//2  企业认证
                BaseUtil.getBasisProtocol().getCompanyVerifiedInfo(BaseUtil.getToken(),BaseUtil.getId()).enqueue(new Callback<BeanEnterpriseVerifiedInfo>() {
                    @Override
                    public void onResponse(Call<BeanEnterpriseVerifiedInfo> call, Response<BeanEnterpriseVerifiedInfo> response) {
                        Timber.e("请求：%s", response.raw());
                        if (BaseUtil.isObject(response.body())){
                            Timber.d("返回:%s",response.body().toString());
                            BeanEnterpriseVerifiedInfo bean = response.body();
                            // The name is applied only on the success code. The intro row becomes
                            // visible only for a non-empty name, so an empty company name leaves
                            // that row in its layout default.
                            if (bean.getCode() == BaseUtil.codeStatus){
                                certifiedCompanyName = bean.getData().getCompanyName();
                                AppCompatTextView iv_dynamic_certification = view.findViewById(R.id.iv_dynamic_certification);
                                iv_dynamic_certification.setText(certifiedCompanyName);
                                if (!TextUtils.isEmpty(certifiedCompanyName)){
                                    view.findViewById(R.id.ll_introduction).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanEnterpriseVerifiedInfo> call, Throwable t) {
                        // A failed lookup only prints the trace; the name stays empty and this
                        // path never shows the intro row.
                        t.printStackTrace();
                    }
                });
            }
        }
        AppCompatImageView im_vr = view.findViewById(R.id.im_vr);
        AppCompatImageView im_sky_eye = view.findViewById(R.id.im_sky_eye);
        // An empty or null VR url shows the grey icon and attaches no click listener, so tapping
        // it does nothing. The sky-eye icon below follows the same rule.
        if (!TextUtils.isEmpty(memberBean.getVrUrl())){
            im_vr.setImageResource(R.mipmap.vr);
            im_vr.setOnClickListener(view1 -> BrowserActivity.start(baseActivity,"我的VR",memberBean.getVrUrl(),1));
        }else {
            im_vr.setImageResource(R.mipmap.unvr);
        }
        if (!TextUtils.isEmpty(memberBean.getSkyEyeUrl())){
            im_sky_eye.setImageResource(R.mipmap.ty);
            im_sky_eye.setOnClickListener(view1 -> BrowserActivity.start(baseActivity,"我的天眼",memberBean.getSkyEyeUrl(),1));
        }else {
            im_sky_eye.setImageResource(R.mipmap.unty);
        }

        // Follow state is queried only for other members, so the follow button is never made
        // visible here on the user's own header.
        if (!memberBean.getId().equals(BaseUtil.getId())) {
            BaseUtil.getBasisProtocol().queryUserRelationship(BaseUtil.getToken(),memberBean.getId()).enqueue(new Callback<BeanPublic>() {
                @Override
                public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                    Timber.d("请求：%s", response.raw());
                    if (BaseUtil.isObject(response.body())) {
                        Timber.d("返回：%s", response.body().toString());
                        BeanPublic bean = response.body();
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            Timber.e("获取用户之间的关系：%s", bean.getMsg());
                            AppCompatButton bu_attention = view.findViewById(R.id.bu_attention);
                            // The server reports the relation as a string code in msg. Any code
                            // outside "0" to "3" leaves the button text as the layout set it.
                            switch (bean.getMsg()) {
                                case "0"://未关注
                                    bu_attention.setText("关注");
                                    break;
                                case "1"://已关注
                                    bu_attention.setText("取消关注");
                                    break;
                                case "2"://互相关注
                                    bu_attention.setText("互相关注");
                                    break;
                                case "3":
                                    bu_attention.setText("关注");
                                    break;
                            }
                            // Repeats the outer check; it is always true here, since this callback
                            // exists only for other members.
                            if (!memberBean.getId().equals(BaseUtil.getId())) {
                                bu_attention.setVisibility(View.VISIBLE);
                                // Each tap calls AttentionApi and relabels the button from the
                                // relation the server returns. A returned "3" or any unlisted code
                                // leaves the label unchanged, and a non-success code only shows a
                                // toast.
                                bu_attention.setOnClickListener(view -> EasyHttp.get(baseActivity)
                                        .api(new AttentionApi(memberBean.getId()))
                                        .request(new HttpCallback<BeanPublic>(baseActivity) {
                                            @Override
                                            public void onSucceed(BeanPublic data) {
                                                super.onSucceed(data);
                                                if (data.getCode() == BaseUtil.codeStatus) {
                                                    Timber.e("关注按钮返回的关系：%s", data.getMsg());
                                                    switch (data.getMsg()) {
                                                        case "0"://未关注
                                                            bu_attention.setText("关注");
                                                            break;
                                                        case "1"://已关注
                                                            bu_attention.setText("取消关注");
                                                            break;
                                                        case "2"://互相关注
                                                            bu_attention.setText("互相关注");
                                                            break;
                                                    }
                                                } else {
                                                    ToastUtils.show("操作失败");
                                                }

                                            }
                                        }));
                            }
                        }
                    }
                }

                // Failures are ignored, so the follow button keeps whatever visibility the layout
                // gives it.
                @Override
                public void onFailure(Call<BeanPublic> call, Throwable t) {

                }
            });
        }
        AppCompatImageView iv_icon = view.findViewById(R.id.iv_icon);
        // Glide shows the app logo when the head picture cannot be loaded.
        Glide.with(baseActivity).load(memberBean.getHeadPic()).circleCrop().dontAnimate().error(R.mipmap.applogo).into(iv_icon);
        // The listener is always attached; isNo is checked at tap time to decide whether it
        // navigates.
        iv_icon.setOnClickListener(v -> {
            if (isNo){
                Intent intent = new Intent(baseActivity, PersonalDynamicsActivity.class);
                intent.putExtra("memberBean", memberBean);
                baseActivity.startActivity(intent);
            }
        });
        AppCompatTextView iv_dynamic_name = view.findViewById(R.id.iv_dynamic_name);
        iv_dynamic_name.setText(memberBean.getUserName());
        AppCompatImageView iv_collection_dynamic_top = view.findViewById(R.id.iv_collection_dynamic_top);
        // Any state other than "4" gives the grey shield. With state "4", a level outside "1" to
        // "8" sets no background at all.
        if ("4".equals(memberBean.getVerifiedState())) {//得到状态为已认证成功
            if ("1".equals(memberBean.getVerifiedLevel()) | "3".equals(memberBean.getVerifiedLevel())) {//获取为一级或三级
                //蓝盾
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.blueshield);
            } else if ("2".equals(memberBean.getVerifiedLevel()) | "4".equals(memberBean.getVerifiedLevel())) {//获取为二级或四级
                //金盾
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.goldenshield);
            } else if ("5".equals(memberBean.getVerifiedLevel()) | "6".equals(memberBean.getVerifiedLevel())) {//获取为五级或六级
                //红盾
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.redshield);
            } else if ("7".equals(memberBean.getVerifiedLevel()) | "8".equals(memberBean.getVerifiedLevel())) {//获取为七级或八级
                //黑盾
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.blackshield);
            }
        } else {//灰色
            iv_collection_dynamic_top.setBackgroundResource(R.mipmap.grayshield);
        }
        iv_collection_dynamic_top.setOnClickListener(v -> {
            if (isNo) {
                baseActivity.baseStartActivity(CertificationActivity.class);
            }
        });

        // This block runs synchronously, before the company-name request above can return, so it
        // sees the value that was just reset to empty. The name text and the row's visibility are
        // therefore normally set by that callback instead.
        if (memberBean.getId().equals(BaseUtil.getId())){
            LinearLayout ll_introduction = view.findViewById(R.id.ll_introduction);
            if ("2".equals(memberBean.getVerifiedType())&"4".equals(memberBean.getVerifiedState())&!TextUtils.isEmpty(certifiedCompanyName)){
                ll_introduction.setVisibility(View.VISIBLE);
            }
            AppCompatTextView iv_dynamic_certification = view.findViewById(R.id.iv_dynamic_certification);
            iv_dynamic_certification.setText(certifiedCompanyName);
        }

        AppCompatImageView iv_dynamic_bg = view.findViewById(R.id.iv_dynamic_bg);


        // Fetched for every member, with msg carrying an image path that is appended to
        // WapConstant.getUrl(). A success code loads that image and any other code loads the
        // default BaseUtil.DynamicBackground. A null body or a failed call loads nothing and keeps
        // the layout's image.
        BaseUtil.getBasisProtocol().getBaUrl(BaseUtil.getToken(),memberBean.getId()).enqueue(new Callback<BeanPublic>() {
            @Override
            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                Timber.e("%s",response.raw());
                if (BaseUtil.isObject(response.body())) {
                    Timber.d(response.body().toString());
                    BeanPublic bean = response.body();
                    if (bean.getCode() == BaseUtil.codeStatus){
                        Timber.e("背景图：" + WapConstant.getUrl() + bean.getMsg());
                        // The callback can arrive after the activity is gone, and Glide.with
                        // rejects a destroyed activity, so each load is guarded.
                        if (!isDestroy(baseActivity)) {
                            Glide.with(baseActivity)
                                    .load(WapConstant.getUrl() + bean.getMsg())
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .dontAnimate()
                                    .into(iv_dynamic_bg);
                        }
                    }else {
                        Timber.e("无图时：%s", BaseUtil.DynamicBackground);
                        if (!isDestroy(baseActivity)) {
                            Glide.with(baseActivity)
                                    .load(BaseUtil.DynamicBackground)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .dontAnimate()
                                    .into(iv_dynamic_bg);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BeanPublic> call, Throwable t) {
                t.printStackTrace();
            }
        });
        // Only the user's own header reacts to taps. Verified type "1" or "2" with state "4" gets
        // the change/delete menu; any other combination gets a prompt to open certification.
        iv_dynamic_bg.setOnClickListener(v -> {
            if (BaseUtil.getId().equals(memberBean.getId())){
                if ("1".equals(memberBean.getVerifiedType())&"4".equals(memberBean.getVerifiedState())
                        ||"2".equals(memberBean.getVerifiedType())&"4".equals(memberBean.getVerifiedState())){
                    new MenuDialog.Builder(baseActivity)
                            .setList("更换背景图","删除背景图")
                            .setListener((dialog, position, o) -> {
                                switch (position){
                                    case 0://更换背景图
                                        // Picks a single image, and only the path of the first
                                        // picked item is uploaded.
                                        BaseUtil.getImagePickerImage(1).pick(baseActivity, items -> {
                                            baseActivity.showLoading("正在更换背景图...");
                                            List<File> list = new ArrayList<>();
                                            list.add(new File(items.get(0).getPath()));
                                            EasyHttp.post(baseActivity).api(new AppUploadFileApi(list)).request(new HttpCallback<BeanUploadFile>(baseActivity){
                                                @Override
                                                public void onSucceed(BeanUploadFile bean) {
                                                    super.onSucceed(bean);
                                                    if (bean.getCode() == BaseUtil.codeStatus){
                                                        // The first returned path is shown at once and then
                                                        // saved with SetBaUrlApi. An empty list only shows a
                                                        // retry toast.
                                                        if (bean.getData().size()>0){
                                                            if (!isDestroy(baseActivity)) {
                                                                Glide.with(baseActivity)
                                                                        .load(WapConstant.getUrl()+bean.getData().get(0))
                                                                        .dontAnimate()
                                                                        .into(iv_dynamic_bg);
                                                            }
                                                            // Saves the uploaded path as the background. A
                                                            // failure toast here does not revert the image
                                                            // already shown above.
                                                            EasyHttp.post(baseActivity).api(new SetBaUrlApi(bean.getData().get(0))).request(new HttpCallback<BeanPublic>(baseActivity) {
                                                                @Override
                                                                public void onSucceed(BeanPublic data) {
                                                                    super.onSucceed(data);
                                                                    if (data.getCode() == BaseUtil.codeStatus){
                                                                        ToastUtils.show("更换成功");
                                                                    }else {
                                                                        ToastUtils.show("更换失败");
                                                                    }
                                                                }
                                                            });
                                                        }else {
                                                            ToastUtils.show("背景图保存失败,请重试");
                                                        }
                                                    }else {
                                                        ToastUtils.show(bean.getMsg());
                                                    }
                                                }
                                            });
                                        });
                                        break;
                                    case 1://删除背景图
                                        baseActivity.showLoading("删除背景图中...");
                                        // Only the token is sent; no member id is passed to
                                        // identify whose background is removed.
                                        BaseUtil.getBasisProtocol().deleteDynamicBg(BaseUtil.getToken()).enqueue(new Callback<BeanPublic>() {
                                            @Override
                                            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                                Timber.e("请求：%s", response.raw());
                                                if (BaseUtil.isObject(response.body())){
                                                    Timber.d("返回:%s",response.body().toString());
                                                    if (response.body().getCode() == BaseUtil.codeStatus){
                                                        ToastUtils.show("删除成功");
                                                        if (!isDestroy(baseActivity)) {
                                                            Glide.with(baseActivity).load(BaseUtil.DynamicBackground).dontAnimate().into(iv_dynamic_bg);
                                                        }
                                                    }else {
                                                        ToastUtils.show("删除失败");
                                                    }
                                                }else {
                                                    Timber.d(response.message());
                                                }
                                                // showComplete runs on both the response path and
                                                // the failure path, so the loading indicator ends
                                                // either way.
                                                baseActivity.showComplete();
                                            }

                                            @Override
                                            public void onFailure(Call<BeanPublic> call, Throwable t) {
                                                t.printStackTrace();
                                                baseActivity.showComplete();
                                                ToastUtils.show(R.string.loading_error);
                                            }
                                        });
                                        break;
                                }

                            }).show();
                }else {
                    // Confirming the dialog opens CertificationActivity; dismissing it does
                    // nothing.
                    new MessageDialog.Builder(baseActivity)
                            .setTitle("更换背景图需要用户认证")
                            .setMessage("是否跳转到认证页面")
                            .setListener(dialog -> baseActivity.baseStartActivity(CertificationActivity.class))
                            .show();
                }
            }
        });

        return view;
    }

    /**
     * Creates a payment order for one paid video. When the server answers with the success code,
     * it pays by tradeType: balance payment through a password dialog, or Alipay and WeChat
     * through the helpers below. The order id returned in msg flows into each payment call. A
     * tradeType that matches none of the three PayUtil constants creates the order and goes no
     * further.
     */
    public static void addOrder(BaseActivity baseActivity,String tradeType,
                                BeanDynamicList.DataBean.RowsBean rowsBean,
                                PrepareView prepareView, String orderPrice){

        baseActivity.showLoading(R.string.creating_order);
        // Arguments in order: the subject "视频付费", the price, type "3" as a string, tradeType, an
        // empty string and the dynamic's id.
        EasyHttp.post(baseActivity).api(new AddPaymentOrderApi("视频付费",orderPrice,String.valueOf(3),tradeType,"",rowsBean.getId())).request(new HttpCallback<BeanPublic>(baseActivity) {
            @Override
            public void onSucceed(BeanPublic data) {
                super.onSucceed(data);
                if (data.getCode() == BaseUtil.codeStatus){
                    String paySn = data.getMsg();
                    // Balance payment needs the user's pay password. The order id from the create
                    // call and the entered password are sent together to BalancePaymentApi.
                    if (tradeType.equals(PayUtil.PAY_BY_YU_E)){//余额
                        new PayPasswordDialog.Builder(baseActivity)
                                .setTitle("余额支付")
                                .setSubTitle("视频付费")
                                .setMoney(orderPrice)
                                .setListener(new PayPasswordDialog.OnListener() {
                                    @Override
                                    public void onCompleted(BaseDialog dialog, String password) {
                                        baseActivity.showLoading("支付中...");
                                        EasyHttp.post(baseActivity).api(new BalancePaymentApi(paySn,password)).request(new HttpCallback<BeanPublic>(baseActivity) {
                                            @Override
                                            public void onSucceed(BeanPublic data) {
                                                super.onSucceed(data);
                                                if (data.getCode() == BaseUtil.codeStatus){
                                                    ToastUtils.show("支付成功");
                                                    // On success the paid overlay is hidden, the play
                                                    // button is shown, and the row is marked with view
                                                    // type 0 and permission "1". The Alipay and WeChat
                                                    // success paths apply the same four changes.
                                                    prepareView.videoPaid.setVisibility(View.GONE);
                                                    prepareView.startPlay.setVisibility(View.VISIBLE);
                                                    rowsBean.setViewType(0);
                                                    rowsBean.setViewPermissions("1");
                                                }else {
                                                    ToastUtils.show(data.getMsg());
                                                }
                                            }
                                        });
                                    }

                                    // Cancelling the password dialog does nothing more, and the
                                    // created order is left unpaid.
                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();
                    }else if (tradeType.equals(PayUtil.PAY_BY_ALI)){//支付宝
                        // data.getMsg() here is the same order id held in paySn; the WeChat branch
                        // passes it the same way.
                        aliPayOrder(baseActivity,data.getMsg(),orderPrice,rowsBean,prepareView);

                    }else if (tradeType.equals(PayUtil.PAY_BY_WECHAT)){//微信
                        wxPay(baseActivity,data.getMsg(),rowsBean,prepareView);
                    }
                }
            }
        });
    }


    /**
     * Requests Alipay order data for ordermsg. On the success code it builds the order string with
     * PayUtil.aliPay and opens payment through EasyPay. The server timestamp becomes the order
     * trade id, while the biz content and notify url are copied exactly as returned.
     */
    public static void aliPayOrder(BaseActivity baseActivity,String ordermsg,String orderPrice,
                                   BeanDynamicList.DataBean.RowsBean rowsBean,PrepareView prepareView){
        EasyHttp.post(baseActivity).api(new AliPayOrderApi(ordermsg)).request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
            @Override
            public void onSucceed(BeanAliPayOrder data) {
                super.onSucceed(data);
                if (data.getCode() == BaseUtil.codeStatus){
                    BeanAliPay beanAliPay = new BeanAliPay();
                    beanAliPay.setAppid("YOUR_ALIPAY_APP_ID");
                    beanAliPay.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");
                    beanAliPay.setMoney(orderPrice);
                    beanAliPay.setTitle("视频付费");
                    beanAliPay.setOrderTradeId(data.getData().getTimestamp());
                    beanAliPay.setBizcontent(data.getData().getBiz_content());
                    beanAliPay.setNotifyUrl(data.getData().getNotify_url());
                    AliPay zhifubao = new AliPay();
                    AlipayInfoImpli alipayInfo = new AlipayInfoImpli();
                    alipayInfo.setOrderInfo(PayUtil.aliPay(beanAliPay));
                    // Only the success callback changes any state. Failure and cancel only show a
                    // toast, so the video stays locked and the row bean is unchanged.
                    EasyPay.pay(zhifubao, baseActivity, alipayInfo, new IPayCallback() {
                        @Override
                        public void success() {
                            prepareView.videoPaid.setVisibility(View.GONE);
                            prepareView.startPlay.setVisibility(View.VISIBLE);
                            rowsBean.setViewType(0);
                            rowsBean.setViewPermissions("1");
                            Timber.e("支付成功");
                        }

                        @Override
                        public void failed(int errCode, String msg) {
                            ToastUtils.show("支付失败");
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.show("支付取消");
                        }
                    });
                }
            }
        });
    }


    /**
     * Fetches WeChat prepay parameters for the order id and copies each field unchanged into the
     * pay request. The sign comes from the server, so no signing is done here. This method is
     * private and is reached only from addOrder.
     */
    private static void wxPay(BaseActivity baseActivity,String ordermsg,
                              BeanDynamicList.DataBean.RowsBean rowsBean,PrepareView prepareView){
        EasyHttp.post(baseActivity).api(new WeChatOrderApi(ordermsg)).request(new HttpCallback<BeanWeChatOrder>(baseActivity) {
            @Override
            public void onSucceed(BeanWeChatOrder data) {
                super.onSucceed(data);
                if (data.getCode() == BaseUtil.codeStatus){
                    WXPay wxzhifu = WXPay.getInstance();
                    WXPayInfoImpli info = new WXPayInfoImpli();
                    info.setTimestamp(data.getData().getTimestamp());
                    info.setSign(data.getData().getSign());
                    info.setPrepayId(data.getData().getPrepayid());
                    info.setPartnerid(data.getData().getPartnerid());
                    info.setAppid(data.getData().getAppid());
                    info.setNonceStr(data.getData().getNoncestr());
                    info.setPackageValue(data.getData().getPackageX());
                    // Outcomes match the Alipay path: success unlocks the video and the row, while
                    // failure or cancel only shows a toast.
                    EasyPay.pay(wxzhifu, baseActivity, info, new IPayCallback() {
                        @Override
                        public void success() {
                            prepareView.videoPaid.setVisibility(View.GONE);
                            prepareView.startPlay.setVisibility(View.VISIBLE);
                            rowsBean.setViewType(0);
                            rowsBean.setViewPermissions("1");
                            Timber.e("支付成功");
                        }

                        @Override
                        public void failed(int errCode, String msg) {
                            ToastUtils.show("支付失败");
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.show("支付取消");
                        }
                    });
                }
            }
        });
    }

    /**
     * 非本人查看时新增动态浏览量
     */
    public static void initPageViews(boolean isMy,BeanDynamicList.DataBean.RowsBean dataBean){
        // Views of the viewer's own dynamic are never counted. The response is checked but not
        // acted on, so a failed count has no visible effect.
        if (!isMy){
            BaseUtil.getBasisProtocol().dynamicPageViews(BaseUtil.getToken(),dataBean.getId()).enqueue(
                    new Callback<BeanPublic>() {
                        @Override
                        public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                            if (BaseUtil.isObject(response.body())) {
                                BeanPublic bean = response.body();
                                if (bean.getCode() == BaseUtil.codeStatus) {
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BeanPublic> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 增加视频播放量
     * @param videoId 视频Id
     */
    public static void increasePlayback(String videoId){
        Log.i("yn_TAG","increasePlayback id == " +videoId);
        // No caller sees the result of this request: success is only logged and failure is only
        // printed.
        BaseUtil.getBasisProtocol().IncreasePlayback(BaseUtil.getToken(),videoId).enqueue(new Callback<BeanPublic>() {
            @Override
            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                if (BaseUtil.isObject(response.body())) {
                    Timber.d("返回：%s", response.body().toString());
                    BeanPublic bean = response.body();
                    if (bean.getCode() == BaseUtil.codeStatus) {
                        Timber.e("增加播放量：%s", videoId);
                    }
                }
            }

            @Override
            public void onFailure(Call<BeanPublic> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * 是否已被销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        // Checks run in order: null, then finishing, then destroyed. isDestroyed exists only from
        // API 17, so on API 16 the call is skipped and a destroyed activity that is not finishing
        // counts as alive. For example, with SDK_INT 16 and isFinishing false, the method returns
        // false.
        return mActivity == null ||
                mActivity.isFinishing() ||
                (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
                        && mActivity.isDestroyed());
    }

}
