/*
 * Shows the user's stored profile fields and lets them edit one field or replace the head picture.
 * Each field row starts UpDataInfoActivity with title, body and key extras and finishes this page.
 * Picking a picture uses activity request code 1 for the album or 2 for the camera, and the camera
 * is gated on the CAMERA permission through EasyPermissions. Both then lead to a crop request 3,
 * whose result is read from BitmapUtil.tempFile, rewritten as PNG, saved as a path in
 * DateSharedPreferences and uploaded with LoaderImage. After a successful upload, getUserData
 * refetches the profile so the server's headPic replaces the local path.
 */
package com.hg.superflight.activity.PersonalCenter.ModifyMyInfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CircleImageView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

import static com.hg.superflight.util.BitmapUtil.LoaderImage;
import static com.hg.superflight.util.BitmapUtil.getPicFromAlbm;
import static com.hg.superflight.util.BitmapUtil.getPicFromCamera;
import static com.hg.superflight.util.BitmapUtil.startPhotoZoom;
import static com.hg.superflight.util.BitmapUtil.tempFile;

/**
 * 修改个人信息的页面
 */
@ContentView(R.layout.activity_modify_data)
public class ModifyDataActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "ModifyDataActivity";
    @ViewInject(R.id.icon)
    private CircleImageView icon;//头像
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.sex)
    private TextView sex;
    @ViewInject(R.id.number)
    private TextView number;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.address)
    private TextView address;
    @ViewInject(R.id.ll_icon)
    private LinearLayout ll_icon;
    @ViewInject(R.id.ll_name)
    private LinearLayout ll_name;
    @ViewInject(R.id.ll_sex)
    private LinearLayout ll_sex;
    @ViewInject(R.id.ll_number)
    private LinearLayout ll_number;
    @ViewInject(R.id.ll_phone)
    private LinearLayout ll_phone;
    @ViewInject(R.id.ll_address)
    private LinearLayout ll_address;
    @ViewInject(R.id.rl_selected_head)
    private RelativeLayout rl_selected_head;
    @ViewInject(R.id.ll_selected_head)
    private LinearLayout ll_selected_head;
    @ViewInject(R.id.selected_image_from_camera)
    private TextView selected_image_from_camera;//相机
    @ViewInject(R.id.selected_image_from_file)
    private TextView selected_image_from_file;//相册
    @ViewInject(R.id.selected_image_cancel)
    private TextView selected_image_cancel;//取消
    @ViewInject(R.id.ll_my_yaoyuema)
    private LinearLayout ll_my_yaoyuema;


    /**
     * Starts empty and is set in initView to the AES encryption of the stored mobile number. It
     * stays "" when no mobile is stored or encryption throws, and whatever it holds is sent as the
     * "mobile" extra when ll_my_yaoyuema is tapped.
     */
    private String yaoyuema = "";//邀约码

    /**
     * Checked before each camera launch and passed unchanged to requestPermissions when it is
     * missing.
     */
    String[] perms = {Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initBack();
        initView();
        setListener();
        // Runs last, after views are filled and listeners set; the picture is loaded
        // asynchronously by xUtils and appears after the text fields.
        getHeadPic();

    }

    /**
     * The stored value is either the local crop path saved in onActivityResult or the server
     * headPic saved by getUserData; x.image().bind accepts either. When nothing is stored, the
     * icon keeps its layout default.
     */
    private void getHeadPic() {
        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getHeadPic(this))) {
            String headPic = DateSharedPreferences.getInstance().getHeadPic(this);
            Log.i("headPicFly", "------" + headPic);
            x.image().bind(icon, headPic);
        }
    }


    /**
     * Each field is filled only when its preference is non-empty, so an unset value leaves the
     * layout's placeholder text. This page is finished whenever an edit opens, and a new instance
     * is started afterwards, so the views are refilled from preferences each time.
     */
    private void initView() {

        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getName(this))) {
            String userName = DateSharedPreferences.getInstance().getName(this);
            Log.i("name", "------" + userName);
            name.setText(userName);
        }

        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getMobile(this))) {
            String iphone = DateSharedPreferences.getInstance().getMobile(this);
            Log.i("phone", "------" + iphone);
            phone.setText(iphone);
            try {
                // A thrown exception is printed and swallowed, leaving yaoyuema as "".
                yaoyuema = AESUtil.encrypt(iphone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getAddress(this))) {
            String aAddress = DateSharedPreferences.getInstance().getAddress(this);
            Log.i("address", "------" + aAddress);
            address.setText(aAddress);
        }

        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getSex(this))) {
            String uSex = DateSharedPreferences.getInstance().getSex(this);
            Log.i("sex", "------" + uSex);
            sex.setText(uSex);
        }
        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getIdCardNo(this))) {
            String idCardNo = DateSharedPreferences.getInstance().getIdCardNo(this);
            Log.i("idCardNo", "------" + idCardNo);
            number.setText(idCardNo);
        }


    }


    /**
     * One listener, this activity, serves every row and every button of the picture sheet; onClick
     * tells them apart by view id.
     */
    private void setListener() {
        ll_icon.setOnClickListener(this);
        ll_name.setOnClickListener(this);
        ll_sex.setOnClickListener(this);
        ll_number.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        ll_my_yaoyuema.setOnClickListener(this);
        selected_image_from_camera.setOnClickListener(this);
        selected_image_from_file.setOnClickListener(this);
        selected_image_cancel.setOnClickListener(this);


    }

    /**
     * Both views are set GONE when the out animation ends.
     */
    private void closeAnim() {
        Animation outAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_down_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_selected_head.setVisibility(View.GONE);
                ll_selected_head.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Only ll_selected_head is animated; rl_selected_head stays visible until the end callback
        // hides both.
        ll_selected_head.startAnimation(outAnimation);
    }

    @Override
    public void onClick(View v) {
        // Built for every click, but only the five field rows fill it and start it.
        Intent i = new Intent(this, UpDataInfoActivity.class);
        switch (v.getId()) {
            case R.id.ll_icon:
                // Both layers are made visible before push_up_in starts, the reverse of closeAnim,
                // so the sheet slides in over the shown container.
                rl_selected_head.setVisibility(View.VISIBLE);
                ll_selected_head.setVisibility(View.VISIBLE);
                //加载动画
                Animation inAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
                ll_selected_head.startAnimation(inAnimation);
                break;
            // In UpDataInfoActivity, title is shown as the heading and also picks the JSON field
            // saveHttp sends. The key drives validation and the sex selector, and the body is the
            // current text. finish() removes this page, so UpDataInfoActivity starts a fresh one
            // when it is done.
            case R.id.ll_name:
                i.putExtra("title", "姓名");
                i.putExtra("body", name.getText().toString());
                i.putExtra("key", "name");
                startActivity(i);
                finish();
                break;
            case R.id.ll_sex:
                i.putExtra("title", "性别");
                i.putExtra("body", sex.getText().toString());
                i.putExtra("key", "sex");
                startActivity(i);
                finish();
                break;
            case R.id.ll_number:
                i.putExtra("title", "证件号码");
                i.putExtra("body", number.getText().toString());
                i.putExtra("key", "number");
                startActivity(i);
                finish();
                break;
            case R.id.ll_phone:
                i.putExtra("title", "手机");
                i.putExtra("body", phone.getText().toString());
                i.putExtra("key", "phone");
                startActivity(i);
                finish();
                break;
            case R.id.ll_address:
                i.putExtra("title", "常用地址");
                i.putExtra("body", address.getText().toString());
                i.putExtra("key", "address");
                startActivity(i);
                finish();
                break;
            case R.id.selected_image_cancel:
                closeAnim();
                break;
            case R.id.selected_image_from_camera://调用相机

                // When CAMERA is already granted, capture starts at once with request code 2.
                // Otherwise the permission is requested, and onPermissionsGranted repeats the same
                // launch.
                if (EasyPermissions.hasPermissions(this, perms)) {
                    startActivityForResult(getPicFromCamera(ModifyDataActivity.this), 2);
                    closeAnim();

                } else {
                    // The 1 here is the permission request code matched in
                    // onPermissionsGranted/Denied, separate from activity request code 1 used for
                    // the album.
                    EasyPermissions.requestPermissions(this, "请授权打开相机！", 1, perms);
                }

                break;
            case R.id.selected_image_from_file:
                // The album pick returns through request code 1; the sheet is closed right after
                // launching, without waiting for the result.
                startActivityForResult(getPicFromAlbm(), 1); //由文件得到方式
                closeAnim();

                break;
            case R.id.ll_my_yaoyuema://我的邀请码
                // The encrypted value from initView travels under the extra name "mobile".
                Intent intent = new Intent(this, showMyYaoYueMaActivity.class);
                intent.putExtra("mobile", yaoyuema);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1://从相册
                // The intent can be null when the pick is cancelled, so it is only dereferenced
                // after RESULT_OK.
                LogUtil.d(TAG, "onActivityResult: 相册返回" + resultCode + " " + (intent != null ? intent.getData() : null));
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    startActivityForResult(startPhotoZoom(uri), 3);
                }
                break;
            case 2://从相机
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", tempFile);
                        startActivityForResult(startPhotoZoom(contentUri), 3);
                    } else {
                        startActivityForResult(startPhotoZoom(Uri.fromFile(tempFile)), 3);
                    }
                }
                break;
            // This case tests for a non-null intent rather than resultCode; the image itself is
            // read from tempFile, not from the intent.
            case 3://选择头像后返回
                if (intent != null) {
                    // The decoded bitmap is written back to the same path as PNG; PNG is lossless,
                    // so the quality argument 100 has no effect.
                    Bitmap photo = BitmapFactory.decodeFile(tempFile.getPath());
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(tempFile.getPath());
                        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (FileNotFoundException e) {
                        Log.d("CHANGE", "修改图像捕捉异常 " + e.toString());
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The local path is saved before the upload starts, so it stays in preferences
                    // if the upload fails. On success getUserData overwrites it with the server's
                    // headPic.
                    DateSharedPreferences.getInstance().saveHeadPic(this, tempFile.getPath());
                    showLoad(true, "正在修改头像..");
                    String url = WapConstant.getUrl() + WapConstant.UPHEAD_INFO;//上传头像需要的地址
                    // The upload target is the WapConstant base URL plus UPHEAD_INFO; the loading
                    // dialog opened above is closed in onSuccess and onError.
                    LoaderImage(this, url, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtil.d(TAG, result.toString());
                            showLoad(false, "正在修改图片..");
                            // The icon is set straight from the local file rather than by
                            // rebinding through x.image().
                            icon.setImageBitmap(BitmapFactory.decodeFile(tempFile.getAbsolutePath()));
                            getUserData();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            showLoad(false, "正在修改图片");
                            showToast("上传头像失败");
                            LogUtil.d(TAG, "onError: " + ex.getMessage());
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    Log.e("data", "data为空");
                }
                break;
        }
    }


    /**
     * 重新获取用户详细信息
     */
    @Override
    public void getUserData() {
        NetWorkUtil.getInstance().getQueryInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject j = new JSONObject(result.toString());
                    if (j.optBoolean("status")) {
                        LogUtil.d(TAG, result.toString());
                        LogUtil.d(TAG, "------查询成功！");
                        String headPic = j.optJSONObject("data").optString("headPic");
                        DateSharedPreferences.getInstance().saveHeadPic(ModifyDataActivity.this, headPic);
                    } else {
                        LogUtil.d(TAG, "获取数据失败" + result.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "------" + ex.getMessage());
                showToast("请求网络异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the
        // onPermissionsGranted/onPermissionsDenied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 1 is the camera request made in onClick; granting it resumes the same capture path
        // as when the permission was already held.
        if (requestCode == 1) {
            startActivityForResult(getPicFromCamera(ModifyDataActivity.this), 2);
            closeAnim();

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only closes the picture sheet; no rationale is shown and no further request is
        // made.
        if (requestCode == 1) {
            closeAnim();
        }
    }
}
