/*
 * Shows a fixed list of seven card categories and opens a card screen when one is tapped. The
 * labels come from a string array resource and the icons from images. The type passed to
 * newInstance picks the target: type 1 maps the tapped position to a card type and opens
 * MyCardActivity. Type 2 maps the position the same way and opens ShowSaleCardActivity. For any
 * other type, or a position above 6, both strings stay empty and nothing opens.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.MyCardActivity;
import com.hg.superflight.activity.ShowSaleCardActivity;
import com.hg.superflight.adapter.rv.RvPersonAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 功能：卡片包的fragment
 */

public class CardPackageFragment extends BaseFragment<MainActivity> {
    @BindView(R.id.wr_fr_cp)
    WrapRecyclerView wrFrCp;
    /**
     * Read from the arguments in initData; the click handler reads it again on each tap.
     */
    private int type;
    /**
     * Seven icons in row order; the mapping switches below handle the same seven positions, 0 to
     * 6.
     */
    private int[] images=new int[]{R.mipmap.fxtyk,R.mipmap.yjjy,R.mipmap.fz,R.mipmap.xzxz,R.mipmap.ybmr,R.mipmap.lsjk,R.mipmap.gaoerf};



    /**
     * Stores type in the argument bundle, which the fragment keeps when it is re-created; initData
     * reads it back from there.
     */
    public  static  CardPackageFragment newInstance(int type){
        Bundle bundle=new Bundle();
        CardPackageFragment cardPackageFragment=new CardPackageFragment();
        bundle.putInt("type",type);
        cardPackageFragment.setArguments(bundle);
        return cardPackageFragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_package;
    }

    @Override
    protected void initData() {
        // Falls back to 1 when the bundle lacks the key, which gives the MyCardActivity behaviour.
        type = getArguments().getInt("type", 1);

        RvPersonAdapter rvPersonAdapter=new RvPersonAdapter(context,images);
        // Row labels come from the rv_card_package array, copied into a mutable ArrayList.
        rvPersonAdapter.setData(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.rv_card_package))));
        rvPersonAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                // Starts empty and stays empty unless type is 1 and position is 0 to 6.
                String cardType = "";
                switch (type) {
                    case 1:
                        switch (position) {
                            case 0:
                                cardType = WapConstant.CARD_TYPE_FLY;
                                break;
                            case 1:
                                cardType = WapConstant.CARD_TYPE_HELP;
                                break;
                            case 2:
                                cardType =WapConstant.CARD_TYPE_CLOTHING;
                                break;
                            case 3:
                                cardType = WapConstant.CARD_TYPE_SHOES;
                                break;
                            case 4:
                                cardType = WapConstant.CARD_TYPE_BEAUTIFUL;
                                break;
                            case 5:
                                cardType = WapConstant.CARD_TYPE_HEALTHY;
                                break;
                            case 6:
                                cardType =WapConstant.CARD_TYPE_GOLF;
                                break;
                        }
                        break;
                }
                // A non-empty cardType means type 1 matched. For example, type 1 and position 6
                // give CARD_TYPE_GOLF and open MyCardActivity.
                if (!TextUtils.isEmpty(cardType)) {
                    MyCardActivity.actionStart(context,cardType);
                } else {
                    // Reached for every type other than 1, and for type 1 with an unmapped
                    // position; the second switch acts only for type 2.
                    String saleCardType = "";

                    switch (type) {
                        case 2:
                            switch (position) {
                                case 0:
                                    saleCardType = WapConstant.CARD_TYPE_FLY;
                                    break;
                                case 1:
                                    saleCardType =WapConstant.CARD_TYPE_HELP;
                                    break;
                                case 2:
                                    saleCardType = WapConstant.CARD_TYPE_CLOTHING;
                                    break;
                                case 3:
                                    saleCardType = WapConstant.CARD_TYPE_SHOES;
                                    break;
                                case 4:
                                    saleCardType = WapConstant.CARD_TYPE_BEAUTIFUL;
                                    break;
                                case 5:
                                    saleCardType = WapConstant.CARD_TYPE_HEALTHY;
                                    break;
                                case 6:
                                    saleCardType =WapConstant.CARD_TYPE_GOLF;
                                    break;
                            }
                            break;
                    }
                    // For example, type 2 and position 3 leave cardType empty, set CARD_TYPE_SHOES
                    // here and open ShowSaleCardActivity; type 3 opens nothing.
                    if (!TextUtils.isEmpty(saleCardType)) {
                        ShowSaleCardActivity.actionStart(context, saleCardType);
                    }
                }

        });
        // The adapter gets its data and click listener before the list receives it.
        wrFrCp.setAdapter(rvPersonAdapter);
    }
}
