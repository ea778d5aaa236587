/*
 * Shows a card wallet screen with two panels, ll_my_card and ll_zhizun, each with its own tab
 * header. Tapping a header swaps which panel and which indicator view is visible. All twelve
 * category buttons, six per group, share this activity's onClick. That handler maps the tapped
 * view id to a card type constant and opens ShowMyCardActivity for "my card" buttons or
 * ShowSaleCardActivity for "on sale" buttons. onCreate calls setLisener after base setup, and
 * every annotated field must be filled by then because setLisener dereferences each one.
 */
package com.hg.superflight.activity.PersonalCenter.MyCardPackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.ShowSaleCardActivity;
import com.hg.superflight.comm.WapConstant;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 作用：卡包 界面
 */
@ContentView(R.layout.activity_card_package)
public class CardPackageActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Tab header: tapping it shows ll_zhizun with indicator v_2 and hides ll_my_card with v_1.
     */
    @ViewInject(R.id.ll_sale_card_list)
    private LinearLayout ll_sale_card_list;

    /**
     * Tab header that makes the opposite swap to ll_sale_card_list.
     */
    @ViewInject(R.id.ll_my_card_list)
    private LinearLayout ll_my_card_list;

    @ViewInject(R.id.ll_zhizun)
    private LinearLayout ll_zhizun;

    @ViewInject(R.id.ll_my_card)
    private LinearLayout ll_my_card;

    /**
     * v_1 and v_2 are indicators switched in step with the panels, so after any header tap exactly
     * one of them is visible.
     */
    @ViewInject(R.id.v_1)
    private View v_1;

    @ViewInject(R.id.v_2)
    private View v_2;

    /***************************************我的卡 按钮组***************************************/
    @ViewInject(R.id.ll_fly_card_nav)
    private LinearLayout ll_fly_card_nav;

    @ViewInject(R.id.ll_help_card_nav)
    private LinearLayout ll_help_card_nav;

    @ViewInject(R.id.ll_dress_card_nav)
    private LinearLayout ll_dress_card_nav;

    @ViewInject(R.id.ll_shose_card_nav)
    private LinearLayout ll_shose_card_nav;

    @ViewInject(R.id.ll_meirong_card_nav)
    private LinearLayout ll_meirong_card_nav;

    @ViewInject(R.id.ll_healthy_card_nav)
    private LinearLayout ll_healthy_card_nav;
    /*************************************************************************************/

    /***************************************在售卡 按钮组***************************************/
    @ViewInject(R.id.ll_sale_fly_card_nav)
    private LinearLayout ll_sale_fly_card_nav;

    @ViewInject(R.id.ll_sale_help_card_nav)
    private LinearLayout ll_sale_help_card_nav;

    @ViewInject(R.id.ll_sale_dress_card_nav)
    private LinearLayout ll_sale_dress_card_nav;

    @ViewInject(R.id.ll_sale_shose_card_nav)
    private LinearLayout ll_sale_shose_card_nav;

    @ViewInject(R.id.ll_sale_meirong_card_nav)
    private LinearLayout ll_sale_meirong_card_nav;

    @ViewInject(R.id.ll_sale_healthy_card_nav)
    private LinearLayout ll_sale_healthy_card_nav;
    /*************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        // Runs last in onCreate; an injected field left null because its id is missing from the
        // layout makes this call throw a NullPointerException.
        setLisener();
    }

    private void initView() {
    }

    private void setLisener() {
        ll_sale_card_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Panel and indicator change together; changing only the panel would leave the
                // other tab's indicator showing.
                ll_zhizun.setVisibility(View.VISIBLE);
                ll_my_card.setVisibility(View.GONE);
                v_2.setVisibility(View.VISIBLE);
                v_1.setVisibility(View.GONE);
            }
        });
        ll_my_card_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_zhizun.setVisibility(View.GONE);
                ll_my_card.setVisibility(View.VISIBLE);
                v_1.setVisibility(View.VISIBLE);
                v_2.setVisibility(View.GONE);
            }
        });

        // Every category button routes to this activity's onClick, which decides by view id which
        // screen and card type to open.
        ll_fly_card_nav.setOnClickListener(this);
        ll_help_card_nav.setOnClickListener(this);
        ll_dress_card_nav.setOnClickListener(this);
        ll_shose_card_nav.setOnClickListener(this);
        ll_meirong_card_nav.setOnClickListener(this);
        ll_healthy_card_nav.setOnClickListener(this);

        ll_sale_fly_card_nav.setOnClickListener(this);
        ll_sale_help_card_nav.setOnClickListener(this);
        ll_sale_dress_card_nav.setOnClickListener(this);
        ll_sale_shose_card_nav.setOnClickListener(this);
        ll_sale_meirong_card_nav.setOnClickListener(this);
        ll_sale_healthy_card_nav.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Two separate variables let the check at the end know which screen to open; a view id
        // that matches no case leaves both empty, so the tap does nothing.
        String cardType = "";
        String cardTypeOnSale = "";
        switch (view.getId()) {
            case R.id.ll_fly_card_nav:
                cardType = WapConstant.CARD_TYPE_FLY;
                break;
            case R.id.ll_help_card_nav:
                cardType = WapConstant.CARD_TYPE_HELP;
                break;
            case R.id.ll_dress_card_nav:
                cardType = WapConstant.CARD_TYPE_CLOTHING;
                break;
            case R.id.ll_shose_card_nav:
                cardType = WapConstant.CARD_TYPE_SHOES;
                break;
            case R.id.ll_meirong_card_nav:
                cardType = WapConstant.CARD_TYPE_BEAUTIFUL;
                break;
            case R.id.ll_healthy_card_nav:
                cardType = WapConstant.CARD_TYPE_HEALTHY;
                break;
            case R.id.ll_sale_fly_card_nav:
                cardTypeOnSale = WapConstant.CARD_TYPE_FLY;
                break;
            case R.id.ll_sale_help_card_nav:
                cardTypeOnSale = WapConstant.CARD_TYPE_HELP;
                break;
            case R.id.ll_sale_dress_card_nav:
                cardTypeOnSale = WapConstant.CARD_TYPE_CLOTHING;
                break;
            case R.id.ll_sale_shose_card_nav:
                cardTypeOnSale = WapConstant.CARD_TYPE_SHOES;
                break;
            case R.id.ll_sale_meirong_card_nav:
                cardTypeOnSale = WapConstant.CARD_TYPE_BEAUTIFUL;
                break;
            case R.id.ll_sale_healthy_card_nav:
                cardTypeOnSale = WapConstant.CARD_TYPE_HEALTHY;
                break;
            default:
                break;
        }
        // Example: tapping ll_sale_shose_card_nav sets only cardTypeOnSale to CARD_TYPE_SHOES, so
        // this test fails and ShowSaleCardActivity opens with that type.
        if(!TextUtils.isEmpty(cardType)){
            ShowMyCardActivity.actionStart(this,cardType);
        }else if(!TextUtils.isEmpty(cardTypeOnSale)){
            ShowSaleCardActivity.actionStart(this,cardTypeOnSale);
        }
    }
}
