/*
 * Lets the user compose and publish a post made of text, an optional link, location, viewing
 * permission, one hot keyword and, for video posts, product and download settings, or in edit mode
 * update only the text of an existing post. initView reads the launching intent's fileType and
 * edit extras to choose between an image grid, a video player preview or the edit-only layout, and
 * loads keyword labels from the server. Settings screens are opened with request codes 1 to 4, and
 * onActivityResult stores their answers in fields that initPost later sends. Publishing uploads
 * any selected files first, turns the returned URLs into a JSON array, then calls initPost.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvImageDisplayAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanKeyWords;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.KeywordListApi;
import com.hg.superflight.easyapi.api.PostDynamicApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.SettingItem;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hg.superflight.util.view.player.PrepareView;
import com.hg.superflight.util.view.player.StandardVideoController;
import com.hg.superflight.util.view.player.VodControlView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 发布动态界面
 */
public class PostDynamicActivity extends BaseActivity {

    @BindView(R.id.et_dynamic_content)
    AppCompatEditText etDynamicContent;        //编辑框
    @BindView(R.id.ed_url)
    AppCompatEditText edUrl;                    //跳转链接
    @BindView(R.id.sw_address)
    SettingItem swAddress;                //发布位置
    @BindView(R.id.wr_dynamic)
    WrapRecyclerView wrDynamic;
    @BindView(R.id.si_watch)
    SettingItem siWatch;                  //观看权限
    @BindView(R.id.tv_show_keywords)
    AppCompatTextView tvShowKeywords;
    @BindView(R.id.lv_show_keywords)
    LabelsView lvShowKeywords;              //显示热词标签
    @BindView(R.id.ll_show_keywords)
    LinearLayout llShowKeywords;                //显示热词布局
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.item_post_dynamic_url)
    LinearLayout itemPostDynamicUrl;
    @BindView(R.id.bu_dynamic)
    AppCompatButton buDynamic;
    @BindView(R.id.prepare_view)
    VideoView videoView;
    @BindView(R.id.si_commodity_video)
    SettingItem siCommodityVideo;
    @BindView(R.id.si_video_download)
    SettingItem siVideoDownload;

    /**
     * Set from the location screen's "name" result; stays null if no location was chosen and is
     * sent as null.
     */
    private String address;

    /**
     * 0 public, 1 friends only, 2 paid, as labelled in onActivityResult; price is only filled when
     * this is 2.
     */
    private int viewType = 0;
    private String price = "";
    /**
     * Text of the last tapped keyword label; stays empty if none was tapped.
     */
    private String keyWord = "";
    private String content;
    /**
     * Uploaded file URLs for the post, or an empty array for a text-only post; read by initPost.
     */
    private JSONArray jsonArray;
    private String websiteLink;
    /**
     * Media picked before this screen, passed in under "items"; stays empty for text posts
     * (fileType 0) and in edit mode, so publishing skips the upload.
     */
    private ArrayList<ImageItem> items = new ArrayList<>();
    /**
     * Non-zero means an existing post, identified by the intent's "id" extra, is being edited
     * instead of a new one published.
     */
    private int edit = 0;

    private String shopName;          //商品名称
    private String shopImageUrl;      //商品封面URL
    private String shopPayUrl;        //商品购买链接
    private String shopIntroduce;     //商品介绍
    private String shopPrice;        //商品售价
    private int fileType;                   //上传文件类型0、纯文本1、图片2、视频
    /**
     * Width and height are copied from the first video item only; they stay 0 for image and text
     * posts but are still sent.
     */
    private int width = 0;
    private int height = 0;
    private int isDownload;         //   是否显示下载按钮:0不显示:1显示下载价格
    private String downloadPrice;
    /**
     * Becomes 1 only when the last product result carried a non-empty name.
     */
    private int isShop;                      //是否显示商品


    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_dynamic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // fileType defaults to 1 (images) when the extra is absent.
        fileType = getIntent().getIntExtra("fileType", 1);
        edit = getIntent().getIntExtra("edit", 0);
        if (edit == 0) {
            //如果不是文本动态
            if (fileType != 0) {
                // Expects the launching intent to supply this list whenever fileType is non-zero;
                // it is copied into a new list.
                items = new ArrayList<>(getIntent().getParcelableArrayListExtra("items"));
            }
            switch (fileType) {
                case 1:
                    // Image posts show every picked item in the list.
                    RvImageDisplayAdapter rvImageDisplayAdapter = new RvImageDisplayAdapter(context);
                    rvImageDisplayAdapter.setData(items);
                    wrDynamic.setAdapter(rvImageDisplayAdapter);
                    break;
                case 2:
                    // Video posts use only the first item: its URI gives the cover thumbnail and
                    // playback URL, and its size gives width and height.
                    StandardVideoController controller = new StandardVideoController(context);
                    PrepareView prepareView = new PrepareView(context);//准备播放界面
                    ImageView thumb = prepareView.findViewById(R.id.thumb);  //封面图
                    Glide.with(context).load(items.get(0).getUri())
                            .dontAnimate().into(thumb);
                    controller.addControlComponent(prepareView);//添加准备播放界面
                    // Playback starts only when the start button on the prepare view is tapped.
                    prepareView.startPlay.setOnClickListener(v -> videoView.start());  //开始播放视频
                    controller.addControlComponent(new ErrorView(context)); //错误界面
                    CompleteView completeView = new CompleteView(context);
                    controller.addControlComponent(completeView); //播放完成界面
                    controller.addControlComponent(new TitleView(context));  //标题
                    VodControlView vodControlView = new VodControlView(context);
                    // The full-screen button toggles, so one tap enters and the next leaves full
                    // screen.
                    vodControlView.mFullScreen.setOnClickListener(v -> {
                        if (videoView.isFullScreen()) {
                            Timber.e("关闭全屏");
                            videoView.stopFullScreen();
                        } else {
                            Timber.e("点击全屏");
                            videoView.startFullScreen();
                        }
                    });
                    controller.addControlComponent(vodControlView); //底部常规播放器控制条
                    controller.addControlComponent(new GestureView(context));//滑动控制视图
                    videoView.setUrl(String.valueOf(items.get(0).getUri()));
                    width = items.get(0).width;
                    height = items.get(0).height;
                    Timber.e(width + " / " + height);
                    videoView.setVideoController(controller);
                    // Swaps the image list for the player and reveals the product and download
                    // rows, which only video posts offer.
                    videoView.setVisibility(View.VISIBLE);
                    wrDynamic.setVisibility(View.GONE);
                    siCommodityVideo.setVisibility(View.VISIBLE);
                    siVideoDownload.setVisibility(View.VISIBLE);
                    break;
            }

            // Filled asynchronously by the keyword request callback, which captures this list.
            List<String> words = new ArrayList<>();
            EasyHttp.get(baseActivity)
                    .api(new KeywordListApi())
                    .request(new HttpCallback<BeanKeyWords>(baseActivity) {
                        @Override
                        public void onSucceed(BeanKeyWords bean) {
                            super.onSucceed(bean);
                            if (bean.getCode() == BaseUtil.codeStatus) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    // Only entries whose use status is "0" become labels.
                                    if ("0".equals(bean.getData().get(i).getUseStatus())) {
                                        words.add(bean.getData().get(i).getWord());
                                    }
                                }
                                // The keyword title is only made visible when at least one word
                                // was kept.
                                if (words.size() > 0) {
                                    tvShowKeywords.setVisibility(View.VISIBLE);
                                    // The label provider returns each string itself as the label
                                    // text.
                                    lvShowKeywords.setLabels(words, (label, position, data) -> data);
                                }
                            }
                        }
                    });
            // Each tap overwrites keyWord; there is no way to clear it back to empty.
            lvShowKeywords.setOnLabelClickListener((label, data, position) -> keyWord = label.getText().toString());
        } else {
            // Edit mode hides all options and only prefills the text, since only the text is sent.
            llOptions.setVisibility(View.GONE);
            setTitle("编辑视频");
            etDynamicContent.setText(getIntent().getStringExtra("content"));
        }

    }

    /**
     * Request codes 1 to 4 used here match the cases in onActivityResult.
     */
    @OnClick({R.id.sw_address, R.id.bu_dynamic, R.id.si_watch, R.id.si_commodity_video, R.id.si_video_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //位置
            case R.id.sw_address:
                startActivityForResult(new Intent(context, PositioningActivity.class), 1);
                break;
            //查看权限
            case R.id.si_watch:
                startActivityForResult(new Intent(context, PostViewingPermissionActivity.class), 2);
                break;
            case R.id.si_commodity_video:
                Intent intent = new Intent(context, PostCommodityVideoActivity.class);
                // If a product was already added, its values are passed back with type 1 so the
                // product screen opens prefilled.
                if (!TextUtils.isEmpty(shopName)) {
                    intent.putExtra("type", 1);
                    intent.putExtra("shopName", shopName);
                    intent.putExtra("shopPrice", shopPrice);
                    intent.putExtra("shopImageUrl", shopImageUrl);
                    intent.putExtra("shopPayUrl", shopPayUrl);
                    intent.putExtra("shopIntroduce", shopIntroduce);
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.si_video_download:
                startActivityForResult(new Intent(context, PostPaidDownloadsActivity.class), 4);
                break;
            //发布
            case R.id.bu_dynamic:
                // Stored in a field because initPost reads it later, after the asynchronous
                // upload.
                content = etDynamicContent.getText().toString();
                if (edit == 0) {
                    // The empty-content check applies only when publishing; edit mode sends the
                    // text even if empty.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("内容不能为空");
                        return;
                    }
                    // With media, files are uploaded first and the post is sent only after the
                    // upload returns URLs.
                    if (items.size() != 0) {
                        showLoading("发布动态中...");
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            files.add(new File(items.get(i).getPath()));
                        }
                        EasyHttp.post(baseActivity)
                                .api(new AppUploadFileApi(files))
                                .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                                    @Override
                                    public void onSucceed(BeanUploadFile bean) {
                                        super.onSucceed(bean);
                                        Log.e("yn_post", "onSucceed == " + bean.toString());
                                        if (bean.getCode() == BaseUtil.codeStatus) {
                                            if (bean.getData().size() > 0) {
                                                Timber.e("文件上传完成");
                                                // Copies the returned URLs into an array for the
                                                // JSONArray constructor; two URLs "a" and "b" become
                                                // ["a","b"].
                                                List<String> strList = new ArrayList<>(bean.getData());
                                                String[] strings = new String[strList.size()];
                                                for (int i = 0; i < strList.size(); i++) {
                                                    strings[i] = strList.get(i);
                                                }
                                                try {
                                                    jsonArray = new JSONArray(strings);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // The link is read when the upload finishes, not
                                                // when the button was pressed.
                                                websiteLink = edUrl.getText().toString();
                                                initPost();
                                            } else {
                                                // If the upload returns no URLs, no post is sent.
                                                Timber.e("上传文件未返回");
                                            }
                                        } else {
                                            ToastUtils.show(bean.getMsg());
                                        }
                                    }
                                });
                    } else {
                        // A text-only post sends an empty JSON array, "[]".
                        showLoading("发布动态中...");
                        jsonArray = new JSONArray();
                        websiteLink = edUrl.getText().toString();
                        initPost();
                    }
                } else {
                    // Editing sends the token, the intent's "id" and the current text; a success
                    // code sets RESULT_OK and closes the screen, and any other code leaves it open
                    // with no message.
                    BaseUtil.getBasisProtocol()
                            .editDynamic(BaseUtil.getToken(), getIntent().getStringExtra("id"), etDynamicContent.getText().toString())
                            .enqueue(new Callback<BeanPublic>() {
                                @Override
                                public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                    if (BaseUtil.isObject(response.body())) {
                                        Timber.d(response.body().toString());
                                        if (response.body().getCode() == BaseUtil.codeStatus) {
                                            ToastUtils.show("编辑成功");
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BeanPublic> call, Throwable t) {
                                    t.printStackTrace();
                                    // On network failure the loading state is ended and an error
                                    // toast shown.
                                    showComplete();
                                    ToastUtils.show(R.string.loading_error);
                                }
                            });
                }
                break;
        }
    }

    /**
     * 发布动态
     */
    private void initPost() {
        Timber.e("jsonArray:%s", jsonArray.toString());
        // Arguments are positional; note height is passed before width, and fields never set by a
        // settings screen go out as null or their defaults.
        PostDynamicApi api = new PostDynamicApi(content, address, jsonArray.toString(),
                String.valueOf(viewType), price, websiteLink, keyWord, height, width,
                isDownload, downloadPrice, isShop,  shopName, shopImageUrl, shopPrice, shopPayUrl, shopIntroduce);
        EasyHttp.post(baseActivity)
                .api(api)
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic bean) {
                        super.onSucceed(bean);
                        // On success the caller receives RESULT_OK and this screen closes;
                        // otherwise a failure toast is shown and the screen stays open.
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            ToastUtils.show("发布成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.show("发布失败");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent is applied; a null intent is only
        // logged.
        if (BaseUtil.isObject(data)) {
            switch (requestCode) {
                case 1:
                    address = data.getStringExtra("name");
                    swAddress.setRightText(address);
                    break;
                case 2:
                    // Missing viewType falls back to 0 (public).
                    viewType = data.getIntExtra("viewType", 0);
                    switch (viewType) {
                        case 0:
                            siWatch.setRightText("公开");
                            break;
                        case 1:
                            siWatch.setRightText("好友可见");
                            break;
                        case 2:
                            // price is only updated for paid visibility, so switching back to 0 or
                            // 1 keeps any earlier price in the field.
                            price = data.getStringExtra("price");
                            siWatch.setRightText("付费可见\n付费金额：" + data.getStringExtra("price") + "元");
                            break;
                    }
                    break;
                case 3:
                    shopName = data.getStringExtra("shopName");
                    shopPrice = data.getStringExtra("shopPrice");
                    shopImageUrl = data.getStringExtra("shopImageUrl");
                    shopPayUrl = data.getStringExtra("shopPayUrl");
                    shopIntroduce = data.getStringExtra("shopIntroduce");
                    // An empty product name marks the product as not added and resets isShop to 0.
                    if (!TextUtils.isEmpty(shopName)) {
                        ToastUtils.show("已添加商品信息");
                        siCommodityVideo.setRightText("已添加");
                        isShop = 1;
                    } else {
                        siCommodityVideo.setRightText("未添加");
                        isShop = 0;
                    }
                    break;
                case 4:
                    isDownload = data.getIntExtra("isDownload", 0);
                    downloadPrice = data.getStringExtra("downloadPrice");
                    // isDownload 0 shows the off label; otherwise the price decides the label,
                    // e.g. "0" gives free download and "5" gives paid download with 5 yuan.
                    if (isDownload == 0) {
                        siVideoDownload.setRightText("关闭");
                    } else if (Double.parseDouble(downloadPrice) <= 0) {
                        siVideoDownload.setRightText("免费下载");
                    } else {
                        siVideoDownload.setRightText("付费下载\n付费金额：" + downloadPrice + "元");
                    }
                    break;
            }
        } else {
            Timber.e("data为空");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released each time the screen pauses, whether or not a video was set.
        videoView.release();
    }

}
