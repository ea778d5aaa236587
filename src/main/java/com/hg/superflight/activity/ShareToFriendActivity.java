/*
 * Lists the signed-in user's friends page by page and lets the user send the card passed in as the
 * "cardNumber" extra to one of them. initView creates two parallel lists: mIconBeenList holds the
 * rows shown by the adapter, and mMemberIdList holds the friend id for each row at the same index,
 * so a row click can find its recipient by position. initData requests page currentPage, appends
 * that page to both lists and advances currentPage. Scrolling to the bottom calls initData again
 * after a one-second delay. onStop empties both lists, and onRestart resets paging and reloads
 * from page 1.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.IconAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.entity.IconBean;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.EditTextDialog;
import com.hg.superflight.view.ImbeddedListView;
import com.hg.superflight.view.PageListScrollView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ShareToFriendActivity extends BaseActivity implements PageListScrollView.OnScrollToBottomListener {

    private IconAdapter adapter;
    private List<IconBean> mIconBeenList;
    private ImbeddedListView iconList;
    /**
     * Next page number to request; starts at 1 and goes up after each response with a true status.
     */
    private int currentPage = 1;
    /**
     * Set to false by initLoadMoreTagOp once the requested pages cover totalCount;
     * onScrollBottomListener loads nothing while it is false.
     */
    private boolean judgeCanLoadMore = true;
    /**
     * Row total reported by the server in data.total; stays 0 until the first successful response.
     */
    private int totalCount=0;
    /**
     * Page size used only in initLoadMoreTagOp's arithmetic; it is not sent with the request.
     */
    private int pageSize=10;
    /**
     * Friend ids in the same order as mIconBeenList, so index i of both lists describes the same
     * row.
     */
    private List<String> mMemberIdList;
    private String memberId="";
    private String cardNumber="";
    private String message="";
    @BindView(R.id.lv_share_friend)
    ImbeddedListView lvShareFriend;
    @BindView(R.id.scrollView)
    PageListScrollView scrollView;

    /**
     * The card number travels as an intent extra, and giveCardToFriend reads it back when a friend
     * is picked.
     */
    public static void start(Context context, String cardNumber) {
        Intent intent = new Intent(context, ShareToFriendActivity.class);
        intent.putExtra("cardNumber",cardNumber);
        context.startActivity(intent);
    }

    /**
     * Emptying the rows here means onRestart's reload from page 1 does not append the same friends
     * a second time.
     */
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
        currentPage = 1;
        judgeCanLoadMore = true;
        initData();
    }

    @Override
    public void initView() {
        mIconBeenList = new ArrayList<>();
        mMemberIdList = new ArrayList<>();
        scrollView = (PageListScrollView) findViewById(R.id.scrollView);
        iconList = (ImbeddedListView) findViewById(R.id.lv_share_friend);
        // The clicked position is used directly as an index into mMemberIdList, which relies on
        // both lists staying aligned with the adapter rows.
        iconList.setOnItemClickListener((parent, view, position, id) -> giveCardToFriend(mMemberIdList.get(position)));
        scrollView.setOnScrollToBottomListener(this);
    }

    /**
     * Records the recipient and the card, then asks for a message in a dialog. Only the OK button
     * sends the request, with toMemberId, cardNumber and the typed text as message. Cancel does
     * nothing.
     */
    private void giveCardToFriend(String id) {
        cardNumber = getIntent().getStringExtra("cardNumber");
        memberId=id;
        EditTextDialog editTextDialog=new EditTextDialog(this);
        editTextDialog.setOnInputPwdListener(new EditTextDialog.OnEditListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk(String pwd) {
                message=pwd;
                HashMap<String,Object> params=new HashMap<>();
                params.put("toMemberId",memberId);
                params.put("cardNumber",cardNumber);
                params.put("message",message);
                NetWorkUtil.getInstance().giveCardToFriend(BaseUtil.getToken(), params, new Callback.CommonCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject jsonObject=new JSONObject(result.toString());
                            // The success toast needs both a true status and msg equal to
                            // "success"; any other reply shows nothing.
                            if(jsonObject.optBoolean("status")){
                                if("success".equals(jsonObject.optString("msg"))){
                                    ToastUtils.show("赠送成功");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtils.show("赠送失败");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
        editTextDialog.show();
    }

    @Override
    public void initData() {
        // Sends the token and page number. onFinished hides the list's loading footer whether the
        // request succeeded, failed or was cancelled.
        NetWorkUtil.getInstance().getFriendsList(BaseUtil.getToken(), String.valueOf(currentPage), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if(jsonObject.optBoolean("status")){
                        JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("rows");
                        // If data is absent or total is missing or not numeric, the exception is
                        // caught below, and the append and page advance are skipped.
                        totalCount=Integer.parseInt(jsonObject.optJSONObject("data").getString("total"));
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                IconBean iconBean = new IconBean(jsonObject1.optString("userName"), jsonObject1.optString("headPic"));
                                mIconBeenList.add(iconBean);
                                mMemberIdList.add(jsonObject1.optString("friendId"));
                            }
                        }
                        // The adapter is rebuilt from mIconBeenList, which holds every page loaded
                        // so far.
                        adapter = new IconAdapter(context, mIconBeenList);
                        iconList.setAdapter(adapter);
                        // currentPage advances even when the page came back empty.
                        currentPage++;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                iconList.loadComplete();
            }

        });
    }


    /**
     * Stops paging once currentPage times pageSize reaches totalCount. For example, with
     * totalCount 25 and currentPage 3, 25 <= 30 stops loading; with currentPage 2, 25 > 20 lets it
     * continue. It runs right after initData starts, so it sees the values from before that
     * request's reply.
     */
    private void initLoadMoreTagOp() {
        if (totalCount==0 || totalCount<=currentPage*pageSize){
                judgeCanLoadMore = false;
                iconList.loadComplete();
        }
    }

    @Override
    public void onScrollBottomListener(boolean isToBottom) {
        // A load starts only when more pages may exist, the view is at the bottom, and the list
        // reports no load in progress.
        if (judgeCanLoadMore && isToBottom && !iconList.isLoading()) {
            iconList.startLoading();
            postDelayed(() -> {
                initData();
                initLoadMoreTagOp();
            },1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_to_friend;
    }
}
