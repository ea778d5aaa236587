/*
 * Shows the user's own cards of one category, taken from the "cardType" extra, in a list that
 * switches between valid cards (status "1") and invalid cards (status "0"). Each request goes
 * through getCardInfo, which clears both lists, fetches cards for the given status and card type,
 * and then builds a new adapter over the matching list. The field type records which list is
 * showing. Tab clicks, onResume, item taps and the pull handlers of MyScrollListView all read it.
 * Tapping a valid card shows its card number as a QR code and offers to pass the card to a friend.
 */
package com.hg.superflight.activity.PersonalCenter.MyCardPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.HelpCardIntroductionActivity;
import com.hg.superflight.activity.ShareToFriendActivity;
import com.hg.superflight.adapter.CardAdapter;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.CardBean;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyScrollListView;
import com.hg.superflight.view.ShowQrCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//我的各种卡的界面
@ContentView(R.layout.activity_show_fly_card)
public class ShowMyCardActivity extends BaseActivity implements View.OnClickListener, MyScrollListView.LoadListener {

    @ViewInject(R.id.tv_introduction)
    private TextView tv_introduction;
    @ViewInject(R.id.lv_fly_card)
    private MyScrollListView lv_fly_card;
    @ViewInject(R.id.tv_valid)
    private TextView tv_valid;
    @ViewInject(R.id.tv_invalid)
    private TextView tv_invalid;
    @ViewInject(R.id.title)
    private TextView title;
    /**
     * Replaced by a new instance after every successful response, so a reference held across a
     * request may no longer be the one attached to the list.
     */
    private CardAdapter adapter;
    /**
     * Backs the adapter while valid cards are shown. getCardInfo clears it at the start of every
     * call, so results replace earlier ones instead of being appended page by page.
     */
    private List<CardBean> valid_list = new ArrayList<>();
    private List<CardBean> invalid_list = new ArrayList<>();
    private List<String> couponId_list = new ArrayList<>();
    private int valid_param_page = 1;//有效卡券下一次加载的页数
    private int invalid_param_page = 1;//无效卡券下一次加载的页数
    private int valid_page = 1;//有效卡券加载完毕后返回回来的页数
    private int invalid_page = 1;//无效卡券加载完毕后返回回来的页数
    private String qrCodeUrl = "";//用于显示二维码
    /**
     * "1" means the valid list is showing and "0" the invalid list. It starts as valid, and is
     * also parsed to an int as the adapter's mode.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void initView() {
        lv_fly_card.setInteface(this);
        // Launch through actionStart so this extra is present. If it is missing, cardType is null
        // and the first equals call throws.
        String cardType = getIntent().getStringExtra("cardType");
        // A type that matches none of these constants leaves the title as the layout sets it.
        if (cardType.equals(WapConstant.CARD_TYPE_HELP)) {
            title.setText("我的救援卡");
        } else if (cardType.equals(WapConstant.CARD_TYPE_CLOTHING)) {
            title.setText("我的服装卡");
        } else if (cardType.equals(WapConstant.CARD_TYPE_SHOES)) {
            title.setText("我的皮鞋卡");
        } else if (cardType.equals(WapConstant.CARD_TYPE_BEAUTIFUL)) {
            title.setText("我的医美卡");
        } else if (cardType.equals(WapConstant.CARD_TYPE_HEALTHY)) {
            title.setText("我的健康卡");
        }
        // Starts with an empty valid-mode adapter so the list has an adapter before the first
        // response arrives.
        adapter = new CardAdapter(this, valid_list, Integer.parseInt(type));
        lv_fly_card.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in onCreate, so the list is fetched again each time the
        // screen returns to the front. Because type is reused, an open invalid tab stays on the
        // invalid list.
        showLoad(true, "正在查询有效体验券..");
        getCardInfo(type);
    }


    //页面开始的方法
    public static void actionStart(Context context, String cardType) {
        Intent intent = new Intent(context, ShowMyCardActivity.class);
        intent.putExtra("cardType", cardType);
        context.startActivity(intent);
    }


    private void setLisener() {
        tv_introduction.setOnClickListener(this);
        tv_valid.setOnClickListener(this);
        tv_invalid.setOnClickListener(this);
        lv_fly_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only while the valid list is showing does a tap open the QR dialog. Taps in the
                // invalid list do nothing.
                if (type == "1") {
                    // The list position is shifted down by one before indexing, so tapping list
                    // position 1 reads valid_list index 0.
                    position -= 1;
                    LogUtil.d(TAG, "onItemClick: " + position);
                    qrCodeUrl = valid_list.get(position).getCardNumber();
                    Bitmap bitmap = createQRImage(qrCodeUrl);
                    ShowQrCodeDialog dialog = new ShowQrCodeDialog(ShowMyCardActivity.this);
                    dialog.setIconByBitmap(bitmap);
                    dialog.setText("向商家出示二维码即可使用", "赠送给朋友", "取消");
                    // A final copy, so the anonymous listener below can read the adjusted index.
                    final int finalPosition = position;
                    dialog.setOnDialogListener(new ShowQrCodeDialog.OnShowQrCodeDialogListener() {
                        @Override
                        public void onOk() {
                            // Passes the same card number that is encoded in the QR code to the
                            // sharing screen.
                            ShareToFriendActivity.start(ShowMyCardActivity.this, valid_list.get(finalPosition).getCardNumber());
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_introduction://点击卡券介绍的时候
                startActivity(new Intent(ShowMyCardActivity.this, HelpCardIntroductionActivity.class));
                break;
            case R.id.tv_invalid://点击无效卡券的时候
                showLoad(true, "正在切换到无效券列表...");
                // Sets type before the request, so later taps and pulls act on the newly chosen
                // list.
                type = "0";
                tv_invalid.setTextColor(getResources().getColor(R.color.tour_title));
                tv_valid.setTextColor(getResources().getColor(R.color.silver));
                // Switching tabs resets both page counters to 0. This lets the load-more check in
                // onUpLoad pass, because 0 < page + 1.
                valid_param_page = 0;
                invalid_param_page = 0;
                getCardInfo("0");
                break;
            case R.id.tv_valid://点击有效卡券的时候
                showLoad(true, "正在切换到有效券列表...");
                type = "1";
                tv_valid.setTextColor(getResources().getColor(R.color.tour_title));
                tv_invalid.setTextColor(getResources().getColor(R.color.silver));
                invalid_param_page = 0;
                valid_param_page = 0;
                getCardInfo("1");
                break;
        }
    }

    public void getValidFlyCardInfo() {

    }

    public void getInValidFlyCardInfo() {

    }

    //按状态查询卡券
    public void getCardInfo(final String status) {
        Map<String, Object> param = new HashMap<>();
        // Both lists are emptied before the request is sent, so while it is in flight the current
        // adapter shows no rows.
        valid_list.clear();
        invalid_list.clear();
        param.put("status", status);
        param.put("cardType", getIntent().getStringExtra("cardType"));
        NetWorkUtil.getInstance().getMyCardList(getToken(), param, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                showLoad(false, "");
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // When status is false or absent, nothing is added and the adapter is not
                    // rebuilt, so the list stays empty.
                    if (json.optBoolean("status")) {
                        JSONArray data = json.optJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject j = data.optJSONObject(i);
                            // Valid and invalid rows use different CardBean constructors. Invalid
                            // rows carry no begin date or card number.
                            if (status.equals("1")) {
                                valid_list.add(new CardBean(j.optString("cardId"), j.optString("endDate"), j.optString("beginDate"), j.optString("cardNumber"),
                                        j.optString("price"), String.valueOf(j.optInt("cardType"))));
                            } else {
                                invalid_list.add(new CardBean(j.optString("endDate"), j.optString("cardId"), j.optString("price"), String.valueOf(j.optInt("cardType"))));
                            }
                        }
                        if (status.equals("1")) {
                            // Parses the literal status into the adapter's int mode: 1 for valid
                            // and 0 for invalid.
                            adapter = new CardAdapter(ShowMyCardActivity.this, valid_list, Integer.parseInt("1"));
                        } else if (status.equals("0")) {
                            adapter = new CardAdapter(ShowMyCardActivity.this, invalid_list, Integer.parseInt("0"));
                        }
                        // Attaching the new adapter is what shows the fresh rows. The following
                        // notify call only refreshes that same adapter.
                        lv_fly_card.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the lists are already cleared, so the list stays empty and only the
                // loading indicator is hidden.
                showLoad(false, "");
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

    //刷新加载
    @Override
    public void onUpLoad() {
        LogUtil.d(TAG, "onUpLoad: ");
        // Waits one second on the main thread before handling the pull-up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type.equals("1") == true) {
                    LogUtil.d(TAG, "run: " + valid_param_page + " " + valid_page);
                    // With both counters at their starting value of 1, 1 < 1 + 1 holds, so the
                    // current status is fetched again in full. Once the request counter reaches
                    // the returned page count plus one, the user sees "已加载完毕" instead.
                    if (valid_param_page < valid_page + 1) {
                        getCardInfo("1");
                    } else {
                        showToast("已加载完毕");
                    }
                } else if (type.equals("0") == true) {
                    LogUtil.d(TAG, "run: " + invalid_param_page + " " + invalid_page);
                    if (invalid_param_page < invalid_page + 1) {
                        getCardInfo("0");
                    } else {
                        showToast("已加载完毕");
                    }
                }
                // Runs after every branch, so the list's loading indicator is reset even when no
                // request is sent.
                lv_fly_card.loadComplete();
            }
        }, 1000);
    }

    @Override
    public void onDownLoad() {
        // Waits one second before handling the pull-down.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type.equals("1") == true) {//需要刷新加载有效的卡券
                    // The valid branch needs the counter above 2. For example, 3 becomes 1 and a
                    // request follows, while 2 or less shows the first-page toast.
                    if (valid_param_page - 2 > 0) {
                        valid_param_page = valid_param_page - 2;
                        getCardInfo("0");
                        // Notifies the adapter attached now, before the response arrives. The
                        // response then attaches its own new adapter.
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("已经是第一页数据。");
                    }
                } else if (type.equals("0") == true) {//需要刷新加载无效的卡券
                    // The invalid branch accepts exactly 2 as well. For example, 2 becomes 0 and a
                    // request follows.
                    if (invalid_param_page - 2 >= 0) {
                        invalid_param_page = invalid_param_page - 2;
                        getCardInfo("0");
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("已经是第一页数据。");
                    }
                }
                lv_fly_card.loadComplete();
            }
        }, 1000);
    }
}
