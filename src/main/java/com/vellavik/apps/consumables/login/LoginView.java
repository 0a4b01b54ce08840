/*
 * Screen operations the login presenter calls: starting the old or new login and account flows,
 * moving on after login, logging out through a URI, and showing the registration, data-migration
 * and locale dialogs.
 */
package com.vellavik.apps.consumables.login;

import android.net.Uri;

import com.vellavik.apps.consumables.TiBaseView;

import net.openid.appauth.AuthorizationRequest;

public interface LoginView extends TiBaseView {

    void startOldLoginFlow(AuthorizationRequest authRequest, String productNumber, String locale);

    void startNewLoginFlow();

    void startNewCreateAccountFlow(String userCulture);

    void openRegisterAccount(Uri registerRequestRedirectUri);

    void startLocalizationActivity();

    void startHomeActivity();

    void openSupplyCategoryActivity(String productNumber);

    void showRegistrationSuccessDialog();

    void logout(Uri logoutUri);

    void showFirebaseDataMigrationDialog();

    void showLocaleOverwrittenDialog(String locale);

    void showLocaleNotSupportedDialog();

}
