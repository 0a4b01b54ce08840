/*
 * Keeps the single flag that decides whether onboarding is shown, in a device-scoped Tray
 * preference module named "onboarding", version 1.
 */
package com.vellavik.apps.consumables.preferences;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.TrayStorage;

public class OnboardingPreferences extends TrayPreferences {
    private static final String MODULE = "onboarding";
    private static final int VERSION = 1;

    private static final String KEY_SHOW_ONBOARDING = "showOnboarding";

    public OnboardingPreferences(final Context context) {
        super(context, MODULE, VERSION, TrayStorage.Type.DEVICE);
    }

    //region setter
    public void setShowOnboarding(final boolean show) {
        put(KEY_SHOW_ONBOARDING, show);
    }

    //endregion setter

    //region getter
    public boolean shouldShowOnboarding() {
        // Defaults to true, so onboarding appears until setShowOnboarding(false) has been stored.
        return getBoolean(KEY_SHOW_ONBOARDING, true);
    }
    //endregion getter
}
