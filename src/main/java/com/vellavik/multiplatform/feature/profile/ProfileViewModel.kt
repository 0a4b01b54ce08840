package com.vellavik.multiplatform.feature.profile

import com.vellavik.firebase.FirebaseLogoutUseCase
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.app_update.AppUpdateErrorType
import com.vellavik.multiplatform.feature.app_update.AppUpdateScreenEvent
import com.vellavik.multiplatform.feature.app_update.InAppUpdateState
import com.vellavik.multiplatform.feature.app_update.UpdateType
import com.vellavik.multiplatform.feature.splash.SplashScreenConfig
import com.vellavik.multiplatform.firebase.SharedFirebaseLogoutUseCase
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.LateInitSubject
import com.vellavik.multiplatform.mvvm.NotificationPermissionHandler
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsStateChecker
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase
import com.vellavik.multiplatform.service.auth.biometrics.SharedBiometricsUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.settings.app_update.AppUpdate
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase
import com.vellavik.multiplatform.service.settings.app_update.SharedAppUpdateUseCase
import com.vellavik.multiplatform.service.settings.features.Features
import com.vellavik.multiplatform.service.settings.local_feature_flags.LocalFeatureFlag
import com.vellavik.multiplatform.service.settings.permission_agreements.PermissionAgreements
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.SharedAppConfigProvider

class ProfileViewModel(
    private val provideMachineUseCase: ProvideMachineUseCase,
    private val appUpdateUseCase: AppUpdateUseCase,
    private val appConfigProvider: AppConfig.Provider,
    private val appSettingsStorage: AppSettingsStorage,
    private val getWebViewUseCase: GetWebViewUseCase,
    private val firebaseLogoutUseCase: FirebaseLogoutUseCase,
    private val authTokenStorage: AuthTokenStorage,
    private val biometricsUseCase: BiometricsUseCase,
) : SharedViewModel(), HandlesLoading, NotificationPermissionHandler {

    /**
     * Is profile info being loaded
     */
    override val loading = Subject(false)

    /**
     * Notification permission request effect
     */
    override val requestNotificationPermission = Effect<Unit>()

    /**
     * Does user have granted notification permission
     */
    val hasNotificationPermission = Subject(false)

    /**
     * Is profile viewmodel initialized (load all data)
     */
    val initialized = Subject(false)

    /**
     * Profile information pages to show
     */
    val profileInformationPageList = Subject(ProfileInformationPage.all())

    /**
     * Is biometric login option available
     */
    val hasBiometricSupport: Subject<Boolean> = Subject(biometricsUseCase.hasBiometricSupport)

    /**
     * Is biometric login allowed
     */
    val useBiometricLogin: Subject<Boolean> = Subject(biometricsUseCase.biometricLoginAllowed)

    /**
     * True if user has any bluetooth tools
     */
    val hasBluetoothTools = Subject(false)

    /**
     * True if user has an Exo tool
     */
    val hasExoTool = Subject(false)

    /**
     * Is optional app update available for user
     */
    val hasAppUpdate = Subject(false)

    /**
     * Is deleted account confirmation dialog visible
     */
    val deleteAccountConfirmationDialogVisible = Subject(false)

    /**
     * Top level error type
     */
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    /**
     * Top level error type related to app update failure
     */
    private var appUpdateErrorType: AppUpdateErrorType = AppUpdateErrorType.None

    /**
     * This starts from the private field's value, None. Later changes go to the subject directly,
     * not through the field.
     */
    val appUpdateErrorDialogType = Subject(appUpdateErrorType)

    /**
     * Profile user
     */
    val profile = LateInitSubject<Profile>()

    /**
     * User permission agreements
     */
    val permissionAgreements = LateInitSubject<PermissionAgreements>()

    /**
     * User catalog locale
     */
    val catalogLocale = LateInitSubject<String>()

    /**
     * Profile features
     */
    val features = LateInitSubject<Features>()

    /**
     * App update request effect
     */
    val requestInAppUpdate = Effect<UpdateType>()

    /**
     * Web page show action effect
     */
    val showWebUrl = Effect<String>()

    /**
     * Show link in store action effect
     */
    val showInStore = Effect<Unit>()

    /**
     * Show profile information action effect
     */
    val showProfileInfo = Effect<ProfileInformationPage.Native>()

    /**
     * Dealer screen show action effect
     */
    val showDealerScreen = Effect<Unit>()

    /**
     * Splash screen with logout config show action effect
     */
    val completeLogout = Effect<SplashScreenConfig>()

    /**
     * Login screen show action effect
     */
    val showLoginScreen = Effect<Unit>()

    /**
     * Biometric enroll flow show action effect
     */
    val showEnrollFlow = Effect<BiometricsStateChecker.BiometricAvailability.MustEnroll>()

    /**
     * Account deletion screen show action effect
     */
    val showDeleteAccountScreen = Effect<Unit>()

    /**
     * Show app local settings
     */
    val showLocalFeatureFlagsScreen = Effect<List<LocalFeatureFlag>>()

    constructor() : this(
        SharedProvideMachineUseCase(),
        SharedAppUpdateUseCase,
        SharedAppConfigProvider,
        SharedAppSettingsStorage,
        SharedGetWebViewUseCase(),
        SharedFirebaseLogoutUseCase,
        SharedAuthTokenStorage,
        SharedBiometricsUseCase(),
    )

    /**
     * Update app settings based on current app state. Must be invoked for Activity/UIViewController
     * onResume()
     */
    override fun onResume() {
        // Fetch a new update state.
        launch({
            // Only an Optional level shows the update card. Any other level clears it on each
            // resume, and a failed check is swallowed, leaving the previous value.
            hasAppUpdate.value = appUpdateUseCase.awaitAppUpdate().level == AppUpdate.Level.Optional
        }, { })

        launch({
            // Settings are read before the machine list, and both must succeed before any subject
            // is written. A failure in either call leaves the previous page list, profile and tool
            // flags untouched and only raises the main error dialog.
            val settings = appSettingsStorage.get(false)
            val machineList = provideMachineUseCase.getMachineList()
            // With ecommerce disabled, the BusinessTerms and Withdrawal web pages are removed from
            // the full list. With it enabled, the full list is restored, so re-enabling on a later
            // resume brings them back.
            profileInformationPageList.value = if (settings.features.ecommerce.enabled) ProfileInformationPage.all() else {
                ProfileInformationPage.all() - ProfileInformationPage.WebView.BusinessTerms - ProfileInformationPage.WebView.Withdrawal
            }
            profile.value = settings.profile
            features.value = settings.features
            permissionAgreements.value = settings.permissionAgreements

            // A tool counts as a bluetooth tool when it carries any bluetooth information. An
            // empty machine list makes both this flag and the Exo flag false.
            hasBluetoothTools.value = machineList.any { it.bluetoothInformation != null }
            hasExoTool.value = machineList.any { it.bluetoothType == BluetoothType.EXO }

            // The catalog locale is read later by the web view URL requests. Until this launch
            // completes, a profile name or web page tap would read an unset value.
            catalogLocale.value = settings.catalogLocale
            // This is set last, so it turns true only after every late-init subject above holds a
            // value.
            initialized.value = true
        }, {
            mainErrorDialogType.value = MainErrorType(it)
        }, loading = loading)

        // The screen event is logged on every resume, independent of whether the launches above
        // succeed.
        EventLogger.logScreen(ProfileScreenEvent)
    }

    fun onRequestNotificationPermission() {
        requestNotificationPermission.value = Unit
    }

    override fun onNotificationPermissionChanged(isGranted: Boolean) {
        hasNotificationPermission.value = isGranted
    }

    /**
     * Called when user dismiss any error (except machine connection errors)
     */
    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    /**
     * Called when web page launch failed
     */
    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.WebLinkLaunchFailed
    }

    /**
     * Called when user click (tap) his profile name (title)
     */
    fun onProfileNameClick() {
        launch({
            EventLogger.logEvent(ProfileScreenEvent.OpenUserProfile)
            showWebUrl.value = getWebViewUseCase.getWebViewUrl(
                viewName = WebViewName.Profile,
                locale = catalogLocale.value
            )
        }, {
            mainErrorDialogType.value = MainErrorType(it)
        }, loading = loading)
    }

    /**
     * Called when user check/uncheck biometric login check box
     */
    fun onUseBiometricLoginCheckChange(checked: Boolean) {
        // A non-null result means biometrics must be enrolled first. The checkbox and the stored
        // preference stay unchanged until the enroll result arrives.
        biometricsUseCase.shouldEnroll().also {
            if (it == null) {
                useBiometricLogin.value = checked
                biometricsUseCase.biometricLoginAllowed = checked
            } else {
                showEnrollFlow.value = it
            }
        }
    }

    /**
     * Called when biometric option is enrolled
     */
    fun onBiometricsEnrollResult(enrollSuccess: Boolean) {
        // The stored preference and the checkbox both follow the enroll outcome, so a failed or
        // cancelled enroll turns biometric login off.
        biometricsUseCase.biometricLoginAllowed = enrollSuccess
        useBiometricLogin.value = enrollSuccess
        if (enrollSuccess) biometricsUseCase.setSuccessfulEnroll()
    }

    /**
     * Called when logout button clicked
     */
    fun onLogoutClick() {
        launch({
            // Remote sign-out is skipped for a guest. Local tokens and settings are cleared for
            // every user.
            if (profile.value != Profile.Guest) firebaseLogoutUseCase.logout()
            // If the sign-out call throws, these clears do not run, and the user stays on the
            // profile screen with an error.
            authTokenStorage.clear()
            appSettingsStorage.clear()

            EventLogger.logEvent(ProfileScreenEvent.OpenLogout)
            // The splash screen receives the logout config only after local state is wiped.
            // The account is not deleted.
            completeLogout.value = SplashScreenConfig(isAccountDeleted = false)
        }, { mainErrorDialogType.value = MainErrorType(it) }, loading = loading)
    }

    /**
     * Called when delete account button clicked
     */
    fun onDeleteAccountClick() {
        deleteAccountConfirmationDialogVisible.value = true
    }

    /**
     * Called when confirmation dialog must be dismissed
     */
    fun onDeleteAccountConfirmationDismiss() {
        deleteAccountConfirmationDialogVisible.value = false
    }
    /**
     * Called when user confirm account deletion
     */
    fun onDeleteAccountConfirmClick() {
        // The deletion screen is requested before the dialog is hidden, so the confirm tap always
        // leaves the dialog closed.
        showDeleteAccountScreen.value = Unit
        deleteAccountConfirmationDialogVisible.value = false
    }

    /**
     * Called when user click login button (Guest user)
     */
    fun onLoginClick() {
        EventLogger.logEvent(ProfileScreenEvent.StartLogin)
        showLoginScreen.value = Unit
    }

    /**
     * Called when user taps a profile information item
     */
    fun onProfileInfoClick(profileInfo: ProfileInformationPage) {
        // The event is logged before dispatch for both web and native pages, even if the later URL
        // request fails.
        EventLogger.logEvent(ProfileScreenEvent.OpenInformationScreen(profileInfo.event))

        when(profileInfo) {
            is ProfileInformationPage.WebView -> {
                // Unlike the profile name tap, this request does not drive the loading subject.
                launch({
                    showWebUrl.value = getWebViewUseCase.getWebViewUrl(
                        viewName = profileInfo.webViewName,
                        locale = catalogLocale.value
                    )
                }, {
                    mainErrorDialogType.value = MainErrorType(it)
                })
            }
            is ProfileInformationPage.Native -> showProfileInfo.value = profileInfo
        }
    }

    /**
     * Called when user taps dealer screen card
     */
    fun onDealersClick() {
        showDealerScreen.value = Unit
    }

    /**
     * Called when user taps update button
     */
    fun onAppUpdateClick() {
        EventLogger.logEvent(ProfileScreenEvent.AppUpdateClick)
        // On Android an immediate in-app update is requested. Other platforms open the store
        // listing instead.
        if (appConfigProvider.appConfig.isAndroid()) {
            SharedLogger.d("In app update button clicked")
            requestInAppUpdate.value = UpdateType.Immediate
        } else {
            showInStore.value = Unit
        }
    }

    /**
     * Called when user taps on version card
     *
     * @param localFeatureFlags List<LocalFeatureFlag> of [LocalFeatureFlag]
     */
    fun onVersionNumberClick(localFeatureFlags: List<LocalFeatureFlag>) {
        showLocalFeatureFlagsScreen.value = localFeatureFlags
    }

    /**
     * Called when user has taken an action to the update flow.
     */
    fun onInAppUpdateStateChange(state: InAppUpdateState) {
        SharedLogger.i("In app update state changed: $state")

        // An Undefined state changes nothing: no logging of events and no dialog.
        if (state is InAppUpdateState.Undefined) return
        if (state is InAppUpdateState.Failed) SharedLogger.w("In app update check failed", state.cause)
        val error = AppUpdateErrorType(state)
        // Only error states reach analytics and the dialog. A None result leaves an already shown
        // update error dialog as it is.
        if (error != AppUpdateErrorType.None) {
            when (error) {
                // "Not available" on Android is logged as its own event. Every other error is
                // logged as a failure.
                AppUpdateErrorType.NotAvailableAndroid -> {
                    EventLogger.logEvent(AppUpdateScreenEvent.UpdateNotAvailable(mandatory = false))
                }
                else -> {
                    EventLogger.logEvent(AppUpdateScreenEvent.UpdateFailed(mandatory = false))
                }
            }
            SharedLogger.w("In app update showing dialog for: $error")
            appUpdateErrorDialogType.value = error
        }
    }

    /**
     * Called when user tap close button on error dialog
     */
    fun onAppUpdateErrorDismiss() {
        appUpdateErrorDialogType.value = AppUpdateErrorType.None
    }

    fun onPermissionCheckedChange(permission: ProfilePermissions, checked: Boolean) {
        launch({
            // The permission change is applied to the freshly stored agreements inside the update.
            // The subject is then set from the returned storage rather than from the old value.
            val storage = appSettingsStorage.update(false) { part, settings ->
                val permissionAgreements = permission.applyAgreement(settings.permissionAgreements, checked)
                part.put(permissionAgreements)
            }
            permissionAgreements.value = storage.permissionAgreements
            // A permission may have no analytics event for a given checked state. In that case
            // nothing is logged.
            val event = permission.event(checked)
            if (event != null) {
                EventLogger.logEvent(event)
            }
        }, SharedLogger::wtf)
    }
}
