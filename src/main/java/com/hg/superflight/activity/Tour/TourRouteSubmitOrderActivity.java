/*
 * Collects passengers and an insurance choice for a tour route, then submits the order to get an
 * order number before moving on to payment. Route name, price, date, start place, image and
 * default insurance arrive as intent extras set by actionStart. onCreate shows them, starts the
 * passenger list request and, through the handler about a second later, the insurance query. Saved
 * passengers from the server and people returned by the picker screen both go into listname. That
 * list drives the name list view, the total in tv_total and the passenger names sent on submit.
 * Submit goes ahead only when listname is non-empty and a tapped insurance row has set
 * insuranceIndex.
 */
package com.hg.superflight.activity.Tour;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.adapter.TicketSafeAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.entity.NameInfo;
import com.hg.superflight.entity.PassengerInfo;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.NameLinearLayout;
import com.hg.superflight.view.SuperListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_tourroute_submit_order)
public class TourRouteSubmitOrderActivity extends BaseActivity implements View.OnClickListener,
        NameLinearLayout.OnClickDeleteListener, TicketSafeAdapter.OnSelectClickListener {

    @ViewInject(R.id.tv_about)
    private TextView tv_about;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_startaddr)
    private TextView tv_startaddr;
    @ViewInject(R.id.tv_total)
    private TextView tv_total;
    @ViewInject(R.id.iv_insurance_type)
    private ImageView iv_insurance_type;
    @ViewInject(R.id.lv_insurance)
    private SuperListView lv_insurance;
    @ViewInject(R.id.ll_dateinput)
    private LinearLayout ll_dateinput;
    @ViewInject(R.id.ll_namelist)
    private LinearLayout ll_namelist;

    @ViewInject(R.id.bt_submit)
    private Button bt_submit;
    @ViewInject(R.id.ll_addpeople)
    private LinearLayout ll_addpeople;
    @ViewInject(R.id.rt_insurance)
    private RelativeLayout rt_insurance;
    @ViewInject(R.id.iv_up)
    private ImageView iv_up;
    @ViewInject(R.id.iv_down)
    private ImageView iv_down;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;
    /**
     * Created in initView and added to ll_namelist. It redraws from listname on each setNameData
     * call and reports taps on its delete control through onDelete.
     */
    private NameLinearLayout linearlayout;
    /**
     * Server passenger records, null until getPassengerList succeeds. Entries loaded from the
     * server sit at the same index in listname, and onDelete uses that index to find the record
     * id.
     */
    private List<PassengerInfo.DataBean> data;
    /**
     * Every passenger shown and submitted. Its size times the price extra gives the total.
     */
    private List<NameInfo> listname = new ArrayList<NameInfo>();
    private NameInfo info = null;
    private TicketSafeAdapter adapter;
    /**
     * Insurance options from querySafe, null until that request succeeds. The adapter's rows index
     * into it.
     */
    private ArrayList<SafeType.SafeData> datatype;
    private DateSharedPreferences dsp;
    private PassengerInfo pass;
    /**
     * True while the insurance list is collapsed, so the next tap on rt_insurance expands it.
     */
    private boolean isclick = true;
    private ArrayList<String> list_name;
    private ArrayList<String> list_id;
    private boolean isAgain = false;
    private boolean isSelect = false;
    /**
     * Position in datatype of the tapped insurance, or -1 while none is chosen.
     */
    private int insuranceIndex = -1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1000) {//查询保险
                querySafe();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        // Must run after initView, because linearlayout and adapter are only created there. With
        // the calls the other way round, both setter calls would hit null.
        setLisener();
    }


    /**
     * Each extra key here is read back through getIntent. The price value must parse as a double,
     * since totals and submit pass it to Double.parseDouble.
     */
    public static void actionStart(Context context, String name, String date,
                                   String price, String startPlace, String image, String insurance) {
        Intent intent = new Intent(context, TourRouteSubmitOrderActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("date", date);
        intent.putExtra("price", price);
        intent.putExtra("startPlace", startPlace);
        intent.putExtra("image", image);
        intent.putExtra("insurance", insurance);
        context.startActivity(intent);
    }

    private void setLisener() {
        linearlayout.setOnClickDeleteListener(this);
        rt_insurance.setOnClickListener(this);
        ll_dateinput.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        ll_addpeople.setOnClickListener(this);
        adapter.setOnSelectClickListener(this);
    }

    private void initView() {
        dsp = DateSharedPreferences.getInstance();
        tv_about.setText(getIntent().getStringExtra("name"));
        // The ¥ sign is only for display. The arithmetic reads the raw extra again rather than
        // this text.
        tv_price.setText("¥" + getIntent().getStringExtra("price"));
        tv_date.setText(getIntent().getStringExtra("date"));

        tv_name.setText(getUserName());
        tv_phone.setText(getUserMobile());
        tv_startaddr.setText(getIntent().getStringExtra("startPlace") + "出发");
        linearlayout = new NameLinearLayout(this);
        ll_namelist.addView(linearlayout);
        // The request is asynchronous, so listname and the total fill in only when its callback
        // arrives.
        getPassengerList();
        adapter = new TicketSafeAdapter(this);
        lv_insurance.setAdapter(adapter);


        // The request code travels in arg1, which is the field handleMessage checks.
        Message msg = new Message();
        msg.arg1 = 1000;
        //延时1秒执行querySafe();
        handler.sendMessageDelayed(msg, 1000);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_insurance://保险点击
                // Shows or hides the insurance list and swaps the up and down arrows to match,
                // then flips isclick.
                if (isclick) {
                    lv_insurance.setVisibility(View.VISIBLE);
                    iv_down.setVisibility(View.GONE);
                    iv_up.setVisibility(View.VISIBLE);
                    isclick = false;
                } else {
                    lv_insurance.setVisibility(View.GONE);
                    iv_down.setVisibility(View.VISIBLE);
                    iv_up.setVisibility(View.GONE);
                    isclick = true;
                }
                break;
            case R.id.ll_dateinput://日期点击
                Intent i = new Intent(this, CalendarActivity.class);
                i.putExtra("key", "key");
                // onActivityResult matches 1003 and reads the picked date from the dateIn extra.
                startActivityForResult(i, 1003);
                break;
            case R.id.ll_addpeople://添加乘机人
                Intent intent = new Intent(this, FlightPeopleDetailActivity.class);
                // onActivityResult matches 1009 and expects the list_name and list_id extras.
                startActivityForResult(intent, 1009);
                break;
            case R.id.bt_submit:
                // varify shows its own message on failure, so nothing else happens here when it
                // returns false.
                if(varify(listname.size(),insuranceIndex)) {
                    String orderDesc = "景点游览";
                    // insuranceIndex can only pass varify after OnSelect set it from a row of the
                    // adapter, and that adapter was filled from datatype, so this get has a loaded
                    // list to read.
                    String insuranceName = datatype.get(insuranceIndex).getFirmName();
                    String passengerNames = getPassengerNames();
                    String person = DateSharedPreferences.getInstance().getName(TourRouteSubmitOrderActivity.this);
                    String mobile = getUserMobile();
                    // The total is the price times the passenger count. For example, price "120"
                    // with 3 names gives "360.0".
                    Double onePrice = Double.parseDouble(getIntent().getStringExtra("price"));
                    String totalPrice = String.valueOf(onePrice * listname.size());
                    String totalNumber = String.valueOf(listname.size());
                    String startPlace = getIntent().getStringExtra("startPlace");
                    // Holds either the date extra or the date last returned by the calendar
                    // screen.
                    String startDate = tv_date.getText().toString();

                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("orderDesc", orderDesc);
                    param.put("insurance", insuranceName);
                    param.put("passengers", passengerNames);
                    param.put("person", person);
                    param.put("mobile", mobile);
                    param.put("totalPrice", totalPrice);
                    param.put("totalNumber", totalNumber);
                    param.put("startPlace", startPlace);
                    param.put("startDate", startDate);
                    param.put("image",getIntent().getStringExtra("image"));
                    getPaySn(param);
                }
                break;
            case R.id.ll_add:
                // Both counters keep tv_num as an integer string, and reduceOne will not go below
                // zero.
                tv_num.setText(addOne(tv_num.getText().toString()));
                break;
            case R.id.ll_reduce:
                tv_num.setText(reduceOne(tv_num.getText().toString()));
                break;
        }
    }

    /**
     * Checks run in order, passengers first and then insurance, so only the first failure's
     * message is shown. For example, an empty list with no insurance shows only the add-passengers
     * message.
     */
    private Boolean varify(int size,int insuranceIndex) {
        Boolean b;
        if (size == 0) {
            showToast("请添加出行人员");
            b= false;
        } else if (insuranceIndex == -1) {
            showToast("请选择乘机保险");
            b=false;
        }else{
            b=true;
        }
        return b;
    }

    //获取订单编号
    private void getPaySn(HashMap<String, Object> param) {
        // Sends the order fields with the user token. The callback handles the reply and moves on
        // to payment.
        NetWorkUtil.getInstance().getPaySn(param, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result.toString());
                    // When status is true, the msg field is taken as the order number and passed
                    // to the payment screen with the route name and the displayed total text. A
                    // false status or a network error shows a message and leaves the user on this
                    // screen.
                    if (json.optBoolean("status")) {
                        String msg = json.optString("msg");
                        PaymentOrderActivity.actionStart(TourRouteSubmitOrderActivity.this, tv_about.getText().toString(), tv_total.getText().toString(), msg);
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，" + ex.getMessage());
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取乘机人名字
    private String getPassengerNames() {
        // Builds a JSON-style array from the names in listname. For example, names A and B give
        // ["A","B"]; the substring drops the trailing comma.
        String str = "[";
        for (int i = 0; i < listname.size(); i++) {
            str += "\"" + listname.get(i).getName() + "\",";
        }
        return str.substring(0, str.length() - 1) + "]";
    }

    /**
     * The text must be an integer, because Integer.parseInt throws NumberFormatException
     * otherwise. For example, "4" gives "5".
     */
    private String addOne(String s) {
        int num = Integer.parseInt(s) + 1;

        return String.valueOf(num);
    }

    /**
     * Stops at zero. For example, "3" gives "2" and "0" stays "0".
     */
    private String reduceOne(String s) {
        int num = Integer.parseInt(s);
        if (num > 0) {
            num -= 1;
        }
        return String.valueOf(num);
    }

    /**
     * Loads the user's saved passengers, turns each one into a NameInfo and appends it to
     * listname. It then updates the total and the name view.
     */
    private void getPassengerList() {
        NetWorkUtil.getInstance().getPassengerList(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        // Gson maps the whole reply onto PassengerInfo, and its data list becomes
                        // the server records that onDelete indexes into.
                        pass = Constant.getGson().fromJson(json.toString(), PassengerInfo.class);
                        data = pass.getData();

                        for (int i = 0; i < data.size(); i++) {
                            info = new NameInfo();
                            // An empty name or id is stored as the literal text "null", so the
                            // list view never gets an empty entry.
                            if (data.get(i).getName().equals("")) {
                                info.setName("null");
                            } else {//有值赋值
                                info.setName(data.get(i).getName());
                            }
                            if (data.get(i).getIdNo().equals("")) {
                                info.setNameID("null");
                            } else {//有值赋值
                                info.setNameID(data.get(i).getIdNo());
                            }
                            // Appends without clearing, so people already added from the picker
                            // stay and the server records follow them.
                            listname.add(info);
                        }
                        // Total recomputed from the new count. For example, 2 passengers at price
                        // "80" shows "¥160.0".
                        tv_total.setText("¥" + String.valueOf(listname.size() * Double.parseDouble(getIntent().getStringExtra("price"))));
                    } else {

                        showToast(json.optString("msg"));
                    }
                    // Runs on both status branches, so a failed load still redraws whatever
                    // listname already holds.
                    linearlayout.setNameData(listname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，" + ex.getMessage());
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //删除条目回调
    @Override
    public void onDelete(final int index) {
        if (data == null || index >= data.size()) {
            // Added from the picker, with no server record in data.
            listname.remove(index);
            linearlayout.setNameData(listname);
            tv_total.setText("¥" + String.valueOf(listname.size() * Double.parseDouble(getIntent().getStringExtra("price"))));
            return;
        }
        LogUtil.d(TAG, index + "---" + data.get(index).getId());

        // Server records are deleted remotely first. The local lists change only when the reply's
        // status is true, and a failed request leaves the entry on screen.
        NetWorkUtil.getInstance().getPassengerDele(data.get(index).getId(), getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {

                LogUtil.d(TAG, result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("恭喜，删除成功!");
                        // listname and data are removed at the same index to keep their positions
                        // aligned for later deletes.
                        listname.remove(index);
                        data.remove(index);
                        linearlayout.setNameData(listname);
                        tv_total.setText("¥" + String.valueOf(listname.size() * Double.parseDouble(getIntent().getStringExtra("price"))));
                    } else {
                        showToast(json.optString("msg"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，" + ex.getMessage());
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //查询保险
    private void querySafe() {
        // Loads the insurance options into the adapter, then shows the logo of the insurance named
        // by the insurance extra. This does not set insuranceIndex, so the user still has to tap a
        // row before submitting.
        NetWorkUtil.getInstance().getSafeInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        SafeType type = Constant.getGson().fromJson(json.toString(), SafeType.class);
                        // The cast assumes Gson built the data list as an ArrayList.
                        datatype = (ArrayList<SafeType.SafeData>) type.getData();
                        adapter.setTicketType(datatype);

                        // The same reply is read again as raw JSON to map each firmName to its
                        // logo.
                        JSONArray data = json.optJSONArray("data");
                        HashMap<String, String> map = new HashMap<>();

                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject j = (JSONObject) data.get(i);
                                // If two entries share a firmName, the later one's logo replaces
                                // the earlier one in the map.
                                map.put(j.optString("firmName"), j.optString("logo"));
                            }
                        }
                        if (getIntent().getStringExtra("insurance") != null) {
                            // map.get returns null when no firm has this name.
                            String logo = map.get(getIntent().getStringExtra("insurance"));
                            x.image().bind(iv_insurance_type, logo);
                        }
                    } else {
                        showToast(json.optString("msg"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，" + ex.getMessage());
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //跳转回结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the calendar result (1003) and the passenger picker result (1009). Any other
        // request code only redraws the name list.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1003) {
            tv_date.setText(data.getStringExtra("dateIn"));
        }
        if (data != null && requestCode == 1009) {
            // The two lists are parallel: list_id.get(i) is the id for list_name.get(i).
            list_name = data.getStringArrayListExtra("list_name");
            list_id = data.getStringArrayListExtra("list_id");
            LogUtil.d(TAG, list_name.get(0) + "---" + list_id.get(0));

            // Each picked person is appended and the total recomputed, so after the loop tv_total
            // matches the full list. For example, 1 existing plus 2 picked at price "50" ends at
            // "¥150.0".
            for (int i = 0; i < list_name.size(); i++) {
                info = new NameInfo();
                if (list_name.get(i).equals("")) {
                    info.setName("null");
                } else {//有值赋值
                    info.setName(list_name.get(i));
                }
                if (list_id.get(i).equals("")) {
                    info.setNameID("null");
                } else {//有值赋值
                    info.setNameID(list_id.get(i));
                }
                listname.add(info);
                tv_total.setText("¥" + String.valueOf(listname.size() * Double.parseDouble(getIntent().getStringExtra("price"))));

                LogUtil.d(TAG, list_name.get(i) + "---" + list_id.get(i));
            }
        }
        // Runs for every result, so the name view always reflects listname when this screen comes
        // back.
        linearlayout.setNameData(listname);
    }

    @Override
    public void OnSelect(int index) {
        // Called by the adapter with the tapped row's position in datatype. It shows that
        // insurer's logo and records the position for varify and submit.
        x.image().bind(iv_insurance_type, datatype.get(index).getLogo());
        insuranceIndex = index;
    }

    /**
     * Returns the stored name, or "" when none is saved. TextUtils.isEmpty treats null and "" the
     * same.
     */
    public String getUserName() {
        String mUserName = "";
        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance()
                .getName(this))) {
            mUserName = DateSharedPreferences.getInstance().getName(this);
        }
        return mUserName;
    }

    /**
     * Returns the stored mobile number, or "" when it is null or empty.
     */
    public String getUserMobile() {
        String mUserMobile = "";
        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getMobile(this))) {
            mUserMobile = DateSharedPreferences.getInstance().getMobile(this);
        }
        return mUserMobile;
    }

}
