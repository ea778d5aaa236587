/*
 * Shows a dialog with a QR code for a registration address built from the "mobile" value stored in
 * MMKV. The code is generated in the background with the app logo in its center. The confirm row
 * calls the listener and then dismisses, while the cancel row only dismisses. Setters let the
 * caller replace the message, the button labels or the image.
 */
package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.hg.superflight.R;
import com.hg.superflight.util.BaseUtil;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

public class ShowQrCodeDialog extends Dialog {
    private OnShowQrCodeDialogListener dialogListener;
    private LinearLayout ll_cancel, ll_sure;
    private Bitmap scanbitmap;

    private TextView tv_msg;

    private TextView tv_ok;

    private TextView tv_no;

    private ImageView iv_icon;

    public ShowQrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor runs initView, and every setter uses views found there, so the
     * two-argument constructor leaves the setters without views.
     */
    public ShowQrCodeDialog(Context context) {
        this(context,R.style.qrcode_dialog);
        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_qrcode);
        ll_cancel = findViewById(R.id.ll_cancle);
        ll_sure = findViewById(R.id.ll_sure);

        tv_ok = findViewById(R.id.tv_sure2);
        tv_no = findViewById(R.id.tv_cancel2);
        tv_msg = findViewById(R.id.tv_add_friend);
        iv_icon = findViewById(R.id.iv_qrcode2);
        // 生成二维码
        String url = "http://www.register-site.example/front/register?sycode="+ MMKV.defaultMMKV().decodeString("mobile");
        codeWithLogo(url);

        findViewById(R.id.ll_sure).setOnClickListener(v -> {
            // The listener is called without a check, so setOnDialogListener must be called before
            // the user can confirm.
            dialogListener.onOk();
            if (isShowing()) {
                dismiss();
            }
        });

        findViewById(R.id.ll_cancle).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }


    private void codeWithLogo(final String string) {
        // Encoding runs on a background thread so the dialog is not blocked while the bitmap is
        // built.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.applogo);
                // Encodes a 150 dp code in opaque black (0xFF000000), with the decoded app logo
                // overlaid.
                return QRCodeEncoder.syncEncodeQRCode(string, BGAQRCodeUtil.dp2px(getContext(),150),0xFF000000,logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // This runs on the UI thread. It shows only where the caller set no image of its
                // own (setIcon or setIconByBitmap), such as a card's code. On failure, it only logs
                // and the image stays as it was.
                if (BaseUtil.isObject(bitmap) && iv_icon.getDrawable() == null){
                    scanbitmap = bitmap;
                    iv_icon.setImageBitmap(scanbitmap);
                }else{
                    Timber.d("生成二维码失败");
                }
            }
        };
        task.execute();
    }
    // 设置文字
    public void setText(String s,String ok, String no) {
        // Sets the message and both button labels in one call.
        tv_msg.setText(s);
        tv_ok.setText(ok);
        tv_no.setText(no);
    }

    // 设置文字
    public void setMsg(String s) {
        tv_msg.setText(s);
    }

    // 设置图标
    public void setIcon(int iconid) {
        iv_icon.setImageResource(iconid);
    }
    // 设置bitmap图标
    public void setIconByBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current image stays.
        if(bitmap!=null){
            iv_icon.setImageBitmap(bitmap);
        }
    }

    public void setOnDialogListener(OnShowQrCodeDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnShowQrCodeDialogListener {
        void onOk();

    }
}
