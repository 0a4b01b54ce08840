/*
 * Stand-in for Tray (net.grandcentrix.tray, not served by any registry): a versioned preference
 * module, kept here in one SharedPreferences file per module. Only the members the app calls.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.TrayStorage;

public class TrayPreferences {

    private static final String KEY_VERSION = "__tray_module_version";

    private final Context mContext;
    private final SharedPreferences mPreferences;

    public TrayPreferences(Context context, String module, int version, TrayStorage.Type type) {
        Context appContext = context.getApplicationContext();
        mContext = appContext != null ? appContext : context;
        // The type argument is ignored and every module gets its own private SharedPreferences
        // file, unlike Tray, where USER and DEVICE decide whether the data is backed up.
        mPreferences = mContext.getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
        int stored = mPreferences.getInt(KEY_VERSION, 0);
        if (stored == 0) {
            onCreate(version);
        } else if (stored < version) {
            onUpgrade(stored, version);
        } else if (stored > version) {
            onDowngrade(stored, version);
        }
        mPreferences.edit().putInt(KEY_VERSION, version).apply();
    }

    public Context getContext() {
        return mContext;
    }

    protected void onCreate(int initialVersion) {
    }

    protected void onUpgrade(int oldVersion, int newVersion) {
    }

    protected void onDowngrade(int oldVersion, int newVersion) {
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    /**
     * Clears the module's values; the module keeps its version.
     */
    public void clear() {
        int version = mPreferences.getInt(KEY_VERSION, 0);
        mPreferences.edit().clear().putInt(KEY_VERSION, version).apply();
    }
}
