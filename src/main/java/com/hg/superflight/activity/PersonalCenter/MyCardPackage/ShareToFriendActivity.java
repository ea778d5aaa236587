/*
 * Lists the user's friends page by page from NetWorkUtil.getFriendsList. When a friend is tapped,
 * it opens an EditTextDialog whose message is sent with NetWorkUtil.giveCardToFriend, giving that
 * friend the card whose number came in the start intent. initData appends each page's rows to two
 * parallel lists, display beans and friend ids, so a tapped position i picks the id at index i.
 * Reaching the bottom of the PageListScrollView fetches the next page after one second, gated by
 * judgeCanLoadMore and the list's loading state. onStop empties both lists, and onRestart resets
 * paging and reloads from page 1.
 */
package com.hg.superflight.activity.PersonalCenter.MyCardPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.IconAdapter;
import com.hg.superflight.entity.IconBean;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.EditTextDialog;
import com.hg.superflight.view.ImbeddedListView;
import com.hg.superflight.view.PageListScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 作用：赠送朋友圈 界面
 */
@ContentView(R.layout.activity_share_to_friend)
public class ShareToFriendActivity extends BaseActivity implements PageListScrollView.OnScrollToBottomListener{

    private static final String TAG = "ShareToFriendActivity";

    @ViewInject(R.id.lv_share_friend)
    private ListView lv_share_friend;

    /**
     * Parallel to mMemberIdList: entry i of both comes from the same JSON row, and onStop clears
     * both together to keep them aligned.
     */
    private List<IconBean> mIconBeenList;
    private List<String> mMemberIdList;//通讯录ID
    private ImbeddedListView iconList;

    private IconAdapter adapter;
    private Context context;

    /**
     * Page sent with the next request; it advances only after a reply with status true, so a
     * failed request leaves it unchanged and the next scroll asks for the same page.
     */
    private int currentPage = 1;        //当前页
    /**
     * Once initLoadMoreTagOp clears it, scrolling to the bottom fetches nothing more.
     */
    private boolean judgeCanLoadMore = true;//控制是否允许加载更多的标志
    private int totalCount = 0;            //总共个数
    /**
     * Rows per page assumed by initLoadMoreTagOp; it is not passed to getFriendsList.
     */
    private int pagesize = 10;
    private LinearLayout ll_footer;
    private PageListScrollView scrollView;

    /**
     * Written in giveCardToFriend and read by the dialog callback, so they hold the latest tap's
     * values when OK is pressed.
     */
    String memberId = "";
    String cardNumber = "";
    String lm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        context = this;
        mIconBeenList = new ArrayList<>();
        mMemberIdList = new ArrayList<>();
        initData();
        initView();
    }

    /**
     * Callers use this so the "cardNumber" extra is present; giveCardToFriend reads it back from
     * getIntent on each tap.
     */
    public static void start(Context context, String cardNumber) {
        Intent intent = new Intent(context, ShareToFriendActivity.class);
        intent.putExtra("cardNumber", cardNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIconBeenList.clear();
        mMemberIdList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop already emptied the lists, so paging restarts at page 1. For example, after pages
        // 1 and 2 currentPage is 3, and without this reset the reload would start the empty list
        // at page 3.
        currentPage = 1;
        judgeCanLoadMore = true;
        initData();
    }

    private void initView() {
        scrollView = (PageListScrollView) findViewById(R.id.scrollView);
        iconList = (ImbeddedListView) findViewById(R.id.lv_share_friend);
        iconList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to the friend id at the same index in mMemberIdList.
                giveCardToFriend(mMemberIdList.get(i));
            }
        });
        scrollView.setOnScrollToBottomListener(this);
        ll_footer = (LinearLayout) findViewById(R.id.ll_foot);
    }


    /**
     * 打开Edit文本框，点击确定
     * 作用：赠送好友， 这里面包括了发送请求
     */
    private void giveCardToFriend(String memberId) {
        // 取出传递过来的参数
        cardNumber = getIntent().getStringExtra("cardNumber");
        LogUtil.d(TAG, "giveCardToFriend: "+memberId);
        // Kept in a field because the OK callback reads it through
        // ShareToFriendActivity.this.memberId.
        this.memberId = memberId;
        EditTextDialog dialog = new EditTextDialog(this);
        dialog.setOnInputPwdListener(new EditTextDialog.OnEditListener() {
            @Override
            public void onOk(String leaveMsg) {
                 lm = leaveMsg;
                // Sends the recipient friend id, the card number from the intent and the typed
                // message.
                HashMap<String , Object> param  = new HashMap<>();
                param.put("toMemberId", ShareToFriendActivity.this.memberId);
                param.put("cardNumber", cardNumber);
                param.put("message", lm);
                NetWorkUtil netWorkUtil = NetWorkUtil.getInstance();
                netWorkUtil.giveCardToFriend(getToken(), param, new Callback.CommonCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.d(TAG, "onSuccess: "+result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // Shows the toast only when status is true and msg is exactly
                            // "success"; other replies show nothing, and an unparseable reply is
                            // only printed.
                            if(jsonObject.optBoolean("status") && jsonObject.optString("msg").equals("success")){
                                showToast("赠送成功!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.d(TAG, "onError: "+ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }

                });
            }
            @Override
            public void onCancel() {

            }

        });
        dialog.show();
    }

    private void initData() {
        NetWorkUtil.getInstance().getFriendsList(getToken(), String.valueOf(currentPage), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    LogUtil.d(TAG, "朋友列表数据 "+result.toString());
                    JSONObject json = new JSONObject(result.toString());
                    // data.total is parsed from a string before any row is read, so a missing data
                    // object or a non-numeric total throws into the catch below, and the page is
                    // neither added nor counted.
                    if(json.optBoolean("status")){
                        JSONArray jsonList = json.optJSONObject("data").optJSONArray("rows");
                        totalCount = Integer.parseInt(json.optJSONObject("data").getString("total"));
                        LogUtil.d(TAG, "总数 "+String.valueOf(totalCount));
                        if(jsonList != null && jsonList.length() > 0) {
                            for (int i = 0; i < jsonList.length(); i++) {
                                JSONObject jsonObj = jsonList.getJSONObject(i);
                                mIconBeenList.add(
                                        new IconBean(jsonObj.optString("userName"),jsonObj.optString("headPic"))
                                );
                                mMemberIdList.add(jsonObj.optString("friendId"));
                            }
                        }
                        // The lists keep growing across pages, so each new adapter shows every row
                        // loaded so far.
                        adapter = new IconAdapter(context, mIconBeenList);
                        iconList.setAdapter(adapter);
                        currentPage++;
                        adapter.notifyDataSetChanged();
                        LogUtil.d(TAG,"要显示的总个数="+mMemberIdList.size());
                    }else {
                        Log.i("获取数据失败","------"+result.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "朋友列表数据失败 "+ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls this after success, error or cancel, so the list leaves its loading
                // state in each case.
                iconList.loadComplete();
            }
        });
    }

    //判断是否到底
    private void initLoadMoreTagOp() {
        // With totalCount 25 and pagesize 10, currentPage 3 gives 25 <= 30, which stops further
        // loads and shows the footer. currentPage 2 gives 25 > 20 and keeps loading. A total of 0
        // always stops.
        if (totalCount == 0 || totalCount <= currentPage * pagesize) {
            // Set back to true only when the list is reloaded from the first page on restart.
            judgeCanLoadMore = false;
            iconList.loadComplete();
            ll_footer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onScrollBottomListener(boolean isBottom) {
        // Skips the load unless more pages are allowed, the scroll view reports the bottom and the
        // list reports no load in progress.
        if (judgeCanLoadMore && isBottom && !iconList.isLoading()) {
            iconList.startLoading();
            // The fetch and the load-more check run one second after the bottom is reached, on the
            // looper of the thread that created this Handler.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LogUtil.d(TAG, "申请当前页数="+currentPage);
                    initData();
                    initLoadMoreTagOp();
                }
            }, 1000);
        }
    }
}
