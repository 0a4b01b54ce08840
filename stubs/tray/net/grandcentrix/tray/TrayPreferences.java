// Stand-in for Tray (net.grandcentrix.tray, not served by any registry), written from the app's callers: a versioned
// module of key/value preferences, kept here in the app's SharedPreferences (one file per module).
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.TrayStorage;

public abstract class TrayPreferences {

    private static final String KEY_VERSION = "tray:version";

    private final SharedPreferences mPreferences;

    protected TrayPreferences(Context context, String module, int version, TrayStorage.Type type) {
        mPreferences = context.getApplicationContext().getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
        int stored = mPreferences.getInt(KEY_VERSION, 0);
        if (stored != version) {
            if (stored == 0) {
                onCreate(version);
            } else if (stored < version) {
                onUpgrade(stored, version);
            } else {
                onDowngrade(stored, version);
            }
            mPreferences.edit().putInt(KEY_VERSION, version).apply();
        }
    }

    protected void onCreate(int initialVersion) {
    }

    protected void onUpgrade(int oldVersion, int newVersion) {
    }

    protected void onDowngrade(int oldVersion, int newVersion) {
    }

    public boolean put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
        return true;
    }

    public boolean put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
        return true;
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

    public boolean remove(String key) {
        mPreferences.edit().remove(key).apply();
        return true;
    }

    public boolean clear() {
        int version = mPreferences.getInt(KEY_VERSION, 0);
        mPreferences.edit().clear().putInt(KEY_VERSION, version).apply();
        return true;
    }
}
