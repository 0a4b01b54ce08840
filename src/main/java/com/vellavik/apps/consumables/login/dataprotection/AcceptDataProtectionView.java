/*
 * Navigation calls the presenter makes after acceptance, implemented by
 * AcceptDataProtectionActivity.
 */
package com.vellavik.apps.consumables.login.dataprotection;

import com.vellavik.apps.consumables.TiBaseView;

/**
 * Where the data protection screen goes once the user has accepted.
 */
interface AcceptDataProtectionView extends TiBaseView {

    /**
     * A non-null productNumber selects the product variant of the login screen.
     */
    void startLoginActivity(boolean showSupplies, String productNumber, String locale);

    void startHomeActivity();

    void startSupplyCategoryActivity(String productNumber);

    void startLinkPurchaserActivity(String country, String token);
}
