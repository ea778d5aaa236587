/*
 * Lets the user enter an amount of money and returns it to the caller. The field opens with the
 * keyboard shown and numeric-decimal input, and each text change is passed to
 * EditTextUtil.keepTwoDecimals. The confirm button checks that the amount lies between 0.01 and
 * 300000. If it does, the amount goes back as a double "money" extra with RESULT_OK.
 */
package com.hg.superflight.activity.CommonActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.util.EditTextUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.view.MyFilletRecView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_set_money)
public class SetMoneyActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.et_get_money)
    private EditText et_get_money;//输入金额
    @ViewInject(R.id.fr_sure_set_money)
    private MyFilletRecView fr_sure_set_money;//圆角显示
    @ViewInject(R.id.tv_add_remarks)
    private TextView tv_add_remarks;//添加备注


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void setLisener() {
        fr_sure_set_money.setOnClickListener(this);
        tv_add_remarks.setOnClickListener(this);
    }

    private void initView() {
        // Gives the confirm button two green colours and white, a corner angle of 5 and the label
        // 确定.
        fr_sure_set_money.setColor(Color.parseColor("#07C160"), Color.parseColor("#06AE56"), Color.WHITE)
                .setAngle(5)
                .setText("确定");

        ShowKeyboard(et_get_money);
        et_get_money.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_get_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(et_get_money, 6);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fr_sure_set_money:
                LogUtil.d(TAG, "onClick: "+et_get_money.getText().toString());
                // Empty input does nothing and shows no toast.
                if(!et_get_money.getText().toString().equals("")&&et_get_money.getText().toString()!=null){
                    double dmoney = Double.parseDouble(et_get_money.getText().toString());
                    // The amount is checked in truncated cents. An entry of 0.005 gives 0.5, which
                    // casts to 0, so the minimum toast shows. An entry of 300000.01 gives
                    // 30000001, which is above 30000000, so the maximum toast shows.
                    int imoney = (int) (dmoney*100);
                    if(imoney<1){
                        showToast("最小金额为0.01元");
                    }else if(imoney>30000000){
                        showToast("最大金额为300000元");
                    }else{
                        HideKeyboard(et_get_money);
                        // The result is put on this activity's own launch intent, which setResult
                        // sends back to the caller.
                        Intent intent = getIntent();
                        intent.putExtra("money", dmoney);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                }
                break;
        }
    }
}
