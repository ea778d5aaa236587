/*
 * Static introduction screen whose layout comes from the ContentView annotation; onCreate does
 * base setup and then calls the inherited initBack.
 */
package com.hg.superflight.activity.PersonalCenter.MyCardPackage;

import android.os.Bundle;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_help_card_introduction)
public class HelpCardIntroductionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
    }
}
