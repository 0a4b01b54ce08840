/*
 * Decides what to do with an incoming link. The constructor stores the URI and, for
 * registration-confirmation links, saves a rewritten URL through God before any view is attached.
 * onAttachView classifies the URI and calls view methods to navigate, or finishes the view.
 * Registration handling can go through a logout round trip. performLogout sets the logout-pending
 * flag and opens the logout URL. A later confirmation link that arrives while the user is
 * authorized and the flag is set clears the flag and completes registration using the stored URL.
 */
package com.vellavik.apps.consumables.linkreceiver;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.utils.TextUtils;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;

import timber.log.Timber;

public class LinkReceiverPresenter extends TiBasePresenter<LinkReceiverView> {

    private static final String TAG = LinkReceiverPresenter.class.getSimpleName();

    private static final String BUNDLE_TOKEN_SALESPRODUCTNUMBER = "salesproductnumber";
    private static final String BUNDLE_TOKEN_LOCALE = "locale";
    /**
     * A non-empty value for this parameter is what marks a link as a purchaser link.
     */
    private static final String BUNDLE_TOKEN_IDENTIFIER = "buyerassignmenttoken";
    private static final String BUNDLE_CONFIRMATION_CODE = "confirmationCode";

    private final Uri mUri;
    private final AuthStateService mAuthStateService;
    private final God mGod;
    private final DataProtectionPreferences mDataProtectionPreferences;

    LinkReceiverPresenter(Uri uri, AuthStateService authStateService, God god, DataProtectionPreferences dataProtectionPreferences) {

        mUri = uri;
        mAuthStateService = authStateService;
        mGod = god;
        mDataProtectionPreferences = dataProtectionPreferences;

        // Runs once per construction, before any view is attached, so the rewritten URL is already
        // stored when handleRegistrationLink reads it.
        saveRegisterConfirmationLink(uri);
    }

    @Override
    protected void onAttachView(@NonNull LinkReceiverView linkReceiverView) {
        super.onAttachView(linkReceiverView);

        // Classification happens on attach rather than in the constructor because each branch
        // needs the view to navigate.
        extractFieldsFromUri(mUri, linkReceiverView);
    }

    private void extractFieldsFromUri(Uri uri, LinkReceiverView view) {

        // A null URI means the activity was opened without data, so there is nothing to route.
        if (uri == null) {
            view.finish();
            return;
        }

        // Order of the checks matters. A URI that carries both a buyer token and a
        // confirmationCode is handled as a purchaser link. The scheme check comes only after both
        // parameter checks.
        if (isPurchaserLink(uri)) {

            handlePurchaserLink(uri, view);

        } else if (isRegisterConfirmRequestLink(uri)) {

            handleRegistrationLink(view);

        } else if (isConventionalToolConsumablesLink(uri)) {

            handleConventionalToolConsumablesLink(uri, view);

        } else {
            view.finish();
        }
    }

    private void finishRegistrationProcess(String registrationUrl, LinkReceiverView view) {

        // Removes the stored URL before opening it, so a later confirmation link cannot reuse the
        // same redirect.
        mGod.removeRegistrationConfirmationUrl();
        view.launchUrlInCustomTabs(mGod.getRegisterConfirmRequestRedirect(registrationUrl));
        view.finish();
    }

    private void handleConventionalToolConsumablesLink(Uri uri, LinkReceiverView view) {

        String productNumber = uri.getQueryParameter(BUNDLE_TOKEN_SALESPRODUCTNUMBER);
        String locale = uri.getQueryParameter(BUNDLE_TOKEN_LOCALE);

        // When the check fails, both raw values are logged and the receiver closes without
        // navigating.
        if (TextUtils.isEmpty(productNumber, locale)) {

            Timber.tag(TAG).e("Consumable link parameters are empty, productNumber: %s, locale: %s", productNumber, locale);
            view.finish();

        } else if (mAuthStateService.isLoggedInAnonymous() || mAuthStateService.isAuthorized()) {

            // Anonymous and authorized users skip login and go straight to the supplies screen,
            // after data protection if it is still required.
            if (mDataProtectionPreferences.shouldShowDataProtection()) {
                view.openAcceptDataProtectionAndSkipLogin(productNumber, locale);
            } else {
                view.showSupplyForProductNumber(productNumber);
            }

        } else {

            if (mDataProtectionPreferences.shouldShowDataProtection()) {
                view.openAcceptDataProtectionAndPerformLogin(productNumber, locale);
            } else {
                // openLoginActivity does not finish the activity itself, so the presenter finishes
                // it here.
                view.openLoginActivity(productNumber, locale);
                view.finish();
            }

        }
    }

    private void handlePurchaserLink(Uri uri, LinkReceiverView view) {

        String buyerAssignmentToken = uri.getQueryParameter(BUNDLE_TOKEN_IDENTIFIER);
        // The country is the last path segment. For example, a path ending in segment "de" with a
        // buyerassignmenttoken gives country "de".
        String country = uri.getLastPathSegment();

        if (TextUtils.isEmpty(country, buyerAssignmentToken)) {
            view.finish();
        } else {

            if (mDataProtectionPreferences.shouldShowDataProtection()) {
                view.openAcceptDataProtectionAndLinkPurchaser(country, buyerAssignmentToken);
            } else {
                view.startLinkPurchaserActivity(country, buyerAssignmentToken);
            }
        }
    }

    private void handleRegistrationLink(LinkReceiverView view) {

        // Null when the constructor saved nothing or the URL was already removed by
        // finishRegistrationProcess.
        String registrationUrl = mGod.getRegistrationConfirmationUrl();
        boolean authorized = mAuthStateService.isAuthorized();

        if (authorized) {
            handleRegistrationLinkForVellavikUser(registrationUrl, view);
        } else {

            // An unauthorized user with no stored URL has nothing to complete, so the screen just
            // closes.
            if (registrationUrl == null) {
                view.finish();
            } else {
                finishRegistrationProcess(registrationUrl, view);
            }
        }
    }

    private void handleRegistrationLinkForVellavikUser(String registrationUrl, LinkReceiverView view) {

        // The pending flag was set by performLogout. Seeing it here means the logout round trip
        // has happened, so the flag is reset and registration is finished.
        if (mAuthStateService.isLogoutPending()) {

            mAuthStateService.setLogoutPending(false);
            finishRegistrationProcess(registrationUrl, view);

        } else {

            // When authorized with no stored URL, the user is sent to the localization screen.
            // When a URL is stored, a logout is started first, and the receiver stays open while
            // the logout tab is shown.
            if (registrationUrl == null) {
                view.openLocalizationActivity();
            } else {
                performLogout();
            }
        }
    }

    private boolean isConventionalToolConsumablesLink(Uri uri) {
        // Plain substring test on the whole URI string, so the scheme-and-host text matches
        // wherever it appears, including inside a query value.
        return uri.toString().contains("com.vellavik.apps.consumables" + "://" + "machine");
    }

    private boolean isPurchaserLink(Uri uri) {
        return !TextUtils.isEmpty(uri.getQueryParameter(BUNDLE_TOKEN_IDENTIFIER));
    }

    private boolean isRegisterConfirmRequestLink(Uri uri) {
        return !TextUtils.isEmpty(uri.getQueryParameter(BUNDLE_CONFIRMATION_CODE));
    }

    private void performLogout() {

        mAuthStateService.setLogoutPending(true);
        // Only reached from onAttachView, so a view is attached when getViewOrThrow runs.
        getViewOrThrow().launchUrlInCustomTabs(mGod.getCompleteLogoutUri());
    }

    private void saveRegisterConfirmationLink(Uri uri) {

        if (uri != null && isRegisterConfirmRequestLink(uri)) {

            // String.replace swaps every occurrence of the last segment's text in the full URI,
            // not only the path segment. For example, a path ending in "/confirm" followed by
            // "?confirmationCode=x" becomes ".../appregister?confirmationCode=x".
            String redirectUrl = uri.toString().replace(uri.getLastPathSegment(), "appregister");
            mGod.saveRegistrationConfirmationUrl(redirectUrl);
        }
    }
}
