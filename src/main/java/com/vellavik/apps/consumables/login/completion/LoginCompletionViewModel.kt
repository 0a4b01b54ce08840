/*
 * Runs the steps that follow a successful account login and reports each outcome to the screen
 * through LiveData events. The init block fetches a fresh profile, then checks and saves its
 * culture, sets the push contact and signs in to Firebase. Every chain ends in complete, which
 * finishes the flow on success and sends failures to onError. onError turns a changed culture,
 * anonymous Firebase data or an unsupported culture into dialogs, and the dialog callbacks carry
 * the login on from where it stopped. Any other failure logs out and shows a login error.
 */
package com.vellavik.apps.consumables.login.completion

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.vellavik.apps.consumables.auth.LoginException
import com.vellavik.apps.consumables.auth.UserAccount
import com.vellavik.apps.consumables.myproducts.MyProductsService
import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.consumables.profile.ProfileService
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.tracking.CrashTracker
import com.vellavik.apps.consumables.utils.CultureHelper
import com.vellavik.apps.consumables.utils.LoadingState
import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.authentication.STS4AuthStateService
import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.app.UnitLiveData
import com.vellavik.common.profile.CommonProfileUseCase
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

/**
 * Builds a selected Region from the profile's country and language codes; isLocaleMatching uses it
 * to find the catalog culture.
 */
val Profile.LoggedIn.region: Region.Selected
    get() = Region.Selected(
        country = countryCode,
        language = languageCode
    )

/**
 * Finishes a login made on the login screen (its tokens are stored): reads the profile, takes over
 * its culture (a changed one is reported, an unsupported one ends the login), signs in to Firebase
 * (an anonymous user's data is migrated or removed, as the user chooses), prepares the local data,
 * then the flow goes home.
 */
class LoginCompletionViewModel @Inject constructor(
    private val god: God,
    private val profileUseCase: CommonProfileUseCase,
    private val authStateService: STS4AuthStateService,
    private val firebaseAuthService: FirebaseAuthService,
    private val firebaseDatabaseService: FirebaseDatabaseService,
    private val myMachinesService: MyMachinesService,
    private val myProductsService: MyProductsService,
    private val shoppingListService: ShoppingListService,
    private val profileService: ProfileService,
    private val dealerService: DealerService,
    private val pushNotificationController: PushNotificationController,
    private val crashTracker: CrashTracker,
    private val appSettingsStorage: AppSettingsStorage
) : BaseViewModel() {

    // Created as MutableLiveData but exposed read-only; complete and onError post to it through a
    // cast, and showLocaleOverwritten is handled the same way.
    val loadingState: LiveData<LoadingState> = MutableLiveData()
    val finishLoginFlow: UnitLiveData = createUnitLiveData()
    val cancelLoginFlow: UnitLiveData = createUnitLiveData()
    val showLoginError: UnitLiveData = createUnitLiveData()
    // Carries the culture string read from god.userCulture when a CultureChanged error reaches
    // onError.
    val showLocaleOverwritten: LiveData<String> = MutableLiveData()
    val showFirebaseDataMigration: UnitLiveData = createUnitLiveData()
    val showLocaleNotSupported: UnitLiveData = createUnitLiveData()

    // Set by loginToFirebase before the migration check, so the migration dialog callback can
    // finish the login; while it is null a click is ignored.
    private var firebaseCustomToken: FirebaseCustomToken? = null
    // Cleared by isLocaleMatching when the catalog culture differs from the cached one;
    // prepareLocalData then skips migrating the anonymous user's machines.
    private var migrateAnonymousVellavikProducts = true

    init {
        // The push contact is set on both paths. On failure it is set before the error is
        // rethrown, so onError still receives the culture error; on success it is set before the
        // value passes on. loginToFirebase runs only when the culture check succeeds.
        complete(profileUseCase.getFreshProfile()
            .flatMap { profile ->
                isLocaleMatching(profile)
                    .onErrorResumeNext { error: Throwable -> setPushNotificationContact(profile).andThen(Single.error(error)) }
                    .flatMap { setPushNotificationContact(profile).andThen(Single.just(it)) }
            }
            .flatMap { loginToFirebase() })
    }

    // Resumes after the changed culture has been reported; the new culture was saved before that
    // error was raised, so the Firebase login follows directly.
    fun onLocaleOverwrittenDialogDismissed() = complete(loginToFirebase())

    /**
     * The positive button copies the anonymous user's data into the account; any other button
     * deletes it.
     */
    fun onFirebaseDataMigrationDialogClick(dialogButton: Int) {
        val token = firebaseCustomToken ?: return
        if (dialogButton == DialogInterface.BUTTON_POSITIVE) {
            // Images are moved to the account's Firebase uid first. The anonymous snapshot is read
            // while the anonymous user still exists, because that user is then deleted and
            // replaced by the custom-token login. prepareLocalData migrates the snapshot and
            // uploads the shopping list.
            complete(myProductsService.migrateAnonymousUserImages(firebaseDatabaseService.getFirebaseUid(token))
                .flatMap { firebaseDatabaseService.getAnonymousFirebaseDataForMigration() }
                .flatMap { anonymousSnapshot ->
                    firebaseDatabaseService.removeFirebaseUserData()
                    firebaseDatabaseService.deleteFirebaseUser()
                        .andThen(authStateService.performFirebaseCustomTokenLogin(token))
                        .flatMap { loggedIn -> if (loggedIn) prepareLocalData(true, anonymousSnapshot) else firebaseLoginFailed() }
                })
        } else {
            // Declining deletes the cloud images and the anonymous user, signs in with the token,
            // and downloads the account's shopping list instead of uploading one.
            complete(myProductsService.removeAllImagesFromCloudStorage()
                .flatMapCompletable {
                    firebaseDatabaseService.removeFirebaseUserData()
                    firebaseDatabaseService.deleteFirebaseUser()
                }
                .andThen(authStateService.performFirebaseCustomTokenLogin(token))
                .flatMap { loggedIn -> if (loggedIn) prepareLocalData(false, null) else firebaseLoginFailed() })
        }
    }

    /**
     * The account's culture can't be used in this app: the login is undone and the flow ends.
     */
    fun onLocaleNotSupportedDialogDismissed() {
        authStateService.performLogout()
        postValue(cancelLoginFlow)
    }

    // Shows progress, subscribes on the io scheduler (where isLocaleMatching blocks) and delivers
    // on the main thread. The emitted Boolean is not checked: any success value finishes the flow.
    private fun complete(login: Single<Boolean>) {
        (loadingState as MutableLiveData).postValue(LoadingState(LoadingState.ProgressState.Shown))
        login.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postValue(finishLoginFlow) }, ::onError)
            .attachToViewModel()
    }

    /**
     * Saves the profile's culture; a culture with no catalog is not supported, a culture other than
     * the one chosen on this device is taken over and reported.
     */
    private fun isLocaleMatching(profile: Profile.LoggedIn): Single<Boolean> = Single.defer {
        val region = profile.region
        val userCulture = CultureHelper.convertToCultureString(region.language, region.country)
        // Takes the first country with the region's code, then its first language whose
        // accountLocale equals the user culture; if either lookup finds nothing, there is no
        // catalog culture.
        val pimCulture = god.availableCountries.firstOrNull { it.countryCode == region.country }
            ?.languages?.firstOrNull { it.accountLocale == userCulture }?.pimLocale
        if (pimCulture == null) {
            val error = LoginException.CultureNotSupported(region.language, region.country)
            crashTracker.trackNonFatal(error)
            return@defer Single.error<Boolean>(error)
        }
        // Blocks until the profile is written to settings. This runs on the io thread because the
        // deferred body executes on subscription, under complete's subscribeOn.
        rxCompletable { appSettingsStorage.update { storage, _ -> storage.put(profile) } }.blockingAwait()
        god.saveUserName(UserAccount().apply { firstName = profile.firstName; lastName = profile.lastName })

        val cachedPimCulture = god.previousPimCulture
        val savedUserCulture = god.userCulture
        // Products of another catalog are not taken over, and a Firebase user's are removed.
        var removeProducts: Single<Boolean> = Single.just(true)
        // An empty cached culture means there is no earlier catalog, and this is skipped. For
        // example, cached "A" and new "B" clears the machines migration flag and, for a signed-in
        // Firebase user, removes the stored products.
        if (cachedPimCulture.isNotEmpty() && pimCulture != cachedPimCulture) {
            migrateAnonymousVellavikProducts = false
            if (firebaseAuthService.isUserLoggedIn) {
                shoppingListService.removeVellavikProductsFromStorage()
                removeProducts = myProductsService.removeVellavikProducts()
            }
        }
        removeProducts.flatMap {
            // The new cultures are saved before the error is raised, so the next login with the
            // same culture passes this check. The error carries the old and the new culture.
            if (savedUserCulture != userCulture) {
                god.saveUserCulture(userCulture, pimCulture)
                Single.error(LoginException.CultureChanged(savedUserCulture, userCulture))
            } else {
                Single.just(true)
            }
        }
    }

    private fun setPushNotificationContact(profile: Profile.LoggedIn) =
        pushNotificationController.setContact(profile.email)

    /**
     * A signed-in Firebase user here is the anonymous one: if it holds data, the user chooses
     * whether to migrate it.
     */
    private fun loginToFirebase(): Single<Boolean> = authStateService.requestFirebaseCustomToken()
        .flatMap { token ->
            firebaseCustomToken = token
            // If the anonymous user holds no data, the custom-token login runs directly. Otherwise
            // the error stops the chain until the user answers the migration dialog.
            if (firebaseAuthService.isUserLoggedIn) {
                firebaseDatabaseService.getAnonymousFirebaseDataForMigration().flatMap { snapshot ->
                    if (snapshot.value == null) authStateService.performFirebaseCustomTokenLogin(token)
                    else Single.error(LoginException.DataMigrationException)
                }
            } else {
                authStateService.performFirebaseCustomTokenLogin(token)
            }
        }
        .flatMap { loggedIn -> if (loggedIn) prepareLocalData(false, null) else firebaseLoginFailed() }

    // Used when the custom-token login reports false; onError then logs out and shows the login
    // error.
    private fun firebaseLoginFailed(): Single<Boolean> = Single.error(LoginException.FirebaseLoginFailed)

    private fun prepareLocalData(uploadShoppingList: Boolean, snapshot: DataSnapshot?): Single<Boolean> {
        // Migration runs only for a snapshot with a value, which comes from the accepted migration
        // dialog; machines are skipped when the catalog culture changed.
        if (snapshot?.value != null) {
            if (migrateAnonymousVellavikProducts) {
                myMachinesService.migrateFirebaseAnonymousUserMachines(snapshot)
            }
            myProductsService.migrateAnonymousUserProducts(snapshot)
            profileService.migrateAnonymousUserProfile(snapshot)
            dealerService.migrateFirebaseAnonymousUserDealers(snapshot)
        }
        // Shopping list errors are logged and never fail the login.
        return if (uploadShoppingList) {
            shoppingListService.uploadShoppingList().onErrorResumeNext { error: Throwable ->
                Timber.e(error)
                Single.just(true)
            }
        } else {
            shoppingListService.downloadShoppingList().onErrorResumeNext { error: Throwable ->
                Timber.e(error)
                // A failed download also logs the shopping list service out, and the login still
                // succeeds.
                shoppingListService.performLogout()
                Single.just(true)
            }
        }
    }

    // CultureChanged and DataMigrationException keep the user logged in, because their dialog
    // callbacks continue the login.
    private fun onError(error: Throwable) {
        Timber.e(error)
        (loadingState as MutableLiveData).postValue(LoadingState())
        when (error) {
            is LoginException.CultureChanged -> (showLocaleOverwritten as MutableLiveData).postValue(god.userCulture)
            is LoginException.DataMigrationException -> postValue(showFirebaseDataMigration)
            else -> {
                // For the remaining errors, the current user and catalog cultures are saved as the
                // previous ones before the flow ends.
                god.savePreviousCultures(god.userCulture, god.pimCulture)
                // An unsupported culture logs out only when its dialog is dismissed; any other
                // failure logs out at once.
                if (error is LoginException.CultureNotSupported) {
                    postValue(showLocaleNotSupported)
                } else {
                    authStateService.performLogout()
                    postValue(showLoginError)
                }
            }
        }
    }
}
