/*
 * Screen that shows the choose object layout, with only the back button wired to close it.
 */
package com.hg.superflight.activity.CommonActivity;

import android.os.Bundle;

import com.hg.superflight.R;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_choose_object)
public class ChooseObjectActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
    }
}
