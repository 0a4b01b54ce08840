/*
 * Activity that receives an incoming link from its launching intent, passes it to
 * LinkReceiverPresenter and carries out whichever navigation the presenter picks. providePresenter
 * builds the presenter from the intent data and app-wide services. The presenter then calls back
 * into the LinkReceiverView methods implemented here. Methods that open the data protection or
 * login screens start a fresh task with NEW_TASK and CLEAR_TASK. The others start their target in
 * the current task and call finish so the receiver does not stay on the back stack.
 */
package com.vellavik.apps.consumables.linkreceiver;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseActivity;
import com.vellavik.apps.consumables.assignments.linkpurchaser.LinkPurchaserActivity;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.login.LocalizationActivity;
import com.vellavik.apps.consumables.login.LoginActivity;
import com.vellavik.apps.consumables.login.dataprotection.AcceptDataProtectionActivity;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.utils.ColorUtils;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;

import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;

/**
 * Has no layout or UI of its own; every method either opens another screen or a browser tab.
 */
public class LinkReceiverActivity extends TiBaseActivity<LinkReceiverPresenter, LinkReceiverView> implements LinkReceiverView {

    @Override
    public void launchUrlInCustomTabs(Uri url) {

        // Tints the Custom Tab toolbar with the current theme's colorPrimary so the tab matches
        // the app.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ColorUtils.getThemeColor(this, R.attr.colorPrimary))
                .build();

        // When a browser is found and it has a package name, the intent is pinned to it. Otherwise
        // the package stays unset and Android resolves any handler for the URL.
        BrowserDescriptor browser = BrowserSelector.select(this, AnyBrowserMatcher.INSTANCE);
        if (browser != null && browser.packageName != null) {
            customTabsIntent.intent.setPackage(browser.packageName);
        }
        customTabsIntent.launchUrl(this, url);
    }

    @Override
    public void openAcceptDataProtectionAndLinkPurchaser(String country, String token) {

        // The factory takes the token before the country, the reverse of this method's parameter
        // order.
        Intent intent = AcceptDataProtectionActivity.newInstanceSkipLoginStartLinkPurchaser(this, token, country);
        // NEW_TASK together with CLEAR_TASK discards the existing task before starting, so the
        // data protection screen becomes the root and Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openAcceptDataProtectionAndPerformLogin(String productNumber, String locale) {

        Intent intent = AcceptDataProtectionActivity.newInstancePerformLoginStartShowSupplies(this, productNumber, locale);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openAcceptDataProtectionAndSkipLogin(String productNumber, String locale) {

        Intent intent = AcceptDataProtectionActivity.newInstanceSkipLoginStartShowSupplies(this, productNumber, locale);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openLocalizationActivity() {

        Intent intent = LocalizationActivity.newInstance(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishes explicitly as well as clearing the task, so the receiver is removed even if it
        // is not part of the cleared task.
        finish();
    }

    @Override
    public void openLoginActivity(String productNumber, String locale) {

        // Passes true as the second argument, whereas LocalizationActivity.startLoginActivity
        // passes false.
        Intent intent = LoginActivity.newInstance(this, true, productNumber, locale);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @NonNull
    @Override
    public LinkReceiverPresenter providePresenter() {

        // May be null when the activity is started without data; the presenter closes the screen
        // in that case.
        Uri uri = getIntent().getData();
        AppComponent appComponent = App.component();

        AuthStateService authStateService = appComponent.getAuthStateService();
        God god = appComponent.getGod();
        DataProtectionPreferences dataProtectionPreferences = appComponent.getDataProtectionPreferences();

        return new LinkReceiverPresenter(uri, authStateService, god, dataProtectionPreferences);
    }

    @Override
    public void showSupplyForProductNumber(String productNumber) {
        // Starts in the current task without flags; finish removes the receiver so Back skips it.
        startActivity(SupplyCategoryActivity.newInstance(this, productNumber));
        finish();
    }

    @Override
    public void startLinkPurchaserActivity(String country, String token) {

        // Same pattern as showSupplyForProductNumber: start the target, then drop the receiver
        // from the back stack.
        startActivity(LinkPurchaserActivity.newInstance(this, country, token));
        finish();
    }
}
