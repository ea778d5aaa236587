/*
 * Shows a screen with a back icon and two buttons; back finishes the activity. Both buttons open
 * FlightAirOrderActivity with no extras, so the next screen cannot tell which button was tapped.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_takeing_home)
public class TakeingHomeActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.btn_pinji)
    private Button btn_pinji;
    @ViewInject(R.id.btn_baoji)
    private Button btn_baoji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        iv_back.setOnClickListener(this);
        btn_pinji.setOnClickListener(this);
        btn_baoji.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both cases build identical intents; giving either booking kind its own behaviour
            // means changing its case here.
            case R.id.btn_baoji:
                Intent intents=new Intent(this,FlightAirOrderActivity.class);
                startActivity(intents);
                break;
            case R.id.btn_pinji:
                Intent intent=new Intent(this,FlightAirOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
