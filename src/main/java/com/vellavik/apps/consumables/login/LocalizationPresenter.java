/*
 * Holds the country and language choice for the localization screen. onCreate loads the countries,
 * resolves one culture string into a default country and language, and starts a background logout
 * if the user is still authorized. Each attached view then receives the toolbar flag, the
 * countries and the index of the selected country. Picks arrive through onCountrySelected and
 * onLanguageSelected, and onConfirmButtonClicked saves the chosen locales and opens the next
 * screen. onCreate must run before any view attaches, since onAttachView reads the list it fills.
 */
package com.vellavik.apps.consumables.login;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.utils.CultureHelper;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.auth.VellavikCountry;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.common.app_update.AppUpdateUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;

import android.text.TextUtils;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import timber.log.Timber;

/**
 * Lets the user pick the country and the language the app works in. The stored culture (or, on a
 * first run, the previous culture or the device's locale) is preselected; confirming saves the
 * choice and moves on to data protection while it is still to be accepted, else to login. A user
 * who arrives signed in (the pending logout from the profile, or an authorization error) is logged
 * out of every service first.
 */
public class LocalizationPresenter extends TiBasePresenter<LocalizationView> {

    private final AuthStateService mAuthStateService;
    private final God mGod;
    private final MyMachinesService mMyMachinesService;
    private final MyProductsService mMyProductsService;
    private final ProfileService mProfileService;
    private final AssignmentsService mAssignmentsService;
    private final DealerService mDealerService;
    private final ShoppingListService mShoppingListService;
    private final OrderService mOrderService;
    private final DataProtectionPreferences mDataProtectionPreferences;
    private final PushNotificationController mPushNotificationController;
    private final Scheduler mIoScheduler;
    private final Scheduler mMainThreadScheduler;
    private final boolean mShowToolbar;
    private final boolean mShowAuthorizationError;

    private List<VellavikCountry> mCountries;
    private VellavikCountry mSelectedCountry;
    private VellavikCountry.Language mSelectedLanguage;

    /**
     * Package-private, so only code in this package builds the presenter; the last three arguments
     * only go to the base presenter.
     */
    LocalizationPresenter(AuthStateService authStateService, God god, MyMachinesService myMachinesService,
                          MyProductsService myProductsService, ProfileService profileService,
                          AssignmentsService assignmentsService, DealerService dealerService,
                          ShoppingListService shoppingListService, OrderService orderService,
                          DataProtectionPreferences dataProtectionPreferences,
                          PushNotificationController pushNotificationController,
                          Scheduler ioScheduler, Scheduler mainThreadScheduler,
                          boolean showToolbar, boolean showAuthorizationError,
                          RxConnectivityStatusProvider connectivityStatusProvider,
                          ProcessLifeTimePreferences processLifeTimePreferences,
                          AppUpdateUseCase appUpdateUseCase) {
        super(connectivityStatusProvider, processLifeTimePreferences, appUpdateUseCase);
        mAuthStateService = authStateService;
        mGod = god;
        mMyMachinesService = myMachinesService;
        mMyProductsService = myProductsService;
        mProfileService = profileService;
        mAssignmentsService = assignmentsService;
        mDealerService = dealerService;
        mShoppingListService = shoppingListService;
        mOrderService = orderService;
        mDataProtectionPreferences = dataProtectionPreferences;
        mPushNotificationController = pushNotificationController;
        mIoScheduler = ioScheduler;
        mMainThreadScheduler = mainThreadScheduler;
        mShowToolbar = showToolbar;
        mShowAuthorizationError = showAuthorizationError;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCountries = mGod.getAvailableCountries();
        String culture = mGod.getUserCulture();
        // TextUtils.isEmpty treats a null and an empty stored culture alike, so either one goes to
        // the fallback.
        if (TextUtils.isEmpty(culture)) {
            culture = CultureHelper.getDefaultCulture(mGod.getPreviousUserCulture(), mGod.getDeviceLocaleAsCulture());
        }
        // Both defaults are looked up in the same country list the view will show.
        mSelectedCountry = CultureHelper.getDefaultCountry(culture, mCountries);
        mSelectedLanguage = CultureHelper.getDefaultLanguage(culture, mCountries);
        // The logout runs on the IO scheduler and onCreate does not wait for it, so the screen
        // opens while services are still being cleared.
        if (mAuthStateService.isAuthorized()) {
            performLogout();
        }
        if (mShowAuthorizationError) {
            // Goes through sendToView instead of getViewOrThrow because no view is attached yet
            // during onCreate.
            sendToView(view -> view.showErrorMessage(R.string.unauthorized_error_title, R.string.unauthorized_error_subtitle));
        }
    }

    @Override
    protected void onAttachView(LocalizationView view) {
        super.onAttachView(view);
        view.setToolbarVisible(mShowToolbar);
        // The countries are set before the position, so the index refers to the list just sent.
        view.setCountries(mCountries);
        // indexOf gives -1 when the default country is null or not in the list, and max turns that
        // into 0, the first country. Languages are not sent here; only onCountrySelected sends
        // them.
        view.setCountry(Math.max(0, mCountries.indexOf(mSelectedCountry)));
    }

    /**
     * The language list follows the country; the selected language is kept when the country offers
     * it, else its first language is taken.
     */
    void onCountrySelected(VellavikCountry country) {
        mSelectedCountry = country;
        List<VellavikCountry.Language> languages = country.getLanguages();
        // indexOf matches the previous choice by Language.equals.
        int position = languages.indexOf(mSelectedLanguage);
        // For example, with German selected and a new country offering French and Italian,
        // position becomes 0 and French is selected. A country with no languages leaves the
        // selection null.
        if (position < 0) {
            position = 0;
            mSelectedLanguage = languages.isEmpty() ? null : languages.get(0);
        }
        LocalizationView view = getViewOrThrow();
        view.setLanguages(languages);
        // A country with one language, or none, gets a disabled language spinner.
        view.setLanguageSpinnerEnabled(languages.size() > 1);
        view.setLanguage(position);
    }

    void onLanguageSelected(VellavikCountry.Language language) {
        // Stored as given, with no check that the current country offers this language.
        mSelectedLanguage = language;
    }

    void onConfirmButtonClicked() {
        // Null when the last chosen country had no languages; confirming then neither saves nor
        // navigates.
        if (mSelectedLanguage == null) {
            return;
        }
        // The account locale and the PIM locale of the chosen language are saved together, before
        // the next screen is chosen.
        mGod.saveUserCulture(mSelectedLanguage.getAccountLocale(), mSelectedLanguage.getPimLocale());
        // Read at confirm time, after the culture is saved.
        if (mDataProtectionPreferences.shouldShowDataProtection()) {
            getViewOrThrow().startAcceptDataProtectionActivity();
        } else {
            getViewOrThrow().startLoginActivity();
        }
    }

    private void performLogout() {
        // All logouts run in one action, in this order, with the push app code reset and the auth
        // state logged out last. If one call throws, the later ones are skipped and the error is
        // only logged. The subscription is handed to manageDisposable.
        manageDisposable(Completable.fromAction(() -> {
                    mMyMachinesService.performLogout();
                    mMyProductsService.performLogout();
                    mProfileService.performLogout();
                    mAssignmentsService.performLogout();
                    mDealerService.performLogout();
                    mShoppingListService.performLogout();
                    mOrderService.performLogout();
                    mPushNotificationController.resetAppCode();
                    mAuthStateService.performLogout();
                })
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(() -> Timber.d("logged out"), Timber::e));
    }
}
