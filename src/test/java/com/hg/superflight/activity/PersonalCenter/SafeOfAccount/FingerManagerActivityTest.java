/*
 * Turns fingerprint payment on and then off again, from start to finish. First the test installs a
 * key store provider and sets the shadowed fingerprint and keyguard services so the app finds
 * enrolled hardware and a secure lock. It then sets a pay password through the API and follows the
 * screens from the manager, through the pay password check, to the fingerprint prompt. The nested
 * provider serves the key store and the AES key generator under the phone's key store name. It
 * keeps the generated keys in one static map keyed by alias, which its generator writes and its
 * store reads and deletes. The stored preference is read afterwards to see the state the screens
 * left.
 */
package com.hg.superflight.activity.PersonalCenter.SafeOfAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.PersonalCenter.PersonActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** Fingerprint payment: opened after the pay password is checked, with a finger the phone knows; closed again. */
@RunWith(RobolectricTestRunner.class)
public class FingerManagerActivityTest {

    @Test
    public void opensFingerprintPaymentThenClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone with a screen lock and a finger enrolled
        Security.addProvider(new PhoneKeyStore());
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        TestSupport.logIn("13160000141", "pass1234");
        // The pay password must exist on the server before the check screen can accept it; the
        // same digits are typed further down.
        MyFriendFragmentTest.send(new SubmitPaymentPwdApi("123456"));

        // as the older account centre opens it while fingerprint payment is off
        FingerManagerActivity manager = Robolectric.buildActivity(FingerManagerActivity.class, new Intent().putExtra("state", "close")).setup().get();
        manager.findViewById(R.id.ll_open).performClick();
        ModifyPayPwdActivity check = Robolectric.buildActivity(ModifyPayPwdActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ModifyPayPwdActivityTest.type(check, "123456");
        // The check screen finishes once the password is accepted; only after that has it started
        // the fingerprint screen read on the next line.
        TestSupport.await(check::isFinishing);
        OpenFingerPayActivity open = Robolectric.buildActivity(OpenFingerPayActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        // Runs the queued main-thread work, such as the screen's posted setup, before the shadow
        // reports success; the second idle delivers the success callback that finishes the screen
        // and shows the toast.
        shadowOf(Looper.getMainLooper()).idle();
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(open.isFinishing());
        assertEquals("开通指纹支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DateSharedPreferences.getInstance().getPayByFingerState(app));

        FingerManagerActivity again = Robolectric.buildActivity(FingerManagerActivity.class, new Intent().putExtra("state", "open")).setup().get();
        again.findViewById(R.id.ll_close).performClick();
        // The close row asks for confirmation in a dialog, and only its ok button turns the stored
        // state off.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(DateSharedPreferences.getInstance().getPayByFingerState(app));
    }

    /** The phone's key store (AndroidKeyStore), which the host lacks: AES keys made by its key generator, kept by alias. */
    public static final class PhoneKeyStore extends Provider {
        /**
         * Static so that the generator and the store, which JCA creates separately from their
         * class names, see the same keys; it lives as long as the JVM, so keys from earlier tests
         * stay in it.
         */
        static final Map<String, SecretKey> KEYS = new HashMap<>();

        public PhoneKeyStore() {
            super("AndroidKeyStore", 1.0, "the phone's key store");
            // Each entry maps type.algorithm to a class name that JCA instantiates by reflection,
            // which is why both nested classes are public static with default constructors.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Keeps the alias from the generation spec so engineGenerateKey can file the key
                // under it; a spec of any other type throws ClassCastException here.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // Makes a random 16-byte (128-bit) AES key and files it under the alias from init.
                // If init was never given a spec, alias is null and the HashMap stores the key
                // under the null key.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            /**
             * The password is ignored, and an unknown alias gives null, as KEYS.get does.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            /**
             * Only secret keys are held, so certificate and date queries answer null and the entry
             * setters do nothing; keys enter only through the generator.
             */
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Load and store do nothing, because the in-memory key map is the only storage.
             */
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
