/*
 * Collects a product's name, price, description and picture, plus an optional payment image,
 * checks them, and returns them to the calling screen as result extras. initView fills the form.
 * With type 1 it first fills it from intent extras that hold server-relative image paths. With
 * either type it then shows the payment image, id and name stored in mmkv. The image pickers
 * replace shopImageUrl or shopPayUrl with a local file path. On confirm, type 0 uploads the local
 * files and swaps in the server paths before isSuccess returns them, while type 1 returns the
 * fields directly.
 */
package com.hg.superflight.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostCommodityVideoActivity extends BaseActivity {


    @BindView(R.id.ed_product_name)
    AppCompatEditText edProductName;
    @BindView(R.id.ed_commodity_price)
    AppCompatEditText edCommodityPrice;
    @BindView(R.id.cv_select_product)
    CardView cvSelectProduct;
    @BindView(R.id.iv_product_picture)
    AppCompatImageView ivProductPicture;
    @BindView(R.id.iv_digital_pay_update)
    AppCompatImageView ivDigitalPayUpdate;
    @BindView(R.id.iv_digital_pay_pic)
    AppCompatImageView ivDigitalPayPic;
    @BindView(R.id.bt_determine_dynamic_products)
    AppCompatButton btDetermineDynamicProducts;
    @BindView(R.id.ed_commodity_digital_id)
    AppCompatEditText ed_commodity_product_id;
    @BindView(R.id.ed_commodity_digital_name)
    AppCompatEditText ed_commodity_product_name;
    @BindView(R.id.ed_commodity_product_des)
    AppCompatEditText ed_commodity_product_des;
    @BindView(R.id.tv_default_pay_tag)
    AppCompatTextView tvDefaultPayTag;
    /**
     * Form state shared by initView, the picker callbacks and the confirm handler. Image fields
     * hold a local file path after a pick, a server-relative path from the intent or upload, or,
     * for shopPayUrl after a single-file upload, a path with the server base URL already prefixed.
     * shopPayUrl starts empty so confirm can tell whether a payment image was picked.
     */
    private String shopName, shopPrice, shopImageUrl,shopPayUrl="",shopIntroduce;
    /**
     * Read from the intent with a default of 0; only 1 triggers prefilling, and the picture
     * preview and confirm branch test for 0.
     */
    private int type=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_commodity_video;
    }

    @Override
    protected void initView() {
        type=getIntent().getIntExtra("type",0);
        if (1==type){
            shopName=getIntent().getStringExtra("shopName");
            shopPrice=getIntent().getStringExtra("shopPrice");
            shopImageUrl=getIntent().getStringExtra("shopImageUrl");
            edProductName.setText(shopName);  edCommodityPrice.setText(shopPrice);
            ed_commodity_product_des.setText(shopIntroduce);
            // Image paths passed in the intent are relative, so the server base URL is prefixed
            // before Glide loads them.
            Glide.with(context).load(WapConstant.getUrl()+shopImageUrl).dontAnimate().into(ivProductPicture);
            ivProductPicture.setVisibility(View.VISIBLE);
        }
        String digitalPayUrl = mmkv.decodeString("digitalPayUrl");
        // The base URL is prefixed only to a non-empty stored path; with no stored payment image,
        // the load falls back to the bt_update_pay error drawable.
        if (!TextUtils.isEmpty(digitalPayUrl)) digitalPayUrl=WapConstant.getUrl() + digitalPayUrl;
        ivDigitalPayPic.setClickable(true);
        Glide.with(context).load(digitalPayUrl).dontAnimate().error(R.mipmap.bt_update_pay).into(ivDigitalPayPic);
        // The update button stays hidden and the picture is shown instead; both ids share one case
        // in onViewClicked, so tapping the picture opens the same picker.
        ivDigitalPayUpdate.setVisibility(View.GONE);ivDigitalPayPic.setVisibility(View.VISIBLE);

        String digitalId = mmkv.decodeString("digitalId");
        String digitalName = mmkv.decodeString("digitalName");
        ed_commodity_product_id.setText(digitalId);ed_commodity_product_name.setText(digitalName);

    }

    private void reBindView(String shopPayUrl){
        Glide.with(context).load(shopPayUrl).dontAnimate().into(ivDigitalPayPic);
        ivDigitalPayPic.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_determine_dynamic_products, R.id.cv_select_product,R.id.iv_product_picture, R.id.iv_digital_pay_update,R.id.iv_digital_pay_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_select_product:
                // The picker is asked for one image, so only index 0 is read; its file path is
                // kept for a later upload and its URI drives the preview.
                BaseUtil.getImagePickerImage(1).pick(PostCommodityVideoActivity.this, images -> {
                    shopImageUrl = images.get(0).getPath();
                    ivProductPicture.setImageURI(images.get(0).getUri());
                    ivProductPicture.setVisibility(View.VISIBLE);
                });
                break;
            case R.id.iv_product_picture:
                // type 0 passes the stored path unchanged, while other types prefix the server
                // base URL for the viewer.
                if (type==0){
                    ImageActivity.start(context,shopImageUrl);
                }else {
                    ImageActivity.start(context,WapConstant.getUrl()+shopImageUrl);
                }

                break;
            case R.id.iv_digital_pay_pic:
            case R.id.iv_digital_pay_update:
                // Picking only records the local path and previews it; the file is uploaded on
                // confirm, and only when type is 0.
                BaseUtil.getImagePickerImage(1).pick(PostCommodityVideoActivity.this, images -> {
                    shopPayUrl=images.get(0).getPath();
                    Log.i("yn_url","shopPayUrl == "+shopPayUrl);
                    Glide.with(context).load(shopPayUrl).placeholder(R.mipmap.payment_digital).error(R.mipmap.bt_update_pay).into(ivDigitalPayPic);
                });
                break;
            case R.id.bt_determine_dynamic_products:
                shopName=edProductName.getText().toString();shopPrice=edCommodityPrice.getText().toString();
                shopIntroduce=ed_commodity_product_des.getText().toString();
                // Checks run in this order and the first failure shows a toast and keeps the
                // screen open: name present, price present, price above zero (e.g. "0" or "-5" is
                // rejected, "12.5" passes), picture chosen.
                if (TextUtils.isEmpty(shopName)){
                    ToastUtils.show("请输入商品名称");
                    return;
                }else if (TextUtils.isEmpty(shopPrice)){
                    ToastUtils.show("请输入商品价格");
                    return;
                }else if (Double.parseDouble(shopPrice)<=0){
                    ToastUtils.show("商品价格不能为0");
                    return;
                }else if (TextUtils.isEmpty(shopImageUrl)){
                    ToastUtils.show("请选择商品图片");
                    return;
                }
                if (type==0){
                    // New product: upload the local images first, then return the server paths
                    List<File> uploadList=new ArrayList<>();
                    // The product picture always goes first and the payment image, if any, second,
                    // because onSucceed maps returned index 0 and 1 back to these fields.
                    uploadList.add(new File(shopImageUrl));
                    if (!TextUtils.isEmpty(shopPayUrl)){
                        uploadList.add(new File(shopPayUrl));
                    }
                    showLoading("正在保存商品信息");
                    EasyHttp.post(baseActivity)
                            .api(new AppUploadFileApi(uploadList))
                            .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                                @Override
                                public void onSucceed(BeanUploadFile result) {
                                    super.onSucceed(result);
                                    // The upload counts as successful only when the response code
                                    // equals BaseUtil.codeStatus; otherwise the server message is
                                    // shown.
                                    if (result.getCode()==BaseUtil.codeStatus){
                                        if (result.getData().size()>0){
                                            shopImageUrl=result.getData().get(0);
                                            // Two returned paths mean a payment image was
                                            // uploaded, so index 1 is used. With one path, none
                                            // was picked, so the stored digitalPayUrl with the
                                            // base URL prefixed is returned. Example: one file
                                            // sent gives a data size of 1, taking the else branch.
                                            if (result.getData().size()>1){
                                                shopPayUrl=result.getData().get(1);
                                            }else {
                                                shopPayUrl=WapConstant.getUrl() + mmkv.decodeString("digitalPayUrl");
                                            }
                                            Log.i("yn_url","shopImageUrl == "+shopImageUrl);
                                            Log.i("yn_url","shopPayUrl == "+shopPayUrl);
                                            isSuccess();
                                        }else {
                                            ToastUtils.show("商品信息保存失败,请重试");
                                        }
                                    }else {
                                        ToastUtils.show(result.getMsg());
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    // Nothing extra is done here beyond the HttpCallback base
                                    // handling, so the screen stays open with its fields
                                    // unchanged.
                                    super.onFail(e);
                                }
                            });
                }else {
                    // Type 1 returns the values as entered, without any upload.
                    isSuccess();
                }
                 break;
        }
    }

    /**
     * Writes the current fields into the activity's own launch intent, returns it with RESULT_OK,
     * and closes; callers read the extras under these keys.
     */
    private void isSuccess(){
        getIntent().putExtra("shopName",shopName);
        getIntent().putExtra("shopPrice",shopPrice);
        getIntent().putExtra("shopImageUrl",shopImageUrl);
        getIntent().putExtra("shopPayUrl",shopPayUrl);
        getIntent().putExtra("shopIntroduce",shopIntroduce);
        setResult(RESULT_OK, getIntent());
        finish();
    }

}
