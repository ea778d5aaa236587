/*
 * Collects a bank transfer form (account holder name, card number, amount, phone) plus a proof
 * image and posts it to the server. Tapping the proof image slides up a chooser sheet, and
 * choosing camera or album starts an activity with request code 2 or 1. That result is passed
 * through a crop activity with request code 3, and the cropped picture is shown in the image view
 * and uploaded, with the server's returned reference kept in imageUrl. Submitting validates the
 * text fields and sends them together with whatever imageUrl holds at that moment; each network
 * reply is a JSON string carrying a boolean status.
 */
package com.hg.superflight.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.BitmapUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class BankTransferActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.ll_account_name)
    LinearLayout llAccountName;
    @BindView(R.id.bank_num)
    EditText bankNum;
    @BindView(R.id.ll_account_pay)
    LinearLayout llAccountPay;
    @BindView(R.id.phone_1)
    EditText phone1;
    @BindView(R.id.ll_people_phone)
    LinearLayout llPeoplePhone;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_zhengming)
    ImageView ivZhengming;
    @BindView(R.id.select_image_from_camera)
    TextView selectImageFromCamera;
    @BindView(R.id.select_image_from_file)
    TextView selectImageFromFile;
    @BindView(R.id.select_image_cancel)
    TextView selectImageCancel;
    @BindView(R.id.ll_selected_zhengming)
    LinearLayout llSelectedZhengming;
    @BindView(R.id.rl_selected_zhengming)
    RelativeLayout rlSelectedZhengming;
    @BindView(R.id.bu_sure_submit)
    AppCompatButton buSureSubmit;
    /**
     * Set only by a successful proof upload in onActivityResult and read by submitUserInfo as the
     * image value, so a later submit reuses the last uploaded reference.
     */
    private String imageUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_transfer;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
    }

    /**
     * Both the overlay and the sheet are made visible before animating, because a view that is
     * GONE is not drawn.
     */
    private void startAnim() {
        rlSelectedZhengming.setVisibility(View.VISIBLE);
        llSelectedZhengming.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.push_up_in);
        llSelectedZhengming.startAnimation(animation);
    }

    /**
     * Hides the overlay and the sheet at once, then starts push_down_out on the sheet; this runs
     * after a picture source is chosen.
     */
    private void closeAnim() {
        rlSelectedZhengming.setVisibility(View.GONE);
        llSelectedZhengming.setVisibility(View.GONE);
        Animation animation =  AnimationUtils.loadAnimation(context,R.anim.push_down_out);
        llSelectedZhengming.startAnimation(animation);
    }

    /**
     * Parameters map to the server's keys: name is the account holder typed in etAccountName and
     * is sent as bankName, and account is the card number sent as payCard. Values go out as the
     * typed strings, with no trimming or number parsing, so an amount of 100.50 is posted as the
     * text 100.50.
     */
    private void submitUserInfo(String name,String account,String money,String phone){
        JSONObject object = new JSONObject();
        try {
            object.put("image",imageUrl);
            object.put("bankName",name);
            object.put("payCard",account);
            object.put("amount",money);
            object.put("phone",phone);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The request carries the user token from BaseUtil. Only a non-blank reply whose status is
        // true gives feedback, so a false status, a parse failure or a network error ends without
        // any message.
        NetWorkUtil.getInstance().submitBankUserInfo(object, BaseUtil.getToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optBoolean("status")){
                        ToastUtils.show(R.string.info_upload_success);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Every branch is skipped unless the launched activity returned RESULT_OK, so a cancelled
     * camera, album or crop leaves the current proof image and imageUrl unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // 1: picked from album, 2: taken with camera, 3: cropped result
            switch (requestCode){
                case 1:
                    // The album returns the chosen picture's content uri, which goes straight into
                    // the crop intent.
                    Uri uri = data.getData();
                    startActivityForResult(BitmapUtil.startPhotoZoom(uri),3);
                    break;
                case 2:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri riqUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", BitmapUtil.tempFile);
                        startActivityForResult(BitmapUtil.startPhotoZoom(riqUri), 3);
                    } else {
                        Uri uri1 = Uri.fromFile(BitmapUtil.tempFile);
                        startActivityForResult(BitmapUtil.startPhotoZoom(uri1), 3);
                    }
                    break;
                case 3:
                    if (data != null) {
                        // The crop output is read back from BitmapUtil.tempFile rather than from
                        // data, then written over the same path as PNG; the quality of 100 has no
                        // effect because PNG is lossless.
                        Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtil.tempFile.getPath());
                        try (FileOutputStream out = new FileOutputStream(BitmapUtil.tempFile.getPath())) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ivZhengming.setImageBitmap(bitmap);
                        // The upload endpoint is the base url from WapConstant joined with the
                        // proof upload path.
                        String URL = WapConstant.getUrl() + WapConstant.ZHENGMING_UPLOAD;
                        BitmapUtil.LoaderImage(context, URL, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // On a true status, the reply's data string becomes imageUrl.
                                    // A false status, malformed JSON or a transport error each
                                    // show the same failure toast and keep the earlier imageUrl.
                                    if (jsonObject.optBoolean("status")) {
                                        ToastUtils.show(R.string.prove_upload_success);
                                        imageUrl = jsonObject.optString("data");
                                    } else {
                                        ToastUtils.show(R.string.prove_upload_fail);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.show(R.string.prove_upload_fail);
                                }


                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                ToastUtils.show(R.string.prove_upload_fail);
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * One handler serves all six bound views and branches on the id of the clicked view.
     */
    @OnClick( {R.id.bu_sure_submit, R.id.et_money, R.id.iv_zhengming, R.id.select_image_from_camera,
            R.id.select_image_from_file, R.id.select_image_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bu_sure_submit:
                // Checks run in the order amount, account name, card number, phone, and the first
                // empty one shows its toast and stops. For example, an amount of 200 with a blank
                // account name shows user_not_be_null and sends nothing.
                if (TextUtils.isEmpty(etMoney.getText().toString())){
                    ToastUtils.show(R.string.money_not_be_null);
                    return ;
                }
                if (TextUtils.isEmpty(etAccountName.getText().toString())){
                    ToastUtils.show(R.string.user_not_be_null);
                    return ;
                }

                if (TextUtils.isEmpty(bankNum.getText().toString())){
                    ToastUtils.show(R.string.card_not_be_null);
                    return ;
                }
                if (TextUtils.isEmpty(phone1.getText().toString())){
                    ToastUtils.show(R.string.mobile_not_be_null);
                    return ;
                }
                submitUserInfo(etAccountName.getText().toString(),bankNum.getText().toString(),etMoney.getText().toString(),phone1.getText().toString());
                break;
            // Tapping the amount field clears what was typed so it can be entered again.
            case R.id.et_money:
                etMoney.setText("");
                break;
            case R.id.iv_zhengming:
                startAnim();
                break;
            case R.id.select_image_from_camera:
                // The camera intent is launched only when CAMERA is granted, but the sheet is
                // closed in either case once PermissionX reports back.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                startActivityForResult(BitmapUtil.getPicFromCamera(context), 2);
                            }
                            closeAnim();
                        });
                break;
            case R.id.select_image_from_file:
                // No permission is requested before the album opens, and the sheet closes right
                // after the picker starts.
                startActivityForResult(BitmapUtil.getPicFromAlbm(), 1);
                closeAnim();
                break;
            case R.id.select_image_cancel:
                // Applies the same hiding and slide-down as closeAnim, written inline.
                rlSelectedZhengming.setVisibility(View.GONE);
                llSelectedZhengming.setVisibility(View.GONE);
                Animation animation =  AnimationUtils.loadAnimation(context,R.anim.push_down_out);
                llSelectedZhengming.startAnimation(animation);
                break;
        }
    }
}
