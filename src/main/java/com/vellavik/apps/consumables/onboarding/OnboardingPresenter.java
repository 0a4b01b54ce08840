/*
 * Drives the onboarding flow: on creation it builds the fixed list of three pages and clears the
 * show-onboarding preference, hands the pages to each attached view, and reacts to page changes,
 * next and skip by updating the view or choosing the screen that follows. The last page is the one
 * at mItems.size() - 1; there the skip button hides, the next button shows its finished text, and
 * next leaves onboarding. The next screen depends on the language selection flag and, when that is
 * set, on the data protection preference.
 */
package com.vellavik.apps.consumables.onboarding;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.preferences.OnboardingPreferences;
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;
import com.vellavik.common.app_update.AppUpdateUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPresenter extends TiBasePresenter<OnboardingView> {

    private final OnboardingPreferences mOnboardingPreferences;
    private final DataProtectionPreferences mDataProtectionPreferences;

    private final boolean mHideLanguageSelection;

    /**
     * Built in onCreate, so onAttachView and the button handlers expect onCreate to have run
     * first.
     */
    private List<OnboardingModel> mItems;

    OnboardingPresenter(OnboardingPreferences onboardingPreferences,
                        DataProtectionPreferences dataProtectionPreferences,
                        boolean hideLanguageSelection,
                        RxConnectivityStatusProvider rxConnectivityStatusProvider,
                        ProcessLifeTimePreferences processLifeTimePreferences,
                        AppUpdateUseCase appUpdateUseCase) {
        super(rxConnectivityStatusProvider, processLifeTimePreferences, appUpdateUseCase);
        mOnboardingPreferences = onboardingPreferences;
        mDataProtectionPreferences = dataProtectionPreferences;
        mHideLanguageSelection = hideLanguageSelection;
    }

    @Override
    protected void onAttachView(OnboardingView view) {
        super.onAttachView(view);
        view.setItems(mItems);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mItems = new ArrayList<>();
        mItems.add(new OnboardingModel(R.drawable.onboarding_step1, R.string.onboarding_step_one_message, R.string.onboarding_step_one_toolbar_title));
        mItems.add(new OnboardingModel(R.drawable.onboarding_step2, R.string.onboarding_step_two_message, R.string.onboarding_step_two_toolbar_title));
        mItems.add(new OnboardingModel(R.drawable.onboarding_step3, R.string.onboarding_step_three_message, R.string.onboarding_step_three_toolbar_title));

        // The preference is cleared as soon as the presenter is created, before the user reaches
        // or finishes any page.
        mOnboardingPreferences.setShowOnboarding(false);

        // Set ui text + track after view is ready
        sendToView(onboardingView -> onPageChanged(0));
    }

    void onNextButtonClicked(int currentPage) {
        // With three pages, pages 0 and 1 move to the next index, while page 2 fails the check and
        // leaves onboarding.
        if (currentPage < mItems.size() - 1) {
            getViewOrThrow().showNextPage(currentPage + 1);
        } else {
            startNextActivity(getViewOrThrow());
        }
    }

    void onPageChanged(int currentPage) {
        if (currentPage < mItems.size() - 1) {
            getViewOrThrow().showSkipButton(true);
            getViewOrThrow().setNextButtonText(R.string.onboarding_next_button_title);
        } else {
            getViewOrThrow().showSkipButton(false);
            getViewOrThrow().setNextButtonText(R.string.onboarding_finished_button_title);
        }

        // Only indexes 0 to 2 are tracked; any other index updates the buttons without tracking.
        switch (currentPage) {
            case 0:
                getViewOrThrow().trackScreen("onboarding_page_1");
                break;
            case 1:
                getViewOrThrow().trackScreen("onboarding_page_2");
                break;
            case 2:
                getViewOrThrow().trackScreen("onboarding_page_3");
                break;
        }
    }

    void onSkipButtonClicked() {
        startNextActivity(getViewOrThrow());
    }

    private void startNextActivity(OnboardingView view) {
        // Language selection comes first unless hidden; only when it is hidden is the data
        // protection preference consulted.
        if (mHideLanguageSelection) {
            if (mDataProtectionPreferences.shouldShowDataProtection()) {
                view.startAcceptDataProtectionActivity();
            } else {
                view.startLoginActivity();
            }
        } else {
            view.startLocalizationActivity();
        }
    }
}
