/*
 * Shows an enrolment page with a date field, a picture link, a favourite button and a sign-up
 * button. The date field starts with the value of BaseActivity's Date(). It is replaced by the
 * date CalendarActivity returns under request code 1003. The picture row opens PhotoActivity, the
 * favourite row only shows a toast, and submit opens the enrolment information form.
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
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.activity.CommonActivity.PhotoActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_double_enroll)
public class FlyingDoubleEnrollActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;//立即报名
    @ViewInject(R.id.tv_date)
    private TextView tv_date;//入账时间
    @ViewInject(R.id.ll_collection)
    private LinearLayout ll_collection;
    @ViewInject(R.id.iv_collection)
    private ImageView iv_collection;
    @ViewInject(R.id.ll_share)
    private LinearLayout ll_share;
    @ViewInject(R.id.ll_picture)
    private LinearLayout ll_picture;
    @ViewInject(R.id.tv_picture_num)
    private TextView tv_picture_num;
    @ViewInject(R.id.tv_totalprice)
    private TextView tv_totalprice;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;
    @ViewInject(R.id.ll_dateinput)
    private LinearLayout ll_dateinput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        // The initial text comes from Date(), inherited from BaseActivity, until a calendar pick
        // replaces it.
        tv_date.setText(Date());
        ll_collection.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_picture.setOnClickListener(this);
        ll_dateinput.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //获取入账时间
            case R.id.ll_dateinput:
                // CalendarActivity is opened with a "key" extra and request code 1003, which
                // onActivityResult matches to read the "dateIn" string.
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("key","key");
                startActivityForResult(intent, 1003);
                break;
            //跳转到图片详情
            case R.id.ll_picture:
                // Started without extras, as in the campaign detail page.
                Intent i=new Intent(this,PhotoActivity.class);
                startActivity(i);
                break;
            //收藏
            case R.id.ll_collection:
                showToast("收藏");
                break;
            //立即报名
            case R.id.tv_submit:
                Intent a=new Intent(this,FlyingDoubleEnrollInformationActivity.class);
                startActivity(a);
                break;
        }
    }


    /**
     * 接收日历选择的日期，显示到日期显示框
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the data and the request code are checked, not resultCode; if the calendar returns
        // no intent, the shown date stays unchanged.
        if(data!=null && requestCode==1003){
            tv_date.setText(data.getStringExtra("dateIn"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
