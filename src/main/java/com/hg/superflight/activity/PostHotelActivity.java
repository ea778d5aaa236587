/*
 * Collects a hotel listing (name, phone, location, price, room level, description, one cover image
 * and up to nine detail images) and publishes it in two network steps. Tapping the location row
 * opens PositioningActivity, and its result fills the address text and the latlng field. The image
 * pickers store local paths in cover and images. On publish the inputs are checked in a fixed
 * order and all image files are uploaded in one request. PostHotelApi is called with the returned
 * paths only after that upload succeeds, and a successful post closes the screen.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvImageDisplayAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.PostHotelApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PostHotelActivity extends BaseActivity {
    @BindView(R.id.ed_Hotel_name)
    AppCompatEditText edHotelName;
    @BindView(R.id.ll_Hotel_name)
    LinearLayout llHotelName;
    @BindView(R.id.ed_Hotel_phone)
    AppCompatEditText edHotelPhone;
    @BindView(R.id.ll_Hotel_phone)
    LinearLayout llHotelPhone;
    @BindView(R.id.ed_ph_dw)
    AppCompatEditText edPhDw;
    @BindView(R.id.ll_Positioning)
    LinearLayout llPositioning;
    @BindView(R.id.ll_Hotel_address)
    LinearLayout llHotelAddress;
    @BindView(R.id.ed_Hotel_price)
    AppCompatEditText edHotelPrice;
    @BindView(R.id.ll_Order_quantity)
    LinearLayout llOrderQuantity;
    @BindView(R.id.sp_room_type)
    Spinner spRoomType;
    @BindView(R.id.ll_Room_star)
    LinearLayout llRoomStar;
    @BindView(R.id.ll_ph)
    LinearLayout llPh;
    @BindView(R.id.iv_hotel_cover)
    AppCompatImageView ivHotelCover;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.ed_introduce)
    AppCompatEditText edIntroduce;
    @BindView(R.id.bu_publish)
    AppCompatButton buPublish;
    @BindView(R.id.cv_hotel_cover)
    CardView cvHotelCover;
    @BindView(R.id.cv_hotel_images)
    CardView cvHotelImages;
    @BindView(R.id.rv_hotel_image)
    RecyclerView rvHotelImage;
    /**
     * Detail images from the last pick. This stays null until the nine-image picker returns, and
     * each new pick replaces the whole list rather than adding to it.
     */
    private List<ImageItem> images = null;
    /**
     * Room level sent to PostHotelApi as a one-based string; only the spinner listener writes it.
     */
    private String level;
    /**
     * Uploaded detail-image paths as a JSON array, rebuilt on each successful upload.
     */
    private JSONArray jsonArray;
    /**
     * Uploaded cover path with WapConstant.getUrl() put in front of it.
     */
    private String coverImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_hotel;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

        spRoomType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions start at zero, so position 0 becomes "1" and position 2
                // becomes "3".
                level = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.bu_publish, R.id.cv_hotel_cover, R.id.cv_hotel_images, R.id.ll_Positioning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Positioning:
                // Request code 1 starts the location screen; onActivityResult reads its "name" and
                // "latLng" extras.
                startActivityForResult(new Intent(context, PositioningActivity.class), 1);
                break;
            case R.id.cv_hotel_cover:
                // Single-image pick: only the first result is used. Its file path is kept in cover
                // for the upload, and its URI is shown in the preview, which is made visible.
                BaseUtil.getImagePickerImage(1).pick(this, dest -> {
                    cover = dest.get(0).getPath();
                    ivHotelCover.setImageURI(dest.get(0).getUri());
                    ivHotelCover.setVisibility(View.VISIBLE);
                });
                break;
            case R.id.cv_hotel_images:
                // Up to nine images. A new adapter is built for each pick, so the RecyclerView
                // shows exactly the latest selection.
                BaseUtil.getImagePickerImage(9).pick(this, arrayList1 -> {
                    RvImageDisplayAdapter adapter = new RvImageDisplayAdapter(context);
                    adapter.setData(arrayList1);
                    images = arrayList1;
                    // Paths are collected once, so tapping an item opens ImageActivity at that
                    // position over the whole picked set.
                    final ArrayList<String> path = new ArrayList<>();
                    for (int i = 0; i < arrayList1.size(); i++) {
                        path.add(String.valueOf(arrayList1.get(i).getPath()));
                    }
                    adapter.setOnItemClickListener((adapter1, itemView, position) -> ImageActivity.start(context, path, position));
                    rvHotelImage.setAdapter(adapter);
                    rvHotelImage.setVisibility(View.VISIBLE);
                });
                break;
            case R.id.bu_publish:
                // These values are captured by the nested upload callback and sent unchanged to
                // PostHotelApi.
                String name = edHotelName.getText().toString();
                String address = edPhDw.getText().toString();
                String phone = edHotelPhone.getText().toString();
                String price = edHotelPrice.getText().toString();
                String content = edIntroduce.getText().toString();
                // Checks run in the order name, phone, address, price, cover, detail images. The
                // first one that fails shows its prompt and returns before any upload starts.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入酒店名称");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入酒店电话");
                    return;

                }
                // Typed address text alone is not enough, because latlng is set only from a
                // location result.
                if (TextUtils.isEmpty(address) || latlng == null) {
                    ToastUtils.show("请选择酒店地址");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show("请输入酒店价格");
                    return;
                }

                if (TextUtils.isEmpty(cover)) {
                    ToastUtils.show("选择封面图片");
                    return;
                }
                if (images == null || images.size() == 0) {
                    ToastUtils.show("选择详情图片");
                    return;
                }
                // The cover goes first, then the detail images in picked order, and the response
                // is read with the same layout. With a cover and three detail images, four files
                // are sent.
                List<File> files = new ArrayList<>();
                files.add(new File(cover));
                for (int i = 0; i < images.size(); i++) {
                    files.add(new File(images.get(i).getPath()));
                }
                showLoading("发布酒店中...");
                EasyHttp.post(baseActivity)
                        .api(new AppUploadFileApi(files))
                        .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                            @Override
                            public void onSucceed(BeanUploadFile bean) {
                                super.onSucceed(bean);
                                if (bean.getCode() == BaseUtil.codeStatus) {
                                    // An empty data list with a success code ends the flow without
                                    // posting the hotel or showing a message.
                                    if (bean.getData().size() > 0) {

                                        // Entry 0 is taken as the cover and gets the base URL;
                                        // entries 1 onward stay as returned. For data [c, a, b, d]
                                        // this gives coverImage = base + c and jsonArray
                                        // ["a","b","d"].
                                        coverImage = WapConstant.getUrl() + bean.getData().get(0);
                                        List<String> data = new ArrayList<>();
                                        for (int i = 1; i < bean.getData().size(); i++) {
                                            data.add(bean.getData().get(i));
                                        }

                                        // The list is copied to a String[] because this JSONArray
                                        // constructor takes an array object and adds each element.
                                        String[] strings = new String[data.size()];
                                        for (int i = 0; i < data.size(); i++) {
                                            strings[i] = data.get(i);
                                        }
                                        try {
                                            jsonArray = new JSONArray(strings);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // The post runs only inside the upload success path, so
                                        // the hotel is never posted before its images are
                                        // uploaded. Latitude and longitude are sent as decimal
                                        // strings.
                                        EasyHttp.post(baseActivity)
                                                .api(new PostHotelApi(name, address, phone, price, level, content, String.valueOf(latlng.latitude), String.valueOf(latlng.longitude), coverImage, jsonArray.toString()))
                                                .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                    @Override
                                                    public void onSucceed(BeanPublic bean) {
                                                        super.onSucceed(bean);
                                                        // Only the server's success code closes the screen;
                                                        // any other code leaves the form filled for another
                                                        // attempt.
                                                        if (bean.getCode() == BaseUtil.codeStatus) {
                                                            ToastUtils.show("发布成功");
                                                            finish();
                                                        } else {
                                                            ToastUtils.show("发布失败");
                                                        }
                                                    }
                                                });


                                    }

                                } else {
                                    ToastUtils.show(bean.getMsg());
                                }
                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * Starts empty rather than null, so the isEmpty check on publish catches a missing cover pick.
     */
    private String cover = "";
    /**
     * Set only from the location result and null until then, which blocks publishing.
     */
    private LatLng latlng;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent that BaseUtil.isObject accepts fills the address text and
        // coordinates, whatever the request or result code.
        if (BaseUtil.isObject(data)) {
            edPhDw.setText(data.getStringExtra("name"));
            latlng = data.getParcelableExtra("latLng");
        }
    }
}
