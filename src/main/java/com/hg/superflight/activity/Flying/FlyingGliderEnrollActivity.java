/*
 * Entry page for the glider booking, with a date row, a collection button, a picture list and a
 * submit button that leads to FlyingGliderEnrollInformationActivity. The date flow is the same as
 * on the information pages: CalendarActivity is started with request code 1003, and its "dateIn"
 * extra replaces the text in tv_date. Tapping collection only shows a toast. The picture row opens
 * PhotoActivity, and onClick dispatches all taps by view id.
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

@ContentView(R.layout.activity_flying_glider_enroll)
public class FlyingGliderEnrollActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.ll_collection)
    private LinearLayout ll_collection;
    @ViewInject(R.id.ll_share)
    private LinearLayout ll_share;
    @ViewInject(R.id.ll_picture)
    private LinearLayout ll_picture;
    @ViewInject(R.id.ll_dateinput)
    private LinearLayout ll_dateinput;
    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_picture_num)
    private TextView tv_picture_num;
    @ViewInject(R.id.iv_collection)
    private ImageView iv_collection;
    @ViewInject(R.id.tv_totalprice)
    private TextView tv_totalprice;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        // Shows the inherited Date() text as the default date until a pick returns.
        tv_date.setText(Date());
        ll_collection.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_picture.setOnClickListener(this);
        ll_dateinput.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_dateinput://日期选择
                Intent i=new Intent(this, CalendarActivity.class);
                i.putExtra("key","key");
                // 1003 ties this launch to the matching case in onActivityResult.
                startActivityForResult(i,1003);
                break;
            case R.id.tv_submit://跳转提交
                // Starts the information page with no extras. The date picked here is not carried
                // over, and that page seeds its own date again.
                Intent intent=new Intent(this,FlyingGliderEnrollInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collection://收藏该模块
                showToast("收藏");
                break;
            case R.id.ll_picture://查看图片列表
                 // Opens PhotoActivity without the "type" and "id" extras that the helicopter
                 // detail page sends.
                 Intent in=new Intent(this, PhotoActivity.class);
                 startActivity(in);
                 break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If no result Intent comes back, the date shown stays as it was.
        if (data!=null) {
            switch (requestCode) {
                case 1003://日期
                    tv_date.setText(data.getStringExtra("dateIn"));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
