/*
 * Shows the news list. initView sets up RvNewsAdapter on the WrapRecyclerView with a click
 * handler, and initData shows a loading message and requests NewsApi. The data reaches the adapter
 * only when the response code equals BaseUtil.codeStatus. Clicking a row opens NewsDetailsActivity
 * with that item's id under the "id" extra.
 */
package com.hg.superflight.activity;

import android.content.Intent;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvNewsAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanNews;
import com.hg.superflight.easyapi.api.NewsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.wr_news)
    WrapRecyclerView wrNews;
    private RvNewsAdapter rvNewsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        rvNewsAdapter = new RvNewsAdapter(context);

        rvNewsAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            Intent intent = new Intent(context, NewsDetailsActivity.class);
            // The id is read from the adapter's current data at the clicked position;
            // NewsDetailsActivity reads this key with getIntExtra, so the id must be put as an
            // int.
            intent.putExtra("id", rvNewsAdapter.getData().get(position).getId());
            startActivity(intent);
        });

        wrNews.setAdapter(rvNewsAdapter);
    }


    @Override
    public void initData() {
        showLoading("获取新闻列表");
        EasyHttp.get(this)
                .api(new NewsApi())
                .request(new HttpCallback<BeanNews>(this) {
                    @Override
                    public void onSucceed(BeanNews bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            rvNewsAdapter.setData(bean.getData());
                        }
                    }
                });
    }
}
