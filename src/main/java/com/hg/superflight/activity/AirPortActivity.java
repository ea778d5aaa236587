/*
 * Hosts an airport map screen whose fr_airport area holds a OneTypeFragment, and lets the user
 * pick one of six airport categories and a search distance. Clicks on the nine bound views all
 * arrive in onViewClicked. A category row goes through changeSelect for the highlight and
 * changeMaker for the level code, while the distance row opens a popup whose pick goes through
 * setHero and then changeMaker. Both paths end by passing the current level and distance strings
 * to the single listener set by registerMyTouchListener. The same two strings, with the fragment's
 * position, go to SearchAirportActivity when the search icon is tapped.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.activity.AirPort.SearchAirportActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.fragment.OneTypeFragment;
import com.hg.superflight.util.dialog.ListPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AirPortActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_air_port_sou_suo)
    AppCompatImageView ivAirPortSouSuo;
    @BindView(R.id.tv_juli)
    AppCompatTextView tvJuli;
    @BindView(R.id.ll_juli)
    LinearLayout llJuli;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_civil_aviation)
    AppCompatTextView tvCivilAviation;
    @BindView(R.id.im_civil_aviation)
    AppCompatImageView imCivilAviation;
    @BindView(R.id.ll_civil_aviation)
    LinearLayout llCivilAviation;
    @BindView(R.id.oneType)
    AppCompatTextView oneType;
    @BindView(R.id.oneiamge)
    AppCompatImageView oneiamge;
    @BindView(R.id.oneline)
    LinearLayout oneline;
    @BindView(R.id.twoType)
    AppCompatTextView twoType;
    @BindView(R.id.twoiamge)
    AppCompatImageView twoiamge;
    @BindView(R.id.twoline)
    LinearLayout twoline;
    @BindView(R.id.thereType)
    AppCompatTextView thereType;
    @BindView(R.id.thereiamge)
    AppCompatImageView thereiamge;
    @BindView(R.id.thereline)
    LinearLayout thereline;
    @BindView(R.id.watertype)
    AppCompatTextView watertype;
    @BindView(R.id.wateriamge)
    AppCompatImageView wateriamge;
    @BindView(R.id.waterline)
    LinearLayout waterline;
    @BindView(R.id.linshiType)
    AppCompatTextView linshiType;
    @BindView(R.id.linshiiamge)
    AppCompatImageView linshiiamge;
    @BindView(R.id.linshiline)
    LinearLayout linshiline;
    @BindView(R.id.fr_airport)
    FrameLayout frAirport;
    /**
     * Id of the selected category row, where 0 means none is chosen yet. The first click on any
     * row therefore always differs and is processed, and changeMaker leaves level untouched while
     * this stays 0.
     */
    private int currentId = 0;
    /**
     * Distance string sent as "distance" and as the listener's second argument. It starts at
     * "100", the same value setHero gives for position 4.
     */
    private String value = "100";
    /**
     * Holds the juli string array loaded when the popup was last opened. setHero reads the label
     * from here, so it is filled only once the popup has been shown.
     */
    private List<String> list;
    /**
     * Category code sent as "startIndex" and to the listener. The default "6" matches what
     * changeMaker assigns for ll_civil_aviation.
     */
    private String level="6";
    /**
     * Callback for code that must react when the category or distance changes. The juli argument
     * receives the distance string held in value.
     */
    public interface OnLevelChangedListener {
        void onLevelChanged(String level,String juli);
    }

    /**
     * Single listener slot, so registering again replaces the previous one. It may be null because
     * changeMaker checks before calling.
     */
    private OnLevelChangedListener mOnLevelChangedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_port;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Skips adding when a fragment is already attached to fr_airport, since the fragment
        // manager restores it after the activity is recreated. Adding again would stack a second
        // fragment in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.fr_airport) == null) {
            // Starts with the default distance "100" and level "6". Later changes from this
            // activity are delivered only through the level listener, not as new arguments.
            OneTypeFragment oneTypeFragment=OneTypeFragment.newInstance(value,level);
            getSupportFragmentManager().beginTransaction().add(R.id.fr_airport,oneTypeFragment).commit();
        }
    }


    /**
     * Resets all six category rows to title_color text with their indicator image hidden. It then
     * marks only the row matching id with tv_gray text and a visible indicator. An id outside the
     * six leaves every row in the reset state.
     */
    private void changeSelect(int id) {
        imCivilAviation.setVisibility(View.GONE);
        oneiamge.setVisibility(View.GONE);
        twoiamge.setVisibility(View.GONE);
        thereiamge.setVisibility(View.GONE);
        linshiiamge.setVisibility(View.GONE);
        wateriamge.setVisibility(View.GONE);
        tvCivilAviation.setTextColor(getResources().getColor(R.color.title_color));
        oneType.setTextColor(getResources().getColor(R.color.title_color));
        twoType.setTextColor(getResources().getColor(R.color.title_color));
        thereType.setTextColor(getResources().getColor(R.color.title_color));
        watertype.setTextColor(getResources().getColor(R.color.title_color));
        linshiType.setTextColor(getResources().getColor(R.color.title_color));

        switch (id) {
            case R.id.ll_civil_aviation:
                tvCivilAviation.setTextColor(getResources().getColor(R.color.tv_gray));
                imCivilAviation.setVisibility(View.VISIBLE);
                break;
            case R.id.oneline:
                oneType.setTextColor(getResources().getColor(R.color.tv_gray));
                oneiamge.setVisibility(View.VISIBLE);
                break;
            case R.id.twoline:
                twoType.setTextColor(getResources().getColor(R.color.tv_gray));
                twoiamge.setVisibility(View.VISIBLE);
                break;
            case R.id.thereline:
                thereType.setTextColor(getResources().getColor(R.color.tv_gray));
                thereiamge.setVisibility(View.VISIBLE);
                break;
            case R.id.waterline:
                wateriamge.setVisibility(View.VISIBLE);
                watertype.setTextColor(getResources().getColor(R.color.tv_gray));
                break;
            case R.id.linshiline:
                linshiiamge.setVisibility(View.VISIBLE);
                linshiType.setTextColor(getResources().getColor(R.color.tv_gray));
                break;

        }

    }

    @OnClick({R.id.iv_back, R.id.iv_air_port_sou_suo, R.id.ll_juli, R.id.ll_civil_aviation, R.id.oneline, R.id.twoline, R.id.thereline, R.id.waterline, R.id.linshiline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_air_port_sou_suo:
                // The search sorts from the position the map keeps, as TwoTypeFragment's search does.
                LatLng latlng = ((OneTypeFragment) getSupportFragmentManager().findFragmentById(R.id.fr_airport)).getLatlng();
                // With no position yet, the tap is ignored, so SearchAirportActivity is never
                // opened without coordinates.
                if (latlng == null) {
                    break;
                }
                // level goes out under "startIndex" and value under "distance", so the search uses
                // the same category and radius chosen on this screen.
                startActivity(new Intent(context, SearchAirportActivity.class).putExtra("startIndex", level).putExtra("distance", value)
                        .putExtra("latitude", latlng.latitude).putExtra("longitude", latlng.longitude));
                break;
            case R.id.ll_juli:
                // The list is rebuilt from resources on every opening and kept in the field, so
                // setHero can show the label for the picked position.
                list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.juli)));
                new ListPopup.Builder(getContext())
                        .setList(list)
                        .setListener((popupWindow, position, item) -> {
                            setHero(position);
                        })
                        .showAsDropDown(llJuli);
                break;
            case R.id.ll_civil_aviation:
            case R.id.oneline:
            case R.id.twoline:
            case R.id.thereline:
            case R.id.waterline:
            case R.id.linshiline:
                // A tap on the row that is already selected is ignored, so neither the highlight
                // nor the listener is touched.
                if (view.getId() != currentId) {

                    changeSelect(view.getId());
                    // currentId must be updated before changeMaker, which derives the level from
                    // it. Swapping these two lines would report the previous category.
                    currentId = view.getId();
                    changeMaker();
                }
                break;
        }
    }

    /**
     * Maps the popup position to a distance string, shows the picked label in tvJuli and notifies
     * the listener again with the current level. For example, position 3 sets value to "20", and
     * with twoline selected the listener gets ("2", "20"). A position past 8 keeps the old value
     * but still reads list at that position.
     */
    private void setHero(int position) {
        switch (position){
            case 0:
                value="1";
                break;
            case 1:
                value="5";
                break;
            case 2:
                value="10";
                break;
            case 3:
                value="20";
                break;
            case 4:
                value="100";
                break;
            case 5:
                value="1000";
                break;
            case 6:
                value="5000";
                break;
            case 7:
                value="10000";
                break;
            case 8:
                value="20000";
                break;
        }

        tvJuli.setText(list.get(position));
        changeMaker();
    }

    /**
     * Turns currentId into a level code from "1" to "6", then passes level and value to the
     * listener if one is set. While no row has been chosen (currentId 0), the level keeps its last
     * value, which is "6" at start.
     */
    private void changeMaker() {
        switch (currentId){
            case R.id.ll_civil_aviation:
                level="6";
                break;
            case R.id.oneline:
                level="1";
                break;
            case R.id.twoline:
                level="2";
                break;
            case R.id.thereline:
                level="3";
                break;
            case R.id.waterline:
                level="4";
                break;
            case R.id.linshiline:
                level="5";
                break;
        }
        if (mOnLevelChangedListener != null) {
            mOnLevelChangedListener.onLevelChanged(level,value);
        }
    }

    /**
     * Sets the callback that changeMaker calls after every category or distance change. Only one
     * is held at a time.
     */
    public void registerMyTouchListener(OnLevelChangedListener onLevelChangedListener) {
        this.mOnLevelChangedListener = onLevelChangedListener;
    }
}
