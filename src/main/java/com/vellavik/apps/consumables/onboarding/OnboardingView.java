/*
 * Callbacks the onboarding presenter uses to fill the pager, adjust the skip and next buttons,
 * move pages, and launch the following screens.
 */
package com.vellavik.apps.consumables.onboarding;

import com.vellavik.apps.consumables.TiBaseView;

import java.util.List;

interface OnboardingView extends TiBaseView {

    void setItems(List<OnboardingModel> items);

    void setNextButtonText(int resId);

    void showNextPage(int currentPage);

    void showSkipButton(boolean visible);

    void startAcceptDataProtectionActivity();

    void startLocalizationActivity();

    void startLoginActivity();
}
