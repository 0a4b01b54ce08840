/*
 * Contract for order-related settings: two warning flags, the chosen dealer id and the user data
 * entered for orders.
 */
package com.vellavik.apps.consumables.preferences;

import androidx.annotation.Nullable;

import com.vellavik.apps.consumables.order.models.UserData;

public interface OrderPreferences {
    boolean getShowOrderWarningScreen();

    void saveShowOrderWarningScreen(boolean value);

    boolean getShowOrderWarningDialog();

    void saveShowOrderWarningDialog(boolean value);

    String getDealerId();

    void saveDealerId(String dealerId);

    /**
     * Null when no user data has been stored or it cannot be read back.
     */
    @Nullable
    UserData getUserData();

    void saveUserData(UserData userData);

    void removeUserData();
}
