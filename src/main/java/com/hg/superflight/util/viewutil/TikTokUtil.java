/*
 * Builds the header view of a member's dynamics page, drives the checkout for paid videos, and
 * sends view and play counters. setDynamicHeaderView inflates the header and fills the avatar,
 * name, VR and sky eye tags and shield at once. It also starts network requests whose callbacks
 * write into the returned view later: company info for the signed-in user, relationship for other
 * members, and the background image. addOrder creates a payment order and then branches by payment
 * type to a balance password dialog, aliPayOrder or wxPay. Each successful payment hides the paid
 * overlay on the TikTokView, shows the play button and marks the row bean as viewable. isDestroy
 * guards the Glide loads made from late callbacks, and the static certifiedCompanyName is shared
 * state across every header build.
 */
package com.hg.superflight.util.viewutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.hg.superflight.util.view.player.TikTokView;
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
 * 动态操作工具类
 */
public class TikTokUtil {

    /**
     * Company name from the signed-in user's enterprise verification, shared by all calls of
     * setDynamicHeaderView. It is reset to empty at the start of each own-profile build and
     * written later by the verification callback, so a read made right after the request was
     * enqueued sees whatever value the field holds at that moment, usually the empty string.
     */
    private static String certifiedCompanyName = "";

    /**
     * 设置背景图和头像名称等信息
     */
    public static View setDynamicHeaderView(final BeanMember.DataBean.MemberBean memberBean, final BaseActivity baseActivity, final boolean isShow) {
        // Returns the inflated header at once, while the follow button, company name and
        // background are filled in later by network callbacks that keep a reference to this view.
        // Callers must attach the returned view and must not expect those parts to be set yet.
        // isShow only gates whether taps on the avatar and the shield navigate.
        View view;
        // Inflating with a null root means the layout's root LayoutParams are not applied until
        // the caller adds the view to a parent.
        view = LayoutInflater.from(baseActivity).inflate(R.layout.item_rv_dynamic_bg, null);
        //如果是自己
        if (memberBean.getId().equals(BaseUtil.getId())) {
            // Reset before the request so a name left from an earlier build is not reused for this
            // profile.
            certifiedCompanyName = "";
            //如果是企业认证用户
            if ("2".equals(memberBean.getVerifiedType()) & "4".equals(memberBean.getVerifiedState())) {
                //查询企业认证信息
                BaseUtil.getBasisProtocol().getCompanyVerifiedInfo(BaseUtil.getToken(), BaseUtil.getId()).enqueue(new Callback<BeanEnterpriseVerifiedInfo>() {
                    // onResponse runs for any HTTP reply, including error statuses, so the body
                    // and code checks below decide whether anything is shown.
                    @Override
                    public void onResponse(Call<BeanEnterpriseVerifiedInfo> call, Response<BeanEnterpriseVerifiedInfo> response) {
                        //打印请求信息
                        Timber.e("请求：%s", response.raw());
                        //判断JavaBean
                        if (BaseUtil.isObject(response.body())) {
                            Timber.d("返回:%s", response.body().toString());
                            BeanEnterpriseVerifiedInfo beanEnterpriseVerifiedInfo = response.body();
                            // Only a code equal to BaseUtil.codeStatus counts as success; any
                            // other code leaves the introduction row hidden and the text
                            // unchanged.
                            if (beanEnterpriseVerifiedInfo.getCode() == BaseUtil.codeStatus) {
                                //企业认证公司名称
                                certifiedCompanyName = beanEnterpriseVerifiedInfo.getData().getCompanyName();
                                // The row is made visible only for a non-empty name, but the text
                                // is set either way, so an empty name still overwrites the label
                                // with an empty string.
                                if (!TextUtils.isEmpty(certifiedCompanyName)) {
                                    view.findViewById(R.id.ll_introduction).setVisibility(View.VISIBLE);
                                }
                                ((AppCompatTextView) view.findViewById(R.id.iv_dynamic_certification)).setText(certifiedCompanyName);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanEnterpriseVerifiedInfo> call, Throwable t) {
                        // A failed request is only logged; the introduction row keeps the
                        // visibility set by the layout.
                        t.printStackTrace();
                    }
                });
            }
        }
        //vr
        AppCompatImageView im_vr = view.findViewById(R.id.im_vr);
        //天眼
        AppCompatImageView im_sky_eye = view.findViewById(R.id.im_sky_eye);
        //添加VR标签
        if (!TextUtils.isEmpty(memberBean.getVrUrl())) {
            // A non-empty VR URL shows the active icon and opens that URL in BrowserActivity on
            // tap; an empty or null URL shows the inactive icon and sets no listener, so taps do
            // nothing.
            im_vr.setImageResource(R.mipmap.vr);
            im_vr.setOnClickListener(v -> BrowserActivity.start(baseActivity, "我的VR", memberBean.getVrUrl(), 1));
        } else {
            im_vr.setImageResource(R.mipmap.unvr);
        }
        //添加天眼标签
        if (!TextUtils.isEmpty(memberBean.getSkyEyeUrl())) {
            // Same rule as the VR tag: whether the sky eye URL is empty decides both the icon and
            // whether a tap opens the browser.
            im_sky_eye.setImageResource(R.mipmap.ty);
            im_sky_eye.setOnClickListener(v -> BrowserActivity.start(baseActivity, "我的天眼", memberBean.getSkyEyeUrl(), 1));
        } else {
            im_sky_eye.setImageResource(R.mipmap.unty);
        }
        // 判断与用户的关系
        // 不是自己才查询关系
        if (!memberBean.getId().equals(BaseUtil.getId())) {
            // The relationship is looked up only for other members, so on the signed-in user's own
            // header the follow button keeps its layout default state and never gets a click
            // listener.
            BaseUtil.getBasisProtocol().queryUserRelationship(BaseUtil.getToken(), memberBean.getId()).enqueue(new Callback<BeanPublic>() {
                @Override
                public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                    //打印请求信息
                    Timber.d("请求：%s", response.raw());
                    //判断JavaBean
                    if (BaseUtil.isObject(response.body())) {
                        Timber.d("返回：%s", response.body().toString());
                        BeanPublic beanPublic = response.body();
                        // The server reports the relationship as a string code in msg, which picks
                        // the button label below.
                        if (beanPublic.getCode() == BaseUtil.codeStatus) {
                            Timber.e("获取用户之间的关系：%s", beanPublic.getMsg());
                            //关注按钮
                            AppCompatButton bu_attention = view.findViewById(R.id.bu_attention);
                            //关注按钮显示的内容
                            switch (beanPublic.getMsg()) {
                                // "0" and "3" both offer following, "1" offers unfollowing and "2"
                                // shows the mutual label. Any other code leaves the label
                                // unchanged, and the button is still made visible below.
                                case "0":
                                case "3":
                                    bu_attention.setText("关注");
                                    break;
                                case "1":
                                    bu_attention.setText("取消关注");
                                    break;
                                case "2":
                                    bu_attention.setText("互相关注");
                                    break;
                                default:
                                    break;
                            }
                            // This repeats the outer condition, which is already true inside this
                            // callback, so the button always becomes visible once the lookup
                            // succeeds.
                            if (!memberBean.getId().equals(BaseUtil.getId())) {
                                //按钮是可见的
                                bu_attention.setVisibility(View.VISIBLE);
                                //点击关注
                                bu_attention.setOnClickListener(v -> //对当前用户关注
                                        EasyHttp.get(baseActivity)
                                                .api(new AttentionApi(memberBean.getId()))
                                                .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                    // Each tap sends AttentionApi for this member, and
                                                    // the reply's msg carries the new relationship code.
                                                    // The code relabels the button like the lookup does,
                                                    // except that "3" falls to default here and keeps
                                                    // the old label.
                                                    @Override
                                                    public void onSucceed(BeanPublic result) {
                                                        // super.onSucceed runs first so the base
                                                        // HttpCallback handling happens before the label is
                                                        // changed.
                                                        super.onSucceed(result);
                                                        if (result.getCode() == BaseUtil.codeStatus) {
                                                            Timber.e("关注按钮返回的关系：%s", result.getMsg());
                                                            switch (result.getMsg()) {
                                                                case "0":
                                                                    bu_attention.setText("关注");
                                                                    break;
                                                                case "1":
                                                                    bu_attention.setText("取消关注");
                                                                    break;
                                                                case "2":
                                                                    bu_attention.setText("互相关注");
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        } else {
                                                            // A non-success code shows a failure toast and
                                                            // leaves the label as it was.
                                                            ToastUtils.show("操作失败");
                                                        }
                                                    }
                                                }));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BeanPublic> call, Throwable t) {
                    t.printStackTrace();
                    // When the lookup fails, a generic loading error is shown and the button stays
                    // in its layout default state, with no listener.
                    ToastUtils.show(R.string.loading_error);
                }
            });
        }
        //头像
        AppCompatImageView iv_icon = view.findViewById(R.id.iv_icon);
        //设置圆形头像
        Glide.with(baseActivity)
                .load(memberBean.getHeadPic())
                //圆形裁剪
                .circleCrop()
                //不要动画
                .dontAnimate()
                //加载错误的图片
                .error(R.mipmap.applogo)
                .into(iv_icon);
        //查看头像
        iv_icon.setOnClickListener(v -> {
            //是否显示
            if (isShow) {
                // Opens the member's dynamics page with the whole memberBean as an extra; with
                // isShow false the tap does nothing.
                Intent intent = new Intent(baseActivity, PersonalDynamicsActivity.class);
                intent.putExtra("memberBean", memberBean);
                baseActivity.startActivity(intent);
            }
        });
        //名称
        AppCompatTextView iv_dynamic_name = view.findViewById(R.id.iv_dynamic_name);
        //设置名称
        iv_dynamic_name.setText(memberBean.getUserName());
        //认证按钮
        AppCompatImageView iv_collection_dynamic_top = view.findViewById(R.id.iv_collection_dynamic_top);
        //判断是否 认证成功
        if ("4".equals(memberBean.getVerifiedState())) {
            //按认证等级显示不同的盾牌
            if ("1".equals(memberBean.getVerifiedLevel()) | "3".equals(memberBean.getVerifiedLevel())) {
                // Shield colour follows the verified level in pairs: "1"/"3" blue, "2"/"4" gold,
                // "5"/"6" red, "7"/"8" black. Any other level with state "4" keeps the layout's
                // default background. The single | evaluates both equals calls, which gives the
                // same result as || here because neither call has side effects.
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.blueshield);
            } else if ("2".equals(memberBean.getVerifiedLevel()) | "4".equals(memberBean.getVerifiedLevel())) {
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.goldenshield);
            } else if ("5".equals(memberBean.getVerifiedLevel()) | "6".equals(memberBean.getVerifiedLevel())) {
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.redshield);
            } else if ("7".equals(memberBean.getVerifiedLevel()) | "8".equals(memberBean.getVerifiedLevel())) {
                iv_collection_dynamic_top.setBackgroundResource(R.mipmap.blackshield);
            }
        } else {
            // Any state other than "4" gives the gray shield. A null state lands here too, because
            // the literal is the receiver of equals.
            iv_collection_dynamic_top.setBackgroundResource(R.mipmap.grayshield);
        }
        // The shield opens CertificationActivity whenever isShow is true, whether or not the
        // header belongs to the signed-in user.
        iv_collection_dynamic_top.setOnClickListener(v -> {
            if (isShow) {
                //跳转到认证页面
                baseActivity.baseStartActivity(CertificationActivity.class);
            }
        });
        // This block runs right after the verification request was enqueued, so
        // certifiedCompanyName here usually still holds the empty string set above. The callback
        // shows the row and sets the text itself when the name arrives.
        if (memberBean.getId().equals(BaseUtil.getId())) {
            //简介
            LinearLayout ll_introduction = view.findViewById(R.id.ll_introduction);
            //如果是企业认证用户并且有公司名称，显示简介
            if ("2".equals(memberBean.getVerifiedType()) & "4".equals(memberBean.getVerifiedState()) & !TextUtils.isEmpty(certifiedCompanyName)) {
                // All three conditions must hold. The single & evaluates every operand, but none
                // of them has side effects.
                ll_introduction.setVisibility(View.VISIBLE);
            }
            //企业认证名
            AppCompatTextView iv_dynamic_certification = view.findViewById(R.id.iv_dynamic_certification);
            //设置简介
            iv_dynamic_certification.setText(certifiedCompanyName);
        }
        //用作换背景图的控件
        AppCompatImageView iv_dynamic_bg = view.findViewById(R.id.iv_dynamic_bg);
        //请求网络图片
        BaseUtil.getBasisProtocol().getBaUrl(BaseUtil.getToken(), memberBean.getId()).enqueue(new Callback<BeanPublic>() {
            // The background is requested for every member, own or not. On success msg holds a
            // path that is appended to WapConstant.getUrl() to form the image address.
            @Override
            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                //打印请求信息
                Timber.e("%s", response.raw());
                //判断JavaBean
                if (BaseUtil.isObject(response.body())) {
                    Timber.d(response.body().toString());
                    BeanPublic beanPublic = response.body();
                    // A success code loads the server image. Any other code falls back to
                    // BaseUtil.DynamicBackground, the local default background that the delete
                    // path below also uses.
                    if (beanPublic.getCode() == BaseUtil.codeStatus) {
                        //url图片
                        Timber.e("背景图：" + WapConstant.getUrl() + beanPublic.getMsg());
                        // The reply can arrive after the activity has finished, and Glide rejects
                        // loads for a destroyed activity, so every late load checks isDestroy
                        // first. RESOURCE caches the decoded and transformed image rather than the
                        // original download.
                        if (!TikTokUtil.isDestroy(baseActivity)) {
                            //有数据
                            Glide.with(baseActivity)
                                    .load(WapConstant.getUrl() + beanPublic.getMsg())
                                    //缓存转换后的图片
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    //禁止图片闪动
                                    .dontAnimate()
                                    .into(iv_dynamic_bg);
                        }
                    } else {
                        //本地图片
                        Timber.e("无图时：%s", BaseUtil.DynamicBackground);
                        //这个判断是需要的，否则Activity已经销毁了，Glide还在请求图片
                        if (!TikTokUtil.isDestroy(baseActivity)) {
                            Glide.with(baseActivity)
                                    .load(BaseUtil.DynamicBackground)
                                    //缓存转换后的图片
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    //禁止图片闪动
                                    .dontAnimate()
                                    .into(iv_dynamic_bg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BeanPublic> call, Throwable t) {
                // A failed request is only logged and the view keeps whatever background the
                // layout gives it.
                t.printStackTrace();
            }
        });
        //背景图点击
        iv_dynamic_bg.setOnClickListener(v -> {
            //判断ID是否是自己
            if (BaseUtil.getId().equals(memberBean.getId())) {//是否认证
                // Only the signed-in user's own header reacts to taps; other members' backgrounds
                // ignore them. The menu opens when the state is "4" and the type is "1" or "2";
                // every other combination gets the certification prompt below.
                if (("1".equals(memberBean.getVerifiedType()) & "4".equals(memberBean.getVerifiedState())) | ("2".equals(memberBean.getVerifiedType()) & "4".equals(memberBean.getVerifiedState()))) {
                    new MenuDialog.Builder(baseActivity)
                            .setList(new String[]{"更换背景图", "删除背景图"})
                            .setListener((dialog, position, string) -> {
                                // Positions follow the order of the list above: 0 changes the
                                // background and 1 deletes it.
                                switch (position) {
                                    //更换背景图
                                    case 0:
                                        // The picker is asked for one image, and only
                                        // images.get(0) is wrapped as a File and uploaded.
                                        BaseUtil.getImagePickerImage(1).pick(baseActivity, images -> {
                                            //显示Dialog
                                            baseActivity.showLoading("正在更换背景图...");
                                            //需要上传的文件
                                            List<File> compressionList = new ArrayList<>();
                                            //添加图片上传
                                            compressionList.add(new File(images.get(0).getPath()));
                                            //上传图片
                                            EasyHttp.post(baseActivity)
                                                    .api(new AppUploadFileApi(compressionList))
                                                    .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                                                        @Override
                                                        public void onSucceed(BeanUploadFile result) {
                                                            // On success the upload reply's data is a list of
                                                            // stored paths, and its first entry becomes the new
                                                            // background.
                                                            super.onSucceed(result);
                                                            //判断JavaBean
                                                            if (result.getCode() == BaseUtil.codeStatus) {
                                                                //判断数据长度
                                                                if (result.getData().size() > 0) {
                                                                    //这个判断是需要的，否则Activity已经销毁了，Glide还在请求图片
                                                                    if (!TikTokUtil.isDestroy(baseActivity)) {
                                                                        // The new picture is shown before SetBaUrlApi stores
                                                                        // it, so the view shows it even if the save call
                                                                        // then reports failure.
                                                                        Glide.with(baseActivity)
                                                                                .load(WapConstant.getUrl() + result.getData().get(0))
                                                                                //禁止图片闪动
                                                                                .dontAnimate()
                                                                                .into(iv_dynamic_bg);
                                                                    }
                                                                    // SetBaUrlApi saves the uploaded path as the
                                                                    // member's background, and its result only decides
                                                                    // which toast appears.
                                                                    EasyHttp.post(baseActivity)
                                                                            .api(new SetBaUrlApi(result.getData().get(0)))
                                                                            .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                                                @Override
                                                                                public void onSucceed(BeanPublic result) {
                                                                                    super.onSucceed(result);
                                                                                    //判断JavaBean
                                                                                    if (result.getCode() == BaseUtil.codeStatus) {
                                                                                        //返回成功
                                                                                        ToastUtils.show("更换成功");
                                                                                    } else {
                                                                                        //返回失败
                                                                                        ToastUtils.show("更换失败");
                                                                                    }
                                                                                }
                                                                            });
                                                                } else {
                                                                    // An empty data list means no path came back, so
                                                                    // nothing is displayed or saved.
                                                                    ToastUtils.show("背景图保存失败,请重试");
                                                                }
                                                            } else {
                                                                // Any other code shows the server's own message.
                                                                ToastUtils.show(result.getMsg());
                                                            }
                                                        }
                                                    });
                                        });
                                        break;
                                    //删除背景图
                                    case 1://显示Dialog
                                        // showComplete is called in both onResponse and onFailure
                                        // below, so every outcome of the delete request closes
                                        // this loading dialog.
                                        baseActivity.showLoading("删除背景图中...");
                                        // Only the token is sent, so the delete applies to the
                                        // signed-in user's own background.
                                        BaseUtil.getBasisProtocol().deleteDynamicBg(BaseUtil.getToken()).enqueue(new Callback<BeanPublic>() {
                                            @Override
                                            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                                //打印请求信息
                                                Timber.e("请求：%s", response.raw());
                                                //判断JavaBean
                                                if (BaseUtil.isObject(response.body())) {
                                                    Timber.d("返回:%s", response.body().toString());
                                                    BeanPublic beanPublic = response.body();
                                                    //成功后恢复默认背景图
                                                    if (beanPublic.getCode() == BaseUtil.codeStatus) {
                                                        // After a successful delete the view switches to the
                                                        // same local default background used when no
                                                        // background is set.
                                                        ToastUtils.show("删除成功");
                                                        //这个判断是需要的，否则Activity已经销毁了，Glide还在请求图片
                                                        if (!TikTokUtil.isDestroy(baseActivity)) {
                                                            Glide.with(baseActivity)
                                                                    .load(BaseUtil.DynamicBackground)
                                                                    //禁止图片闪动
                                                                    .dontAnimate()
                                                                    .into(iv_dynamic_bg);
                                                        }
                                                    } else {
                                                        ToastUtils.show("删除失败");
                                                    }
                                                } else {
                                                    // A missing or unusable body only logs the HTTP
                                                    // message, and the dialog is still closed on the
                                                    // next step.
                                                    Timber.d(response.message());
                                                }
                                                //取消加载框
                                                baseActivity.showComplete();
                                            }

                                            @Override
                                            public void onFailure(Call<BeanPublic> call, Throwable t) {
                                                t.printStackTrace();
                                                //取消加载框
                                                baseActivity.showComplete();
                                                // A network failure closes the dialog first and then
                                                // shows the generic loading error.
                                                ToastUtils.show(R.string.loading_error);
                                            }
                                        });
                                        break;
                                    default:
                                        break;
                                }
                            }).show();
                } else {
                    // An own profile without a qualifying verification gets a prompt whose confirm
                    // listener opens CertificationActivity.
                    new MessageDialog.Builder(baseActivity)
                            .setTitle("更换背景图需要用户认证")
                            .setMessage("是否跳转到认证页面")
                            .setListener(dialog -> baseActivity.baseStartActivity(CertificationActivity.class)).show();
                }
            }
        });

        // Returned before any of the callbacks above have run.
        return view;
    }

    /**
     * 创建订单
     *
     * @param type 支付方式
     */
    public static void addOrder(final BaseActivity baseActivity, final String type, final BeanDynamicList.DataBean.RowsBean rowsBean, final TikTokView tikTokView, final String money) {
        //显示Dialog
        baseActivity.showLoading(R.string.creating_order);
        //发送数据给封装的addPaymentOrderApi接口
        EasyHttp.post(baseActivity)
                .api(new AddPaymentOrderApi("视频付费", money, String.valueOf(3), type, "", rowsBean.getId()))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    // The order is created with a fixed title, category String.valueOf(3), an
                    // empty field and the row id, using the caller's money and type. On success
                    // msg holds the pay serial number that every payment branch uses.
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        // For a non-success code this method does nothing further.
                        if (result.getCode() == BaseUtil.codeStatus) {
                            //支付
                            String paySn = result.getMsg();
                            //余额支付
                            if (type.equals(PayUtil.PAY_BY_YU_E)) {
                                // Balance payment asks for the pay password first. The balance
                                // request is sent only from onCompleted, using the serial number
                                // captured in paySn.
                                new PayPasswordDialog.Builder(baseActivity)
                                        .setTitle("余额支付")
                                        .setSubTitle("视频付费")
                                        .setMoney(money)
                                        // 设置监听
                                        .setListener(new PayPasswordDialog.OnListener() {

                                            @Override
                                            public void onCompleted(BaseDialog dialog, String password) {
                                                //显示Dialog
                                                baseActivity.showLoading("支付中...");
                                                //发送请求
                                                EasyHttp.post(baseActivity).api(new BalancePaymentApi(paySn, password))
                                                        .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                            @Override
                                                            public void onSucceed(BeanPublic result) {
                                                                super.onSucceed(result);
                                                                // On success the paid overlay on tikTokView is
                                                                // hidden and the play button shown. rowsBean is set
                                                                // to view type 0 and permission "1", so the bean
                                                                // itself records the purchase.
                                                                if (result.getCode() == BaseUtil.codeStatus) {
                                                                    ToastUtils.show("支付成功");
                                                                    tikTokView.mVideoPaid.setVisibility(View.GONE);
                                                                    tikTokView.mPlayBtn.setVisibility(View.VISIBLE);
                                                                    rowsBean.setViewType(0);
                                                                    rowsBean.setViewPermissions("1");
                                                                } else {
                                                                    // On failure the server message is shown and the
                                                                    // overlay stays in place.
                                                                    ToastUtils.show(result.getMsg());
                                                                }
                                                            }
                                                        });
                                            }

                                            // Cancelling the password dialog does nothing, so the
                                            // order created above stays unpaid.
                                            @Override
                                            public void onCancel(BaseDialog dialog) {

                                            }
                                        })
                                        .show();
                            } else if (type.equals(PayUtil.PAY_BY_ALI)) {
                                // Alipay and WeChat receive the same serial number. A type
                                // matching none of the four PayUtil constants does nothing.
                                aliPayOrder(baseActivity, result.getMsg(), money, rowsBean, tikTokView);
                            } else if (type.equals(PayUtil.PAY_BY_WECHAT)) {
                                // No amount is passed here; only paySn identifies the order for
                                // the WeChat request.
                                wxPay(baseActivity, result.getMsg(), rowsBean, tikTokView);
                            } else if (type.equals(PayUtil.PAY_BY_DIGITAL)) {
                                //数字货币
                            }
                        }
                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param paySn 支付编号
     */
    public static void aliPayOrder(final BaseActivity baseActivity, String paySn, String money, final BeanDynamicList.DataBean.RowsBean rowsBean, final TikTokView tikTokView) {
        //发送数据给封装的AliPayOrderApi接口
        EasyHttp.post(baseActivity)
                .api(new AliPayOrderApi(paySn))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
                    // AliPayOrderApi turns the serial number into server order data, and its
                    // timestamp, biz content and notify URL fill the bean below.
                    @Override
                    public void onSucceed(BeanAliPayOrder result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            //		支付信息
                            BeanAliPay beanAliPay = new BeanAliPay();
                            // The bean combines app settings with the amount, the title and the
                            // server's order fields. PayUtil.aliPay turns it into the order info
                            // string that is handed to the AliPay channel.
                            beanAliPay.setAppid("YOUR_ALIPAY_APP_ID");
                            beanAliPay.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");
                            beanAliPay.setMoney(money);
                            beanAliPay.setTitle("视频付费");
                            // The trade id sent to Alipay is the timestamp field from the server
                            // reply.
                            beanAliPay.setOrderTradeId(result.getData().getTimestamp());
                            beanAliPay.setBizcontent(result.getData().getBiz_content());
                            beanAliPay.setNotifyUrl(result.getData().getNotify_url());
                            AliPay aliPay = new AliPay();
                            AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                            alipayInfoImpli.setOrderInfo(PayUtil.aliPay(beanAliPay));
                            // EasyPay runs the AliPay channel from this activity and reports the
                            // outcome through the callback below.
                            EasyPay.pay(aliPay, baseActivity, alipayInfoImpli, new IPayCallback() {
                                @Override
                                public void success() {
                                    // Unlocks the video the same way as the balance path, but
                                    // success shows no toast, only a log line.
                                    tikTokView.mVideoPaid.setVisibility(View.GONE);
                                    tikTokView.mPlayBtn.setVisibility(View.VISIBLE);
                                    rowsBean.setViewType(0);
                                    rowsBean.setViewPermissions("1");
                                    //支付成功
                                    Timber.e("支付成功");
                                }

                                // The failure code and error text are dropped; the user sees a
                                // generic toast and the overlay stays.
                                @Override
                                public void failed(int code, String error) {
                                    //支付失败
                                    ToastUtils.show("支付失败");
                                }

                                // Cancelling only shows a toast, so the video stays locked.
                                @Override
                                public void cancel() {
                                    //支付取消
                                    ToastUtils.show("支付取消");
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param paySn     订单编号
     * @param rowsBean  数据参数
     * @param tikTokView 控件
     */
    private static void wxPay(final BaseActivity baseActivity, String paySn, final BeanDynamicList.DataBean.RowsBean rowsBean, final TikTokView tikTokView) {
        //发送数据给封装的WeChatOrderApi接口
        EasyHttp.post(baseActivity).api(new WeChatOrderApi(paySn)).request(new HttpCallback<BeanWeChatOrder>(baseActivity) {
            // The WeChat order reply supplies every payment field, and each one is copied directly
            // into WXPayInfoImpli, with packageX becoming the package value.
            @Override
            public void onSucceed(BeanWeChatOrder result) {
                super.onSucceed(result);
                // For a non-success code no payment is started and nothing is shown to the user
                // here.
                if (result.getCode() == BaseUtil.codeStatus) {
                    // WXPay comes from getInstance, so every call shares one channel object.
                    WXPay wxPay = WXPay.getInstance();
                    WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                    wxPayInfoImpli.setTimestamp(result.getData().getTimestamp());
                    wxPayInfoImpli.setSign(result.getData().getSign());
                    wxPayInfoImpli.setPrepayId(result.getData().getPrepayid());
                    wxPayInfoImpli.setPartnerid(result.getData().getPartnerid());
                    wxPayInfoImpli.setAppid(result.getData().getAppid());
                    wxPayInfoImpli.setNonceStr(result.getData().getNoncestr());
                    wxPayInfoImpli.setPackageValue(result.getData().getPackageX());
                    EasyPay.pay(wxPay, baseActivity, wxPayInfoImpli, new IPayCallback() {
                        @Override
                        public void success() {
                            // Same unlocking steps as the other payment paths: overlay hidden,
                            // play button shown, and the row bean marked as viewable.
                            tikTokView.mVideoPaid.setVisibility(View.GONE);
                            tikTokView.mPlayBtn.setVisibility(View.VISIBLE);
                            rowsBean.setViewType(0);
                            rowsBean.setViewPermissions("1");
                            //支付成功
                            Timber.e("支付成功");
                        }

                        @Override
                        public void failed(int code, String error) {
                            //支付失败
                            ToastUtils.show("支付失败");
                        }

                        @Override
                        public void cancel() {
                            //支付取消
                            ToastUtils.show("支付取消");
                        }
                    });
                }
            }
        });
    }

    /**
     * Counts a view of the dynamic on the server only when isAppPlay is false; when it is true
     * nothing is sent. The reply is checked but success triggers no action, so the UI never
     * depends on this request.
     */
    public static void initPageViews(boolean isAppPlay, BeanDynamicList.DataBean.RowsBean rowsBean) {
        //浏览量
        if (!isAppPlay) {
            BaseUtil.getBasisProtocol().dynamicPageViews(BaseUtil.getToken(), rowsBean.getId()).enqueue(new Callback<BeanPublic>() {
                @Override
                public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                    //判断JavaBean
                    if (BaseUtil.isObject(response.body())) {
                        BeanPublic beanPublic = response.body();

                        // Success is checked but has no effect.
                        if (beanPublic.getCode() == BaseUtil.codeStatus) {

                        }
                    }

                }

                @Override
                public void onFailure(Call<BeanPublic> call, Throwable t) {
                    // A failed request is only logged.
                    t.printStackTrace();
                }
            });

        }
    }

    /**
     * Sends a play-count increment for the given dynamic id. The result is only logged, and a
     * failure changes nothing on screen.
     */
    public static void increasePlayback(String id) {
        // This Log is the class imported from the opensdk utils package, not android.util.Log.
        Log.i("yn_TAG","increasePlayback id == " + id);
        //增加播放量
        BaseUtil.getBasisProtocol().IncreasePlayback(BaseUtil.getToken(), id).enqueue(new Callback<BeanPublic>() {
            @Override
            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                if (BaseUtil.isObject(response.body())) {
                    Timber.d("返回：%s", response.body().toString());
                    BeanPublic beanPublic = response.body();
                    // A success code is logged with the id; any other code is ignored.
                    if (beanPublic.getCode() == BaseUtil.codeStatus) {
                        Timber.e("增加播放量：%s", id);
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
     * 判断Activity是否被销毁
     *
     * @param context
     * @return true 被销毁
     */
    public static boolean isDestroy(Activity context) {
        // A null activity counts as destroyed, so callers can pass a reference without checking it
        // first.
        if (context == null) {
            return true;
        }
        // A finishing activity also counts, because it is already on its way to being destroyed.
        if (context.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). On older versions just the null
        // and finishing checks apply, so a live activity there returns false, and so does a
        // destroyed one that was not reported as finishing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed();
    }
}
