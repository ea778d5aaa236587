/*
 * Runs a form for applying to join: company name, city, address, introduction and label. The
 * title-bar right click validates the fields and posts them as JSON through
 * NetWorkUtil.createJoin. When the name contains the golf string, the form also geocodes city and
 * name into coordinates and shows three photo slots. After a successful join it stores those
 * coordinates in mmkv and uploads golf details with the photos. A photo moves from slot tap to
 * source sheet, then album or camera, then crop, then a per-slot cache file queued in files. A
 * stored approved state makes the form read-only.
 */
package com.hg.superflight.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.MSGInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.BitmapUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;

public class SuperJoinActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;
    @BindView(R.id.tv_company_address)
    EditText tvCompanyAddress;
    @BindView(R.id.et_join_type)
    EditText etJoinType;
    @BindView(R.id.et_jianjie)
    EditText etJianjie;
    @BindView(R.id.tv_text_no)
    TextView tvTextNo;
    /**
     * Review status read from mmkv in initView; only the exact value "audit success" switches the
     * form to read-only.
     */
    private String superJoinState = "";
    @BindView(R.id.tv_join_type)
    TextView tvJoinType;
    @BindView(R.id.rl_selected_head)
    RelativeLayout rlSelectedHead;
    @BindView(R.id.selected_image_from_camera)
    TextView selectedImageFromCamera;
    @BindView(R.id.selected_image_from_file)
    TextView selectedImageFromFile;
    @BindView(R.id.selected_image_cancel)
    TextView selectedImageCancel;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_selected_head)
    LinearLayout llSelectedHead;
    @BindView(R.id.ll_latitude)
    LinearLayout llLatitude;
    @BindView(R.id.ll_longitude)
    LinearLayout llLongitude;
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;
    @BindView(R.id.ll_show_word_num)
    LinearLayout llShowWordNum;
    @BindView(R.id.ll_upload_pic)
    LinearLayout llUploadPic;
    @BindView(R.id.et_company_city)
    EditText etCompanyCity;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_view2)
    LinearLayout llView2;
    @BindView(R.id.ll_view3)
    LinearLayout llView3;
    //当前选择的图片位置 1-3
    private int type=0;
    /**
     * Slot ids stored in type by the iv1 to iv3 tap handlers. Case 3 of onActivityResult reads
     * type to name the cache file and choose the ImageView, so a crop result that arrives while
     * type is still 0 is written to disk but neither shown nor queued.
     */
    private final int IMAGE1=1;
    private final int IMAGE2=2;
    private final int IMAGE3=3;
    /**
     * Photos for the golf upload, each stored under the key "files"; addImageFile keeps one entry
     * per slot file, so the list holds at most three.
     */
    private ArrayList<KeyValue> files=new ArrayList<>();
    private GeoCoder mSearch;
    /**
     * Last geocode result, set together with the coordinate text views, so once those views are
     * non-empty this is non-null.
     */
    private LatLng location;
    /**
     * City and name of the last geocode request; the coordinate fields belong to this query.
     */
    private String geoQuery = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_join;
    }

    @Override
    protected void onPause() {
        super.onPause();
        HideKeyboard(etJoinType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the geocoder created in initView.
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HideKeyboard(etJianjie);
        HideKeyboard(tvCompanyName);
        HideKeyboard(tvCompanyAddress);
    }

    @Override
    public void initView() {
        superJoinState = mmkv.decodeString("super_join_state");
        setListener();
        mSearch = GeoCoder.newInstance();

        // Geocoding is asynchronous: results arrive here after onRightClick has returned. They
        // fill both the coordinate views and location, which the next submit attempt checks. When
        // BaseUtil.isObject rejects a result, the previous values stay.
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (BaseUtil.isObject(result)){
                    location = result.getLocation();
                    tvLongitude.setText(String.valueOf(result.getLocation().longitude));
                    tvLatitude.setText(String.valueOf(result.getLocation().latitude));
                }
            }
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        String userMemberTypeText = BaseUtil.getUserMemberTypeText();
        if (!TextUtils.isEmpty(userMemberTypeText)){//如果已有会员类型 直接显示
            tvJoinType.setText(userMemberTypeText);
        }
        // In read-only mode the title-bar right view that triggers onRightClick is hidden, so
        // nothing can be resubmitted; the city, photo and counter sections are hidden too.
        if (TextUtils.equals(superJoinState, "audit success")) {//如果已经审核通过 只显示信息 不能修改
            tvCompanyName.setText(mmkv.decodeString("super_join_name"));
            tvCompanyAddress.setText(mmkv.decodeString("super_join_address"));
            etJianjie.setText(mmkv.decodeString("super_join_introduction"));
            etJianjie.setEnabled(false);
            tvCompanyName.setEnabled(false);
            tvCompanyAddress.setEnabled(false);
            getTitleBar().getRightView().setVisibility(View.GONE);
            tvTextNo.setVisibility(View.GONE);
            llCity.setVisibility(View.GONE);
            llUploadPic.setVisibility(View.GONE);
            llShowWordNum.setVisibility(View.GONE);
            etJoinType.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
    }

    private void setListener() {
        etJianjie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows characters left out of 270: with 20 typed the counter reads 250 plus the
                // unit suffix, and past 270 it goes negative, since this handler does not clamp
                // the value.
                int length = s.toString().length();
                tvTextNo.setText(270 - length + "\u5b57");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        selectedImageFromCamera.setOnClickListener(this);//拍照
        selectedImageFromFile.setOnClickListener(this);//相册
        selectedImageCancel.setOnClickListener(this);//取消
        // Each photo slot opens the same source sheet and records in type which slot is being
        // filled; the crop result reads that value later.
        iv1.setOnClickListener(v->{
            rlSelectedHead.setVisibility(View.VISIBLE);
            llSelectedHead.setVisibility(View.VISIBLE);
            llSelectedHead.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            type=IMAGE1;
        });
        iv2.setOnClickListener(v->{
            rlSelectedHead.setVisibility(View.VISIBLE);
            llSelectedHead.setVisibility(View.VISIBLE);
            llSelectedHead.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            type=IMAGE2;
        });
        iv3.setOnClickListener(v->{
            rlSelectedHead.setVisibility(View.VISIBLE);
            llSelectedHead.setVisibility(View.VISIBLE);
            llSelectedHead.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            type=IMAGE3;
        });

    }

    @Override
    public void onRightClick(View titleBar) {
        // Checks run in a fixed order and stop at the first failure: name, city, then coordinates
        // for golf names, then address, introduction and label.
        if (TextUtils.isEmpty(tvCompanyName.getText().toString())) {//如果公司的名字为空 提示公司的名字不能为空
            ToastUtils.show(R.string.company_name_not_be_null);
        } else if(TextUtils.isEmpty(etCompanyCity.getText().toString())){
            ToastUtils.show(R.string.company_city_not_be_null);
        }else {
            // Only names containing the golf string take this branch, which shows the photo and
            // coordinate sections and requires coordinates before submission.
            if (tvCompanyName.getText().toString().contains(getString(R.string.homepage_nav_golf))){//如果公司名字带有高尔夫这个字眼 显示上传照片和经纬度
                llUploadPic.setVisibility(View.VISIBLE);
                // Key for the current query: city "A" and name "B Golf" give "A|B Golf". A change
                // in either part clears the shown coordinates, so values found for an earlier name
                // cannot pass the checks below.
                String query = etCompanyCity.getText().toString().trim() + "|" + tvCompanyName.getText().toString();
                if (!query.equals(geoQuery)) {
                    geoQuery = query;
                    tvLongitude.setText("");
                    tvLatitude.setText("");
                }
                GeoCodeOption centerOption = new GeoCodeOption().city(etCompanyCity.getText().toString().trim()).address(tvCompanyName.getText().toString());
                // A new request is sent on every click, even when the query is unchanged.
                mSearch.geocode(centerOption);//地理编码 传公司的名字 获取经度纬度信息
                llLatitude.setVisibility(View.VISIBLE);
                llLongitude.setVisibility(View.VISIBLE);
                llView.setVisibility(View.VISIBLE);
                llView2.setVisibility(View.VISIBLE);

                // On the first click for a new query the fields were just cleared and the geocoder
                // has not answered yet, so this returns with a searching notice. The user must
                // click again after the listener has filled the coordinates.
                if (TextUtils.isEmpty(tvLongitude.getText().toString())){
                    ToastUtils.show(R.string.searching_longitude);
                    return;
                }
                if (TextUtils.isEmpty(tvLatitude.getText().toString())){
                    ToastUtils.show(R.string.searching_latitude);
                    return;
                }
            }
            if (TextUtils.isEmpty(tvCompanyAddress.getText())) {//添加公司地址不能为空 提示地址不能为空
                ToastUtils.show(R.string.address_not_be_null);
            } else if (TextUtils.isEmpty(etJianjie.getText().toString())) {//简介不能为空 提示简介不能为空
                ToastUtils.show(R.string.bref_not_be_null);
            } else if (TextUtils.isEmpty(etJoinType.getText().toString())) {//类型不能为空 提示类型不能为空
                ToastUtils.show(R.string.join_type_not_be_null);
            } else {
                // type is taken from the member-type view set in initView, while label comes from
                // the editable join-type field, trimmed.
                JSONObject jsonObject = new JSONObject();//封装提交参数
                try {
                    jsonObject.put("name", tvCompanyName.getText().toString());
                    jsonObject.put("address", tvCompanyAddress.getText().toString());
                    jsonObject.put("introduction", etJianjie.getText().toString());
                    jsonObject.put("type", tvJoinType.getText().toString());
                    jsonObject.put("label",etJoinType.getText().toString().trim());
                    jsonObject.put("region",etCompanyCity.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                showLoading(R.string.submiting);
                NetWorkUtil.getInstance().createJoin(jsonObject, BaseUtil.getToken(), new Callback.CommonCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());//接收返回的参数
                            // Only a response with status true is acted on. Its message is always
                            // shown, and only the exact msg "success" opens the result screen.
                            if (jsonObject.optBoolean("status")) {//判断是否创建成功
                                ToastUtils.show(jsonObject.optString("msg"));//将消息显示为提示
                                if ("success".equals(jsonObject.optString("msg"))) {
                                    Intent intent = new Intent(context, ResultActivity.class);
                                    intent.putExtra("result", "success");
                                    startActivity(intent);
                                    // finish does not stop this method, so the golf steps below
                                    // still run after the activity has been asked to close.
                                    finish();
                                }
                                // saveCompanyLocation must run first, because submitGolfInfo reads
                                // the coordinates back from mmkv rather than from location.
                                if (tvCompanyName.getText().toString().contains(getString(R.string.homepage_nav_golf))){//如果公司名字带有高尔夫这个字眼 提交球场信息
                                    saveCompanyLocation();//保存公司经纬度
                                    submitGolfInfo();//上传信息
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        showComplete();
                        // A failure opens the result screen with "fail" but keeps this activity,
                        // so going back returns to the filled-in form.
                        Intent intent = new Intent(context, ResultActivity.class);
                        intent.putExtra("result", "fail");
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }
    }

    /**
     * Posts the trimmed name and introduction, the address and the coordinates stored in mmkv,
     * along with the queued photo list, which is passed as-is even when empty. A notice appears
     * only for status true with msg "success"; the error and cancel callbacks do nothing.
     */
    private void submitGolfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("name",tvCompanyName.getText().toString().trim());
        map.put("golfDesc",etJianjie.getText().toString().trim());
        map.put("latitude",mmkv.decodeString("company_latitude"));
        map.put("longitude",mmkv.decodeString("company_longitude"));
        map.put("address",tvCompanyAddress.getText().toString());
        NetWorkUtil.getInstance().submitGolfInfo(files, BaseUtil.getToken(), map, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                MSGInfo msgInfo = Constant.getGson().fromJson(result.toString(), MSGInfo.class);
                if (msgInfo.isStatus()){
                    if ("success".equals(msgInfo.getMsg())){
                        ToastUtils.show(R.string.upload_pic_success);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Stores the coordinates as strings under the fixed keys that submitGolfInfo reads. location
     * is non-null on this path, because the golf branch submits only after the geocode listener
     * has filled the coordinates.
     */
    private void saveCompanyLocation() {
        mmkv.encode("company_latitude", String.valueOf(location.latitude));
        mmkv.encode("company_longitude", String.valueOf(location.longitude));

    }

    /**
     * Ignores a file that is already queued. Each slot always writes the same cache file, so
     * recropping slot 2 overwrites join_image_2.png on disk and keeps its single entry, and the
     * upload sends the newest image.
     */
    private void addImageFile(File file) {
        for (KeyValue kv : files) {
            if (file.equals(kv.value)) {
                return;
            }
        }
        files.add(new KeyValue("files", file));
    }

    /**
     * Hides the sheet and its backdrop, then plays the slide-down animation on the layout it just
     * hid.
     */
    private void closeAnim() {
        rlSelectedHead.setVisibility(View.GONE);
        llSelectedHead.setVisibility(View.GONE);
        llSelectedHead.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_down_out));
    }

    @Override
    public void onClick(View v) {//选择从照片还是相机获取
        switch (v.getId()) {
            case R.id.selected_image_from_file:
                // Request code 1 marks an album pick and 2 a camera shot; both later lead to crop
                // request 3.
                startActivityForResult(BitmapUtil.getPicFromAlbm(), 1);//相册
                closeAnim();
                break;
            case R.id.selected_image_from_camera:
                // The sheet closes whether or not the camera permission was granted; on denial
                // nothing is launched.
                PermissionX.init(this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = BitmapUtil.getPicFromCamera(context);//相机
                        startActivityForResult(intent, 2);
                    }
                    closeAnim();
                });
                break;
            case R.id.selected_image_cancel:
                closeAnim();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        switch (requestCode){
            case 1:
                if (resultCode == RESULT_OK){
                    // For album results, data carries the URI of the picked image.
                    uri = data.getData();
                    Intent intent = BitmapUtil.startPhotoZoom(uri);
                    startActivityForResult(intent, 3);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", BitmapUtil.tempFile);
                    } else {
                        uri = Uri.fromFile(BitmapUtil.tempFile);
                    }
                    Intent intent = BitmapUtil.startPhotoZoom(uri);
                    startActivityForResult(intent, 3);
                }
                break;
            case 3: {
                // A cancelled crop returns no data, which leaves the slot and files unchanged;
                // otherwise the cropped image is read back from BitmapUtil.tempFile.
                if (data != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtil.tempFile.getPath());
                    // One file per slot in the cache directory, so slot 3 always maps to
                    // join_image_3.png; PNG is lossless and ignores the quality value of 100.
                    File slotFile = new File(getCacheDir(), "join_image_" + type + ".png");
                    // try-with-resources closes the stream even if compress fails. An IOException
                    // is only printed, and the slot is still updated from whatever the file then
                    // holds.
                    try (FileOutputStream out = new FileOutputStream(slotFile)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    switch (type){
                        case IMAGE1:
                            iv1.setImageBitmap(BitmapFactory.decodeFile(slotFile.getAbsolutePath()));
                            addImageFile(slotFile);
                            break;
                        case IMAGE2:
                            iv2.setImageBitmap(BitmapFactory.decodeFile(slotFile.getAbsolutePath()));
                            addImageFile(slotFile);
                            break;
                        case IMAGE3:
                            iv3.setImageBitmap(BitmapFactory.decodeFile(slotFile.getAbsolutePath()));
                            addImageFile(slotFile);
                            break;
                    }
                }
                break;
            }
        }
    }
}
