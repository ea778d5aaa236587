// Stand-in for MMKV (com.tencent.mmkv; its native core cannot load here): the default instance
// keeps its keys in a private SharedPreferences file. A key never written reads as null / false.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Must run before defaultMMKV(); returns the folder the data lives in.
     */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefault = null;
        return sContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    /** A key written with another type reads as missing. */
    public String decodeString(String key) {
        Object value = mPreferences.getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean decodeBool(String key) {
        Object value = mPreferences.getAll().get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public void removeValueForKey(String key) {
        mPreferences.edit().remove(key).commit();
    }

    public void clearAll() {
        mPreferences.edit().clear().commit();
    }
}
