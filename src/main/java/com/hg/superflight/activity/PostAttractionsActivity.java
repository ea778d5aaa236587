/*
 * Screen for publishing a new attraction. The user fills in name, phone, prices, details and
 * precautions, and picks a level and a ticket type from two spinners. They also pick opening and
 * closing times, an address with coordinates through LocationActivity, one cover image and up to
 * nine detail images. Spinner callbacks, picker callbacks and onActivityResult store their results
 * in fields, and the submit branch reads those fields later. On submit the required inputs are
 * checked, all image files are uploaded in one request, and the returned server paths plus the
 * form values go out in a second request; the screen closes when that request reports success.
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
import androidx.appcompat.widget.AppCompatTextView;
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
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.PostAttractionsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.view.DatePickView.CustomDatePicker;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class PostAttractionsActivity extends BaseActivity {

    @BindView(R.id.sp_room_Attraction_type)
    Spinner spRoomAttractionType;
    @BindView(R.id.iv_attraction_cover)
    AppCompatImageView ivAttractionCover;
    @BindView(R.id.et_Attractions)
    AppCompatEditText etAttractions;
    @BindView(R.id.et_original_price)
    AppCompatEditText etOriginalPrice;
    @BindView(R.id.et_ticket_price)
    AppCompatEditText etTicketPrice;
    @BindView(R.id.tv_opening_hours)
    AppCompatTextView etOpeningHours;
    @BindView(R.id.tv_closing_time)
    AppCompatTextView etClosingTime;
    @BindView(R.id.bu_post_attractions)
    AppCompatButton buPostAttractions;
    @BindView(R.id.et_pa_attraction_name)
    AppCompatEditText etPaAttractionName;
    @BindView(R.id.et_pa_attractions_phone)
    AppCompatEditText etPaAttractionsPhone;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.sp_tickets_Attraction_type)
    Spinner spTicketsAttractionType;
    @BindView(R.id.et_precautions)
    AppCompatEditText etPrecautions;
    @BindView(R.id.cv_attraction_cover)
    CardView cvAttractionCover;
    @BindView(R.id.cv_attraction_images)
    CardView cvAttractionImages;
    @BindView(R.id.rv_attraction_image)
    RecyclerView rvAttractionImage;
    @BindView(R.id.tv_pa_address)
    AppCompatTextView tvPaAddress;
    /**
     * Rebuilt on every time-field click, so it only ever refers to the picker opened most
     * recently.
     */
    private CustomDatePicker mCustomDatePicker;
    /**
     * Time captured in initView in yyyy-MM-dd HH:mm form. It serves both as the latest selectable
     * time and as the time the pickers open on.
     */
    private String currentTime;
    /**
     *格式化时间
     */
    private SimpleDateFormat sdf;
    /**
     * One-based position of the chosen ticket-type item, as text; set only by the spinner listener
     * in initData.
     */
    private String ticketType;
    /**
     * Local path of the chosen cover. It stays empty until an image is picked, and submit treats
     * empty as "no cover".
     */
    private String cover = "";
    /**
     * Detail images from the latest pick. It is null until then, and each new pick replaces the
     * whole list.
     */
    private List<ImageItem> images = null;
    /**
     * One-based position of the chosen attraction-level item, as text.
     */
    private String level;
    /**
     * Server paths of the detail images as a JSON array, built only after the upload succeeds.
     */
    private JSONArray jsonArray;
    /**
     * Server path of the cover, taken from the first entry of the upload response.
     */
    private String coverImage;
    /**
     * Coordinates returned from the address picker. This stays null until an address has been
     * chosen there.
     */
    private LatLng latLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_attractions;
    }

    @Override
    protected void initView() {
        // The locale is fixed so the format does not change with the device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        currentTime = sdf.format(new Date());
    }

    @Override
    public void initData() {
        //景点级别监听
        spRoomAttractionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Spinner positions are zero-based, so the first item gives "1" and the third
                // gives "3".
                level = String.valueOf(arg2+1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //门票类型 监听
        spTicketsAttractionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Same one-based mapping as the level spinner.
                ticketType = String.valueOf(arg2+1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @OnClick({R.id.tv_opening_hours,R.id.ll_select_address,R.id.cv_attraction_images,
            R.id.bu_post_attractions, R.id.tv_closing_time,R.id.cv_attraction_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:// 选择地址
                // Request code 1 matches the check in onActivityResult, which reads the address
                // text and coordinates back.
                Intent intent = new Intent(context,LocationActivity.class);
                intent.putExtra("type",4);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_opening_hours:// 开始时间
                // The selectable range runs from 2015-01-01 00:00 up to the time captured in
                // initView.
                mCustomDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间

                        // Keeps only the time part. For a picked value like "2015-01-01 08:30",
                        // the characters from index 11 give "08:30".
                        etOpeningHours.setText(time.substring(11));

                    }
                }, "2015-01-01 00:00", currentTime);
                // 显示时和分
                mCustomDatePicker.showSpecificTime(true);
                mCustomDatePicker.setIsLoop(false);
                mCustomDatePicker.show(currentTime); // 显示
                break;
            case R.id.tv_closing_time:// 结束时间
                mCustomDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间

                        // Same trimming as for the opening time, leaving only hour and minute.
                        etClosingTime.setText(time.substring(11));

                    }
                }, "2015-01-01 00:00", currentTime);
                // 显示时和分
                mCustomDatePicker.showSpecificTime(true);
                mCustomDatePicker.setIsLoop(false);
                mCustomDatePicker.show(currentTime); // 显示
                break;
            case R.id.cv_attraction_cover:// 设置景点标题图
                // The picker is limited to one image, so only item 0 is read. Its path is kept for
                // the upload, and its URI is shown in the preview.
                BaseUtil.getImagePickerImage(1).pick(this, items -> {
                    cover = items.get(0).getPath();
                    ivAttractionCover.setImageURI(items.get(0).getUri());
                    ivAttractionCover.setVisibility(View.VISIBLE);
                });
                break;
            case R.id.cv_attraction_images:// 选择详情图片
                // Allows up to nine detail images. A new adapter is built on each pick, so the
                // previous selection is fully replaced.
                BaseUtil.getImagePickerImage(9).pick(this, items -> {
                    RvImageDisplayAdapter adapter = new RvImageDisplayAdapter(context);
                    adapter.setData(items);
                    this.images = items;
                    // Collects each image's URI as text so a tap on any thumbnail opens the
                    // full-size viewer at that position.
                    ArrayList<String> uris = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        uris.add(String.valueOf(items.get(i).getUri()));
                    }
                    adapter.setOnItemClickListener((recyclerView, itemView, position) -> ImageActivity.start(context, uris, position));
                    rvAttractionImage.setAdapter(adapter);
                    rvAttractionImage.setVisibility(View.VISIBLE);

                });
                break;
            case R.id.bu_post_attractions:// 确定
                String attractions_name = etPaAttractionName.getText().toString();
                String attractions_phone = etPaAttractionsPhone.getText().toString();
                String attractions_address = tvPaAddress.getText().toString();
                String details = etAttractions.getText().toString();

                // Checks run in order and stop at the first failure, so each tap shows one prompt.
                // Details, times and precautions are not checked and may be sent empty.
                if (TextUtils.isEmpty(attractions_name)) {
                    ToastUtils.show("请输入景点名称");
                    return;
                }
                if (TextUtils.isEmpty(attractions_phone)) {
                    ToastUtils.show("请输入景点电话");
                    return;
                }
                if (TextUtils.isEmpty(attractions_address)) {
                    ToastUtils.show("请输入景点地址");
                    return;
                }

                String attractions_original = etOriginalPrice.getText().toString();
                String ticket_price = etTicketPrice.getText().toString();
                if (TextUtils.isEmpty(attractions_original)) {
                    ToastUtils.show("请输入景点门票原价");
                    return;
                }
                if (TextUtils.isEmpty(ticket_price)) {
                    ToastUtils.show("请输入景点门票现价");
                    return;
                }

                String open_time = etOpeningHours.getText().toString();
                String close_time = etClosingTime.getText().toString();
                String precautions = etPrecautions.getText().toString();
                if (TextUtils.isEmpty(cover)) {
                    ToastUtils.show("选择封面图片");
                    return;
                }
                // Detail images are checked only after the cover, so a form missing both reports
                // the cover first.
                if (!BaseUtil.isObject(images)){
                    ToastUtils.show("选择详情图片");
                    return;
                }
                // 第一个文件为封面，其余为详情图片
                List<File> file = new ArrayList<>();
                file.add(new File(cover));
                for (int i = 0; i < images.size(); i++) {
                    file.add(new File(images.get(i).getPath()));
                }
                // Uploads all files in one request. The success handler below treats response
                // entry 0 as the cover, so the cover file has to stay first in this list.
                EasyHttp.post(baseActivity).api(new AppUploadFileApi(file))
                        .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                            @Override
                            public void onSucceed(BeanUploadFile result) {
                                super.onSucceed(result);
                                // Only a success code continues. Any other code shows the server's
                                // message, and nothing is posted.
                                if (result.getCode() == BaseUtil.codeStatus){
                                    // An empty data list ends the flow here, with no message and
                                    // no second request.
                                    if (result.getData().size() > 0){
                                        coverImage = result.getData().get(0);
                                        List<String> imagesList = new ArrayList<>();
                                        // Copies entries 1 to n-1. With four paths returned, i
                                        // runs from 0 to 2 and picks entries 1, 2 and 3.
                                        for (int i = 0; i < result.getData().size() -1; i++) {
                                            imagesList.add(result.getData().get(i + 1));
                                        }
                                        // Builds a String array because the JSONArray constructor
                                        // used here takes an array. If that constructor fails,
                                        // jsonArray keeps its previous value.
                                        String[] arr = new String[imagesList.size()];
                                        for (int i = 0; i < imagesList.size(); i++) {
                                            arr[i] = imagesList.get(i);
                                        }
                                        try {
                                            jsonArray = new JSONArray(arr);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // The second request is made only inside the upload's
                                        // success path, so the attraction is posted with server
                                        // paths rather than local ones. Latitude and longitude are
                                        // sent as decimal strings.
                                        EasyHttp.post(baseActivity).
                                                api(new PostAttractionsApi(attractions_name, attractions_address, attractions_phone, level, details, open_time, close_time, precautions,
                                                        ticketType, attractions_original, ticket_price, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude),
                                                        coverImage, jsonArray.toString())).request(new HttpCallback<BeanPublic>(baseActivity) {
                                            @Override
                                            public void onSucceed(BeanPublic result) {
                                                super.onSucceed(result);
                                                // The screen closes only on a success code;
                                                // otherwise the form stays open with its values.
                                                if (result.getCode() == BaseUtil.codeStatus){
                                                    ToastUtils.show("发布成功");
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }else {
                                    ToastUtils.show(result.getMsg());
                                }

                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with returned data is handled. A pick that returns no data leaves
        // the address and coordinates unchanged.
        if (requestCode == 1 && data != null){
            String address = data.getStringExtra("address");
            tvPaAddress.setText(address);
            latLng = data.getParcelableExtra("latlng");
        }
    }
}
