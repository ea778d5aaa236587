/*
 * Shows a screen with six tabs over one shared fragment container, R.id.fl. Each tab has a
 * clickable row, an underline and a label. The screen starts on the first tab and loads its
 * fragment in initView. On each click onClick checks which tab is current through fl_show, changes
 * the underline and label colours and swaps the matching fragment into the container. Each tab's
 * fragment is built the first time that tab is opened and kept in a field for later clicks.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.fragment.FlyingDoublePlaneFragment;
import com.hg.superflight.fragment.FlyingGliderPlaneFragment;
import com.hg.superflight.fragment.FlyingGliderUmbrellaFragment;
import com.hg.superflight.fragment.FlyingPerformFragment;
import com.hg.superflight.fragment.FlyingStudyFragment;
import com.hg.superflight.fragment.FlyingTrianglePlaneFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flight_flying)
public class FlightFlyingActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_tv1)
    private LinearLayout ll_tv1;
    @ViewInject(R.id.ll_line1)
    private LinearLayout ll_line1;
    @ViewInject(R.id.tv_1)
    private TextView tv_1;

    @ViewInject(R.id.ll_tv2)
    private LinearLayout ll_tv2;
    @ViewInject(R.id.ll_line2)
    private LinearLayout ll_line2;
    @ViewInject(R.id.tv_2)
    private TextView tv_2;

    @ViewInject(R.id.ll_tv3)
    private LinearLayout ll_tv3;
    @ViewInject(R.id.ll_line3)
    private LinearLayout ll_line3;
    @ViewInject(R.id.tv_3)
    private TextView tv_3;

    @ViewInject(R.id.ll_tv4)
    private LinearLayout ll_tv4;
    @ViewInject(R.id.ll_line4)
    private LinearLayout ll_line4;
    @ViewInject(R.id.tv_4)
    private TextView tv_4;

    @ViewInject(R.id.ll_tv5)
    private LinearLayout ll_tv5;
    @ViewInject(R.id.ll_line5)
    private LinearLayout ll_line5;
    @ViewInject(R.id.tv_5)
    private TextView tv_5;

    @ViewInject(R.id.ll_tv6)
    private LinearLayout ll_tv6;
    @ViewInject(R.id.ll_line6)
    private LinearLayout ll_line6;
    @ViewInject(R.id.tv_6)
    private TextView tv_6;

    /**
     * Number of the tab now shown, from 1 to 6. It starts at 1 because initView puts the first
     * tab's fragment on screen, and onClick uses it to ignore clicks on the tab that is already
     * selected.
     */
    private int fl_show=1;

    private FlyingStudyFragment flyingStudyFragment;//飞行学习
    private FlyingPerformFragment flyingPerformFragment;//飞行表演
    private FlyingGliderUmbrellaFragment flyingGliderUmbrellaFragment;//滑翔伞
    private FlyingGliderPlaneFragment flyingGliderPlaneFragment;//滑翔机
    private FlyingDoublePlaneFragment flyingDoublePlaneFragment;//双翼机
    private FlyingTrianglePlaneFragment flyingTrianglePlaneFragment;//三角翼

    /**
     * Set in initView and reused by every branch of onClick, so onClick can only run after
     * initView.
     */
    private FragmentManager fm;
    private boolean isFirst = true;

    /**
     * initView reads the injected view fields and fills fm, so it runs after super.onCreate and
     * initBack.
     */
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();
        initView();
    }

    /**
     * All six rows share this activity as their listener, so every tab click goes through the one
     * switch in onClick.
     */
    private void initView() {
        ll_tv1.setOnClickListener(this);
        ll_tv2.setOnClickListener(this);
        ll_tv3.setOnClickListener(this);
        ll_tv4.setOnClickListener(this);
        ll_tv5.setOnClickListener(this);
        ll_tv6.setOnClickListener(this);
        //加载默认fragment
        fm = getSupportFragmentManager();
        // The field is always null at this point on first creation, so the first tab's fragment is
        // built here and put into R.id.fl. This matches the starting value fl_show = 1.
        if (flyingStudyFragment == null) {
            // The call goes through a field that is null at this point; newInstance is static.
            flyingStudyFragment = flyingStudyFragment.newInstance();
            fm.beginTransaction().replace(R.id.fl, flyingStudyFragment).commit();
        }
    }

    /**
     * Every case follows the same pattern, keyed on the clicked row's id. The case is skipped if
     * its tab is already current. Otherwise it records the new tab in fl_show, shows only that
     * tab's underline, colours that tab's label tab_item_grayground and the other five
     * title_color. It then replaces the content of R.id.fl with that tab's cached fragment.
     * Example: with fl_show at 1, a tap on ll_tv3 sets fl_show to 3, shows only ll_line3, turns
     * tv_3 gray and swaps in the glider umbrella fragment. A second tap on ll_tv3 then does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tv1:
                // Without this check, tapping the current tab would commit a new replace of the
                // same fragment.
                if(fl_show !=1) {
                    fl_show =1;
                    // The six setVisibility calls together leave exactly one underline visible.
                    // Their order within each case does not matter.
                    ll_line3.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.VISIBLE);
                    ll_line4.setVisibility(View.GONE);
                    ll_line5.setVisibility(View.GONE);
                    ll_line6.setVisibility(View.GONE);

                    // The selected label gets tab_item_grayground and all others get title_color,
                    // so leaving any label out here would keep a stale colour from an earlier
                    // selection.
                    tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    tv_3.setTextColor(getResources().getColor(R.color.title_color));
                    tv_4.setTextColor(getResources().getColor(R.color.title_color));
                    tv_5.setTextColor(getResources().getColor(R.color.title_color));
                    tv_6.setTextColor(getResources().getColor(R.color.title_color));

                    //创建fragment的工厂类
                    if (flyingStudyFragment == null) {
                        // newInstance is again called through a null field, as in initView.
                        flyingStudyFragment = flyingStudyFragment.newInstance();
                    }
                    //显示当前的fragment
                    fm.beginTransaction().replace(R.id.fl, flyingStudyFragment).commit();
                }
                // The first tab's fragment already exists from initView, so its null check above
                // only acts if the field was never set.
                break;
            case R.id.ll_tv2:
                if(fl_show !=2) {
                    fl_show =2;
                    ll_line3.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.VISIBLE);
                    ll_line4.setVisibility(View.GONE);
                    ll_line5.setVisibility(View.GONE);
                    ll_line6.setVisibility(View.GONE);

                    tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                    tv_3.setTextColor(getResources().getColor(R.color.title_color));
                    tv_4.setTextColor(getResources().getColor(R.color.title_color));
                    tv_5.setTextColor(getResources().getColor(R.color.title_color));
                    tv_6.setTextColor(getResources().getColor(R.color.title_color));

                    //创建fragment的工厂类
                    if (flyingPerformFragment == null) {
                        // This fragment is built with its constructor, while other tabs use
                        // newInstance. The instance is kept, so returning to this tab reuses the
                        // same object.
                        flyingPerformFragment = new FlyingPerformFragment();
                    }
                    //显示当前的fragment
                    fm.beginTransaction().replace(R.id.fl, flyingPerformFragment).commit();
                }
                break;
            case R.id.ll_tv3:
                if(fl_show !=3) {
                    fl_show =3;
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line3.setVisibility(View.VISIBLE);
                    ll_line4.setVisibility(View.GONE);
                    ll_line5.setVisibility(View.GONE);
                    ll_line6.setVisibility(View.GONE);

                    tv_4.setTextColor(getResources().getColor(R.color.title_color));
                    tv_3.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                    tv_5.setTextColor(getResources().getColor(R.color.title_color));
                    tv_6.setTextColor(getResources().getColor(R.color.title_color));

                    //创建fragment的工厂类
                    if (flyingGliderUmbrellaFragment == null) {
                        // newInstance is called through the field, so Java resolves it as a static
                        // call on the field's declared type even while the field is null.
                        flyingGliderUmbrellaFragment = flyingGliderUmbrellaFragment.newInstance();
                    }
                    //显示当前的fragment
                    fm.beginTransaction().replace(R.id.fl, flyingGliderUmbrellaFragment).commit();
                }

                break;
            case R.id.ll_tv4:
                if(fl_show !=4) {
                    fl_show =4;
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line3.setVisibility(View.GONE);
                    ll_line4.setVisibility(View.VISIBLE);
                    ll_line5.setVisibility(View.GONE);
                    ll_line6.setVisibility(View.GONE);

                    tv_4.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_3.setTextColor(getResources().getColor(R.color.title_color));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                    tv_5.setTextColor(getResources().getColor(R.color.title_color));
                    tv_6.setTextColor(getResources().getColor(R.color.title_color));

                    //创建fragment的工厂类
                    if (flyingGliderPlaneFragment == null) {
                        // Built with the constructor, like the second tab. replace removes the
                        // fragment that was shown before, and the kept instance is added again on
                        // a later visit.
                        flyingGliderPlaneFragment = new FlyingGliderPlaneFragment();
                    }
                    //显示当前的fragment
                    fm.beginTransaction().replace(R.id.fl, flyingGliderPlaneFragment).commit();
                }
                break;
            case R.id.ll_tv5:
                if(fl_show !=5) {
                    fl_show =5;
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line3.setVisibility(View.GONE);
                    ll_line5.setVisibility(View.VISIBLE);
                    ll_line4.setVisibility(View.GONE);
                    ll_line6.setVisibility(View.GONE);

                    tv_5.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_3.setTextColor(getResources().getColor(R.color.title_color));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                    tv_4.setTextColor(getResources().getColor(R.color.title_color));
                    tv_6.setTextColor(getResources().getColor(R.color.title_color));

                    //创建fragment的工厂类
                    if (flyingDoublePlaneFragment == null) {
                        // As with the third tab, the static newInstance is reached through the
                        // still-null field.
                        flyingDoublePlaneFragment = flyingDoublePlaneFragment.newInstance();
                    }
                    //显示当前的fragment
                    fm.beginTransaction().replace(R.id.fl, flyingDoublePlaneFragment).commit();
                }
                break;
            case R.id.ll_tv6:
                if(fl_show !=6) {
                    fl_show =6;
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line3.setVisibility(View.GONE);
                    ll_line6.setVisibility(View.VISIBLE);
                    ll_line5.setVisibility(View.GONE);
                    ll_line4.setVisibility(View.GONE);

                    tv_6.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_3.setTextColor(getResources().getColor(R.color.title_color));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                    tv_5.setTextColor(getResources().getColor(R.color.title_color));
                    tv_4.setTextColor(getResources().getColor(R.color.title_color));

                    //创建fragment的工厂类
                    if (flyingTrianglePlaneFragment == null) {
                        // The last tab follows the same lazy creation as the others. After this
                        // branch, every tab that has been visited keeps its fragment in a field
                        // for the life of the activity.
                        flyingTrianglePlaneFragment = flyingTrianglePlaneFragment.newInstance();
                    }
                    //显示当前的fragment
                    fm.beginTransaction().replace(R.id.fl, flyingTrianglePlaneFragment).commit();
                }
                break;
        }
    }
}
