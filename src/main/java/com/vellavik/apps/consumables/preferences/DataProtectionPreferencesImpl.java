/*
 * Implements DataProtectionPreferences on a device-scoped Tray preference module named
 * "dataprotection", version 1, holding a single boolean.
 */
package com.vellavik.apps.consumables.preferences;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.TrayStorage;

public class DataProtectionPreferencesImpl extends TrayPreferences implements DataProtectionPreferences {

    private static final String MODULE = "dataprotection";
    private static final int VERSION = 1;

    private static final String KEY_SHOW_DATA_PROTECTION = "showDataProtection";

    public DataProtectionPreferencesImpl(final Context context) {
        super(context, MODULE, VERSION, TrayStorage.Type.DEVICE);
    }

    //region setter
    @Override
    public void setShouldShowDataProtection(final boolean show) {
        put(KEY_SHOW_DATA_PROTECTION, show);
    }

    //endregion setter

    //region getter
    @Override
    public boolean shouldShowDataProtection() {
        // Defaults to true, so the notice keeps showing until setShouldShowDataProtection(false)
        // has been stored.
        return getBoolean(KEY_SHOW_DATA_PROTECTION, true);
    }
    //endregion getter
}
