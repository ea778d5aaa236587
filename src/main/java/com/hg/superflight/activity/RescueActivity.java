/*
 * Menu screen with three rounded card views, each of which opens a follow-up screen. initView
 * styles the cards, and a shared click handler picks the target activity and an int "type" extra.
 * The two detail cards share RescueDetailActivity and differ only in the extra.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.view.MyFilletRecView;

public class RescueActivity extends BaseActivity {

    @BindView(R.id.fr_zaihai)
    MyFilletRecView frZaihai;
    @BindView(R.id.fr_help)
    MyFilletRecView frHelp;
    @BindView(R.id.fr_xunhang)
    MyFilletRecView frXunhang;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rescue;
    }

    @Override
    protected void initData() {

    }

    /**
     * The "type" extra is 0 for fr_zaihai and 1 for fr_xunhang, both going to
     * RescueDetailActivity. fr_help goes to LocationActivity with -1 instead.
     */
    @OnClick({R.id.fr_zaihai, R.id.fr_help, R.id.fr_xunhang})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fr_zaihai:
                intent = new Intent(context, RescueDetailActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.fr_help:
                intent = new Intent(context, LocationActivity.class);
                intent.putExtra("type", -1);
                startActivity(intent);
                break;
            case R.id.fr_xunhang: {
                intent = new Intent(context, RescueDetailActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            }
        }
    }

    @Override
    public void initView() {
        // Each card takes three colours from setColor, a bitmap, a text, angle values 15, 15 and
        // showIcon, chained on the returned object. Only the first colour and the image and text
        // differ between the cards.
        frZaihai.setColor(Color.parseColor("#579fe9"), getResources().getColor(R.color.page_play), Color.WHITE)
                .setBitmap(R.drawable.fire)
                .setText(getString(R.string.natural_disaster)).setAngle(15, 15).showIcon();

        frHelp.setColor(Color.parseColor("#5080A4"), getResources().getColor(R.color.page_play), Color.WHITE)
                .setBitmap(R.drawable.help_card).setText(getString(R.string.medical_rescue)).setAngle(15, 15).showIcon();


        frXunhang.setColor(Color.parseColor("#6EBC4C"), getResources().getColor(R.color.page_play), Color.WHITE)
                .setBitmap(R.drawable.plane_fly).setText(getString(R.string.air_cruise)).setAngle(15, 15).showIcon();
    }
}
