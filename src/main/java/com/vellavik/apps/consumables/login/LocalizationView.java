/*
 * One-way calls from LocalizationPresenter. The two position setters take indexes into the lists
 * most recently sent by setCountries and setLanguages, and only one start method is called per
 * confirm.
 */
package com.vellavik.apps.consumables.login;

import com.vellavik.apps.consumables.TiBaseView;
import com.vellavik.apps.consumables.auth.VellavikCountry;

import java.util.List;

/**
 * Country and language picker: the presenter fills both lists and tells the screen which entry is
 * selected and where to go once the choice is confirmed.
 */
public interface LocalizationView extends TiBaseView {

    void setCountries(List<VellavikCountry> countries);

    void setCountry(int position);

    void setLanguage(int position);

    void setLanguageSpinnerEnabled(boolean enabled);

    void setLanguages(List<VellavikCountry.Language> languages);

    void setToolbarVisible(boolean shown);

    void startAcceptDataProtectionActivity();

    void startLoginActivity();
}
