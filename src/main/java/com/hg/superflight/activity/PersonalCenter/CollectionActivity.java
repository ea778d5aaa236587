/*
 * Shows the user's saved items on three tabs (hotels, tickets, routes), and tapping a tab header
 * swaps which fragment fills the R.id.fl container. initView wires the three header clicks and
 * puts the hotel fragment in first. onClick then reads fl_show to ignore a tap on the tab already
 * showing. Otherwise it moves the underline, recolours the three labels and replaces the
 * container's fragment. Each fragment is created on its first selection and kept in its field for
 * later reuse.
 */
package com.hg.superflight.activity.PersonalCenter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.fragment.HotelCollectionFragment;
import com.hg.superflight.fragment.TourRouteCollectionFragment;
import com.hg.superflight.fragment.TourTicketCollectionFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_collection)
public class CollectionActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_tv1)
    private LinearLayout ll_tv1;
    @ViewInject(R.id.ll_tv2)
    private LinearLayout ll_tv2;
    @ViewInject(R.id.ll_tv3)
    private LinearLayout ll_tv3;
    @ViewInject(R.id.tv_1)
    private TextView tv_1;
    @ViewInject(R.id.tv_2)
    private TextView tv_2;
    @ViewInject(R.id.tv_3)
    private TextView tv_3;
    @ViewInject(R.id.ll_line1)
    private LinearLayout ll_line1;
    @ViewInject(R.id.ll_line2)
    private LinearLayout ll_line2;
    @ViewInject(R.id.ll_line3)
    private LinearLayout ll_line3;

    private FragmentManager fm;
    private HotelCollectionFragment hotelCollectionFragment;//酒店
    private TourTicketCollectionFragment tourTicketCollectionFragment;//票
    private TourRouteCollectionFragment tourRouteCollectionFragment;//路线
    /**
     * Number of the tab now in the container: 1 hotel, 2 ticket, 3 route. It starts at 1 because
     * initView shows the hotel fragment, so a first tap on the first tab does nothing.
     */
    private int fl_show = 1;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        ll_tv1.setOnClickListener(this);
        ll_tv2.setOnClickListener(this);
        ll_tv3.setOnClickListener(this);
        // fm must be set here, before any click can arrive, because every branch of onClick uses
        // it.
        fm = getSupportFragmentManager();
        // On a fresh onCreate the field is null, so this branch runs and commits the hotel
        // fragment as the initial content.
        if (hotelCollectionFragment == null) {
            hotelCollectionFragment = HotelCollectionFragment.getInstance();
            fm.beginTransaction().replace(R.id.fl, hotelCollectionFragment).commit();
        }



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tv1:
                // A tap on the tab already selected is skipped, so no redundant replace is
                // committed. For example, with fl_show at 2, tapping ll_tv2 does nothing. Tapping
                // ll_tv1 sets fl_show to 1, shows line1, colours tv_1 as selected and puts the
                // hotel fragment in place of the ticket one.
                if (fl_show != 1) {
                    fl_show = 1;
                    ll_line3.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.VISIBLE);
                    // tab_item_grayground marks the selected label and title_color the other two,
                    // so all three are set on every switch.
                    tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    tv_3.setTextColor(getResources().getColor(R.color.title_color));

                    // An instance kept from an earlier selection is reused, so switching back
                    // re-adds the same fragment object rather than building a new one.
                    if (hotelCollectionFragment == null) {
                        hotelCollectionFragment = HotelCollectionFragment.getInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl, hotelCollectionFragment).commit();
                }
                break;
            case R.id.ll_tv2:
                if (fl_show != 2) {
                    fl_show = 2;
                    ll_line3.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.VISIBLE);
                    tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                    tv_3.setTextColor(getResources().getColor(R.color.title_color));

                    if (tourTicketCollectionFragment == null) {
                        tourTicketCollectionFragment = TourTicketCollectionFragment.getInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl, tourTicketCollectionFragment).commit();
                }
                break;
            case R.id.ll_tv3:
                if (fl_show != 3) {
                    fl_show = 3;
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.GONE);

                    ll_line3.setVisibility(View.VISIBLE);
                    tv_3.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));

                    if (tourRouteCollectionFragment == null) {
                        tourRouteCollectionFragment = TourRouteCollectionFragment.getInstance();
                    }
                    fm.beginTransaction().replace(R.id.fl, tourRouteCollectionFragment).commit();
                }
                break;
        }
    }
}
