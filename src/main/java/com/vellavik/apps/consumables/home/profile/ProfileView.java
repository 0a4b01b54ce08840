/*
 * Lists the calls the profile presenter makes on its screen: value setters, section visibility
 * toggles, screen launchers, dialogs and the two logout paths. Overloaded setters accept either a
 * string resource id or literal text. Methods marked @DistinctUntilChanged are ThirtyInch calls
 * that are skipped when repeated with the same arguments as the previous call.
 */
package com.vellavik.apps.consumables.home.profile;

import android.net.Uri;

import com.vellavik.apps.consumables.TiBaseView;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB.Role;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

interface ProfileView extends TiBaseView {
    /**
     * Called with the complete logout URI for STS3 sessions; logoutWithSTS4 is called instead
     * after the token is cleared for other login types.
     */
    void logout(Uri logoutUri);

    void logoutWithSTS4();

    void setUserName(int userNameResource);

    @DistinctUntilChanged
    void setUserName(String userName);

    void setRole(int userTypeResource);

    @DistinctUntilChanged
    void setEmployeesCount(int employeesNumber);

    @DistinctUntilChanged
    void setDealersCount(int dealersNumber);

    @DistinctUntilChanged
    void setPurchaser(String purchaserName);

    void setPurchaser(int purchaserResource);

    void showEmployees(boolean shouldShowEmployees);

    void showDealers(boolean shouldShowDealers);

    void showPurchaser(boolean shouldShowPurchaser);

    void startEmployeesActivity();

    void startDealersActivity();

    void startPurchaserActivity(String purchaserName);

    void startChooseRoleActivity(Role role);

    void startLocalizationActivity();

    void startProfileInformationActivity(int titleStringResourceId, int contentResourceId);

    void startChannelActivity(String channelURL);

    void showMyVellavikAccountOptionsDialog(String userName);

    void showLoginDialog(int titleStringResourceId, int messageStringResourceId, int positiveResourceId, int negativeResourceId, int requestCode, boolean setCancelable);

    void showMyVellavikUserProfile(String userProfileUrl);

    void setupAnalyzisSwitch(boolean analyzeUserDataSettings);
}
