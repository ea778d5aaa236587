/*
 * Lists the alliance businesses returned by AllianceListApi, showing each entry's name and head
 * image through IconAdapter. initView binds the adapter to the empty mIconBeenList and then starts
 * the request. When the response code equals BaseUtil.codeStatus, the callback appends one
 * IconBean per entry and notifies the adapter; any other code is only logged.
 */
package com.hg.superflight.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.IconAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.easyapi.api.AllianceListApi;
import com.hg.superflight.entity.IconBean;
import com.hg.superflight.entity.MyUnionBusiness;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyUnionBusinessListActivity extends BaseActivity {

    @BindView(R.id.lv_my_union_business)
    ListView lvMyUnionBusiness;

    /**
     * The adapter holds this same list, so adding rows and calling notifyDataSetChanged is enough
     * to show them; nothing clears it, so each setData call appends.
     */
    private List<IconBean> mIconBeenList = new ArrayList<>();
    private IconAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_union_business_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        adapter = new IconAdapter(context, mIconBeenList);
        lvMyUnionBusiness.setAdapter(adapter);
        setData();
    }

    private void setData() {
        EasyHttp.get(baseActivity)
                .api(new AllianceListApi())
                .request(new HttpCallback<MyUnionBusiness>(baseActivity) {
                    @Override
                    public void onSucceed(MyUnionBusiness myUnionBusiness) {
                        super.onSucceed(myUnionBusiness);
                        if (myUnionBusiness.getCode() == BaseUtil.codeStatus){
                            // The response is turned back into text with toString and parsed again
                            // with Gson, so getData is filled only if MyUnionBusiness.toString
                            // yields matching JSON.
                            MyUnionBusiness mMyUnionBusiness = Constant.getGson().fromJson(myUnionBusiness.toString(), MyUnionBusiness.class);
                            for (int i = 0; i < mMyUnionBusiness.getData().size(); i++) {
                                mIconBeenList.add(new IconBean(mMyUnionBusiness.getData().get(i).getAllianceJoinName(), mMyUnionBusiness.getData().get(i).getHead()));
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            Timber.e("没有数据");
                        }
                    }
                });
    }

}
