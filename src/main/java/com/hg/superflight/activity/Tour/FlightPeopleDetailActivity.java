/*
 * A form for adding one passenger. The user types a name and an ID number, and save checks that
 * both are filled and that the ID passes RxUtil.isID. It then collects names and IDs from every
 * row view in list_view plus the main fields into two parallel lists, and posts the main passenger
 * to the server. If the server reports success, the two lists go back to the caller as result
 * extras with RESULT_OK and the screen closes; otherwise the server's message is toasted. The list
 * fields are shared state that save fills and the network callback reads.
 */
package com.hg.superflight.activity.Tour;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 添加乘机人的界面
 */
@ContentView(R.layout.activity_flight_people_detail)
public class FlightPeopleDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.et_flightname)
    private EditText et_flightname;

    @ViewInject(R.id.iv_clear)
    private ImageView iv_clear;

    @ViewInject(R.id.et_flightID)
    private EditText et_flightID;

    @ViewInject(R.id.child_show)
    private LinearLayout child_show;

    @ViewInject(R.id.ll_childshow)
    private LinearLayout ll_childshow;

    @ViewInject(R.id.ll_add)
    private LinearLayout ll_add;

    @ViewInject(R.id.tv_save)
    private TextView tv_save;

    private LinearLayout layout;

    /**
     * Every view here must contain et_addname and et_addID, because save reads both from each
     * entry in order.
     */
    private List<View> list_view = new ArrayList<View>();

    /**
     * Names gathered on save, matched to list_id by index. The main passenger's name is always the
     * last entry, and the caller receives the list as the "list_name" extra.
     */
    private ArrayList<String> list_name = new ArrayList<String>();

    /**
     * ID numbers gathered in the same order as list_name and returned as the "list_id" extra.
     */
    private ArrayList<String> list_id = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
    }

    @Override
    protected void onStop() {
        //强制隐藏键盘
        HideKeyboard(et_flightname);
        HideKeyboard(et_flightID);
        super.onStop();
    }

    private void initView() {
        // Opens the soft keyboard on the name field as soon as the form is set up.
        ShowKeyboard(et_flightname);

        iv_back.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        ll_childshow.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        et_flightname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The clear icon appears once the name has at least one character; only the clear
            // button hides it again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Hides the keyboard for both fields before finishing, so it does not stay open
                // over the previous screen.
                HideKeyboard(et_flightID);
                HideKeyboard(et_flightname);
                finish();
                break;
            case R.id.iv_clear:
                // Clears the ID too, even though the icon's visibility depends only on the name
                // field.
                et_flightname.setText("");
                et_flightID.setText("");
                iv_clear.setVisibility(View.GONE);
                break;
            case R.id.ll_childshow:
                showPopwindow();
                break;
            case R.id.tv_save:
                // This empty check runs on untrimmed text, so a name of only spaces passes; only
                // the ID is trimmed, and that happens in the format check below.
                if (TextUtils.isEmpty(et_flightname.getText().toString()) || TextUtils.isEmpty(et_flightID.getText().toString())) {
                    showToast("姓名和身份证号不能为空");
                    return;
                } else {
                    // Only the main ID is format-checked. Row values are copied as typed.
                    if (RxUtil.isID(et_flightID.getText().toString().trim())) {
                        // Clearing first stops repeated save taps from piling up entries: two taps
                        // with one row still give a list size of 2, not 4.
                        list_name.clear();
                        list_id.clear();
                        for (int i = 0; i < list_view.size(); i++) {
                            EditText et_addname = (EditText) list_view.get(i).findViewById(R.id.et_addname);
                            EditText et_addID = (EditText) list_view.get(i).findViewById(R.id.et_addID);
                            ImageView view = (ImageView) list_view.get(i).findViewById(R.id.iv_addclear);

                            list_name.add(et_addname.getText().toString());
                            list_id.add(et_addID.getText().toString());
                        }
                    } else {
                        showToast("身份证号格式不正确");
                        return;
                    }

                    // The main passenger goes in after the rows, so with two rows its name sits at
                    // index 2.
                    list_name.add(et_flightname.getText().toString());
                    list_id.add(et_flightID.getText().toString());

                    // Sends the untrimmed ID text, although the trimmed text was the one
                    // validated.
                    getPassengerInfo(et_flightID.getText().toString(), et_flightname.getText().toString());
                    HideKeyboard(et_flightname);
                    HideKeyboard(et_flightID);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds {"idNo","name","isChild":false}, shows the loading indicator and calls
     * getAddPassenger with the user's token. The callbacks hide the indicator after success, a
     * parse failure or an error. A true "status" returns the lists filled by onClick.
     */
    private void getPassengerInfo(String idNo, String name) {
        try {
            JSONObject passenger = new JSONObject();
            passenger.put("idNo", idNo);
            passenger.put("name", name);
            passenger.put("isChild", false);
            Log.e("passenger", passenger.toString() + "---");
            showLoad(true, "正在添加乘机人中...");
            NetWorkUtil.getInstance().getAddPassenger(passenger, getToken(), new Callback.CommonCallback() {
                @Override
                public void onSuccess(Object result) {
                    LogUtil.d("response", result.toString());
                    try {

                        JSONObject json = new JSONObject(result.toString());
                        if (json.optBoolean("status")) {
                            showToast("添加成功！");
                            // getIntent() is the launching intent, so any extras it already
                            // carries go back together with the two lists.
                            Intent intent = getIntent();
                            intent.putStringArrayListExtra("list_name", list_name);
                            intent.putStringArrayListExtra("list_id", list_id);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast(json.optString("msg"));
                        }
                        // Reached after finish() on success as well, so the indicator is closed in
                        // both branches.
                        showLoad(false, "正在添加乘机人中...");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showLoad(false, "正在添加乘机人中...");
                        showToast("请求出错，" + e.getMessage());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.d("error", ex.getMessage() + "---");
                    showToast("请求出错，" + ex.getMessage());
                    showLoad(false, "正在添加乘机人中...");

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            // Catches failures from building the JSON or starting the request, and closes the
            // loading indicator that may already be showing.
            e.printStackTrace();
            showLoad(false, "正在添加乘机人中...");

        }
    }

    /**
     * Inflates a new childshow_item popup on every call, at full width and wrap-content height,
     * anchored below ll_childshow. It is focusable and has a background drawable, so outside
     * touches and back can dismiss it.
     */
    private void showPopwindow() {

        View popwindow = LayoutInflater.from(this).inflate(R.layout.childshow_item, null);
        PopupWindow pop = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        // ARGB colour: alpha 0xb0 over black, giving a translucent dark backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        pop.setBackgroundDrawable(dw);
        pop.setAnimationStyle(R.style.mypopwindow_anim_style);
        pop.showAsDropDown(findViewById(R.id.ll_childshow));

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal only writes a log line.
                System.out.println("popWindow消失");
            }
        });
    }
}
