/*
 * Holds the image, message and toolbar title resource ids for one onboarding page, read by the
 * pager adapter when it builds that page.
 */
package com.vellavik.apps.consumables.onboarding;

class OnboardingModel {

    private final int mImageResId;

    private final int mMessageResId;

    private final int mToolbarResId;

    OnboardingModel(int imageResId, int messageResId, int toolbarResId) {
        mImageResId = imageResId;
        mMessageResId = messageResId;
        mToolbarResId = toolbarResId;
    }

    int getImageResId() {
        return mImageResId;
    }

    int getMessageResId() {
        return mMessageResId;
    }

    int getToolbarResId() {
        return mToolbarResId;
    }
}
