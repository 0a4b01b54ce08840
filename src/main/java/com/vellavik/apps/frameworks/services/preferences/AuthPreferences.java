/*
 * Declares the stored authentication values and settings that auth code reads and writes. Most
 * values come as get, set and remove triples. The previous-culture values, the logout flag, the
 * AppAuth state and the configuration hash have only a getter and a setter. getCulture returns a
 * Culture object beside the plain string culture values.
 */
package com.vellavik.apps.frameworks.services.preferences;

import com.vellavik.apps.consumables.auth.AnonymousAccessToken;
import com.vellavik.apps.consumables.auth.VellavikCountry;
import com.vellavik.apps.frameworks.services.authentication.models.OAuthConfig;
import com.vellavik.apps.frameworks.services.utils.Culture;

import java.util.List;
import java.util.Map;

import net.openid.appauth.AuthState;

/**
 * The stored authentication state and the account's cultures; AuthPreferencesImpl keeps them.
 */
public interface AuthPreferences {

    /**
     * The country list, the EAN search and OAuth configuration, and the URL maps at the end have
     * no setters here, so callers of this interface can only read them.
     */
    List<VellavikCountry> getAvailableCountryList();

    Map<String, String> getEanSearchConfig();

    OAuthConfig getOAuthConfig();

    String getPimCulture();

    void setPimCulture(String value);

    void removePimCulture();

    String getPreviousPimCulture();

    void setPreviousPimCulture(String value);

    Culture getCulture();

    String getUserCulture();

    void setUserCulture(String value);

    String getPreviousUserCulture();

    void setPreviousUserCulture(String value);

    void removeUserCulture();

    String getUserName();

    void setUserName(String value);

    void removeUserName();

    AnonymousAccessToken getAnonymousAccessToken();

    void setAnonymousAccessToken(AnonymousAccessToken accessToken);

    void removeAnonymousAccessToken();

    void removeUserPreferences();

    boolean isLogoutPending();

    void setLogoutPending(boolean logoutPending);

    String getRegistrationConfirmationUrl();

    void setRegistrationConfirmationUrl(String value);

    void removeRegistrationConfirmationUrl();

    AuthState getOAuthState();

    void setOAuthState(AuthState value);

    int getOAuthConfigurationHash();

    void setOAuthConfigurationHash(int hash);

    Map<String, String> getProfileURLs();

    Map<String, String> getRepairOrderURLs();

    Map<String, String> getRegistrationURLs();

    Map<String, Map<String, String>> getSocialMediaChannelsURLs();
}
