/*
 * Collects a bank-transfer record (account name, card number, amount, contact phone) and one proof
 * image, and posts them to the server. The image path is a chain of activity results: a bottom
 * sheet offers camera or album, either result goes to a crop step, and the cropped file is
 * re-encoded as PNG and uploaded on its own. The string the upload returns is kept in imageUrl and
 * goes with the form when the submit button sends it through submitUserInfo. Camera use first
 * needs the CAMERA permission, requested through EasyPermissions, whose callbacks either open the
 * camera or close the sheet.
 */
package com.hg.superflight.activity.PersonalCenter.MyMoney;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BitmapUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyFilletRecView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 银行转账
 */

@ContentView(R.layout.activity_bank_transfer)
public class BankTransferActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @ViewInject(R.id.et_account_name)
    private EditText et_accoutn_name;

    @ViewInject(R.id.bank_num)
    private EditText et_bank_num;

    @ViewInject(R.id.et_money)
    private EditText et_money;

    @ViewInject(R.id.iv_zhengming)
    private ImageView iv_zhengming;

    @ViewInject(R.id.phone_1)
    private EditText et_phone_1;

    @ViewInject(R.id.fr_sure_submit)
    private MyFilletRecView fr_sure_submit;

    @ViewInject(R.id.ll_selected_zhengming)
    private LinearLayout ll_selected_zhengming;

    @ViewInject(R.id.rl_selected_zhengming)
    private RelativeLayout rl_selected_zhengming;

    @ViewInject(R.id.select_image_cancel)
    private TextView select_image_cancel;

    @ViewInject(R.id.select_image_from_camera)
    private TextView select_image_from_camera;

    @ViewInject(R.id.select_image_from_file)
    private TextView select_image_from_file;

    private boolean isZhengMingShow = false;
    /**
     * Request code for the camera permission request; onPermissionsGranted and onPermissionsDenied
     * compare against it so they act only on this request.
     */
    private final int CAMERA_PERIMISSION = 1;

    /**
     * Only the camera permission is checked; the album path starts without any runtime permission
     * check here.
     */
    private String[] perms = {Manifest.permission.CAMERA};
    /**
     * Holds the "data" string from the last successful proof upload; submitUserInfo sends it under
     * the "image" key.
     */
    String imageUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        initView();
        setListener();
    }

    private void initView() {
        fr_sure_submit.setColor(Color.parseColor("#4169e1"), Color.parseColor("#78ffffff"), Color.WHITE)
                .setAngle(5).setText("确认提交");
    }

    private void setListener() {
        iv_zhengming.setOnClickListener(this);
        fr_sure_submit.setOnClickListener(this);
        et_money.setOnClickListener(this);
        select_image_cancel.setOnClickListener(this);
        select_image_from_camera.setOnClickListener(this);
        select_image_from_file.setOnClickListener(this);
    }

    /**
     * Both containers are made visible before the slide-in runs, because an animation on a GONE
     * view is not drawn.
     */
    private void startAnim(){
        rl_selected_zhengming.setVisibility(View.VISIBLE);
        ll_selected_zhengming.setVisibility(View.VISIBLE);
        Animation inAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
        ll_selected_zhengming.startAnimation(inAnimation);
    }

    /**
     * The sheet is hidden only in onAnimationEnd, so the slide-out stays on screen while it plays;
     * hiding the views first would cut the animation off.
     */
    private void closeAnim(){
        Animation outAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_down_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_selected_zhengming.setVisibility(View.GONE);
                ll_selected_zhengming.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ll_selected_zhengming.startAnimation(outAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the amount field wipes whatever was typed there.
            case R.id.et_money:
                et_money.setText("");
                break;
            case R.id.fr_sure_submit:       //提交按钮
                // Checks run in the order amount, account name, card number, phone; only the first
                // empty field gets a toast, and only emptiness is checked.
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    showToast("转账金额不能为空!");
                } else if (TextUtils.isEmpty(et_accoutn_name.getText().toString())) {
                    showToast("转账账号不能为空!");
                }else if (TextUtils.isEmpty(et_bank_num.getText().toString())){
                    showToast("转账银行卡卡号不能为空!");
                }else if (TextUtils.isEmpty(et_phone_1.getText().toString())){
                    showToast("联系人电话不能为空!");
                }else {
                        submitUserInfo(et_accoutn_name.getText().toString(), et_bank_num.getText().toString(),
                                et_money.getText().toString(), et_phone_1.getText().toString());
                }
                break;
            /*
             选择证明图片区
             */
            case R.id.iv_zhengming:         //开启底部Item选项菜单
                startAnim();
                break;
            case R.id.select_image_cancel:
                closeAnim();
                break;
            // With the permission already held the camera opens at once with request code 2;
            // otherwise the request goes out and onPermissionsGranted later does the same launch.
            case R.id.select_image_from_camera:
                if (EasyPermissions.hasPermissions(this,perms)){
                    startActivityForResult(BitmapUtil.getPicFromCamera(this), 2);
                    closeAnim();
                }else {
                    EasyPermissions.requestPermissions(this,"请求相机授权！",CAMERA_PERIMISSION,perms);
                }
                break;
            case R.id.select_image_from_file:
                // Request code 1 marks an album pick in onActivityResult.
                startActivityForResult(BitmapUtil.getPicFromAlbm(), 1);
                closeAnim();
                break;
            default:
                break;
        }
    }

    /**
     * The first argument, which onClick fills from the account-name field, is sent as "bankName";
     * the card number goes out as "payCard".
     */
    private void submitUserInfo(String bankName,String payCard,String amount,String phone){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("image",imageUrl);
            jsonObject.put("bankName",bankName);
            jsonObject.put("payCard",payCard);
            jsonObject.put("amount",amount);
            jsonObject.put("phone",phone);
        } catch (JSONException e) {
            // A failed put is only logged; the request below is still sent with the keys added so
            // far.
            LogUtil.showExceptionLog(e.toString());
            e.printStackTrace();
        }
        NetWorkUtil.getInstance().submitBankUserInfo(jsonObject, getToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d(TAG,"onSuccess: " + result);
                // A reply whose status is false or missing gives no message to the user; only a
                // true status produces the success toast.
                if (result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optBoolean("status")){
                        showToast("信息上传成功!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged, so the user sees no feedback for a failed
                // submit.
                LogUtil.d(TAG,"onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /*
      开启相册，截屏或保存为小文件图片回传区
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so cancelled pick, camera or crop screens fall through and
        // change nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                // Codes 1 (album) and 2 (camera) both lead to the crop screen with code 3, so
                // every image reaches case 3 through cropping.
                case 1: // 从相册选择图片
                    LogUtil.d(TAG, "onActivityResult: 相册返回" + resultCode + " " + data.getData().toString());
                    Uri uri = data.getData();
                    startActivityForResult(BitmapUtil.startPhotoZoom(uri), 3);
                    break;

                case 2: //从摄像头拍摄照片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        Uri contentUri = FileProvider.getUriForFile(BankTransferActivity.this,getPackageName() + ".provider",BitmapUtil.tempFile);
                        startActivityForResult(BitmapUtil.startPhotoZoom(contentUri), 3);
                    }else {
                        startActivityForResult(BitmapUtil.startPhotoZoom(Uri.fromFile(BitmapUtil.tempFile)), 3);
                    }
                    break;

                case 3:   //裁剪返回，转为PNG并上传证明
                    if (data != null) {
                        // The crop result is read from BitmapUtil.tempFile, not from the returned
                        // Intent; data only has to be non-null.
                        Bitmap photo = BitmapFactory.decodeFile(BitmapUtil.tempFile.getPath());
                        try {
                            // The decoded bitmap is written back to the same path as PNG; PNG is
                            // lossless, so the quality value 100 has no effect.
                            FileOutputStream fos = new FileOutputStream(BitmapUtil.tempFile.getPath());
                            photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.close();
                        } catch (FileNotFoundException e) {
                            Log.d("CHANGE", "修改图像捕捉异常 " + e.toString());
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The preview is set before the upload starts, so it shows the picture
                        // even if the upload then fails.
                        iv_zhengming.setImageBitmap(photo);
                        isZhengMingShow = true;
                        // Endpoint is the configured base URL with the proof-upload path appended.
                        String Url = WapConstant.getUrl() + WapConstant.ZHENGMING_UPLOAD;
                        // imageUrl changes only when the upload reply has a true status. A failed
                        // upload is told and keeps the previous value, which submitUserInfo then
                        // sends.
                        BitmapUtil.LoaderImage(this, Url, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.d(TAG, "onSuccess: " + result.toString());
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(result.toString());
                                    if (jsonObject.optBoolean("status")){
                                        showToast("证明上传成功!");
                                        imageUrl = jsonObject.optString("data");
                                    } else {
                                        showToast("证明上传失败，请重新选择图片!");
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not valid JSON is reported to the user as a
                                    // failed upload, the same as a false status.
                                    e.printStackTrace();
                                    showToast("证明上传失败，请重新选择图片!");
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                LogUtil.d(TAG, "onError: " + ex.getMessage());
                                showToast("证明上传失败，请重新选择图片!");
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
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which routes it to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == CAMERA_PERIMISSION){
            // Same launch as the direct path in onClick, so a fresh grant opens the camera without
            // a second tap.
            startActivityForResult(BitmapUtil.getPicFromCamera(this), 2);
            closeAnim();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == CAMERA_PERIMISSION){
            // A refusal closes the sheet and leaves the camera unopened.
            closeAnim();
        }
    }
}
