/*
 * Loads one news item by the "id" extra and renders its rich-text HTML into tvNewShow. initData
 * sets RichText's cache directory before any load, shows a loading message and requests
 * NewsByIdApi. When the code matches BaseUtil.codeStatus, the HTML from getRichTextEditor is
 * rendered. A missing extra sends id 0.
 */
package com.hg.superflight.activity;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanNewsDetails;
import com.hg.superflight.easyapi.api.NewsByIdApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zzhoujay.richtext.RichText;

public class NewsDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_new_show)
    AppCompatTextView tvNewShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public void initData() {
        RichText.initCacheDir(context);
        showLoading("获取新闻详情");
        EasyHttp.get(this)
                .api(new NewsByIdApi(getIntent().getIntExtra("id",0)))
                .request(new HttpCallback<BeanNewsDetails>(this) {
                    @Override
                    public void onSucceed(BeanNewsDetails bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            RichText.fromHtml(bean.getData().getRichTextEditor())
                                    .singleLoad(false)
                                    .into(tvNewShow);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
    }
}
