/*
 * Shows a menu of three rounded MyFilletRecView buttons, each styled in initView with its own
 * color, icon and label. onClick dispatches by view id. fr_zaihai opens RescueDetailActivity with
 * type 0, and fr_xunhang opens it with type 1. fr_help opens LocationActivity with type -1, which
 * switches that screen into its emergency mode.
 */
package com.hg.superflight.activity.Help;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.view.MyFilletRecView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_rescue)
public class RescueActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.fr_help)
    private MyFilletRecView fr_help;
    @ViewInject(R.id.fr_xunhang)
    private MyFilletRecView fr_xunhang;
    @ViewInject(R.id.fr_zaihai)
    private MyFilletRecView fr_zaihai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void initView() {

        // Each button gets its own base color, the shared page_play color, white text and corner
        // angles of 15, 15, all through chained setters that return the view.
        fr_zaihai.setColor(Color.parseColor("#579fe9"),getResources().getColor(R.color.page_play),Color.WHITE).setBitmap(R.drawable.fire)
                .setText("自然灾害").setAngle(15,15).showIcon();
        fr_help.setColor(Color.parseColor("#5080A4"),getResources().getColor(R.color.page_play),Color.WHITE).setBitmap(R.drawable.help_card)
                .setText("医疗救护").setAngle(15,15).showIcon();
        fr_xunhang.setColor(Color.parseColor("#6EBC4C"),getResources().getColor(R.color.page_play),Color.WHITE).setBitmap(R.drawable.plane_fly)
                .setText("空中巡航").setAngle(15,15).showIcon();
    }

    private void setLisener() {
        fr_help.setOnClickListener(this);
        fr_zaihai.setOnClickListener(this);
        fr_xunhang.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fr_zaihai:
                Intent intent=new Intent(this,RescueDetailActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.fr_xunhang:
                // intent is declared in the first case and reused here, because every case of a
                // switch shares one scope.
                intent=new Intent(this,RescueDetailActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.fr_help:
                intent=new Intent(this,LocationActivity.class);
                // Type -1 makes LocationActivity show the aircraft choice and search rows, and
                // makes its button open StayForHelpActivity instead of returning a result.
                intent.putExtra("type",-1);
                startActivity(intent);
                break;
        }
    }
}
