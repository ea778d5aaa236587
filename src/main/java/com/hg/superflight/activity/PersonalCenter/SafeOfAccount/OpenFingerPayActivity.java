/*
 * Checks that the device can do fingerprint authentication, then creates an AES/CBC/PKCS7 key in
 * AndroidKeyStore that needs user authentication. It initialises an encrypting Cipher with that
 * key and passes it to a FingerprintDialogFragment. initKey must run before initCipher, because
 * initCipher reads the keyStore field that initKey fills. onAuthenticated ends the flow: when the
 * "state" extra is "pay" it returns "success" to the caller, and otherwise it saves fingerprint
 * payment as enabled and opens PersonActivity.
 */
package com.hg.superflight.activity.PersonalCenter.SafeOfAccount;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.Toast;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.PersonalCenter.PersonActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.LogUtil;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class OpenFingerPayActivity extends BaseActivity {
    /**
     * Set by initKey and read by initCipher; it stays null when supportFingerprint fails, and
     * neither method runs then.
     */
    KeyStore keyStore;
    /**
     * Alias shared by key generation and the later getKey lookup; both must use the same name.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_finger_pay);

        LogUtil.d(TAG, "onCreate: " + supportFingerprint());

        if (supportFingerprint()) {
            initKey();
            initCipher();
        }
    }

    public boolean supportFingerprint() {
        boolean result = false;
        // getSystemService(Class) and FingerprintManager exist only from API 23, so older versions
        // stop here.
        if (Build.VERSION.SDK_INT < 23) {
            Toast.makeText(this, "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
        } else {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            // Checked in order (hardware, secure lock screen, enrolled fingerprint); only the
            // first failing check shows a toast.
            if (!fingerprintManager.isHardwareDetected()) {
                Toast.makeText(this, "您的手机不支持指纹功能", Toast.LENGTH_SHORT).show();
            } else if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(this, "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(this, "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    @TargetApi(23)
    private void initKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded, with a null parameter, before keys can be read from
            // it.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.
                    getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            // Any key-generation failure is rethrown unchecked, so it ends the activity rather
            // than being reported to the user.
            throw new RuntimeException(e);
        }
    }

    @TargetApi(23)
    private void initCipher() {
        try {
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // The cipher is initialised before any fingerprint is read; the authentication
            // requirement applies when the cipher is used.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerPrintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void showFingerPrintDialog(Cipher cipher) {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.setCipher(cipher);
        fragment.show(getFragmentManager(), "fingerprint");
    }

    public void onAuthenticated() {
        Intent intent;
        // The null check comes first because equalsIgnoreCase is called on the extra.
        if (getIntent().getStringExtra("state") != null && getIntent().getStringExtra("state").equalsIgnoreCase("pay")) {
            LogUtil.d(TAG, "onAuthenticated: 指纹支付回调");
            // Reuses the incoming intent as result data, so the caller gets back its own extras
            // plus "result".
            intent = getIntent();
            intent.putExtra("result", "success");
            setResult(RESULT_OK, intent);
        } else {
            showToast("开通指纹支付成功！");
            DateSharedPreferences.getInstance().savePayByFingerState(this, true);
            intent = new Intent(this,PersonActivity.class);
            startActivity(intent);
        }
        // Both branches finish this screen, so it never stays on the back stack after
        // authentication.
        finish();
    }
}
