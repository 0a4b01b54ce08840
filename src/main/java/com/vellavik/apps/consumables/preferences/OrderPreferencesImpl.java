/*
 * Stores order settings in a device-scoped Tray module named "order", version 2. Plain values go
 * straight through put and get. UserData is kept as a JSON string: saveUserData and getUserData
 * use the same shared Moshi adapter for UserData, so the two must stay in step.
 */
package com.vellavik.apps.consumables.preferences;

import android.content.Context;

import androidx.annotation.Nullable;

import com.vellavik.apps.consumables.order.models.UserData;
import com.vellavik.common.util.json.Json;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.TrayStorage;

import timber.log.Timber;

public class OrderPreferencesImpl extends TrayPreferences implements OrderPreferences {

    private static final String MODULE = "order";
    private static final int VERSION = 2;
    private static final String KEY_SHOW_ORDER_WARNING_SCREEN = "orderwarningscreen";
    private static final String KEY_SHOW_ORDER_WARNING_DIALOG = "orderwarningdialog";
    private static final String KEY_DEALER_ID = "dealerid";
    private static final String KEY_USER_DATA = "userdata";

    public OrderPreferencesImpl(final Context context) {
        super(context, MODULE, VERSION, TrayStorage.Type.DEVICE);
    }

    /**
     * Returns "" rather than null when no dealer has been saved.
     */
    @Override
    public String getDealerId() {
        return getString(KEY_DEALER_ID, "");
    }

    /**
     * Defaults to true, so the warning dialog shows until it is turned off.
     */
    @Override
    public boolean getShowOrderWarningDialog() {
        return getBoolean(KEY_SHOW_ORDER_WARNING_DIALOG, true);
    }

    /**
     * Defaults to true, so the warning screen shows until it is turned off.
     */
    @Override
    public boolean getShowOrderWarningScreen() {
        return getBoolean(KEY_SHOW_ORDER_WARNING_SCREEN, true);
    }

    @Nullable
    @Override
    public UserData getUserData() {
        final String userDataJson = getString(KEY_USER_DATA, "");
        // An absent or empty entry means nothing was saved, and the method returns null without
        // parsing.
        if (userDataJson == null || userDataJson.isEmpty()) {
            return null;
        }
        final JsonAdapter<UserData> jsonAdapter = Json.INSTANCE.getMoshi().adapter(UserData.class);
        try {
            return jsonAdapter.fromJson(userDataJson);
        } catch (final IOException e) {
            // A parse failure raising IOException is logged at debug level and treated like
            // missing data.
            Timber.d(e);
            return null;
        }
    }

    @Override
    public void removeUserData() {
        // Clears the dealer id together with the user data, so a later getDealerId returns "".
        remove(KEY_DEALER_ID);
        remove(KEY_USER_DATA);
    }

    @Override
    public void saveDealerId(final String dealerId) {
        put(KEY_DEALER_ID, dealerId);
    }

    @Override
    public void saveShowOrderWarningDialog(final boolean value) {
        put(KEY_SHOW_ORDER_WARNING_DIALOG, value);
    }

    @Override
    public void saveShowOrderWarningScreen(final boolean value) {
        put(KEY_SHOW_ORDER_WARNING_SCREEN, value);
    }

    @Override
    public void saveUserData(final UserData userData) {
        // Serializes with the same adapter that getUserData reads with; the JSON text is the
        // stored value.
        final JsonAdapter<UserData> jsonAdapter = Json.INSTANCE.getMoshi().adapter(UserData.class);
        put(KEY_USER_DATA, jsonAdapter.toJson(userData));
    }
}
