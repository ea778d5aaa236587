/*
 * Screen where a passenger's name and ID number are entered and submitted to the server. initView
 * focuses the name field and shows the clear icon once it has text. The right title button checks
 * both fields, validates the ID with StringUtil.isId, gathers names and IDs into two parallel
 * lists and calls getPassengerInfo. That request posts idNo, name and isChild false with the saved
 * token; on a true status the lists go back to the caller as result extras and the activity
 * finishes. A click on ll_childshow opens a drop-down popup, and iv_clear empties both fields.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.StringUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class FlightPeopleDetailActivity extends BaseActivity {

    @BindView(R.id.ll_childshow)
    LinearLayout llChildshow;
    @BindView(R.id.child_show)
    LinearLayout childShow;
    @BindView(R.id.et_flightname)
    EditText etFlightname;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_flightID)
    EditText etFlightID;
    /**
     * Each view here must contain et_flightname and et_flightID EditTexts; onRightClick reads them
     * in list order before the main fields.
     */
    private List<View> listView = new ArrayList<>();
    /**
     * Parallel to listId: index i of both lists belongs to one passenger, and the main form's
     * entry is always last.
     */
    private ArrayList<String> listName = new ArrayList<>();
    private ArrayList<String> listId = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Opens the keyboard on the name field as soon as the views are ready.
        ShowKeyboard(etFlightname);
        etFlightname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty result leaves the icon's visibility as it was.
                if (s.length() != 0) {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_people_detail;
    }

    @Override
    protected void onStop() {
        // Hides the keyboard for both fields before the screen stops.
        HideKeyboard(etFlightname);
        HideKeyboard(etFlightID);
        super.onStop();
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        HideKeyboard(etFlightID);
        HideKeyboard(etFlightname);
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // If either field is empty, this stops with a toast; the ID is checked only once both have
        // text.
        if (TextUtils.isEmpty(etFlightname.getText().toString()) || TextUtils.isEmpty(etFlightID.getText().toString())) {
            ToastUtils.show("请输入姓名");
            return;
        } else {
            // The ID is trimmed for validation, but the untrimmed text is what gets stored and
            // sent.
            if (!StringUtil.isId(etFlightID.getText().toString().trim())) {
                ToastUtils.show(R.string.input_right_id);
                return;
            }
        }
        // Clearing first means a tap after a failed request does not append the same passenger a
        // second time.
        listName.clear();
        listId.clear();
        for (int i = 0; i < listView.size(); i++) {
            EditText name = listView.get(i).findViewById(R.id.et_flightname);
            EditText id = listView.get(i).findViewById(R.id.et_flightID);
            listName.add(name.getText().toString());
            listId.add(id.getText().toString());
        }
        // Example: with no extra rows, name A and ID X give listName [A] and listId [X].
        listName.add(etFlightname.getText().toString());
        listId.add(etFlightID.getText().toString());
        // Only the main form's passenger is sent to the server; the lists are returned only if
        // that call succeeds.
        getPassengerInfo(etFlightID.getText().toString(),etFlightname.getText().toString());
        HideKeyboard(etFlightname);
        HideKeyboard(etFlightID);
    }



    @OnClick({R.id.ll_childshow, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_childshow:
                showPopwindow();
                break;
            case R.id.iv_clear:
                etFlightname.setText("");
                etFlightID.setText("");
                ivClear.setVisibility(View.GONE);
                break;
        }
    }

    private void showPopwindow() {
        // A new popup is built from childshow_item on each click, and no reference to it is kept.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.childshow_item, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable, so a tap outside or the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Anchored below ll_childshow and as wide as the window.
        popupWindow.showAsDropDown(findViewById(R.id.ll_childshow));
    }

    private void getPassengerInfo(String id_number, String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("idNo", id_number);
            jsonObject.put("name", name);
            // isChild is fixed to false for every passenger added on this form.
            jsonObject.put("isChild", false);
            // Matched by showComplete in onSuccess, onError and the outer catch.
            showLoading(R.string.add_peopleing);
            NetWorkUtil.getInstance().getAddPassenger(jsonObject, BaseUtil.getToken(), new org.xutils.common.Callback.CommonCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // optBoolean treats a missing status as false, which leads to the error
                        // toast.
                        if (jsonObject.optBoolean("status")) {
                            ToastUtils.show(R.string.add_success);
                            // Reuses the launching intent to carry both lists back to the caller
                            // with RESULT_OK.
                            Intent intent = getIntent();
                            intent.putStringArrayListExtra("list_name", listName);
                            intent.putStringArrayListExtra("list_id", listId);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // On a false status the server's msg is shown and the screen stays
                            // open for another try.
                            ToastUtils.show(jsonObject.optString("msg"));
                        }
                        showComplete();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showComplete();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.show(R.string.toast_network_exception);
                    showComplete();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            // Catches failures while the body is built or the request starts, so the loading state
            // is still closed.
            e.printStackTrace();
            showComplete();
        }
    }
}
