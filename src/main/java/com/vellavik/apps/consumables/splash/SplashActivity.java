/*
 * Launch screen that leaves routing to its presenter and turns each routing choice into starting
 * one destination screen. Every start and show method starts its target and then finishes this
 * activity, so the splash screen drops off the back stack. Redirect intents go to the redirect
 * controller both at creation and when the running activity gets a new intent. The package-private
 * show and start methods are outside SplashView and can only be reached from this package.
 */
package com.vellavik.apps.consumables.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.TiBaseActivity;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.home.HomeActivity;
import com.vellavik.apps.consumables.login.LocalizationActivity;
import com.vellavik.apps.consumables.login.dataprotection.AcceptDataProtectionActivity;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.onboarding.OnboardingActivity;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.preferences.OnboardingPreferences;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.common.auth.login.CommonLoginActivity;
import com.vellavik.common.auth.reset_password.CommonResetPasswordActivity;
import com.vellavik.common.onboard.welcome.WelcomeActivity;
import com.vellavik.multiplatform.feature.reset_password.ResetPasswordScreenConfig;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends TiBaseActivity<SplashPresenter, SplashView> implements SplashView {

    /**
     * Handles the login server's redirects (registration done, password reset) that open the app,
     * or reopen it while it runs.
     */
    @Inject
    SplashRedirectController splashRedirectController;

    /**
     * Builds a plain intent with no extras or flags.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public SplashPresenter providePresenter() {
        // Takes the presenter's collaborators from the application component rather than from
        // injected fields. The IO scheduler runs the presenter's background work, and the
        // main-thread scheduler delivers its results.
        final AppComponent component = App.component();
        final AuthStateService authStateService = component.getAuthStateService();
        final OnboardingPreferences onboardingPreferences = component.getOnboardingPreferences();
        final DataProtectionPreferences dataProtectionPreferences = component.getDataProtectionPreferences();
        final PushNotificationController pushNotificationController = component.getPushNotificationController();
        final Scheduler ioScheduler = Schedulers.io();
        final Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
        return new SplashPresenter(authStateService, onboardingPreferences, dataProtectionPreferences,
                pushNotificationController, ioScheduler, mainThreadScheduler);
    }

    @Override
    public void showAcceptDataPrivacyActivity() {
        startActivity(AcceptDataProtectionActivity.newInstanceSkipLogin(this));
        finish();
    }

    @Override
    public void startHomeActivity() {
        startActivity(HomeActivity.newInstance(this));
        finish();
    }

    @Override
    public void startLocalizationActivity() {
        startActivity(LocalizationActivity.newInstance(this));
        finish();
    }

    @Override
    public void startOnBoardingActivity() {
        startActivity(OnboardingActivity.newInstance(this, false));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A redirect that starts the app arrives as the starting intent; the controller routes it
        // and finishes this screen before its presenter would route.
        if (getIntent().getData() != null && splashRedirectController != null) {
            splashRedirectController.onNewIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, this passes every new intent to the controller whether or not it
        // carries data; the null check only guards the injected field.
        if (splashRedirectController != null) {
            splashRedirectController.onNewIntent(intent, this);
        }
    }

    void showRegistrationFinished() {
        // Opens the same login screen as showLogin.
        startActivity(CommonLoginActivity.Companion.createIntent(this));
        finish();
    }

    void showResetPasswordScreen(String confirmationCode) {
        // The confirmation code reaches the reset screen inside its screen config.
        startActivity(CommonResetPasswordActivity.Companion.createIntent(this,
                new ResetPasswordScreenConfig(confirmationCode)));
        finish();
    }

    void showLogin() {
        startActivity(CommonLoginActivity.Companion.createIntent(this));
        finish();
    }

    void startWelcomeActivity() {
        // Starts the welcome screen with no extra arguments.
        startActivity(WelcomeActivity.Companion.createIntent(this));
        finish();
    }
}
