/*
 * Shows the booking form for a flight experience. It fills in the plane name, type, picture and
 * experience price from intent extras, the user's name and mobile from stored preferences, and
 * embeds an ExperiencerFragment in the fl container. Tapping a payment row sets checkedSelection
 * and swaps the two check icons. The buy button checks the ID number and opens the bank transfer
 * screen only when that mode is selected.
 */
package com.hg.superflight.activity.AirShow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.PersonalCenter.MyMoney.BankTransferActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.fragment.ExperiencerFragment;
import com.hg.superflight.util.RxUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_appointment_experience)
public class AppointmentExperienceActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The two payment choices the buy button checks against.
     */
    public enum PayMode {
        ZHIFUBAO,
        DUIGONGZHUANZHANG;
    }
    /**
     * Stays null until a payment row is tapped; after a valid ID, only DUIGONGZHUANZHANG leads to
     * another screen.
     */
    private PayMode checkedSelection;
    private FragmentManager fm;
    private ExperiencerFragment mExperiencerFragment;
    @ViewInject(R.id.et_user_id)
    private EditText et_user_id;

    @ViewInject(R.id.tv_user_name)
    private TextView tv_user_name;

    @ViewInject(R.id.tv_plane_name)
    private TextView tv_plane_name;
    @ViewInject(R.id.tv_plane_type)
    private TextView tv_plane_type;
    @ViewInject(R.id.iv_plane_pic)
    private ImageView iv_plane_pic;
    @ViewInject(R.id.tv_plane_money)
    private TextView tv_plane_money;
    @ViewInject(R.id.tv_user_mobile)
    private TextView tv_user_mobile;
    @ViewInject(R.id.ll_zhifubao)
    private LinearLayout ll_zhifubao;
    @ViewInject(R.id.ll_bank_transfer_accounts)
    private LinearLayout ll_bank_transfer_accounts;
    @ViewInject(R.id.iv_change_icon)
    private ImageView iv_change_icon;
    @ViewInject(R.id.iv_change_icon2)
    private ImageView iv_change_icon2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void setLisener() {
        ll_zhifubao.setOnClickListener(this);
        ll_bank_transfer_accounts.setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
    }

    private void initView() {
        Intent intent = getIntent();
        tv_plane_name.setText(intent.getStringExtra("plane_name"));
        tv_plane_type.setText(intent.getStringExtra("plane_type"));
        // The plane picture is loaded from the "plane_pic" extra through the xUtils image binder.
        x.image().bind(iv_plane_pic, intent.getStringExtra("plane_pic"));

        tv_plane_money.setText(intent.getStringExtra("experiencePrice"));
        tv_user_name.setText(getUserName());
        tv_user_mobile.setText(getUserMobile());
        fm = getSupportFragmentManager();
        // The fragment is created and put into the fl container only when this instance does not
        // already hold one.
        if (mExperiencerFragment == null) {
            mExperiencerFragment = ExperiencerFragment.getInstance();
            fm.beginTransaction().replace(R.id.fl, mExperiencerFragment).commit();
        }
    }

    /**
     * A null or empty stored name becomes "", so the TextView always receives a non-null string.
     */
    private String getUserName() {
        String name = DateSharedPreferences.getInstance().getName(this);
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        return name;
    }

    /**
     * Same as getUserName, using the stored mobile number.
     */
    private String getUserMobile() {
        String mobile = DateSharedPreferences.getInstance().getMobile(this);
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        return mobile;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhifubao:
                // The two icons are kept mutually exclusive: the tapped row gets choose_true and
                // the other gets choose_false.
                iv_change_icon.setImageResource(R.drawable.choose_true);
                iv_change_icon2.setImageResource(R.drawable.choose_false);
                checkedSelection = PayMode.ZHIFUBAO;
                break;
            case R.id.ll_bank_transfer_accounts:
                iv_change_icon.setImageResource(R.drawable.choose_false);
                iv_change_icon2.setImageResource(R.drawable.choose_true);
                checkedSelection = PayMode.DUIGONGZHUANZHANG;
                break;
            case R.id.btn_buy:
                //申请体验报名
                if (TextUtils.isEmpty(et_user_id.getText().toString())) {
                    showToast("请输入身份证号");
                } else if (!RxUtil.isID(et_user_id.getText().toString())) {
                    showToast("请输入正确的身份证号码");
                } else {
                    if (checkedSelection == PayMode.DUIGONGZHUANZHANG) {
                        Intent i = new Intent(this, BankTransferActivity.class);
                        startActivity(i);
                    }
                }
                break;
            default:
                break;
        }
    }
}
