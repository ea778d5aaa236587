/*
 * Shows and edits the logged-in member's profile and digital RMB payment details. initData starts
 * a chain: getUserData loads the member and fills the view and edit widgets, then getDigitalData
 * loads the payment record and bindDigitalInfo fills its widgets. The right title button toggles
 * between read mode (text views) and edit mode (edit texts). Leaving edit mode calls editData,
 * which sends two independent encrypted requests, one for the payment record and one for the
 * profile. Avatar and payment QR uploads go through AvatarUploadCallback and PayPicUploadCallback,
 * which call back into initModifyAvatar and editData, and editData relies on mMemberBean and
 * mBeanDigitalInfo being loaded first.
 */
package com.hg.superflight.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.digital.BeanDigital;
import com.hg.superflight.bean.digital.BeanDigitalInfo;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.MemberApi;
import com.hg.superflight.easyapi.api.ModifyAvatarApi;
import com.hg.superflight.easyapi.api.digital.DigitalGetApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.SelectDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 用户资料修改页面
 */
public class ModifyDataActivity extends BaseActivity {
    private final static String TAG = "yn_modify_tag";
    @BindView(R.id.iv_rmb_pay_camera)
    AppCompatImageView ivModifyPayCamera;
    @BindView(R.id.tv_modify_rmb_pay_hint)
    AppCompatTextView tvModifyRmbPayHint;
    //-----------------------------头像------------------------------
    @BindView(R.id.ci_modify_avatar)
    AppCompatImageView ciModifyAvatar;
    //-----------------------------基本信息------------------------------
    //名字
    @BindView(R.id.tv_modify_name)
    AppCompatTextView tvModifyName;
    @BindView(R.id.et_modify_name)
    AppCompatEditText etModifyName;
    //性别
    @BindView(R.id.tv_modify_sex)
    AppCompatTextView tvModifySex;
    //常用地址
    @BindView(R.id.tv_modify_common_address)
    AppCompatTextView tvModifyCommonAddress;
    @BindView(R.id.et_modify_common_address)
    AppCompatEditText etModifyCommonAddress;
    //身份证
    @BindView(R.id.tv_modify_id_card)
    AppCompatTextView tvModifyIdCard;
    @BindView(R.id.et_modify_id_card)
    AppCompatEditText etModifyIdCard;
    //VR展示地址
    @BindView(R.id.ll_vr)
    LinearLayout llVr;
    @BindView(R.id.tv_modify_my_vr)
    AppCompatTextView tvModifyMyVr;
    @BindView(R.id.et_modify_my_vr)
    AppCompatEditText etModifyMyVr;

    @BindView(R.id.ll_sky_eye)
    LinearLayout llSkyEye;
    //天眼展示地址
    @BindView(R.id.tv_modify_sky_eye)
    AppCompatTextView tvModifySkyEye;
    @BindView(R.id.et_modify_sky_eye)
    AppCompatEditText etModifySkyEye;
    @BindView(R.id.tv_invitation)
    AppCompatTextView tvInvitation;
    //-----------------------------数字人民币信息------------------------------
    @BindView(R.id.tv_modify_rmb_id)
    AppCompatTextView tvModifyRmbId;
    @BindView(R.id.et_modify_rmb_id)
    AppCompatEditText etModifyRmbId;

    @BindView(R.id.tv_modify_rmb_name)
    AppCompatTextView tvModifyRmbName;
    @BindView(R.id.et_modify_rmb_name)
    AppCompatEditText etModifyRmbName;

    @BindView(R.id.tv_modify_card_name)
    AppCompatTextView tvModifyCardName;
    @BindView(R.id.et_modify_card_name)
    AppCompatEditText etModifyCardName;

    @BindView(R.id.tv_modify_card_id)
    AppCompatTextView tvModifyCardId;
    @BindView(R.id.et_modify_card_id)
    AppCompatEditText etModifyCardId;

    @BindView(R.id.tv_modify_card_bank)
    AppCompatTextView tvModifyCardBank;
    @BindView(R.id.et_modify_card_bank)
    AppCompatEditText etModifyCardBank;

    @BindView(R.id.tv_modify_card_phone)
    AppCompatTextView tvModifyCardPhone;
    @BindView(R.id.et_modify_card_phone)
    AppCompatEditText etModifyCardPhone;

    /**
     * Payment record loaded by getDigitalData; package-private so PayPicUploadCallback can set its
     * url. An id of -1 means the server returned no record, which makes editData call insert
     * instead of update.
     */
    BeanDigitalInfo mBeanDigitalInfo;
    /**
     * Set only by a successful getUserData; editData sends its id as memberId.
     */
    private BeanMember.DataBean.MemberBean mMemberBean;
    /**
     * true while in read mode, so the next right click enters edit mode; false while editing, so
     * the next click saves.
     */
    private boolean isRightOnclick = true;
    //性别
    private boolean sex;
    @BindView(R.id.ll_offer_code)
    LinearLayout llOfferCode;
    /**
     * Starts empty and is replaced in initView by the AES-encrypted user mobile, which is shown in
     * tvInvitation and copied on long press.
     */
    private String yaoyuema = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_data;
    }

    @Override
    protected void initView() {
        // The VR and sky-eye rows are made visible only when the verified state string equals 4;
        // otherwise they keep the visibility set in the layout.
        if ("4".equals(BaseUtil.getVerifiedState())) {
            llVr.setVisibility(View.VISIBLE);
            llSkyEye.setVisibility(View.VISIBLE);
        }
        String url = WapConstant.getUrl();
        String digitalPayUrl = mmkv.decodeString("digitalPayUrl");

        // If encryption throws, the stack trace is printed and yaoyuema stays empty, so an empty
        // code is shown and copied.
        try {
            yaoyuema = AESUtil.encrypt(BaseUtil.getUserMobile());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvInvitation.setText(yaoyuema + "");

        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for the same touch.
        llOfferCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clipInvitation(yaoyuema);
                return true;
            }
        });

    }

    /**
     * Toggles on each press: from read mode (flag true) it switches to editing and shows 完成; from
     * edit mode it saves through isCarryOut, restores 编辑 and hides the keyboard for the clicked
     * view.
     */
    @Override
    public void onRightClick(View view) {
        if (isRightOnclick) {
            isRightOnclick = false;
            setRightTitle("完成");
            isEdit();
        } else {
            isCarryOut();
            isRightOnclick = true;
            setRightTitle("编辑");
            HideKeyboard(view);
        }
    }

    /**
     * Swaps each read-only label for its edit field and shows the payment QR image and its hint.
     * tvModifySex is not touched, so the gender label stays visible and clickable in both modes.
     */
    private void isEdit() {
        //显示编辑控件
        tvModifyName.setVisibility(View.GONE);
        tvModifyCommonAddress.setVisibility(View.GONE);
        tvModifyIdCard.setVisibility(View.GONE);
        tvModifyMyVr.setVisibility(View.GONE);
        tvModifySkyEye.setVisibility(View.GONE);
        etModifyName.setVisibility(View.VISIBLE);
        etModifyCommonAddress.setVisibility(View.VISIBLE);
        etModifyIdCard.setVisibility(View.VISIBLE);
        etModifyMyVr.setVisibility(View.VISIBLE);
        etModifySkyEye.setVisibility(View.VISIBLE);
        etModifyRmbId.setVisibility(View.VISIBLE);
        etModifyRmbName.setVisibility(View.VISIBLE);
        etModifyCardName.setVisibility(View.VISIBLE);
        etModifyCardId.setVisibility(View.VISIBLE);
        etModifyCardBank.setVisibility(View.VISIBLE);
        etModifyCardPhone.setVisibility(View.VISIBLE);
        ivModifyPayCamera.setVisibility(View.VISIBLE);
        tvModifyRmbPayHint.setVisibility(View.VISIBLE);


        //隐藏编辑前的信息控件
        tvModifyRmbId.setVisibility(View.GONE);
        tvModifyRmbName.setVisibility(View.GONE);
        tvModifyCardName.setVisibility(View.GONE);
        tvModifyCardId.setVisibility(View.GONE);
        tvModifyCardBank.setVisibility(View.GONE);
        tvModifyCardPhone.setVisibility(View.GONE);
    }

    /**
     * editData runs first and reads the edit fields; the labels made visible below still show the
     * old values until getUserData reloads them after a successful profile update.
     */
    private void isCarryOut() {
        editData();
        //隐藏编辑控件，显示信息控件
        etModifyName.setVisibility(View.GONE);
        etModifyCommonAddress.setVisibility(View.GONE);
        etModifyIdCard.setVisibility(View.GONE);
        etModifyMyVr.setVisibility(View.GONE);
        etModifySkyEye.setVisibility(View.GONE);

        tvModifyName.setVisibility(View.VISIBLE);
        tvModifyCommonAddress.setVisibility(View.VISIBLE);
        tvModifyIdCard.setVisibility(View.VISIBLE);
        tvModifyMyVr.setVisibility(View.VISIBLE);
        tvModifySkyEye.setVisibility(View.VISIBLE);

        tvModifyRmbId.setVisibility(View.VISIBLE);
        tvModifyRmbName.setVisibility(View.VISIBLE);
        tvModifyCardName.setVisibility(View.VISIBLE);
        tvModifyCardId.setVisibility(View.VISIBLE);
        tvModifyCardBank.setVisibility(View.VISIBLE);
        tvModifyCardPhone.setVisibility(View.VISIBLE);

        etModifyRmbId.setVisibility(View.GONE);
        etModifyRmbName.setVisibility(View.GONE);
        etModifyCardName.setVisibility(View.GONE);
        etModifyCardId.setVisibility(View.GONE);
        etModifyCardBank.setVisibility(View.GONE);
        etModifyCardPhone.setVisibility(View.GONE);
        tvModifyRmbPayHint.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Starts the load chain: getUserData, then getDigitalData from inside its success
        // callback.
        getUserData();
    }

    /**
     * 更改数字人民币信息、个人资料
     */
    final void editData() {
        // Reads the form and sends two requests without waiting on either: the payment record
        // (insert or update) and the profile update. The labels are refreshed only from the
        // profile reply, so a failed profile update leaves them showing old values even when the
        // payment save succeeded.
        String name = etModifyName.getText().toString();
        String sexInfo = tvModifySex.getText().toString();
        // Example: label 男 gives sex false; 女, or any other text such as an empty label before
        // loading, gives true.
        if ("男".equals(sexInfo)) {
            sex = false;
        } else {
            sex = true;
        }
        String idCard = etModifyIdCard.getText().toString();
        String commonAddress = etModifyCommonAddress.getText().toString();
        String vr = etModifyMyVr.getText().toString();
        String skyEyeUrl = etModifySkyEye.getText().toString();


        // The payment fields are trimmed; the profile fields above are sent as typed, surrounding
        // spaces included.
        String rmbId = etModifyRmbId.getText().toString().trim();
        String accountName = etModifyRmbName.getText().toString().trim();
        String bankCardAccountName = etModifyCardName.getText().toString().trim();
        String bankCardNumber = etModifyCardId.getText().toString().trim();
        String bankCardIssuingBank = etModifyCardBank.getText().toString().trim();
        String mobile = etModifyCardPhone.getText().toString().trim();

        // If mBeanDigitalInfo or mMemberBean is still null because loading has not finished, the
        // NullPointerException is caught below and shows the failure toast; the profile block
        // after this try still runs.
        try {
            //数字人民币信息
            JSONObject digitalJsonObject = new JSONObject();
            digitalJsonObject.put("accountName", accountName);
            digitalJsonObject.put("bankCardAccountName", bankCardAccountName);
            digitalJsonObject.put("bankCardIssuingBank", bankCardIssuingBank);
            digitalJsonObject.put("bankCardNumber", bankCardNumber);
            digitalJsonObject.put("digitalRmbNumber", rmbId);
            // id, memberId and url come from loaded state, not from the form; url changes only
            // when PayPicUploadCallback stores a newly uploaded QR path.
            digitalJsonObject.put("id", mBeanDigitalInfo.getId());
            digitalJsonObject.put("memberId", mMemberBean.getId());
            digitalJsonObject.put("mobile", mobile);
            digitalJsonObject.put("url", mBeanDigitalInfo.getUrl());

            // The whole JSON is AES-encrypted into one string and sent together with the login
            // token.
            String digitalJsonStr = AESUtil.encrypt(digitalJsonObject.toString());
            String token = BaseUtil.getToken();
            Log.i(TAG, "jsonStr length == " + digitalJsonStr.length());
            // Example: getDigitalData found no record, so id is -1 and insertDigitalInfo is
            // called; with a loaded record of id 7, updateDigitalInfo is called instead.
            if (mBeanDigitalInfo.getId() == -1) {

                // The success toast appears only when the body passes BaseUtil.isObject and its
                // code equals BaseUtil.codeStatus; any other code shows nothing, and onFailure
                // shows the failure toast.
                BaseUtil.getBasisProtocol().insertDigitalInfo(token, digitalJsonStr).enqueue(new Callback<BeanPublic>() {
                    @Override
                    public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                        Log.i(TAG, "onResponse == " + response.toString());
                        if (BaseUtil.isObject(response.body())) {
                            Timber.d(response.body().toString());
                            if (response.body().getCode() == BaseUtil.codeStatus) {
                                ToastUtils.show("信息修改成功");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanPublic> call, Throwable t) {
                        Log.i(TAG, "onFailure");
                        ToastUtils.show("信息修改失败");
                    }
                });
            } else {
                BaseUtil.getBasisProtocol().updateDigitalInfo(token, digitalJsonStr).enqueue(new Callback<BeanPublic>() {
                    @Override
                    public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                        Log.i(TAG, "onResponse == " + response.toString());
                        if (BaseUtil.isObject(response.body())) {
                            Timber.d(response.body().toString());
                            if (response.body().getCode() == BaseUtil.codeStatus) {
                                ToastUtils.show("信息修改成功");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanPublic> call, Throwable t) {
                        Log.i(TAG, "onFailure");
                        ToastUtils.show("信息修改失败");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("信息修改失败");
        }


        // Built in its own try, so the profile request is still sent when the payment block above
        // threw.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", name);
            jsonObject.put("sex", sex);
            jsonObject.put("idCardNo", idCard);
            jsonObject.put("address", commonAddress);
            String jsonStr = AESUtil.encrypt(jsonObject.toString());
            String token = BaseUtil.getToken();
            // Only name, sex, ID card number and address are encrypted; the VR and sky-eye URLs go
            // to putMember as separate plain arguments.
            BaseUtil.getBasisProtocol().putMember(BaseUtil.getToken(), jsonStr, vr, skyEyeUrl).enqueue(new Callback<BeanPublic>() {
                @Override
                public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                    Timber.e("%s", response.raw());
                    if (BaseUtil.isObject(response.body())) {
                        Timber.d(response.body().toString());
                        if (response.body().getCode() == BaseUtil.codeStatus) {
                            // Reloads the member and, through getDigitalData, the payment record,
                            // which is how the read-mode labels pick up the saved values.
                            getUserData();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BeanPublic> call, Throwable t) {
                    t.printStackTrace();
                    // On failure only loading_error is shown; the labels keep their old text.
                    ToastUtils.show(R.string.loading_error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取用户资料
     */
    private void getUserData() {
        // Fetches the member with MemberApi. On a success code it keeps the member for editData,
        // fills both read-mode labels and edit fields, and then requests the payment record, which
        // needs the member id.
        EasyHttp.get(baseActivity)
                .api(new MemberApi())
                .request(new HttpCallback<BeanMember>(baseActivity) {
                    @Override
                    public void onSucceed(BeanMember result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            mMemberBean = result.getData().getMember();
                            // The avatar is drawn as a circle, falls back to applogo_y on a load
                            // error and appears without animation.
                            Glide.with(context)
                                    .load(mMemberBean.getHeadPic())
                                    .circleCrop()
                                    .error(R.mipmap.applogo_y)
                                    .dontAnimate()
                                    .into(ciModifyAvatar);
                            tvModifyName.setText(mMemberBean.getUserName());
                            tvModifySex.setText(mMemberBean.isSex() ? "女" : "男");
                            tvModifyIdCard.setText(mMemberBean.getIdCardNo());
                            tvModifyCommonAddress.setText(mMemberBean.getAddress());
                            tvModifyMyVr.setText(mMemberBean.getVrUrl());
                            tvModifySkyEye.setText(mMemberBean.getSkyEyeUrl());

                            // Edit fields get the same values as the labels, so entering edit mode
                            // starts from the saved data.
                            etModifyName.setText(mMemberBean.getUserName());
                            etModifyCommonAddress.setText(mMemberBean.getAddress());
                            etModifyIdCard.setText(mMemberBean.getIdCardNo());
                            etModifyMyVr.setText(mMemberBean.getVrUrl());
                            etModifySkyEye.setText(mMemberBean.getSkyEyeUrl());

                            BaseUtil.initMkv(mMemberBean, context);
                            if (mMemberBean != null) {
                                getDigitalData(mMemberBean.getId());
                            }
                        }
                    }
                });
    }

    /**
     * 获取数字人民币信息
     */
    private void getDigitalData(String memberId) {
        Log.i(TAG, "getDigitalData memberId == " + memberId);
        // Fetches the payment record for memberId. A success code with data binds it; null data or
        // any other code stores a new record with id -1, which tells editData to insert rather
        // than update.
        EasyHttp.get(baseActivity)
                .api(new DigitalGetApi(memberId))
                .request(new HttpCallback<BeanDigital>(baseActivity) {
                    @Override
                    public void onSucceed(BeanDigital result) {
                        Log.i(TAG, "result == " + result.toString());
                        if (result.getCode() == BaseUtil.codeStatus) {
                            mBeanDigitalInfo = result.getData();
                            if (mBeanDigitalInfo != null) {
                                bindDigitalInfo(mBeanDigitalInfo);
                            } else {
                                mBeanDigitalInfo = new BeanDigitalInfo();
                                mBeanDigitalInfo.setId(-1);
                            }
                        } else {
                            mBeanDigitalInfo = new BeanDigitalInfo();
                            mBeanDigitalInfo.setId(-1);
                        }
                    }
                });
    }

    /**
     * Copies each payment field into both its edit field and its label, previews the QR image and
     * caches three values in MMKV.
     */
    private void bindDigitalInfo(BeanDigitalInfo beanDigitalInfo) {
        etModifyRmbId.setText(beanDigitalInfo.getDigitalRmbNumber());
        etModifyRmbName.setText(beanDigitalInfo.getAccountName());
        etModifyCardName.setText(beanDigitalInfo.getBankCardAccountName());
        etModifyCardId.setText(beanDigitalInfo.getBankCardNumber());
        etModifyCardBank.setText(beanDigitalInfo.getBankCardIssuingBank());
        etModifyCardPhone.setText(beanDigitalInfo.getMobile());

        tvModifyRmbId.setText(beanDigitalInfo.getDigitalRmbNumber());
        tvModifyRmbName.setText(beanDigitalInfo.getAccountName());
        tvModifyCardName.setText(beanDigitalInfo.getBankCardAccountName());
        tvModifyCardId.setText(beanDigitalInfo.getBankCardNumber());
        tvModifyCardBank.setText(beanDigitalInfo.getBankCardIssuingBank());
        tvModifyCardPhone.setText(beanDigitalInfo.getMobile());

        // The stored url is joined after WapConstant.getUrl() before loading; on a load error
        // applogo_y is shown.
        Glide.with(context)
                .load(WapConstant.getUrl() + beanDigitalInfo.getUrl())
                .error(R.mipmap.applogo_y)
                .dontAnimate()
                .into(ivModifyPayCamera);

        // These MMKV values outlive the activity; initView reads digitalPayUrl back from the same
        // store.
        mmkv.encode("digitalId",beanDigitalInfo.getDigitalRmbNumber());
        mmkv.encode("digitalName",beanDigitalInfo.getAccountName());
        mmkv.encode("digitalPayUrl",beanDigitalInfo.getUrl());

    }

    /**
     * The ViewBinding sends the clicks of the invitation row, ll_offer_code, here: they show the
     * code on InvitationCodeActivity; the long press in initView copies it.
     */
    @OnClick({R.id.iv_rmb_pay_camera, R.id.ci_modify_avatar, R.id.tv_modify_sex, R.id.tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_offer_code:
                startActivity(new Intent(context, InvitationCodeActivity.class).putExtra("yaoyuema", yaoyuema));
                break;
            // Picks one image and uploads it; AvatarUploadCallback then saves the returned path
            // through initModifyAvatar.
            case R.id.ci_modify_avatar:
                BaseUtil.getImagePickerImage(1).pick(baseActivity, imageItems -> {
                    showLoading(R.string.modifying_headpic);
                    List<File> pics = new ArrayList<>();
                    // Only the first picked item is used, so the upload list holds exactly one
                    // file.
                    pics.add(new File(imageItems.get(0).getPath()));
                    // Inside the lambda this is the activity itself, which AvatarUploadCallback
                    // needs to call initModifyAvatar; baseActivity serves as its HTTP listener.
                    EasyHttp.post(baseActivity)
                            .api(new AppUploadFileApi(pics))
                            .request(new AvatarUploadCallback(this, baseActivity));
                });
                break;
            case R.id.tv_modify_sex:
                // Offers 男 and 女 with index 0 preselected; the choice only changes the label and
                // the sex field and is sent when editData next runs.
                new SelectDialog.Builder(context)
                        .setTitle("请选择你的性别")
                        .setList(new String[]{"男", "女"})
                        .setSingleSelect()
                        .setSelect(0)
                        .setListener(new SelectDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data, int select) {
                                tvModifySex.setText(data.get(select));
                                sex = !"男".equals(tvModifySex.getText().toString());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            // Uploads a new payment QR image; PayPicUploadCallback stores the path in
            // mBeanDigitalInfo and calls editData, which also resends the profile from whatever
            // the edit fields hold.
            case R.id.iv_rmb_pay_camera:
                //修改数字人民币二维码图片
                BaseUtil.getImagePickerImage(1).pick(baseActivity, imageItems -> {
                    showLoading(R.string.modifying_pay_pic);
                    List<File> pics = new ArrayList<>();
                    pics.add(new File(imageItems.get(0).getPath()));
                    EasyHttp.post(baseActivity)
                            .api(new AppUploadFileApi(pics))
                            .request(new PayPicUploadCallback(this, baseActivity));
                });
                break;
        }
    }

    /**
     * 修改头像
     */
    final void initModifyAvatar(String avatar) {
        // Saves the uploaded path as the head picture. On a success code it shows the new image at
        // once by prefixing WapConstant.getUrl(), then getUserData reloads the member and redraws
        // the avatar from getHeadPic; other codes toast the server message.
        EasyHttp.post(baseActivity)
                .api(new ModifyAvatarApi(avatar))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            ToastUtils.show("修改成功");
                            Glide.with(context)
                                    .load(WapConstant.getUrl() + avatar)
                                    .error(R.mipmap.applogo_y)
                                    .dontAnimate()
                                    .into(ciModifyAvatar);
                            getUserData();
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    private void clipInvitation(String yaoyuema) {
        // Puts the code on the clipboard as plain text with a null label and confirms with
        // copy_success.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, yaoyuema);
        cmb.setPrimaryClip(mClipData);
        ToastUtils.show(R.string.copy_success);
    }

}
