/*
 * Shows the signed-in user's profile card and a QR code for a registration link that carries the
 * stored mobile number. It also lets the user tap the code to open a dialog, or download a
 * server-provided QR image. initView fills in the name and member type. initData loads the
 * circular avatar, card number and name, then starts encoding the QR code in a background task.
 * That task stores its bitmap in scanbitmap and shows it. The share button asks the API for an
 * image path and passes the full URL to a download helper, which reports progress in pbProgress.
 */
package com.hg.superflight.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanQrCodeImage;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.QrCodeImagePathApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.view.ShowQrCodeDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import timber.log.Timber;

//二维码主页
public class QrCodeActivity extends BaseActivity {

    @BindView(R.id.civ_icon)
    AppCompatImageView civIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.iv_qrcode)
    AppCompatImageView ivQrcode;
    @BindView(R.id.tv_user_card)
    TextView tvUserCard;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.bu_shareIt)
    AppCompatButton buShareIt;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * Holds the last QR bitmap produced by codeWithLogo. It is set only when encoding succeeds and
     * stays null until the background task delivers.
     */
    private Bitmap scanbitmap;

    @Override
    protected void initData() {
        // The avatar is cropped to a circle, falls back to the app logo if loading fails, skips
        // the fade animation, and caches the decoded resource on disk.
        RequestOptions mRequestOptions = new RequestOptions()
                .circleCrop()
                .error(R.mipmap.applogo)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(BaseUtil.getHeadPic())
                .apply(mRequestOptions)
                .into(civIcon);
        tvUserCard.setText(BaseUtil.getVipCardNo());
        tvUserName.setText(BaseUtil.getUserName());
        // The QR payload is the registration URL followed by the mobile value read from mmkv as
        // the sycode parameter.
        codeWithLogo("http://www.register-site.example/front/register?sycode=" + mmkv.decodeString("mobile"));
    }

    //    若想要彩色二维码或者带logo
    private void codeWithLogo(String code) {

        // Decoding the logo and encoding the code both run in doInBackground, off the UI thread.
        // Only onPostExecute touches the image view, on the main thread. The code is 150 dp
        // converted to pixels, with black modules and the app logo in the centre.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo);
                return QRCodeEncoder.syncEncodeQRCode(code, BGAQRCodeUtil.dp2px(context, 150), Color.BLACK, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If BaseUtil.isObject rejects the result, only a debug log is written and the
                // image view keeps whatever it showed before.
                if (BaseUtil.isObject(bitmap)) {
                    scanbitmap = bitmap;
                    ivQrcode.setImageBitmap(scanbitmap);
                } else {
                    Timber.d("生成二维码失败");
                }
            }
        };
        // AsyncTask.execute must be called from the main thread, which holds here because initData
        // runs as part of the activity's setup.
        task.execute();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView() {
        tvName.setText(BaseUtil.getUserName());
        tvUser.setText(BaseUtil.getUserMemberTypeText());
    }

    /**
     * The QR image and the share button both route here, and the view id picks the action.
     */
    @OnClick({R.id.iv_qrcode, R.id.bu_shareIt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qrcode:
                // Tapping the QR opens a dialog with an empty message and confirm and cancel
                // labels. Its listener just dismisses the dialog.
                ShowQrCodeDialog qrCodeDialog = new ShowQrCodeDialog(context);
                qrCodeDialog.setText("", getString(R.string.sure), getString(R.string.cancel));
                qrCodeDialog.setOnDialogListener(qrCodeDialog::dismiss);
                qrCodeDialog.show();
                break;
            case R.id.bu_shareIt:
                // The loading indicator is shown before the request so the user sees progress
                // while the path is fetched.
                showLoading("下载中...");

                EasyHttp.get(baseActivity)
                        .api(new QrCodeImagePathApi())
                        .request(new HttpCallback<BeanQrCodeImage>(baseActivity) {
                            @Override
                            public void onSucceed(BeanQrCodeImage beanQrCodeImage) {
                                super.onSucceed(beanQrCodeImage);
                                // A response counts as success only when its code equals
                                // BaseUtil.codeStatus. The data field is a path relative to
                                // WapConstant.getUrl(). The file is named with the current
                                // millisecond count plus ".png", so repeated downloads get
                                // distinct names.
                                if (beanQrCodeImage.getCode() == BaseUtil.codeStatus) {
                                    Timber.e("访问路径：" + WapConstant.getUrl() + beanQrCodeImage.getData());
                                    BaseUtil.downLoadCertificate(baseActivity, pbProgress, WapConstant.getUrl() + beanQrCodeImage.getData(), System.currentTimeMillis() + ".png");
                                } else {
                                    // Any other code shows the server's message as a toast, and
                                    // nothing is downloaded.
                                    ToastUtils.show(beanQrCodeImage.getMsg());
                                }
                            }
                        });

                break;
        }
    }
}
