/*
 * Shows the alliance message list and opens the detail screen for a tapped row. initView sets an
 * adapter on the list, wires the click handler and requests page 1 of messages of type
 * WapConstant.UNION_TYPE. A successful reply is stored in unionMsgInfo and handed to the adapter.
 */
package com.hg.superflight.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.UnionMsgAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AllianceNewsListApi;
import com.hg.superflight.entity.UnionMsgInfo;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class UnionMsgListActivity extends BaseActivity {

    @BindView(R.id.lv_union)
    ListView lvUnion;
    private UnionMsgAdapter adapter;
    private UnionMsgInfo unionMsgInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_msg_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        adapter = new UnionMsgAdapter(context);
        lvUnion.setAdapter(adapter);
        lvUnion.setOnItemClickListener((adapterView, view, i, l) -> {
            // The row position indexes the stored reply's list. That entry's alliance id goes to
            // the detail screen as the alliance id, and its own id goes as the message id.
            UnionBusinessDetailActivity.start(context,unionMsgInfo.getData().getList().get(i).getAllianceId(),unionMsgInfo.getData().getList().get(i).getId());
        });
        getUnionMsgInfo();
    }

    private void getUnionMsgInfo() {
        EasyHttp.get(baseActivity)
                .api(new AllianceNewsListApi(1, WapConstant.UNION_TYPE))
                .request(new HttpCallback<UnionMsgInfo>(baseActivity) {
                    @Override
                    public void onSucceed(UnionMsgInfo unionMsgInfo1) {
                        super.onSucceed(unionMsgInfo1);
                        // Only a code equal to BaseUtil.codeStatus updates the list. The reply is
                        // turned into a string with toString and parsed by Gson again before it is
                        // stored.
                        if (unionMsgInfo1.getCode()==BaseUtil.codeStatus){
                            unionMsgInfo = Constant.getGson().fromJson(unionMsgInfo1.toString(), UnionMsgInfo.class);
                            adapter.setData(unionMsgInfo);

                        }

                    }
                });
    }
}
