/*
 * Routes the splash presenter can choose, one method for each next screen.
 */
package com.vellavik.apps.consumables.splash;

import com.vellavik.apps.consumables.TiBaseView;

public interface SplashView extends TiBaseView {

    void showAcceptDataPrivacyActivity();

    void startHomeActivity();

    void startLocalizationActivity();

    void startOnBoardingActivity();

}
