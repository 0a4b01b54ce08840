/*
 * Navigation contract between LinkReceiverPresenter and LinkReceiverActivity. The presenter
 * decides and calls exactly these methods, and the activity turns each one into an intent or a
 * Custom Tab.
 */
package com.vellavik.apps.consumables.linkreceiver;

import android.net.Uri;

import com.vellavik.apps.consumables.TiBaseView;

public interface LinkReceiverView extends TiBaseView {

    void launchUrlInCustomTabs(Uri url);

    /**
     * Matches Activity.finish, so the activity satisfies it without its own override.
     */
    void finish();

    void openAcceptDataProtectionAndLinkPurchaser(String country, String token);

    void openAcceptDataProtectionAndPerformLogin(String productNumber, String locale);

    void openAcceptDataProtectionAndSkipLogin(String productNumber, String locale);

    void openLocalizationActivity();

    void openLoginActivity(String productNumber, String locale);

    void showSupplyForProductNumber(String productNumber);

    void startLinkPurchaserActivity(String country, String token);
}
