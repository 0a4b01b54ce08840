/*
 * Holds the step and data unpacked from the intent and acts only when accept is clicked. It first
 * records the acceptance in the data protection preferences, then calls exactly one view method
 * for the step. Product number and locale, and token and country, are used only by the steps named
 * for them and may be null otherwise.
 */
package com.vellavik.apps.consumables.login.dataprotection;

import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;

/**
 * Accepting stores that data protection need not be shown again, then continues with the step the
 * screen was opened for: login (optionally followed by a product's supplies), or, for a user who
 * is already signed in, home, a product's supplies or the purchaser link.
 */
class AcceptDataProtectionPresenter extends TiBasePresenter<AcceptDataProtectionView> {

    /**
     * Constants are sent by name through the intent, so renaming one changes what the intent
     * carries.
     */
    enum NextStep { OPEN_LOGIN, PERFORM_LOGIN, SKIP_LOGIN, SKIP_LOGIN_LINK_PURCHASER, PERFORM_LOGIN_SHOW_SUPPLIES, SKIP_LOGIN_SHOW_SUPPLIES }

    private final DataProtectionPreferences mDataProtectionPreferences;
    private final NextStep mNextStep;
    private final String mProductNumber;
    private final String mLocale;
    private final String mToken;
    private final String mCountry;

    AcceptDataProtectionPresenter(DataProtectionPreferences dataProtectionPreferences, NextStep nextStep,
                                  String productNumber, String locale, String token, String country) {
        mDataProtectionPreferences = dataProtectionPreferences;
        mNextStep = nextStep;
        mProductNumber = productNumber;
        mLocale = locale;
        mToken = token;
        mCountry = country;
    }

    void onAcceptClicked() {
        // Stored before any navigation, so the acceptance is kept whichever step follows.
        mDataProtectionPreferences.setShouldShowDataProtection(false);
        AcceptDataProtectionView view = getViewOrThrow();
        // There is no default branch, so a NextStep constant added without a case stores the
        // acceptance and then stays on this screen.
        switch (mNextStep) {
            case OPEN_LOGIN:
                // Login screen without starting sign-in: showSupplies false becomes performLogin
                // false.
                view.startLoginActivity(false, null, null);
                break;
            case PERFORM_LOGIN:
                view.startLoginActivity(true, null, null);
                break;
            case PERFORM_LOGIN_SHOW_SUPPLIES:
                view.startLoginActivity(true, mProductNumber, mLocale);
                break;
            case SKIP_LOGIN:
                view.startHomeActivity();
                break;
            case SKIP_LOGIN_SHOW_SUPPLIES:
                view.startSupplyCategoryActivity(mProductNumber);
                break;
            case SKIP_LOGIN_LINK_PURCHASER:
                view.startLinkPurchaserActivity(mCountry, mToken);
                break;
        }
    }
}
