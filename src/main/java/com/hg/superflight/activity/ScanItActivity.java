/*
 * Acts as a relay with no behaviour of its own. As soon as initData runs it starts CaptureActivity
 * for a result, passes the "result" string back to its own caller and finishes.
 */
package com.hg.superflight.activity;

import android.content.Intent;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.zxing.activity.CaptureActivity;

/**
 * 扫一扫：打开二维码扫描，扫到的内容以 RESULT_OK 返回在 "result"；取消或扫不了时 RESULT_CANCELED
 */
public class ScanItActivity extends BaseActivity {

    /**
     * Request code used to match the scanner's reply in onActivityResult.
     */
    private static final int REQUEST_SCAN = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_it;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies with any other request code go only to super and leave this activity open.
        if (requestCode == REQUEST_SCAN) {
            if (resultCode == RESULT_OK && data != null) {
                // Copies only the "result" string; other extras from the scanner are dropped.
                setResult(RESULT_OK, new Intent().putExtra("result", data.getStringExtra("result")));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
