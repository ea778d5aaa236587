/*
 * Detail page for one helicopter course. The course is identified by the "id" extra, and the
 * "defaultImg" cover passed in is shown first. initView must run before initData, because both
 * network requests send id, which initView reads from the Intent. initData fires two requests
 * through NetWorkUtil with the session token. One checks the course photos and, when status is
 * true, opens PhotoActivity directly. The other fills the text views from the "data" object of its
 * reply. The picture row opens the same photo page on tap, and the submit row opens
 * FlyingAddRegistrationInformationActivity.
 */
package com.hg.superflight.activity.Flying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.PhotoActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 直升机报名界面详细信息
 */
@ContentView(R.layout.activity_flying_helicopter_enroll_detail)
public class FlyingHelicopterEnrollDetailActivity extends BaseActivity implements View.OnClickListener {
    //封面
    @ViewInject(R.id.iv_picture)
    private ImageView iv_picture;
    //课程类型
    @ViewInject(R.id.tv_course_type)
    private TextView tv_course_type;
    //----课程简介
    @ViewInject(R.id.tv_class_introduce)
    private TextView tv_class_introduce;
    //课程地址
    @ViewInject(R.id.tv_class_address)
    private TextView tv_class_address;
    //开班日期
    @ViewInject(R.id.tv_class_date)
    private TextView tv_class_date;
    //价格
    @ViewInject(R.id.tv_class_price)
    private TextView tv_class_price;
    //推荐原因
    @ViewInject(R.id.tv_class_why)
    private TextView tv_class_why;
    //咨询电话
    @ViewInject(R.id.tv_class_phone)
    private TextView tv_class_phone;
    //班级名称
    @ViewInject(R.id.tv_class_name)
    private TextView tv_class_name;
    //报名
    @ViewInject(R.id.ll_submit)
    private LinearLayout ll_submit;
    //图片
    @ViewInject(R.id.ll_picture)
    private LinearLayout ll_picture;
    //传递过来的Id
    private String id;
    //传递过来的默认图片地址
    private String defaultImg;
    private JSONArray data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // initView comes first because it sets id, and both requests in initData send that id.
        initView();
        initData();
    }

    private void initView() {
        id=getIntent().getStringExtra("id");
        defaultImg=getIntent().getStringExtra("defaultImg");
        // Binds the passed cover address at once, so an image can show before either request
        // returns.
        x.image().bind(iv_picture,defaultImg);
        LogUtil.d(TAG, "-----"+id+"---"+defaultImg);
        ll_picture.setOnClickListener(this);
        ll_submit.setOnClickListener(this);
    }

    private void initData(){
        // Starts both requests back to back. Their replies are handled independently and may come
        // back in either order.
        selectFlyingStudyPhotoHttp();
        /**
         * 获取单条详细报名信息
         */
        getFlyingStudyDetailInfo();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_picture:
                Intent i=new Intent(FlyingHelicopterEnrollDetailActivity.this, PhotoActivity.class);
                // Type 1 and the course id are the same extras the photo request sends on success,
                // so both routes open the same photo page.
                i.putExtra("type",1);
                i.putExtra("id",id);
                startActivity(i);
                break;
            case R.id.ll_submit:
                Intent intent=new Intent(this, FlyingAddRegistrationInformationActivity.class);
                // Starts registration with no extras, so the course id does not travel on to that
                // screen.
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取图片地址
     */
    private void selectFlyingStudyPhotoHttp() {
        // Sends the course id and the inherited token. The reply is parsed from its toString()
        // form.
        NetWorkUtil.getInstance().getFlyingStudyPhotoData(id, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json=new JSONObject(result.toString());
                    // A missing "status" reads as false and lands in the failure toast.
                    if (json.optBoolean("status")){
                        // On success the photo page opens straight away when this screen loads,
                        // without waiting for a tap on ll_picture.
                        Intent i=new Intent(FlyingHelicopterEnrollDetailActivity.this, PhotoActivity.class);
                        i.putExtra("type",1);
                        i.putExtra("id",id);
                        startActivity(i);
                    }else {
                        showToast("查询地址失败！");
                    }
                } catch (Exception e) {
                    // Any exception, including a reply that is not valid JSON, is only printed,
                    // and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "------"+ex.getMessage());
                // A network failure shows a toast. Cancellation and completion need no work here.
                showToast("网络异常！");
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
     * Http请求获取单条详细报名信息
     */
    public void getFlyingStudyDetailInfo(){
        NetWorkUtil.getInstance().getFlyingStudyDetailInfo(id, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: "+result.toString());
                try {
                    JSONObject json=new JSONObject(result.toString());
                    // With a false or missing status nothing is changed, and the labels keep their
                    // layout text.
                    if (json.optBoolean("status")){
                        // Each field below is read with optString, which returns an empty string
                        // for a missing key, so an absent field blanks its label instead of
                        // throwing. The phone label is filled from "plane" and the class name from
                        // "objectSort".
                        JSONObject jsonObject = json.optJSONObject("data");
                        //课程类型
                        tv_course_type.setText(jsonObject.optString("name"));
                        //简介
                        tv_class_introduce.setText(jsonObject.optString("description"));
                        //课程地址
                        tv_class_address.setText(jsonObject.optString("airport"));
                        //开班日期
                        tv_class_date.setText(jsonObject.optString("times"));
                        //价格
                        tv_class_price.setText(jsonObject.optString("price"));
                        //推荐原因
                        tv_class_why.setText(jsonObject.optString("memo"));
                        //咨询电话
                        tv_class_phone.setText(jsonObject.optString("plane"));
                        //班级名称
                        tv_class_name.setText(jsonObject.optString("objectSort"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors in this request are not shown. Only the photo request's handler shows the
            // network toast.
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
}
