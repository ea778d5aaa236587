/*
 * Shows a grid of friends' head pictures for the id passed as the "joinId" extra. initView
 * attaches an empty GridViewHeadPicAdapter and then requests the first page right away. A
 * successful reply is parsed with Gson into FriendsSimpleInfo and passed whole to the adapter. A
 * network error shows a loading-error toast.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.GridViewHeadPicAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.FriendsSimpleInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class ShowFriendsHeadpicActivity extends BaseActivity {

    @BindView(R.id.gv_headpic)
    GridView gvHeadpic;
    private GridViewHeadPicAdapter gridViewHeadPicAdapter;

    /**
     * The argument named type is stored as the joinId extra, which the request sends back to the
     * server.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ShowFriendsHeadpicActivity.class);
        intent.putExtra("joinId", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        gridViewHeadPicAdapter = new GridViewHeadPicAdapter(context);
        gvHeadpic.setAdapter(gridViewHeadPicAdapter);
        getFriendsSimpleInfoList();
    }

    private void getFriendsSimpleInfoList() {
        Map<String,Object> params=new HashMap<>();
        params.put("joinId",getIntent().getStringExtra("joinId"));
        // Only page 1 is ever requested; the screen has no paging.
        params.put("pageNo",1);
        NetWorkUtil.getInstance().getFriendsSimpleInfoList(BaseUtil.getToken(), params, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                FriendsSimpleInfo friendsSimpleInfo = Constant.getGson().fromJson(result.toString(), FriendsSimpleInfo.class);
                // When status is false, the grid keeps its previous contents, which start out
                // empty.
                if(friendsSimpleInfo.isStatus()){
                    gridViewHeadPicAdapter.setData(friendsSimpleInfo);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.loading_error);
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
    protected int getLayoutId() {
        return R.layout.activity_show_friends_headpic;
    }

    @Override
    protected void initData() {

    }
}
