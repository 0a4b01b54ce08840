/*
 * Calls the outbox presenter makes on its screen: finishing, setting the toolbar title, and
 * showing a status icon and title with or without a message line and delete switch.
 */
package com.vellavik.apps.consumables.order.outbox;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vellavik.apps.consumables.ObserveAuthStateView;

public interface OrderOutboxView extends ObserveAuthStateView {

    void finish();

    void showStatusMessage(@DrawableRes final int iconRes, @StringRes final int titleRes, @StringRes final int messageRes, boolean withDeleteButton);
    void showStatusMessage(@DrawableRes final int iconRes, @StringRes final int titleRes, boolean withDeleteButton);

    void setTitle(@StringRes final int resId);
}
