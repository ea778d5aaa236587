/*
 * Lists merchants in two ListViews that share one response. initView creates the adapters and
 * requests page index through EasyHttp. On success, rows whose memberId equals the current user's
 * id are removed, and the same filtered result is passed to both adapters. Tapping a row opens
 * BusinessDetailActivity with that row's id, and the right title button opens
 * MyUnionBusinessListActivity.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.JoinedBusinessAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.easyapi.api.MerchantListApi;
import com.hg.superflight.entity.JoinedBusinessInfo;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class BusinessListActivity extends BaseActivity {
    @BindView(R.id.lv_hotest_business)
    ListView lvHotestBusiness;
    @BindView(R.id.lv_intelligent_recommendation)
    ListView lvIntelligentRecommendation;

    private JoinedBusinessAdapter mHotestBusinessAdapter;
    private JoinedBusinessAdapter mIntelligentRecommendationAdapter;

    //获取数据的页码
    private int index = 1;

    @Override
    public void onRightClick(View view) {
        baseStartActivity(MyUnionBusinessListActivity.class);
    }

    @Override
    public void initView() {
        //init adapter
        mHotestBusinessAdapter = new JoinedBusinessAdapter(context);
        lvHotestBusiness.setAdapter(mHotestBusinessAdapter);
        mIntelligentRecommendationAdapter = new JoinedBusinessAdapter(context);
        lvIntelligentRecommendation.setAdapter(mIntelligentRecommendationAdapter);

        getHotestBusinessList();

        // The first argument picks the adapter: 0 for the hot list, 1 for the recommendation list.
        lvHotestBusiness.setOnItemClickListener((adapterView, view, i, l) -> startDetailActivity(0, i));
        lvIntelligentRecommendation.setOnItemClickListener((adapterView, view, i, l) -> startDetailActivity(1, i));
    }

    /**
     * i chooses the adapter and i1 is the tapped position; i1 must lie inside that adapter's data.
     */
    private void startDetailActivity(int i, int i1) {
        String id;
        if (i == 0) {
            id = mHotestBusinessAdapter.getData().get(i1).getId();
        } else {
            id = mIntelligentRecommendationAdapter.getData().get(i1).getId();
        }
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /*
     * 获取数据
     * */
    private void getHotestBusinessList() {
        // index is sent as a string, so 1 becomes "1".
        EasyHttp.get(baseActivity)
                .api(new MerchantListApi(String.valueOf(index)))
                .request(new HttpCallback<JoinedBusinessInfo>(baseActivity) {
                    @Override
                    public void onSucceed(JoinedBusinessInfo merchantListInfo) {
                        super.onSucceed(merchantListInfo);
                        // Only a code equal to BaseUtil.codeStatus is handled; other codes leave
                        // the lists as they are.
                        if (merchantListInfo.getCode() == BaseUtil.codeStatus) {
                            // A second instance is built by parsing merchantListInfo.toString()
                            // with Gson, and the rest of the handler works on it.
                            JoinedBusinessInfo joinedBusinessInfo = Constant.getGson().fromJson(merchantListInfo.toString(), JoinedBusinessInfo.class);
                            if (joinedBusinessInfo != null && joinedBusinessInfo.isStatus()) {
                                String id = BaseUtil.getId();
                                //移除自己的产品
                                for (int i = 0; i < joinedBusinessInfo.getData().getRows().size(); i++) {
                                    if (joinedBusinessInfo.getData().getRows().get(i).getMemberId().equals(id)) {
                                        joinedBusinessInfo.getData().getRows().remove(i);
                                        // After a removal the next row moves into slot i, so i is
                                        // stepped back; for rows [me, me, other], both "me" rows
                                        // are removed at slot 0 and "other" is then checked there.
                                        i--;
                                    }
                                }
                                // Both adapters get the same object and differ only by the 0 or 1
                                // flag, matching startDetailActivity's first argument.
                                mHotestBusinessAdapter.setJoinedBusinessData(joinedBusinessInfo, 0);
                                mIntelligentRecommendationAdapter.setJoinedBusinessData(joinedBusinessInfo, 1);
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_list;
    }

    @Override
    protected void initData() {

    }
}
