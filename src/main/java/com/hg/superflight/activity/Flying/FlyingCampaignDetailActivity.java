/*
 * Shows a flying campaign's details and opens the photo viewer when the picture row is tapped.
 * Only the picture row gets a click listener here; the text views are injected but not filled in
 * this class. Tapping the row starts PhotoActivity with a plain intent, so no "imageUrls" extra is
 * put on it.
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_campaign_detail)
public class FlyingCampaignDetailActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.ll_picture)
    private LinearLayout ll_picture;
    @ViewInject(R.id.tv_picture_num)
    private TextView tv_picture_num;
    @ViewInject(R.id.iv_picture)
    private ImageView iv_picture;
    @ViewInject(R.id.tv_campaign_information)
    private TextView tv_campaign_information;
    @ViewInject(R.id.tv_campaign_company)
    private TextView tv_campaign_company;
    @ViewInject(R.id.tv_campaign_people)
    private TextView tv_campaign_people;
    @ViewInject(R.id.tv_campaign_time)
    private TextView tv_campaign_time;
    @ViewInject(R.id.tv_campaign_content)
    private TextView tv_campaign_content;
    @ViewInject(R.id.tv_campaign_details)
    private TextView tv_campaign_details;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    /**
     * Registers this activity as the picture row's click handler, which is the one case onClick
     * handles.
     */
    private void initView() {
        ll_picture.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //跳转到图片详情界面
            case R.id.ll_picture:
                Intent i=new Intent(this, PhotoActivity.class);
                startActivity(i);
                break;
        }
    }
}
