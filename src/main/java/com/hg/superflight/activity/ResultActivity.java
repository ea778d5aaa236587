/*
 * Shows the outcome of a submission. A "fail" result extra switches the screen to failure icon and
 * texts. Any other value keeps the layout's own content and stores "still audit" under
 * "super_join_state" in the inherited mmkv store.
 */
package com.hg.superflight.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

public class ResultActivity extends BaseActivity {

  @BindView(R.id.iv_icon_1)
  ImageView ivIcon1;
  @BindView(R.id.tv_txt)
  TextView tvTxt;
  @BindView(R.id.tv_txt1)
  TextView tvTxt1;
  @BindView(R.id.tv_txt2)
  TextView tvTxt2;

  @Override
  protected void initView() {
    // The literal comes first, so a missing extra (null) takes the else branch; any value other
    // than "fail", or none, counts as success.
    if ("fail".equals(getIntent().getStringExtra("result"))) {
      setTitle("提交失败");
      ivIcon1.setImageResource(R.drawable.cha);
      tvTxt.setText("提交失败");
      tvTxt1.setText("重复请求");
      tvTxt1.setTextColor(getResources().getColor(R.color.tv_red));

      tvTxt2.setText("请求已在审核中");
    }else {
      mmkv.encode("super_join_state","still audit");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_result;
  }

  @Override
  protected void initData() {

  }
}
