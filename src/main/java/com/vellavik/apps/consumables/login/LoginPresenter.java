/*
 * Drives the login screen by turning view callbacks (login, anonymous login, create account and
 * dialog results) into RxJava chains. Each chain subscribes on the IO scheduler, observes on the
 * main-thread scheduler, is registered with mRxHelper, and hands its outcome to the LoginView
 * through sendToView. The OpenID path exchanges the authorization result for tokens, loads the
 * user account and checks its culture, then gets a Firebase custom token, signs into Firebase and
 * prepares the local shopping list. Failures go to showErrorMesage, which picks a dialog; the
 * dialog handlers resume the login at a later step using mFirebaseCustomToken stored earlier.
 */
package com.vellavik.apps.consumables.login;

import android.content.DialogInterface;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.utils.TextUtils;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.auth.LoginException;
import com.vellavik.apps.consumables.auth.VellavikCountry;
import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken;
import com.vellavik.apps.consumables.auth.UserAccount;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.vellavik.apps.consumables.tracking.CrashTracker;
import com.vellavik.apps.consumables.tracking.TrackingPair;
import com.vellavik.apps.consumables.utils.CultureHelper;
import com.vellavik.common.auth.CommonAuthUseCase;
import com.vellavik.common.auth.login.LoginTypeResponse;
import com.google.firebase.database.DataSnapshot;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

import timber.log.Timber;

public class LoginPresenter extends TiBasePresenter<LoginView> {

    private final CommonAuthUseCase mCommonAuthUseCase;
    private final AuthStateService mAuthStateService;
    private final God mGod;
    private final AuthPreferences mAuthPreferences;
    private final MyMachinesService mMyMachinesService;
    private final MyProductsService mMyProductsService;
    private final ProfileService mProfileService;
    private final DealerService mDealerService;
    private final ShoppingListService mShoppingListService;
    private final FirebaseDatabaseService mFirebaseDatabaseService;
    private final FirebaseAuthService mFirebaseAuthService;
    private final PushNotificationController mPushNotificationController;
    private final CrashTracker mCrashTracker;
    /**
     * Authorization redirect result and error passed in at construction; onAttachView consumes
     * both once and then nulls them.
     */
    private AuthorizationResponse mLastAuthorizationResponse;
    private AuthorizationException mLastAuthorizationException;
    /**
     * Injected so that every chain here subscribes on mIoScheduler and delivers results on
     * mMainThreadScheduler.
     */
    private final Scheduler mIoScheduler;
    private final Scheduler mMainThreadScheduler;
    private final String mProductNumber;
    private final String mLocale;
    /**
     * Stored by performFirebaseLogin before its migration check, so the migrate and remove
     * continuations can sign in with it after the dialog; they rely on that earlier step.
     */
    private FirebaseCustomToken mFirebaseCustomToken;
    /**
     * Starts true; isLocaleMatching clears it when the PIM culture changed since the last session,
     * and prepareLocalData then skips migrating machines from the anonymous snapshot.
     */
    private boolean mMigrateAnonymousVellavikProducts;
    /**
     * True while a login chain runs; onAttachView reads it to show the loading indicator again on
     * a newly attached view.
     */
    private boolean mLoginProcessing;
    /**
     * Each one-shot flag from the constructor is cleared when it is consumed, so its action fires
     * at most once for this presenter.
     */
    private boolean mPerformLogin;
    private boolean mFinishRegistration;
    private boolean mFinishSTSv4;

    LoginPresenter(
        AuthStateService authStateService,
        God god,
        AuthPreferences authPreferences,
        MyMachinesService myMachinesService,
        MyProductsService myProductsService,
        ProfileService profileService,
        DealerService dealerService,
        ShoppingListService shoppingListService,
        FirebaseDatabaseService firebaseDatabaseService,
        FirebaseAuthService firebaseAuthService,
        CrashTracker excHandler,
        PushNotificationController pushNotificationController,
        CommonAuthUseCase commonAuthUseCase,
        AuthorizationResponse authorizationResponse,
        AuthorizationException authorizationException,
        Scheduler ioScheduler,
        Scheduler mainThreadScheduler,
        boolean performLogin,
        boolean finishRegistration,
        boolean finishSTSv4,
        String productNumber,
        String locale) {
        mAuthStateService = authStateService;
        mGod = god;
        mAuthPreferences = authPreferences;
        mMyMachinesService = myMachinesService;
        mMyProductsService = myProductsService;
        mProfileService = profileService;
        mDealerService = dealerService;
        mShoppingListService = shoppingListService;
        mFirebaseDatabaseService = firebaseDatabaseService;
        mFirebaseAuthService = firebaseAuthService;
        mCrashTracker = excHandler;
        mPushNotificationController = pushNotificationController;
        mLastAuthorizationResponse = authorizationResponse;
        mLastAuthorizationException = authorizationException;
        mIoScheduler = ioScheduler;
        mMainThreadScheduler = mainThreadScheduler;
        mProductNumber = productNumber;
        mLocale = locale;
        mMigrateAnonymousVellavikProducts = true;
        mLoginProcessing = false;
        mPerformLogin = performLogin;
        mFinishRegistration = finishRegistration;
        mFinishSTSv4 = finishSTSv4;

        mCommonAuthUseCase = commonAuthUseCase;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The flag is cleared inside the view action, right before startLogin runs, after a
        // default culture has been ensured.
        if (mPerformLogin) {
            sendToView(v -> {
                checkExistingLanguage();
                mPerformLogin = false;
                startLogin(v);
            });
        }

        if (mFinishRegistration) {
            mFinishRegistration = false;
            sendToView(LoginView::showRegistrationSuccessDialog);
        }
    }

    /**
     * Sets logout pending before the view logs out; on the next attach onAttachView clears the
     * flag and opens the localization screen instead of resuming login.
     */
    public void onLocaleNotSupportedDialogDismissed() {
        mAuthStateService.setLogoutPending(true);
        getViewOrThrow().logout(mGod.getCompleteLogoutUri());
    }

    @Override
    protected void onAttachView(LoginView view) {
        super.onAttachView(view);

        if (mAuthStateService.isLogoutPending()) {
            mAuthStateService.setLogoutPending(false);
            view.startLocalizationActivity();
            return;
        }

        // Restores the spinner for a view attached while a chain from an earlier attach is still
        // running.
        if (mLoginProcessing) {
            view.showLoadingIndicator(true);
        }

        // Without STSv4 the stored result goes to the auth state first. A response carrying an
        // authorization code continues the OpenID login. Any exception other than a user cancel
        // shows an error, and a cancel shows nothing. In the STSv4 case the login continues with a
        // null authorization response.
        if (!mFinishSTSv4) {
            if (mLastAuthorizationResponse != null || mLastAuthorizationException != null) {
                mAuthStateService.updateAfterAuthorization(mLastAuthorizationResponse, mLastAuthorizationException);
            }
            if (mLastAuthorizationResponse != null && mAuthStateService.getAuthorizationCode(mLastAuthorizationResponse) != null) {
                continueOpenIdLogin(view, mLastAuthorizationResponse);
            } else if (mLastAuthorizationException != null && !AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.equals(mLastAuthorizationException)) {
                showErrorMesage(view, mLastAuthorizationException);
            }
        } else {
           mFinishSTSv4 = false;
           continueOpenIdLogin(view, null);
        }
        // Cleared on every attach, so a later reattach does not repeat the token request or the
        // error dialog.
        mLastAuthorizationException = null;
        mLastAuthorizationResponse = null;
    }

    /**
     * Asks for the login type of the saved culture. STS3 passes through the Maybe and opens the
     * register redirect URI. Any other type completes empty, which starts the new create-account
     * flow with the user culture. Errors reach showErrorMesage.
     */
    void onCreateAccountButtonClicked() {
        getViewOrThrow().trackEvent("myfestool_registration_start");
        // Ensures a user and PIM culture are saved before the login type is requested.
        checkExistingLanguage();
        mRxHelper.manageDisposable(mCommonAuthUseCase.getFreshLoginType(mAuthPreferences.getCulture().getCultureString())
            .flatMapMaybe(
                loginType -> loginType == LoginTypeResponse.LoginType.STS3
                    ? Maybe.just(loginType)
                    : Maybe.empty())
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(
                loginType -> sendToView(v -> v.openRegisterAccount(mGod.getRegisterRequestRedirect())),
                error -> sendToView(v -> showErrorMesage(v, error)),
                () -> sendToView(v -> v.startNewCreateAccountFlow(mGod.getUserCulture()))));
    }


    /**
     * result is a DialogInterface button constant; BUTTON_POSITIVE migrates the anonymous data
     * into the signed-in account, and any other button discards it. Both paths sign in with the
     * stored custom token.
     */
    void onFirebaseDataMigrationDialogClick(int result) {
        getViewOrThrow().showLoadingIndicator(true);
        mLoginProcessing = true;

        if (result == DialogInterface.BUTTON_POSITIVE) {
            continueOpenIdLoginAndMigrateOldData();
        } else {
            continueOpenIdLoginAndRemoveOldData();
        }
    }

    /**
     * isLocaleMatching has already saved the new culture, so the chain resumes at the custom token
     * request and skips the token exchange and the culture check.
     */
    void onLocaleOverwrittenDialogDismissed() {
        getViewOrThrow().showLoadingIndicator(true);
        mLoginProcessing = true;
        continueOpenIdLoginAfterLocaleChangedDialog();
    }

    void onLoginButtonClicked() {
        getViewOrThrow().trackEvent("login", TrackingPair.of("sign_up_method", "myVellavik"));
        checkExistingLanguage();
        startLogin(getViewOrThrow());
    }

    public void onCreateAccountFinish() {
        getViewOrThrow().trackEvent("login", TrackingPair.of("sign_up_method", "myVellavik"));
        startLogin(getViewOrThrow());
    }

    /**
     * Anonymous sign-in. The fetched login type is ignored and only has to succeed before the
     * config is fetched. A false from either the anonymous login or the Firebase anonymous login
     * becomes a LoginException error, which ends in the generic error path.
     */
    void onNoLoginButtonClicked() {
        getViewOrThrow().showLoadingIndicator(true);
        checkExistingLanguage();
        mLoginProcessing = true;

        getViewOrThrow().trackEvent("login", TrackingPair.of("sign_up_method", "anonymous"));

        String userCulture = mAuthPreferences.getCulture().getCultureString();
        mRxHelper.manageDisposable(mCommonAuthUseCase.getFreshLoginType(userCulture)
            .flatMap(loginType -> mAuthStateService.fetchConfigFromUrl())
            .flatMap(fetched -> mAuthStateService.performAnonymousLogin())
            .flatMap(loggedIn -> {
                if (loggedIn) {
                    return mAuthStateService.performFirebaseAnonymousLogin()
                        .flatMap(firebaseLoggedIn -> {
                            if (firebaseLoggedIn) {
                                return Single.just(true);
                            }
                            return Single.<Boolean>error(new Throwable(LoginException.FirebaseLoginFailed.INSTANCE));
                        });
                }
                return Single.error(new Throwable(LoginException.AnonymousLoginFailed.INSTANCE));
            })
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(
                loggedIn -> sendToView(this::onUserLoggedIn),
                error -> sendToView(v -> showErrorMesage(v, error))));
    }

    /**
     * Acts when TextUtils.isEmpty holds for the saved user and PIM cultures. It takes the
     * constructor locale if it is non-empty, otherwise the previous user culture. CultureHelper
     * combines that with the device locale and maps it to a language of the available countries,
     * whose account and PIM locales are saved.
     */
    private void checkExistingLanguage() {
        if (TextUtils.isEmpty(mGod.getUserCulture(), mGod.getPimCulture())) {
            String previousUserCulture = TextUtils.isEmpty(mLocale) ? mGod.getPreviousUserCulture() : mLocale;
            String userLocale = CultureHelper.getDefaultCulture(previousUserCulture, mGod.getDeviceLocaleAsCulture());
            VellavikCountry.Language defaultLanguage = CultureHelper.getDefaultLanguage(userLocale, mGod.getAvailableCountries());
            mGod.saveUserCulture(defaultLanguage.getAccountLocale(), defaultLanguage.getPimLocale());
        }
    }

    /**
     * A null authorizationResponse is passed in the STSv4 case. After the token request the chain
     * loads the account and runs isLocaleMatching, resets the push contact, requests a custom
     * token, signs into Firebase and prepares local data; a false Firebase login becomes
     * FirebaseLoginFailed.
     */
    private void continueOpenIdLogin(LoginView view, AuthorizationResponse authorizationResponse) {
        view.showLoadingIndicator(true);

        mRxHelper.manageDisposable(mAuthStateService.performOpenIdTokenRequest(authorizationResponse)
            .flatMap(success -> mGod.getUserAccount())
            .flatMap(this::isLocaleMatching)
            .onErrorResumeNext(this::setPushNotificationContact)
            .flatMap(this::setPushNotificationContact)
            .flatMap(success -> mAuthStateService.requestFirebaseCustomToken())
            .flatMap(this::performFirebaseLogin)
            .flatMap(loggedIn -> {
            if (loggedIn) {
                return prepareLocalData(false, null);
            }
            return Single.error(new Throwable(LoginException.FirebaseLoginFailed.INSTANCE));
        })
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(
                loggedIn -> sendToView(this::onUserLoggedIn),
                error -> sendToView(v -> showErrorMesage(v, error))));
    }

    /**
     * Passes the value through after the contact is reset; pairs with the Throwable overload
     * below.
     */
    private Single<Boolean> setPushNotificationContact(Boolean data) {
        return mPushNotificationController.setContact(null).andThen(Single.just(data));
    }

    /**
     * Resets the contact, then re-emits the same error so the chain still fails.
     */
    private Single<Boolean> setPushNotificationContact(Throwable error) {
        return mPushNotificationController.setContact(null).andThen(Single.error(error));
    }

    private void continueOpenIdLoginAfterLocaleChangedDialog() {
        mRxHelper.manageDisposable(mAuthStateService.requestFirebaseCustomToken()
            .flatMap(this::performFirebaseLogin)
            .flatMap(loggedIn -> {
                if (loggedIn) {
                    return prepareLocalData(false, null);
                }
                return Single.error(new Throwable(LoginException.FirebaseLoginFailed.INSTANCE));
            })
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(
                loggedIn -> sendToView(this::onUserLoggedIn),
                error -> sendToView(v -> showErrorMesage(v, error))));
    }

    /**
     * Migration path: the Firebase uid is read from the stored custom token and the anonymous
     * images are migrated to it. The anonymous snapshot is fetched before the anonymous user's
     * data and account are deleted, so it is still in hand after sign-in. prepareLocalData then
     * gets true, which uploads the local shopping list into the new account.
     */
    private void continueOpenIdLoginAndMigrateOldData() {
        String firebaseUid = mFirebaseDatabaseService.getFirebaseUid(mFirebaseCustomToken);

        mRxHelper.manageDisposable(mMyProductsService.migrateAnonymousUserImages(firebaseUid)
            .flatMap(ok -> mFirebaseDatabaseService.getAnonymousFirebaseDataForMigration())
            .flatMap(anonymousSnapshot -> {
                mFirebaseDatabaseService.removeFirebaseUserData();
                return mFirebaseDatabaseService.deleteFirebaseUser()

                    // At this point, Firebase no longer have data for both old and new user
                    // Short method to connect user with new Firebase account here.
                    .andThen(mAuthStateService.performFirebaseCustomTokenLogin(mFirebaseCustomToken))

                    // At this point, Firebase have no data, and user is logged in new account
                    .flatMap(firebaseLoggedIn -> {
                        if (firebaseLoggedIn) {
                            return Single.just(anonymousSnapshot);
                        }
                        return Single.error(new Throwable(LoginException.FirebaseLoginFailed.INSTANCE));
                    });
            })
            .flatMap(anonymousSnapshot -> prepareLocalData(true, anonymousSnapshot))
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(
                variable -> sendToView(this::onUserLoggedIn),
                error -> sendToView(v -> showErrorMesage(v, error))));
    }

    /**
     * Discard path: cloud images, the anonymous Firebase data and the anonymous user are removed,
     * then the custom token signs in. prepareLocalData(false, null) downloads the account's
     * shopping list without migrating anything.
     */
    private void continueOpenIdLoginAndRemoveOldData() {
        mRxHelper.manageDisposable(mMyProductsService.removeAllImagesFromCloudStorage()
            .flatMapCompletable(imagesDeleted -> {
                mFirebaseDatabaseService.removeFirebaseUserData();
                return mFirebaseDatabaseService.deleteFirebaseUser();
            })
            .andThen(mAuthStateService.performFirebaseCustomTokenLogin(mFirebaseCustomToken))
            .flatMap(firebaseLoggedIn -> {
                if (firebaseLoggedIn) {
                    return prepareLocalData(false, null);
                }
                return Single.error(new Throwable(LoginException.FirebaseLoginFailed.INSTANCE));
            })
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(
                variable -> sendToView(this::onUserLoggedIn),
                error -> sendToView(v -> showErrorMesage(v, error))));
    }

    /**
     * Takes the first country whose code equals country, then the first of its languages whose
     * account locale equals culture. The break stops the search once that country is found, so
     * other entries with the same code are never checked. It returns null when no country or
     * language matches.
     */
    private String getPimCulture(String country, String culture) {
        for (VellavikCountry vellavikCountry : mGod.getAvailableCountries()) {
            if (vellavikCountry.getCountryCode().equals(country)) {
                for (VellavikCountry.Language language : vellavikCountry.getLanguages()) {
                    if (language.getAccountLocale().equals(culture)) {
                        return language.getPimLocale();
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Builds the user culture from the account's language and country keys. An unsupported pair is
     * tracked as non-fatal and fails with CultureNotSupported. When the cached PIM culture is
     * non-empty and differs, machine migration is disabled and, for a signed-in Firebase user,
     * cached products are removed before the comparison. If the user culture differs from the
     * saved one, both cultures are saved and CultureChanged is raised, so the locale-overwritten
     * dialog is shown.
     */
    private Single<Boolean> isLocaleMatching(UserAccount account) {
        String countryCode = account.getCountryKey();
        String userLang = account.getCommunicationLanguageKey();
        String userCulture = CultureHelper.convertToCultureString(userLang, countryCode);
        String pimCulture = getPimCulture(countryCode, userCulture);

        if (pimCulture == null) {
            final LoginException.CultureNotSupported errorCultureNotSupported = new LoginException.CultureNotSupported(userLang, countryCode);
            mCrashTracker.trackNonFatal(errorCultureNotSupported);
            return Single.error(errorCultureNotSupported);
        }

        mGod.saveUserName(account);

        String cachedPimCulture = mGod.getPreviousPimCulture();
        String savedUserCulture = mGod.getUserCulture();

        // A PIM culture change since the last session invalidates cached Vellavik products, so they
        // are not migrated and are removed for a signed-in Firebase user.
        if (!cachedPimCulture.isEmpty() && !pimCulture.equals(cachedPimCulture)) {
            // An empty cached PIM culture never counts as a change, so this only happens when an
            // earlier session saved one.
            mMigrateAnonymousVellavikProducts = false;

            if (mFirebaseAuthService.isUserLoggedIn()) {
                mShoppingListService.removeVellavikProductsFromStorage();
                return mMyProductsService.removeVellavikProducts()
                        .flatMap(firebaseDataRemoved -> {
                            // Same culture check as below, run only after the Firebase product
                            // removal has finished.
                            if (!savedUserCulture.equals(userCulture)) {
                                mGod.saveUserCulture(userCulture, pimCulture);
                                return Single.error(new LoginException.CultureChanged(savedUserCulture, userCulture));
                            }
                            return Single.just(true);
                        });
            }
        }

        if (!savedUserCulture.equals(userCulture)) {
            mGod.saveUserCulture(userCulture, pimCulture);
            return Single.error(new LoginException.CultureChanged(savedUserCulture, userCulture));
        }

        return Single.just(true);
    }

    private boolean isNeedToShowConventionalToolConsumables() {
        return mProductNumber != null;
    }

    /**
     * A non-null product number opens that product's supply category; otherwise the home screen
     * starts.
     */
    private void onUserLoggedIn(LoginView view) {
        mLoginProcessing = false;
        view.showLoadingIndicator(false);
        if (isNeedToShowConventionalToolConsumables()) {
            view.openSupplyCategoryActivity(mProductNumber);
        } else {
            view.startHomeActivity();
        }
    }

    /**
     * The token is stored first so the dialog continuations can use it. When a Firebase user is
     * already signed in, its anonymous data is checked. A null snapshot or a null value signs in
     * directly, while existing data raises DataMigrationException, which showErrorMesage turns
     * into the migration dialog.
     */
    private Single<Boolean> performFirebaseLogin(FirebaseCustomToken customToken) {
        mFirebaseCustomToken = customToken;
        if (mFirebaseAuthService.isUserLoggedIn()) {
            return mFirebaseDatabaseService.getAnonymousFirebaseDataForMigration()
                .flatMap(snapshot -> {
                    if (snapshot == null || snapshot.getValue() == null) {
                        // No old data, continue with the login
                        return mAuthStateService.performFirebaseCustomTokenLogin(mFirebaseCustomToken);
                    }
                    // Stop the login procedure and show migration option if old data exists
                    return Single.error(LoginException.DataMigrationException.INSTANCE);
                });
        }
        return mAuthStateService.performFirebaseCustomTokenLogin(mFirebaseCustomToken);
    }

    /**
     * Snapshot migration runs only when the snapshot and its value are non-null, and machines only
     * while migration is still enabled. Shopping-list upload or download errors are logged and
     * replaced by true, so login still completes; a failed download also logs the shopping list
     * service out.
     */
    private Single<Boolean> prepareLocalData(boolean uploadShoppingList, DataSnapshot snapshot) {
        // Migrate old anonymous data after login is successful
        if (snapshot != null && snapshot.getValue() != null) {
            if (mMigrateAnonymousVellavikProducts) {
                mMyMachinesService.migrateFirebaseAnonymousUserMachines(snapshot);
            }
            mMyProductsService.migrateAnonymousUserProducts(snapshot);
            mProfileService.migrateAnonymousUserProfile(snapshot);
            mDealerService.migrateFirebaseAnonymousUserDealers(snapshot);
        }

        if (uploadShoppingList) {
            return mShoppingListService
                .uploadShoppingList()
                .onErrorResumeNext(error -> {
                    // Ignore error
                    Timber.e(error);
                    return Single.just(true);
                });
        }

        return mShoppingListService.downloadShoppingList()
            .onErrorResumeNext(error -> {
                // Ignore error
                Timber.e(error);
                mShoppingListService.performLogout();
                return Single.just(true);
            });
    }

    /**
     * Copies the current cultures into the previous slots that checkExistingLanguage and
     * isLocaleMatching read later.
     */
    private void savePreviousCulturesAtError() {
        final String userCulture = mGod.getUserCulture();
        final String pimCulture = mGod.getPimCulture();
        mGod.savePreviousCultures(userCulture, pimCulture);
    }

    /**
     * CultureChanged and DataMigrationException keep the session, because their dialogs resume the
     * login. Any other error first saves the previous cultures. CultureNotSupported shows a dialog
     * whose dismissal logs out through onLocaleNotSupportedDialogDismissed, and everything else
     * logs out the auth state and shows the generic error.
     */
    private void showErrorMesage(LoginView view, Throwable error) {
        mLoginProcessing = false;
        Timber.e(error);
        view.showLoadingIndicator(false);

        if (error instanceof LoginException.CultureChanged) {
            // isLocaleMatching already saved the new culture, so this is the culture the account
            // switched to.
            String culture = mGod.getUserCulture();
            view.showLocaleOverwrittenDialog(culture);
        } else if (error instanceof LoginException.DataMigrationException) {
            view.showFirebaseDataMigrationDialog();
        } else {
            savePreviousCulturesAtError();
            if (error instanceof LoginException.CultureNotSupported) {
                view.showLocaleNotSupportedDialog();
            } else {
                mAuthStateService.performLogout();
                view.showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_login);
            }
        }
    }

    /**
     * STS3 fetches the config first, because the authorization request for the old flow is built
     * only after that fetch. Any other type completes empty and starts the new login flow with the
     * spinner hidden. Both branches clear mLoginProcessing because the login continues in the
     * started flow.
     */
    private void startLogin(LoginView view) {
        view.showLoadingIndicator(true);
        mLoginProcessing = true;
        String userCulture = mAuthPreferences.getCulture().getCultureString();
        mRxHelper.manageDisposable(mCommonAuthUseCase.getFreshLoginType(userCulture)
            .flatMapMaybe(
                loginType -> loginType == LoginTypeResponse.LoginType.STS3
                    ? mAuthStateService.fetchConfigFromUrl().toMaybe()
                    : Maybe.empty())
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(
                fetched -> {
                    mLoginProcessing = false;
                    sendToView(v -> v.startOldLoginFlow(mAuthStateService.buildAuthorizationRequest(), mProductNumber, mLocale));
                },
                error -> sendToView(v -> showErrorMesage(v, error)),
                () -> sendToView(v -> {
                    mLoginProcessing = false;
                    v.showLoadingIndicator(false);
                    v.startNewLoginFlow();
                })));
    }
}
