// Stand-in for the zxing scanner screen (com.zxing.activity, a local module not served here):
// shows the back camera and reads QR codes from its preview frames with the real zxing core.
// The first code read is returned as RESULT_OK with its text under the "result" extra. Without
// a camera, or without the camera permission, it finishes with RESULT_CANCELED. It has to be
// declared in the app's manifest.
package com.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1;

    private SurfaceView mSurface;
    private Camera mCamera;
    private boolean mSurfaceReady;
    private volatile boolean mDecoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mSurface = new SurfaceView(this);
        root.addView(mSurface);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 120;
        root.addView(hint, lp);
        setContentView(root);
        mSurface.getHolder().addCallback(this);
        setResult(RESULT_CANCELED);
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        closeCamera();
    }

    private void openCamera() {
        if (mCamera != null || !mSurfaceReady || isFinishing()
                || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                finish();
                return;
            }
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurface.getHolder());
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            closeCamera();
            finish();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Reads one frame off the main thread; asks for the next frame if it held no code. */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mDecoding || data == null) {
            return;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        mDecoding = true;
        new Thread(() -> {
            String text = null;
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false);
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                text = result.getText();
            } catch (Exception e) {
                // No code in this frame.
            }
            final String found = text;
            runOnUiThread(() -> {
                mDecoding = false;
                if (found != null) {
                    setResult(RESULT_OK, new Intent().putExtra("result", found));
                    finish();
                } else if (mCamera != null) {
                    mCamera.setOneShotPreviewCallback(CaptureActivity.this);
                }
            });
        }, "capture-decode").start();
    }
}
