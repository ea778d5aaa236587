/*
 * Collects the passengers, travel date and insurance for a tour booking and submits them to get an
 * order number. actionStart packs the tour's name, date, unit price, start place, image and
 * insurance name as intent extras, and the screen reads them back throughout. initView fills the
 * header, starts the saved-passenger download and, one second later through the handler, the
 * insurance list download. listName is the shared passenger list: it is filled from the server and
 * from the picker result, shrunk by onDelete, and each change re-renders linearLayout and resets
 * the total to unit price times its size. Submit needs at least one passenger and a chosen
 * insurance, then posts the form through getPaySn, which opens PaymentOrderActivity.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.adapter.TicketSafeAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.NameInfo;
import com.hg.superflight.entity.PassengerInfo;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.NameLinearLayout;
import com.hg.superflight.view.SuperListView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

/**
 * Receives row deletes from NameLinearLayout and insurance picks from TicketSafeAdapter;
 * setListener registers this activity with both.
 */
public class TourRouteSubmitOrderActivity extends BaseActivity implements NameLinearLayout.OnClickDeleteListener, TicketSafeAdapter.OnSelectClickListener {

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_start_add)
    TextView tvStartAdd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;
    @BindView(R.id.ll_name_list)
    LinearLayout llNamelist;
    @BindView(R.id.ll_add_people)
    LinearLayout llAddpeople;
    @BindView(R.id.tv_text_insurance)
    TextView tvTextInsurance;
    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.fl_insurance_pic)
    FrameLayout flInsurancePic;
    @BindView(R.id.rt_insurance)
    RelativeLayout rtInsurance;
    @BindView(R.id.lv_insurance)
    SuperListView lvInsurance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Name and id lists from the last passenger-picker result, read as pairs: index i of each
     * describes the same passenger.
     */
    private ArrayList<String> list_name;
    private ArrayList<String> listId;
    /**
     * Passengers shown and submitted. Server rows are added first and picker rows appended after
     * them. Its size is the head count used for every total.
     */
    private List<NameInfo> listName = new ArrayList<>();
    /**
     * Scratch holder reused by the loops that build NameInfo rows; each row gets a fresh instance.
     */
    private NameInfo info = null;
    /**
     * True while the insurance list is hidden; each tap on rt_insurance flips it along with the
     * arrow icons.
     */
    private boolean isclick = true;
    private NameLinearLayout linearLayout;
    private TicketSafeAdapter adapter;
    /**
     * Insurance options from querySafe. It stays null until that reply arrives, and insuranceIndex
     * points into it.
     */
    private ArrayList<SafeType.SafeData> datatype;
    /**
     * -1 means no insurance chosen yet, which varIf treats as a reason to block submit.
     */
    private int insuranceIndex = -1;
    /**
     * Server passengers, index-aligned with the leading rows of listName; onDelete uses its size
     * to tell server rows from picker rows.
     */
    private List<PassengerInfo.DataBean> data;
    private PassengerInfo pass;

    /**
     * The price extra must parse as a double, because every total runs Double.parseDouble on it;
     * for example "199.5".
     */
    public static void actionStart(Context context, String name, String date, String price, String startPlace, String image, String insurance) {
        Intent intent = new Intent(context, TourRouteSubmitOrderActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("date", date);
        intent.putExtra("price", price);
        intent.putExtra("startPlace", startPlace);
        intent.putExtra("image", image);
        intent.putExtra("insurance", insurance);
        context.startActivity(intent);
    }

    /**
     * Must run after initView has created both linearLayout and adapter, or the calls would hit
     * null.
     */
    private void setListener() {
        linearLayout.setOnClickDeleteListener(this);
        adapter.setOnSelectClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tourroute_submit_order;
    }

    @Override
    public void initView() {
        tvAbout.setText(getIntent().getStringExtra("name"));
        // Shows the unit price as passed, prefixed with a yen sign and not reformatted.
        tvPrice.setText("¥" + getIntent().getStringExtra("price"));
        tvDate.setText(getIntent().getStringExtra("date"));
        tvName.setText(BaseUtil.getUserName());
        tvPhone.setText(BaseUtil.getUserMobile());
        tvStartAdd.setText(getIntent().getStringExtra("startPlace") + "出发");

        // The name list view is built in code and placed inside ll_name_list; setNameData later
        // renders listName into it.
        linearLayout = new NameLinearLayout(context);
        llNamelist.addView(linearLayout);

        getPassengerList();

        adapter = new TicketSafeAdapter(context);
        lvInsurance.setAdapter(adapter);
        setListener();

        // arg1 1000 tags the message so the handler can recognise it; the insurance query
        // therefore starts about one second after initView.
        Message message = new Message();
        message.arg1 = 1000;
        handler.sendMessageDelayed(message, 1000);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ll_add_people, R.id.ll_dateinput, R.id.rt_insurance, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_people:
                // Request code 1009 is matched in onActivityResult, which appends the picked
                // passengers to listName.
                startActivityForResult(new Intent(context, FlightPeopleDetailActivity.class), 1009);
                break;
            case R.id.ll_dateinput:
                Intent intent = new Intent(context, CalendarActivity.class);
                intent.putExtra("key", "key");
                // Request code 1003 is matched in onActivityResult, which copies the picked date
                // into tvDate.
                startActivityForResult(intent, 1003);
                break;
            case R.id.rt_insurance:
                if (isclick) {
                    lvInsurance.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    ivUp.setVisibility(View.VISIBLE);
                    isclick = false;
                } else {
                    lvInsurance.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    ivUp.setVisibility(View.GONE);
                    isclick = true;
                }
                break;
            case R.id.bt_submit:
                // Proceeds only with at least one passenger and a selected insurance; datatype
                // must then be loaded, since insuranceIndex is set only from its rows.
                if (varIf(listName.size(), insuranceIndex)) {
                    String insurance = datatype.get(insuranceIndex).getFirmName();
                    String passengers = getPassengerNames();
                    String person = BaseUtil.getUserName();
                    String mobile = BaseUtil.getUserMobile();
                    // String.valueOf on a double, so a price of "100" with 3 passengers sends
                    // "300.0".
                    String totalPrice = String.valueOf(Double.parseDouble(getIntent().getStringExtra("price")) * listName.size());
                    String totalNumber = String.valueOf(listName.size());
                    String startPlace = getIntent().getStringExtra("startPlace");
                    // Read from tvDate rather than the intent, so a date picked in the calendar
                    // replaces the one passed in.
                    String startDate = tvDate.getText().toString();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderDesc", "景点游览");
                    map.put("insurance", insurance);
                    map.put("passengers", passengers);
                    map.put("person", person);
                    map.put("mobile", mobile);
                    map.put("totalPrice", totalPrice);
                    map.put("totalNumber", totalNumber);
                    map.put("startPlace", startPlace);
                    map.put("startDate", startDate);
                    map.put("image", getIntent().getStringExtra("image"));

                    getPaySn(map);
                }
                break;
        }
    }

    /**
     * Checks passengers before insurance, so with both missing only the add-people toast appears.
     * Returns false after the first failing check.
     */
    private Boolean varIf(int peoplenum, int insuranceIndex) {
        Boolean b = false;
        if (peoplenum == 0) {
            ToastUtils.show(R.string.add_people);
            return b;
        } else if (insuranceIndex == -1) {
            ToastUtils.show(R.string.select_insurance);
            return b;
        }
        return true;
    }

    /**
     * Requests an order number for the form fields. A true "status" means "msg" holds the order
     * number. A false status shows the server's "msg" and a network error a toast.
     */
    private void getPaySn(HashMap<String, Object> map) {
        NetWorkUtil.getInstance().getPaySn(map, BaseUtil.getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    boolean status = obj.optBoolean("status");
                    if (status) {
                        String orderNum = obj.optString("msg");
                        Intent intent = new Intent(context, PaymentOrderActivity.class);
                        intent.putExtra("tourname", tvAbout.getText().toString());
                        // Passes the displayed total text, yen sign included, not the bare number
                        // sent to the server.
                        intent.putExtra("paymoney", tvTotal.getText().toString());
                        intent.putExtra("orderNum", orderNum);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(obj.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds a JSON-like array text from the passengers shown (listName). For example, names A and
     * B give ["A","B"]. The substring drops the trailing comma before "]" is added.
     */
    private String getPassengerNames() {
        StringBuilder names = new StringBuilder("[");
        for (int i = 0; i < listName.size(); i++) {
            names.append("\"").append(listName.get(i).getName()).append("\"").append(",");
        }
        names = new StringBuilder(names.substring(0, names.length() - 1) + "]");
        return names.toString();
    }

    /**
     * Loads the user's saved passengers and turns each into a NameInfo row. An empty name or id is
     * replaced by the literal text "null". On success the total becomes count times unit price,
     * for example 2 passengers at "150" give "¥300.0".
     */
    private void getPassengerList() {
        NetWorkUtil.getInstance().getPassengerList(BaseUtil.getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    boolean status = obj.optBoolean("status");
                    if (status) {
                        pass = Constant.getGson().fromJson(obj.toString(), PassengerInfo.class);
                        data = pass.getData();
                        for (int i = 0; i < data.size(); i++) {
                            info = new NameInfo();
                            if ("".equals(data.get(i).getName())) {
                                info.setName("null");
                            } else {
                                info.setName(data.get(i).getName());
                            }
                            if ("".equals(data.get(i).getIdNo())) {
                                info.setNameID("null");
                            } else {
                                info.setNameID(data.get(i).getIdNo());
                            }
                            listName.add(info);
                        }
                        tvTotal.setText("¥" + listName.size() * Double.parseDouble(getIntent().getStringExtra("price")));
                    } else {
                        ToastUtils.show(obj.optString("msg"));
                    }

                    // Runs whether status was true or false, so the list view is refreshed even
                    // when the server rejects the request.
                    linearLayout.setNameData(listName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A row with a server record is deleted on the server first. It is removed and the total
     * recomputed only after the server reports success, so a failed delete leaves the list
     * unchanged. A row added from the picker is removed locally at once.
     */
    @Override
    public void onDelete(final int index) {
        // Picker rows sit after the server rows, so an index at or beyond data.size(), or no
        // server data at all, means the row has no server id.
        if (data == null || index >= data.size()) {
            // Added from the picker, with no server record in data.
            listName.remove(index);
            linearLayout.setNameData(listName);
            tvTotal.setText("¥" + listName.size() * Double.parseDouble(getIntent().getStringExtra("price")));
            return;
        }
        NetWorkUtil.getInstance().getPassengerDele(data.get(index).getId(), BaseUtil.getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    boolean status = obj.optBoolean("status");
                    if (status) {
                        ToastUtils.show(R.string.delete_success);
                        // Removing the same index from both lists keeps data aligned with the
                        // leading rows of listName.
                        listName.remove(index);
                        data.remove(index);
                        linearLayout.setNameData(listName);
                        tvTotal.setText("¥" + listName.size() * Double.parseDouble(getIntent().getStringExtra("price")));
                    } else {
                        ToastUtils.show(obj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Runs the insurance query when the tagged message from initView arrives; messages with any
     * other arg1 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1000) {
                querySafe();
            }
        }
    };

    /**
     * Parses the reply twice: Gson gives the typed list for the adapter, and the raw JSON builds a
     * firmName-to-logo map. If the intent named an insurance firm, its logo is shown as a preset,
     * but insuranceIndex stays -1, so the user must still pick one before submitting.
     */
    private void querySafe() {
        NetWorkUtil.getInstance().getSafeInfo(BaseUtil.getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    boolean status = obj.optBoolean("status");
                    if (status) {
                        SafeType array = Constant.getGson().fromJson(obj.toString(), SafeType.class);
                        datatype = (ArrayList<SafeType.SafeData>) array.getData();
                        adapter.setTicketType(datatype);
                        JSONArray data = obj.optJSONArray("data");
                        Map<String, String> map = new HashMap<>();
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                // With duplicate firm names the later entry's logo replaces the
                                // earlier one in the map.
                                JSONObject obj2 = (JSONObject) data.get(i);
                                map.put(obj2.optString("firmName"), obj2.optString("logo"));
                            }
                        }
                        if (getIntent().getStringExtra("insurance") != null) {
                            Glide.with(context).load(map.get(getIntent().getStringExtra("insurance"))).into(ivInsuranceType);
                        }
                    } else {
                        ToastUtils.show(obj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need a non-null result intent; a picker closed without returning data
        // changes nothing.
        if (data != null && requestCode == 1003) {
            tvDate.setText(data.getStringExtra("dateIn"));
        }
        if (data != null && requestCode == 1009) {
            list_name = data.getStringArrayListExtra("list_name");
            listId = data.getStringArrayListExtra("list_id");
            // Expects list_id to be at least as long as list_name, since ids are read by the same
            // index.
            for (int i = 0; i < list_name.size(); i++) {
                info = new NameInfo();
                if ("".equals(list_name.get(i))) {
                    info.setName("null");
                } else {
                    info.setName(list_name.get(i));
                }
                if ("".equals(listId.get(i))) {
                    info.setNameID("null");
                } else {
                    info.setNameID(listId.get(i));
                }
                listName.add(info);

                // Recomputed on each pass; after the loop it reflects the full count. With no
                // picked entries it keeps its earlier value.
                tvTotal.setText("¥" + listName.size() * Double.parseDouble(getIntent().getStringExtra("price")));
            }
        }
        // Re-renders on every result, including the date result and results with no data.
        linearLayout.setNameData(listName);
    }

    @Override
    public void OnSelect(int position) {
        Glide.with(context).load(datatype.get(position).getLogo()).into(ivInsuranceType);
        insuranceIndex = position;
    }

}
