/*
 * Persists the analysis opt-in flag in a device-scoped Tray preference module named "profile",
 * version 1. The flag reads as enabled until setAnalyzeData stores a value.
 */
package com.vellavik.apps.consumables.preferences;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.TrayStorage;

public class AnalysisPreferences extends TrayPreferences {

    private static final String MODULE = "profile";
    private static final int VERSION = 1;

    private static final String KEY_ANALYZE_DATA = "analyzeData";

    public AnalysisPreferences(final Context context) {
        super(context, MODULE, VERSION, TrayStorage.Type.DEVICE);
    }

    //region getter
    public boolean isAnalyticsOn() {
        // Defaults to true, so analytics count as on until false has been stored.
        return getBoolean(KEY_ANALYZE_DATA, true);
    }

    //endregion getter

    //region setter
    public void setAnalyzeData(final boolean analyzeData) {
        put(KEY_ANALYZE_DATA, analyzeData);
    }
    //endregion setter
}
