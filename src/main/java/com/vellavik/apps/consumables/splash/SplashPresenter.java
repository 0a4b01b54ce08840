/*
 * Decides where the app goes after launch. onCreate checks the OAuth configuration once and keeps
 * the result. onAttachView then picks onboarding, localization, or a push registration step that
 * ends in the data protection screen or the home screen. Push registration runs on the IO
 * scheduler and reports on the main-thread scheduler, and both its success and its error lead to
 * the same next-screen choice.
 */
package com.vellavik.apps.consumables.splash;

import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.preferences.OnboardingPreferences;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;

class SplashPresenter extends TiBasePresenter<SplashView> {

    private final AuthStateService mAuthStateService;
    private final OnboardingPreferences mOnboardingPreferences;
    private final DataProtectionPreferences mDataProtectionPreferences;
    private final PushNotificationController mPushNotificationController;
    private final Scheduler mIoScheduler;
    private final Scheduler mMainThreadScheduler;
    /**
     * Set in onCreate and read in onAttachView, so routing relies on onCreate running first; until
     * then it holds false.
     */
    private boolean mIsConfigValid;

    SplashPresenter(AuthStateService authStateService,
                    OnboardingPreferences onboardingPreferences,
                    DataProtectionPreferences dataProtectionPreferences,
                    PushNotificationController pushNotificationController,
                    Scheduler ioScheduler,
                    Scheduler mainThreadScheduler) {
        mAuthStateService = authStateService;
        mOnboardingPreferences = onboardingPreferences;
        mDataProtectionPreferences = dataProtectionPreferences;
        mPushNotificationController = pushNotificationController;
        mIoScheduler = ioScheduler;
        mMainThreadScheduler = mainThreadScheduler;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mIsConfigValid = mAuthStateService.validateOAuthConfig();
    }

    @Override
    protected void onAttachView(SplashView view) {
        super.onAttachView(view);

        // Onboarding takes priority over every other check, even for a logged-in user.
        if (mOnboardingPreferences.shouldShowOnboarding()) {
            view.startOnBoardingActivity();
        } else if (mIsConfigValid
                && mAuthStateService.isLoggedInToFirebase()
                && (mAuthStateService.isLoggedInAnonymous() || mAuthStateService.isAuthorized())
                ) {
            // A user who is both anonymous and authorized takes this anonymous branch.
            if (mAuthStateService.isLoggedInAnonymous()) {
                mPushNotificationController.resetAppCode();
                // Errors are handled exactly like success, so a failed push registration never
                // keeps the user from moving on.
                mRxHelper.manageDisposable(
                        mPushNotificationController.setAccount()
                                .subscribeOn(mIoScheduler)
                                .observeOn(mMainThreadScheduler)
                                .subscribe(() -> gotoNextScreen(),
                                        e -> gotoNextScreen()));
            } else {
                mRxHelper.manageDisposable(mPushNotificationController.setContact(null)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mMainThreadScheduler)
                        .subscribe(() -> gotoNextScreen(),
                                e -> gotoNextScreen()));
            }
        } else {
            view.startLocalizationActivity();
        }
    }

    private void gotoNextScreen() {
        // Runs after the asynchronous push call, so it reaches the view through sendToView instead
        // of the view given to onAttachView.
        if (mDataProtectionPreferences.shouldShowDataProtection()) {
            sendToView(SplashView::showAcceptDataPrivacyActivity);
        } else {
            sendToView(SplashView::startHomeActivity);
        }
    }
}
