/*
 * Drives login, registration, password reset, account deletion and the welcome screen's update
 * check through their view models rather than through composed UI, with every network call going
 * to a local BffStandInServer. Each test gets a freshly initialized app, and the view models post
 * their results on the main looper, so the tests step that looper with waitFor until an observable
 * value changes. Accounts are created directly through SharedRegisterUseCase, and the server's
 * outbox, orders and version settings are read or set to check what was sent. The token store is
 * process-wide, so tearDown clears it; without that, a later test would start already logged in.
 */
package com.vellavik.common.auth

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.common.app.CommonScreensInAppTest
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.auth.forgot_password.CommonForgotPasswordViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.customer_type.CustomerTypeScreen
import com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeViewModel
import com.vellavik.common.auth.registration.email.RegistrationEmailViewModel
import com.vellavik.common.auth.registration.first_name.RegistrationFirstNameViewModel
import com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceViewModel
import com.vellavik.common.auth.registration.last_name.RegistrationLastNameViewModel
import com.vellavik.common.auth.registration.overview.OverviewScreen
import com.vellavik.common.auth.registration.overview.RegistrationOverviewViewModel
import com.vellavik.common.auth.registration.password.RegistrationPasswordViewModel
import com.vellavik.common.auth.registration.title.RegistrationTitleViewModel
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.VellavikMultiplatformDependencies
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel
import com.vellavik.multiplatform.feature.delete_account.password.DeleteAccountPasswordViewModel
import com.vellavik.multiplatform.feature.login.LoginNavigation
import com.vellavik.multiplatform.feature.login.LoginViewModel
import com.vellavik.multiplatform.feature.login.email.LoginEmailViewModel
import com.vellavik.multiplatform.feature.login.password.LoginPasswordViewModel
import com.vellavik.multiplatform.feature.reset_password.ResetPasswordScreenConfig
import com.vellavik.multiplatform.feature.reset_password.ResetPasswordViewModel
import com.vellavik.multiplatform.network.BASE_URL_OVERRIDE_PROPERTY
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.email.SharedEmailValidationUseCase
import com.vellavik.multiplatform.service.auth.forgot.SharedResetPasswordUseCase
import com.vellavik.multiplatform.service.auth.login.SharedLoginUseCase
import com.vellavik.multiplatform.service.auth.register.SharedRegisterUseCase
import com.vellavik.multiplatform.service.auth.register.customer_type.CustomerType
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.view_state.CheckboxValue
import com.vellavik.common.onboard.welcome.WelcomeViewModel
import com.vellavik.common.util.network.connectivity.DefaultConnectivityStatusProvider
import com.vellavik.common.util.network.connectivity.DefaultRxConnectivityStatusProvider
import com.vellavik.multiplatform.feature.app_update.AppUpdateScreenConfig
import com.vellavik.multiplatform.service.auth.biometrics.SharedBiometricsUseCase
import com.vellavik.multiplatform.service.settings.app_update.SharedAppUpdateUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BffStandInServer

/**
 * The account jobs as a new user does them, through the screens' view models, against the newer
 * API's stand-in (reached through the vellavik.bff.redirect setting).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountJobsTest {

    private val server = BffStandInServer()
    /**
     * The same AppConfig.Provider feeds the shared dependencies and the view models that take a
     * provider, so both see one OrderAppConfig.
     */
    private val appConfig = object : AppConfig.Provider { override val appConfig = OrderAppConfig() }

    @Before
    fun setUp() {
        // JUnit creates a new instance for each test, so every test starts its own server and then
        // points the base URL at it before initializing the app.
        System.setProperty(BASE_URL_OVERRIDE_PROPERTY, "https://api.consumables.example/=" + server.start())
        VellavikMultiplatformApp.initialize {
            context = ApplicationProvider.getApplicationContext()
            dependencies = VellavikMultiplatformDependencies(
                appConfig = appConfig.appConfig,
                screenNameProvider = object : ScreenNameProvider { override val currentScreenName = "test" },
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
                biometricsStateChecker = BiometricHandler(ApplicationProvider.getApplicationContext()),
            )
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BASE_URL_OVERRIDE_PROPERTY)
        // The login's token store is the process's, which here outlives the test.
        runBlocking { SharedAuthTokenStorage.clear() }
        CommonScreensInAppTest.forgetAppUpdate()
    }

    /** Runs the main looper (the view models' scope) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is 15 s of wall time; after that check throws IllegalStateException("timed
        // out"), so a hung flow fails instead of blocking.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs only what is already queued, so the loop idles again after a 10 ms sleep
            // to pick up results that are posted later.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Creates the account straight through the use case, skipping the registration screens, so
     * each test that needs an existing user starts with one.
     */
    private fun registerAccount(email: String, password: String) = runBlocking {
        SharedRegisterUseCase().register(
            com.vellavik.multiplatform.service.auth.register.RegisterRequest(
                email = email, password = password, title = Title.Mr, firstName = "Ada", lastName = "Tester",
                naturalPerson = true, companyName = null, advertisingConsent = false, locale = "de_DE",
                redirectUri = "app://register",
            )
        )
    }

    @Test
    fun logInWithEmailAndPasswordAfterAWrongPassword() {
        registerAccount("ada@example.com", "Secret-Pass1")
        val login = LoginViewModel.Factory().create()
        val completions = mutableListOf<Unit>()
        // Collects every completion event; the list stays empty while login has not succeeded.
        login.showCompletionScreen.observe { completions += it }

        LoginEmailViewModel(login).onEmailTextChange("ada@example.com")
        // The FAB submits the e-mail step; navigation to the password step is asynchronous, hence
        // the wait.
        login.onFabClick()
        waitFor { login.navigation.value == LoginNavigation.Password }

        val passwordStep = LoginPasswordViewModel(login)
        passwordStep.onPasswordTextChange("wrong")
        passwordStep.onLoginClick()
        waitFor { passwordStep.loginFailedDialogVisible.value }
        // A wrong password only opens the failure dialog and fires no completion.
        assertTrue(completions.isEmpty())

        // The dialog is dismissed before retrying, as the second failure or success is seen
        // through the same view model's state.
        passwordStep.onLoginFailedDialogDismiss()
        passwordStep.onPasswordTextChange("Secret-Pass1")
        passwordStep.onLoginClick()
        waitFor { completions.isNotEmpty() }
        // A successful login leaves a token in SharedAuthTokenStorage, which tearDown clears
        // again.
        assertTrue(runBlocking { SharedAuthTokenStorage.get() } != null)
    }

    @Test
    fun registerThroughEveryStepAndGetTheMail() {
        // One registration state shared by the host and every step view model; each step writes
        // its field into it, and the overview reads them all when it registers.
        val state = CommonRegistrationStateUseCase()
        val host = CommonRegistrationViewModel(
            SavedStateHandle(mapOf("extra.locale" to "de_DE", "extra.country_selection_enabled" to false)),
            state,
        )
        // Checks that a step emitted Unit on goToNextStep, meaning its input was accepted, before
        // the host moves on; a refused step leaves null and fails this assertion.
        fun next(goToNextStep: Unit?) {
            assertEquals(Unit, goToNextStep)
            host.onGoToNextStep()
        }
        RegistrationEmailViewModel(state, SharedEmailValidationUseCase()).run {
            onEmailTextChange("new@example.com"); onNextClick(); next(goToNextStep.value)
        }
        RegistrationPasswordViewModel(state).run {
            onPasswordTextChange("Secret-Pass1", secure = true); onNextClick(); next(goToNextStep.value)
        }
        RegistrationTitleViewModel(state).run { onTitleSelected(Title.Ms); onNextClick(); next(goToNextStep.value) }
        RegistrationFirstNameViewModel(state).run { onFirstNameTextChange("Grace"); onNextClick(); next(goToNextStep.value) }
        RegistrationLastNameViewModel(state).run { onLastNameTextChange("Hopper"); onNextClick(); next(goToNextStep.value) }
        // After the last-name step, the host has moved to the customer-type screen, so the steps
        // must be taken in this order.
        assertEquals(CustomerTypeScreen, host.navigation.value)
        RegistrationCustomerTypeViewModel(state).run {
            onCustomerTypeSelected(CustomerType.Person); onNextClick(); next(goToNextStep.value)
        }
        RegistrationInformationServiceViewModel(state, SharedGetWebViewUseCase()).run {
            onInformedCheck(true); onNextClick(); next(goToNextStep.value)
        }
        assertEquals(OverviewScreen, host.navigation.value)

        val overview = RegistrationOverviewViewModel(state, SharedRegisterUseCase(), SharedGetWebViewUseCase(), appConfig)
        // The first confirm has the terms unchecked, so it shows the terms dialog and sends
        // nothing.
        overview.onRegistrationConfirmClick()
        assertTrue(overview.termsNotAgreedDialogVisible.value)
        overview.onTermsCheckChange(CheckboxValue.Selected)
        overview.onRegistrationConfirmClick()
        waitFor { overview.registrationSuccessDialogVisible.value }
        // Exactly one mail has been sent, of the registration kind and to the new address; a
        // second mail or a different recipient fails this list comparison.
        assertEquals(listOf("new@example.com" to "registration"), server.outbox.map { it.to to it.kind })
        // login throws on failure, so getting past this call shows the registered password was
        // stored.
        runBlocking { SharedLoginUseCase().login("new@example.com", "Secret-Pass1") }
    }

    @Test
    fun askForAPasswordResetAndSetANewPassword() {
        registerAccount("bob@example.com", "Old-Pass1")
        // The e-mail comes from the saved-state extra, as it would when the screen is opened from
        // the login's e-mail.
        val forgot = CommonForgotPasswordViewModel(
            SavedStateHandle(mapOf("extra.email" to "bob@example.com")),
            appConfig, SharedEmailValidationUseCase(), SharedResetPasswordUseCase(), SharedAppSettingsStorage,
        )
        forgot.onResetPasswordClick()
        waitFor { forgot.passwordRequestedDialogVisible.value }
        // The reset mail is the newest in the outbox; its confirmationCode is what the reset
        // screen needs to accept the new password.
        val mail = server.outbox.last()
        assertEquals("bob@example.com" to "reset-password", mail.to to mail.kind)

        val reset = ResetPasswordViewModel(ResetPasswordScreenConfig(mail.confirmationCode))
        // passwordSecure = true is passed by the caller here, not computed from the text.
        reset.onEnterPasswordTextChange("New-Pass22", passwordSecure = true)
        reset.onRepeatPasswordTextChange("New-Pass22")
        reset.onConfirmPasswordResetClick()
        waitFor { reset.passwordSavedDialogVisible.value }

        runBlocking { SharedLoginUseCase().login("bob@example.com", "New-Pass22") }
        // After the reset, the old password is refused with AuthException.LoginFailed.
        assertThrows(AuthException.LoginFailed::class.java) {
            runBlocking { SharedLoginUseCase().login("bob@example.com", "Old-Pass1") }
        }
    }

    @Test
    fun deleteTheAccountWithItsPassword() {
        registerAccount("eve@example.com", "Eve-Pass12")
        // Deletion needs a logged-in user, so a token is stored before the screen opens.
        runBlocking { SharedLoginUseCase().login("eve@example.com", "Eve-Pass12") }
        val host = DeleteAccountViewModel.Factory().create()
        val closed = mutableListOf<Boolean>()
        // Records the close event's value; the !! fails the test if the event carries null.
        host.closeScreen.observe { closed += it.value!! }
        // Moves the host to its password step before the password is typed.
        host.onGoToNextStep()

        val passwordStep = DeleteAccountPasswordViewModel(host)
        passwordStep.onPasswordTextChange("Eve-Pass12")
        // The host's FAB submits the password that the step view model wrote into the shared host.
        host.onFabClick()
        waitFor { closed.isNotEmpty() }

        // Exactly one close with true, then no token and a refused login show the account is gone
        // on both sides.
        assertEquals(listOf(true), closed)
        assertEquals(null, runBlocking { SharedAuthTokenStorage.get() })
        assertThrows(AuthException.LoginFailed::class.java) {
            runBlocking { SharedLoginUseCase().login("eve@example.com", "Eve-Pass12") }
        }
    }

    @Test
    fun theWelcomeScreenAsksForAMandatoryUpdateWhenTheSettingsSaySo() {
        // Both versions in the pair are set far above the app's own, so the settings the server
        // returns demand a mandatory update.
        server.androidVersions = "99.0.0" to "99.0.0"
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val welcome = WelcomeViewModel(
            DefaultRxConnectivityStatusProvider(DefaultConnectivityStatusProvider(context)),
            SharedAppUpdateUseCase,
            object : AuthorizedStateObserver { override fun observeAuthorizedState() = Observable.never<Pair<Boolean, Profile>>() },
            object : LogoutUseCase { override fun logoutFromAllServices() = Completable.complete() },
            appConfig, SharedBiometricsUseCase(), SharedLoginUseCase(), SharedAppSettingsStorage, SavedStateHandle(),
        )
        val updateScreens = mutableListOf<AppUpdateScreenConfig>()
        welcome.showAppUpdateScreen.observe { updateScreens += it }
        waitFor { updateScreens.isNotEmpty() }
        // Exactly one update screen, and a mandatory one; an optional update or a repeated event
        // fails the comparison.
        assertEquals(listOf(AppUpdateScreenConfig(mandatoryUpdate = true)), updateScreens)
    }
}
