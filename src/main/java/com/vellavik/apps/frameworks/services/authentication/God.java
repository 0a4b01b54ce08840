package com.vellavik.apps.frameworks.services.authentication;

import android.net.Uri;

import com.vellavik.apps.consumables.auth.AnonymousAccessToken;
import com.vellavik.apps.consumables.auth.UserAccount;
import com.vellavik.apps.consumables.auth.VellavikCountry;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.vellavik.apps.frameworks.services.utils.Culture;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * What the app knows about its user: cultures, account, anonymous token and the per-culture web
 * addresses (profile, registration, logout, social channels).
 */
public class God {

    private static final String KEY_DEFAULT = "default";

    private final AuthPreferences mAuthPreferences;
    private final VellavikAccountService mAccountService;
    private final Scheduler mScheduler;

    private volatile boolean mShowWishlistOnboarding = true;
    private volatile String mProceedToCheckoutLocale;

    public God(AuthPreferences authPreferences, VellavikAccountService accountService, Scheduler scheduler) {
        mAuthPreferences = authPreferences;
        mAccountService = accountService;
        mScheduler = scheduler;
    }

    public String getUserCulture() {
        return mAuthPreferences.getUserCulture();
    }

    public Culture getCulture() {
        return mAuthPreferences.getCulture();
    }

    public String getPimCulture() {
        return mAuthPreferences.getPimCulture();
    }

    public String getPreviousUserCulture() {
        return mAuthPreferences.getPreviousUserCulture();
    }

    public String getPreviousPimCulture() {
        return mAuthPreferences.getPreviousPimCulture();
    }

    public void saveUserCulture(String userCulture, String pimCulture) {
        mAuthPreferences.setUserCulture(userCulture);
        mAuthPreferences.setPimCulture(pimCulture);
    }

    public void savePreviousCultures(String userCulture, String pimCulture) {
        mAuthPreferences.setPreviousUserCulture(userCulture);
        mAuthPreferences.setPreviousPimCulture(pimCulture);
    }

    /**
     * The device's locale in the culture form "de-DE".
     */
    public String getDeviceLocaleAsCulture() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().toLowerCase(Locale.US) + "-" + locale.getCountry().toUpperCase(Locale.US);
    }

    public List<VellavikCountry> getAvailableCountries() {
        return mAuthPreferences.getAvailableCountryList();
    }

    public Map<String, String> getEanSearchConfig() {
        return mAuthPreferences.getEanSearchConfig();
    }

    public String getUserName() {
        return mAuthPreferences.getUserName();
    }

    public void saveUserName(UserAccount account) {
        mAuthPreferences.setUserName((account.getFirstName() + " " + account.getLastName()).trim());
    }

    /**
     * The account of the signed-in user, read from the API.
     */
    public Single<UserAccount> getUserAccount() {
        return mAccountService.getUserAccount().subscribeOn(mScheduler);
    }

    public AnonymousAccessToken getAnonymousAccessToken() {
        return mAuthPreferences.getAnonymousAccessToken();
    }

    public void removeUserPreferences() {
        mAuthPreferences.removeUserPreferences();
    }

    public String getRegistrationConfirmationUrl() {
        return mAuthPreferences.getRegistrationConfirmationUrl();
    }

    public void saveRegistrationConfirmationUrl(String url) {
        mAuthPreferences.setRegistrationConfirmationUrl(url);
    }

    public void removeRegistrationConfirmationUrl() {
        mAuthPreferences.removeRegistrationConfirmationUrl();
    }

    public String getProfileURL() {
        return byCulture(mAuthPreferences.getProfileURLs());
    }

    public Uri getRegisterRequestRedirect() {
        return Uri.parse(byCulture(mAuthPreferences.getRegistrationURLs()));
    }

    public Uri getRegisterConfirmRequestRedirect(String registrationUrl) {
        return Uri.parse(registrationUrl);
    }

    /**
     * The social channel's page for the user's culture (then country, then the default page).
     */
    public String getSocialChannelURL(String channel) {
        Map<String, String> urls = mAuthPreferences.getSocialMediaChannelsURLs().get(channel);
        return urls == null ? null : byCulture(urls);
    }

    /**
     * The login server's end-session address, which ends the browser session and returns to the
     * app.
     */
    public Uri getCompleteLogoutUri() {
        AuthState authState = mAuthPreferences.getOAuthState();
        AuthorizationServiceConfiguration configuration = authState.getAuthorizationServiceConfiguration();
        String redirect = mAuthPreferences.getOAuthConfig().getEndSessionRedirectUri();
        if (configuration == null || configuration.endSessionEndpoint == null) {
            return Uri.parse(redirect);
        }
        Uri.Builder builder = configuration.endSessionEndpoint.buildUpon();
        if (authState.getIdToken() != null) {
            builder.appendQueryParameter("id_token_hint", authState.getIdToken());
        }
        return builder.appendQueryParameter("post_logout_redirect_uri", redirect).build();
    }

    public boolean getShouldShowWishlistOnboarding() {
        return mShowWishlistOnboarding;
    }

    public void hideWishListOnboarding() {
        mShowWishlistOnboarding = false;
    }

    public boolean getShouldProceedToCheckout() {
        return mProceedToCheckoutLocale != null;
    }

    public void saveProceedToCheckoutFlag(String catalogLocale) {
        mProceedToCheckoutLocale = catalogLocale;
    }

    public void removeProceedToCheckoutFlag() {
        mProceedToCheckoutLocale = null;
    }

    private String byCulture(Map<String, String> urls) {
        String culture = getUserCulture();
        String url = urls.get(culture);
        if (url == null && culture.contains("-")) {
            url = urls.get(culture.substring(culture.indexOf('-') + 1));
        }
        return url != null ? url : urls.get(KEY_DEFAULT);
    }
}
