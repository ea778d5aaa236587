/*
 * Shows a booking-details form. A traveller list is drawn by a NameLinearLayout, alongside toggles
 * for an invoice section, the invoice kind, an expandable insurance list, an expandable transfer
 * section and a user-agreement checkbox. Travellers arrive from FlightPeopleDetailActivity as
 * parallel name and id lists under request code ADD_PEOPLE. They are appended to listname, and the
 * whole list is pushed to the layout again. Deletes reported by the layout remove the entry at
 * that index and push the list again, so listname and the layout must stay in the same order.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.entity.NameInfo;
import com.hg.superflight.util.view.SwitchButton;
import com.hg.superflight.view.MyRadioButton;
import com.hg.superflight.view.NameLinearLayout;
import com.hg.superflight.view.SuperListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细预定信息
 *
 */
public class ReserveInfoActivity extends BaseActivity implements NameLinearLayout.OnClickDeleteListener {
    @BindView(R.id.ll_transfer_service)
    LinearLayout llTransferService;
    @BindView(R.id.iv_transfer)
    ImageView ivTransfer;
    @BindView(R.id.ll_transfer_service_item)
    LinearLayout llTransferServiceItem;
    @BindView(R.id.sb_certificate)
    SwitchButton sbCertificate;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.mrb_person)
    MyRadioButton mrbPerson;
    @BindView(R.id.mrb_company)
    MyRadioButton mrbCompany;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_name_list)
    LinearLayout llNamelist;
    @BindView(R.id.ll_add_people)
    LinearLayout llAddpeople;
    @BindView(R.id.rg_test)
    RadioGroup rgTest;
    @BindView(R.id.rt_insurance)
    RelativeLayout rtInsurance;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.tv_text_insurance)
    TextView tvTextInsurance;
    @BindView(R.id.lv_insurance)
    SuperListView lvInsurance;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.fl_insurance_pic)
    FrameLayout flInsurancePic;
    @BindView(R.id.ll_pick_up)
    LinearLayout llPickUp;
    @BindView(R.id.iv_pick_up)
    ImageView ivPickUp;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.ll_taxpayer_number)
    LinearLayout llTaxpayerNumber;
    @BindView(R.id.tv_taitou)
    TextView tvTaitou;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.send_to_airport)
    LinearLayout sendToAirport;
    @BindView(R.id.iv_send_airport)
    ImageView ivSendAirport;
    @BindView(R.id.iv_check_user_agreement)
    ImageView ivCheckUserAgreement;

    /**
     * Ties the traveller-picker launch in onViewClicked to the result check in onActivityResult;
     * both must use this same value.
     */
    private final int ADD_PEOPLE = 1009;

    private NameInfo info = null;
    private NameLinearLayout linearlayout;
    /**
     * Holds every traveller added so far and feeds the NameLinearLayout. It grows with each
     * returned batch and shrinks only through onDelete.
     */
    private List<NameInfo> listname = new ArrayList<>();
    private ArrayList<String> listName;
    private ArrayList<String> listId;
    /**
     * True while the insurance list is collapsed, so the next tap expands it.
     */
    private boolean isClick = true;
    /**
     * True while the transfer items are shown; it is flipped after the views are updated.
     */
    private boolean isClick2 = false;//接送机
    /**
     * Only drives the checkbox image; nothing else in this class reads it.
     */
    private boolean isUserAgreementChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

        //添加姓名/证件号
        linearlayout = new NameLinearLayout(context);
        // Added once in initView, so every later update goes through setNameData instead of
        // creating a new layout.
        llNamelist.addView(linearlayout);
        linearlayout.setOnClickDeleteListener(this);

        //是否需要发票保险单
        sbCertificate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llCertificate.setVisibility(View.VISIBLE);
            } else
                llCertificate.setVisibility(View.GONE);
        });

        //企业个人发票
        rgTest.setOnCheckedChangeListener((group, checkedId) -> {
            // The branch is chosen by comparing the checked button's label with string resources.
            // A label matching neither leaves the taxpayer row, header text and divider unchanged.
            MyRadioButton mrb = (MyRadioButton) group.findViewById(checkedId);
            if (mrb.getText().equals(getString(R.string.company))) {
                llTaxpayerNumber.setVisibility(View.VISIBLE);
                tvTaitou.setText(getString(R.string.company_taitou));
                view01.setVisibility(View.VISIBLE);
            } else if (mrb.getText().equals(getString(R.string.person))) {
                llTaxpayerNumber.setVisibility(View.GONE);
                tvTaitou.setText(getString(R.string.person_taitou));
                view01.setVisibility(View.GONE);
            }

        });


    }

    @OnClick({R.id.rt_insurance, R.id.ll_add_people, R.id.ll_transfer_service, R.id.ll_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rt_insurance:
                // Each tap swaps the list visibility and which arrow is shown, then inverts the
                // flag.
                if (isClick) {
                    lvInsurance.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    ivUp.setVisibility(View.VISIBLE);
                    isClick = false;
                } else {
                    lvInsurance.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    ivUp.setVisibility(View.GONE);
                    isClick = true;
                }
                break;
            case R.id.ll_add_people:
                startActivityForResult(new Intent(context, FlightPeopleDetailActivity.class), ADD_PEOPLE);
                break;
            case R.id.ll_transfer_service:
                // The icon and item visibility are set from the old value of the flag before it is
                // flipped.
                if (isClick2) {
                    ivTransfer.setImageResource(R.mipmap.inters);
                    llTransferServiceItem.setVisibility(View.GONE);
                } else {
                    ivTransfer.setImageResource(R.drawable.flying_safe_down);
                    llTransferServiceItem.setVisibility(View.VISIBLE);
                }
                isClick2 = !isClick2;
                break;
            case R.id.ll_user_agreement:
                if (isUserAgreementChecked) {
                    isUserAgreementChecked = false;
                    ivCheckUserAgreement.setImageResource(R.drawable.choose_false);
                } else {
                    isUserAgreementChecked = true;
                    ivCheckUserAgreement.setImageResource(R.drawable.choose_true);
                }
                break;
            default:
                break;
        }
    }


    //接收回调的传过来的出行人数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled result, leaves the traveller list untouched.
        if (resultCode == RESULT_OK && requestCode == ADD_PEOPLE) {

            listName = data.getStringArrayListExtra("list_name");
            listId = data.getStringArrayListExtra("list_id");


            // Iterates by the number of names, so listId must have at least as many entries. An
            // empty name or id is stored as the literal text "null". For example, names [A, ""]
            // with ids [1, 2] give entries A/1 and "null"/2.
            for (int i = 0; i < listName.size(); i++) {
                info = new NameInfo();
                if (TextUtils.isEmpty(listName.get(i))) {
                    info.setName("null");
                } else info.setName(listName.get(i));
                if (TextUtils.isEmpty(listId.get(i))) {
                    info.setNameID("null");
                } else info.setNameID(listId.get(i));
                // Entries are appended to earlier ones, so returning two travellers and then one
                // more gives three. A person returned twice appears twice.
                listname.add(info);
            }

            // The full accumulated list is sent again, not just the new entries.
            linearlayout.setNameData(listname);

        }
    }

    @Override
    public void onDelete(int i) {
        // The index comes from the layout and matches listname only because the layout was last
        // given this same list.
        listname.remove(i);
        linearlayout.setNameData(listname);
    }
}
