/*
 * Shows the detail of one enrollment item and lets the user open its photos or go on to
 * registration. The caller passes an item id and a default image URL through start. initView reads
 * both and shows the image at once. initData then sends two independent requests with that id and
 * the user token: the photo request fills imageUrls and the count label, and the detail request
 * fills the text views, and their replies may arrive in either order. A click on the picture area
 * hands the collected URLs to ImageActivity, and a click on submit passes the same id to the
 * registration form.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 直升机-报名详情
 */
public class FlyingHelicopterEnrollDetailActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_picture_num)
    TextView tvPictureNum;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_course_information)
    TextView tvCourseInformation;
    @BindView(R.id.tv_class_introduce)
    TextView tvClassIntroduce;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.tv_class_date)
    TextView tvClassDate;
    @BindView(R.id.tv_class_price)
    TextView tvClassPrice;
    @BindView(R.id.tv_class_why)
    TextView tvClassWhy;
    @BindView(R.id.tv_class_phone)
    TextView tvClassPhone;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    private String id;
    private JSONArray data;
    /**
     * Photo URLs in the order of the server's "data" array. It is read when the picture area is
     * clicked, so it holds only what has arrived by then and may be empty.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * The extra keys "id" and "defaultImg" must match the ones initView reads back.
     */
    public static void start(Context context, String id, String defaultImg) {
        Intent intent = new Intent(context, FlyingHelicopterEnrollDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("defaultImg", defaultImg);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_helicopter_enroll_detail;

    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // The default image shows before any request returns; if it cannot be loaded, the app logo
        // is drawn instead.
        Glide.with(context).load(getIntent().getStringExtra("defaultImg")).error(R.mipmap.applogo).into(ivPicture);
    }

    @Override
    public void initData() {
        // Both requests send id, so initView must already have read it from the intent.
        selectFlyingStudyPhotoHttp();
        getFlyingStudyDetailInfo();
    }

    /**
     * 飞行学习-获取图片
     */
    private void selectFlyingStudyPhotoHttp() {
        NetWorkUtil.getInstance().getFlyingStudyPhotoData(id, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject obj;
                try {
                    // The reply is expected to be a JSON object with a boolean "status" and a
                    // "data" array of objects, each carrying "url".
                    obj = new JSONObject(result.toString());

                    if (obj.optBoolean("status")) {
                        JSONArray arr = obj.optJSONArray("data");
                        JSONObject object;
                        // If "data" is absent, arr is null and the loop throws; the catch below
                        // takes it, and the count label is left unchanged.
                        for (int i = 0; i < arr.length(); i++) {
                            object = arr.optJSONObject(i);
                            // optString gives an empty string for an entry without "url", so such
                            // an entry still adds to the count.
                            imageUrls.add(object.optString("url"));
                        }
                        // The label is the number followed by the sheet string; for example, three
                        // URLs give "3" and then that text.
                        tvPictureNum.setText(imageUrls.size() + getString(R.string.sheet));
                    } else {
                        ToastUtils.show(R.string.search_failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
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
     * 飞行学习-报名详情
     */
    public void getFlyingStudyDetailInfo() {
        NetWorkUtil.getInstance().getFlyingStudyDetailInfo(id, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject obj;
                try {
                    obj = new JSONObject(result.toString());
                    // When "status" is false nothing is shown, and the views keep their layout
                    // text.
                    if (obj.optBoolean("status")) {
                        JSONObject object1 = obj.optJSONObject("data");
                        // Each view takes one key of the "data" object. A missing key shows as
                        // empty text, because optString returns "".
                        tvCourseType.setText(object1.optString("name"));
                        tvClassIntroduce.setText(object1.optString("description"));
                        tvClassAddress.setText(object1.optString("airport"));
                        tvClassDate.setText(object1.optString("times"));
                        tvClassPrice.setText(object1.optString("price"));
                        tvClassWhy.setText(object1.optString("memo"));
                        tvClassPhone.setText(object1.optString("welcome_plane"));
                        tvClassName.setText(object1.optString("objectSort"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed detail request is only logged and shows no toast, unlike the photo
                // request.
                Log.d("TAG--->", "onError: " + ex.getMessage());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @OnClick({R.id.ll_picture, R.id.ll_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_picture:
                // If the photo reply has not come yet, the list passed is empty.
                ImageActivity.start(context, imageUrls);
                break;
            case R.id.ll_submit:
                // The registration form gets the same id under the same "id" key.
                startActivity(new Intent(context, FlyingAddRegistrationInformationActivity.class).putExtra("id", id));
                break;
        }
    }
}
