/*
 * Shows a static page from activity_help_card_introduction; both the data and view hooks are
 * empty.
 */
package com.hg.superflight.activity;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

/**
 * 办卡介绍
 */
public class HelpCardIntroductionActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_card_introduction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
