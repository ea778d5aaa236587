/*
 * Collects registration details and medical-report photos for a flying enrolment, and moves on to
 * the details page on submit. Tapping the insurance header toggles a list of insurance options,
 * and choosing one swaps the insurer logo. The photo grid and its adapter share the bitmap list.
 * The cell at the index equal to the list size opens an image picker, and any other cell asks for
 * confirmation before removing its bitmap. Picked images come back through onActivityResult, are
 * decoded at reduced size and appended to the list, and the adapter is then refreshed with it.
 */
package com.hg.superflight.activity.Flying;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.MedicalExaminationReportAdapter;
import com.hg.superflight.adapter.TicketSafeAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.IphoneDialog;
import com.hg.superflight.view.SuperListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_study_add_registration_information)
public class FlyingAddRegistrationInformationActivity extends BaseActivity implements View.OnClickListener,TicketSafeAdapter.OnSelectClickListener {

    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;//确定支付
    @ViewInject(R.id.et_name)
    private EditText et_name;//姓名
    @ViewInject(R.id.tv_date)
    private TextView tv_date;//出生日期
    @ViewInject(R.id.et_idcard)
    private EditText et_idcard;//身份证号
    @ViewInject(R.id.et_phone)
    private EditText et_phone;//手机号码

    @ViewInject(R.id.iv_up)
    private ImageView iv_up;
    @ViewInject(R.id.iv_down)
    private ImageView iv_down;
    @ViewInject(R.id.iv_pic)
    private ImageView iv_pic;
    @ViewInject(R.id.iv_insurance_type)
    private ImageView iv_insurance_type;
    @ViewInject(R.id.tv_person)
    private TextView tv_person;
    @ViewInject(R.id.tv_about)
    private TextView tv_about;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_totalprice)
    private TextView tv_totalprice;
    @ViewInject(R.id.lv_insurance)
    private SuperListView lv_insurance;
    @ViewInject(R.id.fl_insurance_pic)
    private FrameLayout fl_insurance_pic;
    @ViewInject(R.id.gv_photo)
    private GridView gv_photo;


    /**
     * Adapter for the insurance list; this activity is its select listener.
     */
    private TicketSafeAdapter adapter;
    private ArrayList<SafeType.SafeData> datatype;
    private int select = 0;
    /**
     * True while the insurance list is hidden; each tap on the header flips it.
     */
    private boolean isclick = true;
    /**
     * isAgain is set when the first insurance option is picked and isSelect when any other is;
     * neither is cleared in this class.
     */
    private boolean isAgain = false;
    private boolean isSelect = false;
    /**
     * Confirmation dialog, replaced by a new one on each tap of an existing photo.
     */
    private IphoneDialog phone_id;

    private MedicalExaminationReportAdapter fiadapter;
    /**
     * Decoded photos in grid order; the same list object is passed to the adapter on creation and
     * after each add or remove.
     */
    private List<Bitmap> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        fl_insurance_pic.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        adapter = new TicketSafeAdapter(this);
        lv_insurance.setAdapter(adapter);
        adapter.setOnSelectClickListener(this);
        Message msg = new Message();
        msg.arg1 = 1000;
        handler.sendMessageDelayed(msg, 1000);

        fiadapter = new MedicalExaminationReportAdapter(this, list);
        gv_photo.setAdapter(fiadapter);
        fiadapter.setList(list);
        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A position equal to the photo count is taken as the add cell. With 2 photos,
                // position 2 opens the picker and positions 0 and 1 ask to delete.
                if (position == getDataSize()) {
                    getImg();
                } else {
                    phone_id = new IphoneDialog(FlyingAddRegistrationInformationActivity.this);
                    phone_id.setText("确定要删除吗？", "取消", "确认");
                    phone_id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                        @Override
                        public void onOk() {
                            // Removes the bitmap at the position captured when this cell was
                            // tapped, then hands the list back to the adapter.
                            list.remove(position);
                            fiadapter.setList(list);
                        }
                    });
                    phone_id.show();
                }
            }
        });

    }

    /**
     * Treats a null list as empty.
     */
    private int getDataSize() {
        return list == null ? 0 : list.size();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1000) {
            }
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submit opens the details page without passing any form values.
                Intent i = new Intent(this, FlyingRegistrationInformationDetailsActivity.class);
                startActivity(i);
                break;
            case R.id.fl_insurance_pic:
                // The first tap shows the list and the up arrow; the next tap hides the list and
                // shows the down arrow.
                if (isclick) {
                    lv_insurance.setVisibility(View.VISIBLE);
                    iv_down.setVisibility(View.GONE);
                    iv_up.setVisibility(View.VISIBLE);
                    isclick = false;
                } else {
                    lv_insurance.setVisibility(View.GONE);
                    iv_down.setVisibility(View.VISIBLE);
                    iv_up.setVisibility(View.GONE);
                    isclick = true;
                }
                break;
        }
    }

    private void querySafe() {
        NetWorkUtil.getInstance().getSafeInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        SafeType data = Constant.getGson().fromJson(json.toString(), SafeType.class);
                        datatype = (ArrayList<SafeType.SafeData>) data.getData();
                        adapter.setTicketType(datatype);
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，" + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void OnSelect(int pos) {
        // Position 0 shows one insurer logo, and any other position shows the other.
        if (pos == 0) {
            iv_insurance_type.setImageResource(R.drawable.china_pinan);
            isAgain = true;
        } else {
            iv_insurance_type.setImageResource(R.drawable.china_people);
            isSelect = true;
        }
    }

    /**
     * Both branches use request code 0x00, the code onActivityResult checks, and each wraps its
     * intent in a chooser. Below API 19 the picker uses ACTION_GET_CONTENT; otherwise it uses
     * ACTION_PICK on the external images collection.
     */
    private void getImg() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 0x00);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 0x00);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 接收图片信息
        Bitmap b;
        // resultCode is not checked. A pick that returns no data adds nothing, while any returned
        // URI that resolves to a file is decoded scaled down to about the screen width and appended.
        if (requestCode == 0x00 && data != null) {
            Uri uri = data.getData();
            String pathResult = Constant.getRealFilePath(this, uri);
            b = pathResult == null ? null : decodeScaled(pathResult);
            if (b != null) {
                list.add(b);
                fiadapter.setList(list);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, only reads the image size.
     * The sample size then doubles while half the sampled width still reaches the screen width.
     * For a 4000-pixel-wide image on a 1080-pixel screen, 4000/2=2000 ≥ 1080 gives 2, and
     * 4000/4=1000 < 1080 stops, so the image decodes at 2000 pixels wide. An image narrower than
     * twice the screen width keeps a sample of 1.
     */
    private Bitmap decodeScaled(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int target = getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= target) {
            sample *= 2;
        }
        opts.inSampleSize = sample;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }
}
