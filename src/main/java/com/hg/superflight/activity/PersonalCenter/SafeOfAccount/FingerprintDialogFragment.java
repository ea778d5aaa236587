/*
 * Dialog that runs fingerprint authentication while it is resumed, using the Cipher passed to
 * setCipher before it is shown. onResume starts authenticate with a fresh CancellationSignal and
 * onPause cancels it. Going to the background or being dismissed stops the sensor, and coming back
 * starts it again. Help and failure messages replace the text of tv_error_msg. On success the
 * dialog dismisses itself and then calls the host activity, which must be an
 * OpenFingerPayActivity.
 */
package com.hg.superflight.activity.PersonalCenter.SafeOfAccount;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.superflight.R;

import javax.crypto.Cipher;

/**
 * 指纹验证对话框：用 OpenFingerPayActivity 准备好的 Cipher 等待按指纹，
 * 验证通过后关闭并回调 OpenFingerPayActivity.onAuthenticated()
 */
@TargetApi(23)
public class FingerprintDialogFragment extends DialogFragment {
    /**
     * Must be set before onResume, where it is wrapped in the CryptoObject.
     */
    private Cipher cipher;
    /**
     * Non-null only while an authentication started by onResume has not been cancelled.
     */
    private CancellationSignal cancellationSignal;
    private TextView tv_error_msg;

    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        tv_error_msg = (TextView) view.findViewById(R.id.tv_error_msg);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing pauses the fragment, and onPause then cancels the running
                // authentication.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // FingerprintManager only exists from API 23, which matches @TargetApi(23).
        FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
        cancellationSignal = new CancellationSignal();
        // Called with no flags and a null Handler, so the framework uses its default main-thread
        // handler for the callbacks below.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // 取消（如对话框关闭）时不再提示
                        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                            tv_error_msg.setText(errString);
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        // Hints such as a finger moved too quickly replace whatever message was
                        // shown before.
                        tv_error_msg.setText(helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        // The activity is read before dismiss, because after dismissal the
                        // fragment may be detached and getActivity could return null.
                        OpenFingerPayActivity activity = (OpenFingerPayActivity) getActivity();
                        dismiss();
                        activity.onAuthenticated();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A finger that does not match does not end the authentication, so the
                        // user can simply try again.
                        tv_error_msg.setText("指纹验证失败，请再试一次");
                    }
                }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded and then cleared, so a pause after an earlier cancel does nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
