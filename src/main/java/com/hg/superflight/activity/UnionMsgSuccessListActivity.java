/*
 * Shows the alliance messages of type WapConstant.TYPE_APPLY_UNION_SUCCESS and opens the shared
 * detail screen for a tapped row. It follows the same flow as UnionMsgListActivity: initView
 * installs the adapter and the click handler, then requests page 1 of that type. A reply with the
 * success code is stored and passed to the adapter.
 */
package com.hg.superflight.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.UnionMsgSuccessAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AllianceNewsListApi;
import com.hg.superflight.entity.UnionMsgSuccessInfo;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class UnionMsgSuccessListActivity extends BaseActivity {

    @BindView(R.id.lv_union_success)
    ListView lvUnionSuccess;
    private UnionMsgSuccessAdapter adapter;
    private UnionMsgSuccessInfo unionMsgSuccessInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_msg_success_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        adapter = new UnionMsgSuccessAdapter(context);
        lvUnionSuccess.setAdapter(adapter);
        lvUnionSuccess.setOnItemClickListener((adapterView, view, i, l) -> {
            // Uses the same id mapping as the other list: the entry's alliance id for agree and
            // refuse, and the entry's own id as the message id.
            UnionBusinessDetailActivity.start(context,unionMsgSuccessInfo.getData().getList().get(i).getAllianceId(),unionMsgSuccessInfo.getData().getList().get(i).getId());
        });
        getUnionMsgSuccessInfo();
    }

    private void getUnionMsgSuccessInfo() {
        EasyHttp.get(baseActivity)
                .api(new AllianceNewsListApi(1, WapConstant.TYPE_APPLY_UNION_SUCCESS))
                .request(new HttpCallback<UnionMsgSuccessInfo>(baseActivity) {
                    @Override
                    public void onSucceed(UnionMsgSuccessInfo unionMsgSuccessInfo1) {
                        super.onSucceed(unionMsgSuccessInfo1);
                        // Any other code leaves unionMsgSuccessInfo null and skips
                        // adapter.setData. A reply that passes is converted to a string and parsed
                        // by Gson again.
                        if (unionMsgSuccessInfo1.getCode()==BaseUtil.codeStatus){
                            unionMsgSuccessInfo = Constant.getGson().fromJson(unionMsgSuccessInfo1.toString(), UnionMsgSuccessInfo.class);
                            adapter.setData(unionMsgSuccessInfo);
                        }
                    }
                });
    }
}
