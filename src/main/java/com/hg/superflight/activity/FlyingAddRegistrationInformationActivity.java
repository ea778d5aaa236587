/*
 * Collects a participant's registration details (name, phone, ID card, date), a set of photos
 * picked from the gallery and an insurance choice, then hands them all to FlyingUtil.enroll. On
 * start it wires the click handlers and adapters and asks the server for the insurance options,
 * which fill the expandable insurance list. The bitmap list is the shared state: the photo grid
 * shows it, gallery results append to it, the delete dialog removes from it, and submit sends it.
 * After every change to the list, setList is called again so the grid redraws.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.Flying.FlyingRegistrationInformationDetailsActivity;
import com.hg.superflight.adapter.MedicalExaminationReportAdapter;
import com.hg.superflight.adapter.TicketSafeAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.SuperListView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 飞行爱好者添加报名信息界面
 */

public class FlyingAddRegistrationInformationActivity extends BaseActivity implements View.OnClickListener, TicketSafeAdapter.OnSelectClickListener {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_doll)
    TextView tvDoll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    @BindView(R.id.tv_text_insurance)
    TextView tvTextInsurance;
    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.fl_insurance_pic)
    FrameLayout flInsurancePic;
    @BindView(R.id.rt_insurance)
    RelativeLayout rtInsurance;
    @BindView(R.id.lv_insurance)
    SuperListView lvInsurance;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    private TicketSafeAdapter adapter;
    /**
     * True while the insurance list is hidden; each tap on the insurance header flips it and swaps
     * the down/up arrows.
     */
    private boolean isclick=true;
    /**
     * Filled from the server's insurance response and handed to the insurance list adapter; null
     * until that response arrives.
     */
    private ArrayList<SafeType.SafeData> datatype;
    private MedicalExaminationReportAdapter fiadapter;
    /**
     * The same list object is given to the grid adapter, so any change must be followed by setList
     * for the grid to show it.
     */
    private List<Bitmap> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_study_add_registration_information;
    }

    @Override
    public void initView() {
        flInsurancePic.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        adapter = new TicketSafeAdapter(context);
        lvInsurance.setAdapter(adapter);
        adapter.setOnSelectClickListener(this);
        querySafe();
        fiadapter = new MedicalExaminationReportAdapter(context,list);
        gvPhoto.setAdapter(fiadapter);
        fiadapter.setList(list);
        //点击事件
        gvPhoto.setOnItemClickListener((parent, view, position, id) -> {

            // The cell just past the last photo acts as the add cell: with 2 photos, positions 0
            // and 1 are photos and position 2 opens the picker.
            if (position == getDataSize()) {//点击“添加按钮”添加图片
                    //开启读取本地图片activity

                getImg();
            } else {//点击其他项则弹出删除确认
                new MessageDialog.Builder(context)
                        .setTitle("删除")
                        .setMessage(R.string.sure_delete_it)
                        .setListener(dialog1 -> {
                            // Removes the photo at the position captured when the cell was tapped,
                            // then refreshes the grid.
                            list.remove(position);
                            fiadapter.setList(list);

                        })
                        .show();
            }


        });

    }

    private int getDataSize(){
        // Treats a null list as empty so the add-cell check above still works.
        return list == null ? 0 : list.size();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_insurance_pic:
                // First tap shows the list and the up arrow; the next tap hides the list and shows
                // the down arrow again.
                if (isclick) {
                    lvInsurance.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    ivUp.setVisibility(View.VISIBLE);
                    isclick = false;
                } else {
                    lvInsurance.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    ivUp.setVisibility(View.GONE);
                    isclick = true;
                }
                break;
            // Submits with a null first data argument, the "id" extra from the launching intent,
            // the date and the three input fields, the photo list, and the detail screen to open
            // next.
            case R.id.tv_submit:
                // 报名所选的课程，体检报告照片一起提交
                FlyingUtil.enroll(this, null, getIntent().getStringExtra("id"), tvDate, etName, etPhone, etIdcard, list,
                        FlyingRegistrationInformationDetailsActivity.class);
                break;

        }
    }

    private void querySafe() {
        // Requests the insurance types with the stored login token; the result arrives in the
        // callback below.
        NetWorkUtil.getInstance().getSafeInfo(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // A false "status" means the server refused the request; its "msg" text is
                    // shown and the insurance list stays unchanged.
                    if (object.optBoolean("status")) {
                        // Parses the whole response again with Gson into SafeType and gives its
                        // data list to the insurance adapter.
                        SafeType type = Constant.getGson().fromJson(object.toString(), SafeType.class);
                        datatype = (ArrayList<SafeType.SafeData>) type.getData();
                        adapter.setTicketType(datatype);
                    } else {
                        ToastUtils.show(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the insurance list stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                // Any network failure shows one generic toast; there is no retry.
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cause) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    @Override
    public void OnSelect(int position) {
        // Row 0 shows one insurer logo and every other row shows the second one, so tapping row 2
        // shows the same logo as row 1.
        if (position == 0) {
            ivInsuranceType.setImageResource(R.drawable.china_pinan);
        } else {
            ivInsuranceType.setImageResource(R.drawable.china_people);
        }


    }
    private void getImg() {
        // 根据系统版本选择图片方式
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, "选择图片"), 0);
        } else { // 4.4或者4.4以上版本
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 0 is the image picker. Only a null data intent is skipped here, not a cancelled
            // result code.
            case 0:
                if (data != null) {
                    Uri uri = data.getData();


                    // Turns the content URI into a file path; a null path skips decoding.
                    String filePath = Constant.getRealFilePath(context, uri);

                    Bitmap bitmap = filePath == null ? null : BitmapFactory.decodeFile(filePath);
                    // Only a bitmap that decodes successfully is added, so unreadable files leave
                    // the grid unchanged.
                    if (bitmap != null) {
                        list.add(bitmap);
                        fiadapter.setList(list);
                    }

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
