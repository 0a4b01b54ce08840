/*
 * Runs full user journeys on Robolectric against two local servers. setUp starts both servers and
 * points the app at them through system properties before any screen opens. tearDown closes every
 * opened activity and resets process-wide stores that would otherwise leak into the next test.
 * Screens are opened through open(), which records each controller, and driven either through
 * views or through Compose semantics actions found by their labels. waitFor pumps the main looper
 * while network work completes, and each step reads the intent that the previous screen started.
 */
package com.vellavik.common.app

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.common.redirect.RedirectConfig
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.home.profile.ProfileFragment
import com.vellavik.apps.consumables.login.LocalizationActivity
import com.vellavik.apps.consumables.login.LoginActivity
import com.vellavik.apps.consumables.login.completion.LoginCompletionActivity
import com.vellavik.apps.consumables.onboarding.OnboardingActivity
import com.vellavik.apps.consumables.splash.SplashActivity
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.common.allNodes
import com.vellavik.common.app_maintenance_mode.AppMaintenanceModeActivity
import com.vellavik.common.app_update.AppUpdateActivity
import com.vellavik.common.auth.delete_account.CommonDeleteAccountActivity
import com.vellavik.common.auth.forgot_password.CommonForgotPasswordActivity
import com.vellavik.common.auth.login.CommonLoginActivity
import com.vellavik.common.auth.registration.CommonRegistrationActivity
import com.vellavik.common.auth.reset_password.CommonResetPasswordActivity
import com.vellavik.common.composeRoot
import com.vellavik.common.onboard.welcome.WelcomeActivity
import com.vellavik.common.util.browser.DynamicWebBrowserActivity
import com.vellavik.common.util.browser.DynamicWebBrowserScreenConfig
import com.vellavik.common.util.local_feature_flags.ExampleLocalFeatureFlag
import com.vellavik.common.util.local_feature_flags.LocalFeatureFlagsActivity
import com.vellavik.common.util.local_feature_flags.LocalFeatureFlagsScreenConfig
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.forgot_password.ForgotPasswordScreenConfig
import com.vellavik.multiplatform.feature.registration.RegistrationScreenConfig
import com.vellavik.multiplatform.network.BASE_URL_OVERRIDE_PROPERTY
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.login.SharedLoginUseCase
import com.vellavik.multiplatform.service.auth.register.RegisterRequest
import com.vellavik.multiplatform.service.auth.register.SharedRegisterUseCase
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.stubs.server.legacy.LegacyServer
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.settings.app_update.SharedAppUpdateUseCase
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.BffStandInServer

/**
 * The Compose screens of common/ opened as Android opens them, in the app (App and its graph),
 * from where the app opens them, against the newer API's stand-in (and the older API's, which
 * takes the newer login's tokens); their buttons are pressed through the screens' semantics.
 */
@RunWith(RobolectricTestRunner::class)
class CommonScreensInAppTest {

    private val server = BffStandInServer()
    /**
     * The older server registers the app's client and switches to the newer login for the de-DE
     * culture before any test runs.
     */
    private val legacy = LegacyServer.start().apply {
        addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        useNewLogin("de-DE")
    }
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Every controller built here, so tearDown can close them all; a screen closed during a test
     * is removed from the list first.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // An exception on a background thread is printed, not left to Crashlytics' handler, which ends the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Android binds Firebase Sessions' service (its library manifest declares it) when the app
        // starts; Robolectric answers that bind with no binder: hand the app the service's one.
        val sessions = ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
        // The sessions service is loaded by class name, created once, and asked for its binder.
        val binder = Robolectric.buildService(Class.forName(sessions.className).asSubclass(Service::class.java)).create().get()
            .onBind(Intent().setComponent(sessions))
        shadowOf(app).setComponentNameAndServiceForBindService(sessions, binder)
        // Connections bound before the registration were answered with no binder, so they are
        // handed it directly.
        shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(sessions, binder) }
        // The newer server's address is known only after it starts, so both overrides are set
        // here, before any screen opens.
        val bff = server.start()
        System.setProperty(BASE_URL_OVERRIDE_PROPERTY, "https://api.consumables.example/=" + bff)
        // The older server is given the newer server's profile address, through which it accepts
        // the newer login's tokens.
        legacy.acceptNewLoginTokens(bff + "orderapp/api/v1/user/profile")
        System.setProperty(HostOverride.PROPERTY, legacy.hostOverride())
        // Clears any update that an earlier test left cached, before this test's settings are
        // served.
        forgetAppUpdate()
    }

    @After
    fun tearDown() {
        // The screens close and their view models' work (cancelled) ends here: a call left in flight would hold
        // the shared clients' token lock past Robolectric's reset of the main looper and stall later tests.
        opened.forEach { it.pause().stop().destroy() }
        // Idling after the destroys lets the cancelled work's callbacks run before the servers
        // stop.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        legacy.close()
        forgetAppUpdate()
        // The login's token store is the process's, which here outlives the test.
        runBlocking { SharedAuthTokenStorage.clear() }
        agreeToTerms(false) // the app settings' store too
        System.clearProperty(BASE_URL_OVERRIDE_PROPERTY)
        System.clearProperty(HostOverride.PROPERTY)
    }

    @Test
    fun theWelcomeScreensLogInOpensTheLoginScreen() {
        // With the privacy policy already agreed, the splash routes to the welcome screen that is
        // checked below.
        agreeToTerms()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The screens started at creation are dropped, so nextStartedActivity below returns the
        // one started for the new intent.
        shadowOf(splash.get()).clearNextStartedActivities()
        splash.newIntent(SplashActivity.newInstance(app))
        val welcome = open(shadowOf(splash.get()).nextStartedActivity)
        assertEquals(WelcomeActivity::class.java, welcome.javaClass)

        welcome.click(MR.strings.auth_login_actions_login_button)
        assertEquals(CommonLoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggingInWithEmailAndPasswordLandsOnHomeAndSoDoesASecondUserAfterALogout() {
        // A second pass with another user shows that a logout leaves nothing behind that stops the
        // next login.
        for (firstName in listOf("Ada", "Bea")) {
            val email = firstName.lowercase() + "@example.com"
            register(email, "Secret-Pass1", firstName)
            // The login screen's log in, for a culture on the newer login (after a logout too: the
            // logout is no longer pending, so it doesn't send the user back to the choice of country).
            val start = open(LoginActivity.newInstance(app, false))
            start.findViewById<View>(R.id.login_button).performClick()
            waitFor { shadowOf(start).peekNextStartedActivity() != null }
            val next = shadowOf(start).nextStartedActivity
            assertEquals(CommonLoginActivity::class.java.name, next.component!!.className)
            val login = open(next)
            login.type(MR.strings.login_email_hint, email)
            // The keyboard action on the filled e-mail field brings up the password field, which
            // the following wait polls for.
            login.nodes().first { it.says(email) }.config[SemanticsActions.OnImeAction].action!!()
            waitFor { login.nodeOrNull(MR.strings.login_password_hint) != null }
            login.type(MR.strings.login_password_hint, "Secret-Pass1")
            login.click(MR.strings.auth_login_button)

            waitFor { shadowOf(login).peekNextStartedActivity() != null }
            val completion = open(shadowOf(login).nextStartedActivity)
            assertEquals(LoginCompletionActivity::class.java, completion.javaClass)
            waitFor { shadowOf(completion).peekNextStartedActivity() != null }
            val home = open(shadowOf(completion).nextStartedActivity)
            assertEquals(HomeActivity::class.java, home.javaClass)

            // The profile tab shows the user, whose account menu logs out.
            val pager = home.findViewById<ViewPager>(R.id.view_pager).apply { currentItem = 3 }
            shadowOf(Looper.getMainLooper()).idle()
            // Position 3 holds the profile tab; the cast fails the test if another fragment sits
            // there.
            val profile = (pager.adapter!!.instantiateItem(pager, 3) as ProfileFragment).requireView()
            assertEquals("$firstName Tester", profile.findViewById<TextView>(R.id.my_vellavik_user_name).text.toString())
            // Nothing has started from home yet, so the next started activity below is the one the
            // logout opens.
            assertEquals(null, shadowOf(home).peekNextStartedActivity())
            profile.findViewById<View>(R.id.my_vellavik_user).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            // The logout chosen from the dialog's second item runs asynchronously; the
            // localisation screen it opens shows that it finished.
            waitFor { shadowOf(home).peekNextStartedActivity() != null }
            assertEquals(LocalizationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
            // Home leaves once the logout has cleared everything, the pending logout last (not on the token's
            // sign-out, which closed it before the logout ran), and closes as Android closes a finished screen.
            assertEquals(false, App.component().authStateService.isLogoutPending)
            // Home is removed from opened so that tearDown doesn't drive it through its lifecycle
            // a second time.
            opened.first { it.get() === home }.also { opened -= it }.pause().stop().destroy()
        }
    }

    @Test
    fun theResetLinkOpensTheResetScreenWhichSetsANewPassword() {
        // The account is registered through the shared use case, so it exists at the newer server
        // before the app starts.
        register("bob@example.com", "Old-Pass1")
        // A normal first run: onboarding, the country, data protection accepted; then "forgot password".
        val onboarding = open(shadowOf(open(Intent(app, SplashActivity::class.java))).nextStartedActivity)
        onboarding.findViewById<View>(R.id.skip_button).performClick()
        val localization = open(shadowOf(onboarding).nextStartedActivity)
        localization.findViewById<View>(R.id.confirm_button).performClick()
        val protection = open(shadowOf(localization).nextStartedActivity)
        protection.findViewById<View>(R.id.accept_button).performClick()
        waitFor { shadowOf(protection).peekNextStartedActivity() != null }
        val start = open(shadowOf(protection).nextStartedActivity)
        start.findViewById<View>(R.id.login_button).performClick()
        waitFor { shadowOf(start).peekNextStartedActivity() != null }
        val login = open(shadowOf(start).nextStartedActivity)
        login.type(MR.strings.login_email_hint, "bob@example.com")
        login.nodes().first { it.says("bob@example.com") }.config[SemanticsActions.OnImeAction].action!!()
        waitFor { login.nodeOrNull(MR.strings.login_password_forgotten_password_button) != null }
        login.click(MR.strings.login_password_forgotten_password_button)
        val forgot = open(shadowOf(login).nextStartedActivity)
        forgot.click(MR.strings.forgotten_password_reset_password_button)
        // The reset mail lands in the server's outbox; its confirmation code is appended to the
        // app's reset URI, as the mailed link carries it.
        waitFor { server.outbox.isNotEmpty() }
        val link = Uri.parse(RedirectConfig.getResetPasswordRequestUri()).buildUpon()
            .appendQueryParameter("confirmationCode", server.outbox.last().confirmationCode).build()
        // The mailed link starts a new splash (the first run's has finished), which routes it as it is created.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create()
        // create() alone is enough here: the splash routes the link and finishes during onCreate.
        assertEquals(true, splash.get().isFinishing)
        val reset = open(shadowOf(splash.get()).nextStartedActivity)
        assertEquals(CommonResetPasswordActivity::class.java, reset.javaClass)

        reset.type(MR.strings.reset_password_enter_hint, "New-Pass22")
        reset.type(MR.strings.reset_password_repeat_hint, "New-Pass22")
        reset.click(MR.strings.action_confirm)
        // The dialog marks the reset as done; afterwards the new password must log in and the old
        // one must be refused.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        runBlocking { SharedLoginUseCase().login("bob@example.com", "New-Pass22") }
        assertThrows(AuthException.LoginFailed::class.java) { runBlocking { SharedLoginUseCase().login("bob@example.com", "Old-Pass1") } }
    }

    @Test
    fun theOtherScreensOpen() {
        // Each screen opens from its own intent factory and must still be running after setup, not
        // finished by itself.
        listOf(
            CommonRegistrationActivity.createIntent(app, RegistrationScreenConfig("de_DE")),
            CommonForgotPasswordActivity.createIntent(app, ForgotPasswordScreenConfig("a@example.com")),
            CommonDeleteAccountActivity.createIntent(app),
            AppMaintenanceModeActivity.createIntent(app),
            LocalFeatureFlagsActivity.createIntent(app, LocalFeatureFlagsScreenConfig(ExampleLocalFeatureFlag.entries)),
            DynamicWebBrowserActivity.createIntent(app, DynamicWebBrowserScreenConfig(MachineKey("0601", "123", null, null))),
        ).forEach { intent -> assertEquals(false, open(intent).isFinishing) }
    }

    @Test
    fun aMandatoryUpdateInTheSettingsOpensAnUpdateScreenThatCantBeSkipped() {
        // A required version of 99.0.0 lies above the app's own, so the update can't be skipped
        // and back leaves the screen open.
        server.androidVersions = "99.0.0" to "99.0.0"
        val update = backOnUpdateScreenOfTheFirstRun().second
        assertEquals(false, update.isFinishing)
    }

    @Test
    fun anOptionalUpdateInTheSettingsOpensAnUpdateScreenThatCanBeSkipped() {
        server.androidVersions = "1.0.0" to "99.0.0"
        val (onboarding, update) = backOnUpdateScreenOfTheFirstRun()
        // With only a newer optional version on offer, back finishes the update screen.
        assertEquals(true, update.isFinishing)
        // Back on the first-run screen, the update isn't offered again.
        onboarding.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(onboarding.get()).nextStartedActivity)
    }

    /** A fresh install's start up to the first-run screen, which opens the update screen; back is pressed there. */
    private fun backOnUpdateScreenOfTheFirstRun(): Pair<ActivityController<out Activity>, Activity> {
        // The splash of a fresh install must start onboarding first.
        val first = shadowOf(open(Intent(app, SplashActivity::class.java))).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, first.component!!.className)
        // Onboarding is built here rather than through open() because its controller is returned
        // for later lifecycle steps; it is still recorded for tearDown.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, first).setup().also { opened += it }
        // The update check is asynchronous, so the wait polls until onboarding starts the update
        // screen.
        waitFor { shadowOf(onboarding.get()).peekNextStartedActivity() != null }
        val update = open(shadowOf(onboarding.get()).nextStartedActivity) as AppUpdateActivity
        update.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        return onboarding to update
    }

    private fun agreeToTerms(agreed: Boolean = true) = runBlocking {
        // copy changes only the privacy policy flag and keeps the other agreements as stored.
        SharedAppSettingsStorage.update { store, settings -> store.put(settings.permissionAgreements.copy(privacyPolicy = agreed)) }
    }

    private fun register(email: String, password: String, firstName: String = "Ada") = runBlocking {
        SharedRegisterUseCase().register(
            RegisterRequest(
                email = email, password = password, title = Title.Mr, firstName = firstName, lastName = "Tester",
                naturalPerson = true, companyName = null, advertisingConsent = false, locale = "de_DE",
                redirectUri = RedirectConfig.getRegisterRedirectUri(),
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // The activity class comes from the intent's component name; setup runs the lifecycle up
        // to resume, and the idle lets posted work finish before returning.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup()
            .also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Runs the main looper until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // The wait fails after 15 s instead of hanging, and the 10 ms sleep gives background
        // threads time to deliver results between idles.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    companion object {
        /**
         * SharedAppUpdateUseCase keeps the update it found for the process, which here outlives the
         * test: a test that serves the app settings forgets it.
         */
        fun forgetAppUpdate() {
            // The use case delegates to an object held in its field $$delegate_0; reflection
            // reaches that object's cachedAppUpdate map and empties it.
            val check = SharedAppUpdateUseCase.javaClass.getDeclaredField("\$\$delegate_0").apply { isAccessible = true }.get(SharedAppUpdateUseCase)
            (check.javaClass.getDeclaredField("cachedAppUpdate").apply { isAccessible = true }.get(check) as MutableMap<*, *>).clear()
        }
    }

    private fun Activity.nodes(): List<SemanticsNode> {
        // Idling first lets the semantics tree reflect the latest recomposition.
        shadowOf(Looper.getMainLooper()).idle()
        return window.decorView.composeRoot().allNodes()
    }

    /**
     * A node says a text if one of its texts or its editable text equals it, or if one of its
     * content descriptions matches it exactly.
     */
    private fun SemanticsNode.says(text: String) =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .any { it.text == text } || config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    /**
     * The label is resolved through the activity's resources first, since nodes carry the rendered
     * string, not the resource.
     */
    private fun Activity.nodeOrNull(text: StringResource): SemanticsNode? = getString(text.resourceId).let { label ->
        nodes().firstOrNull { it.says(label) }
    }

    /** The nearest node around the one labelled [text] that takes [action] (a button, the field a hint lies in). */
    private fun Activity.node(text: StringResource, action: SemanticsPropertyKey<*>): SemanticsNode {
        // Walks upward from the labelled node, taking at each level the first descendant in
        // pre-order that has the action; a hint inside a text field, for example, finds the field
        // one level up.
        var node = nodeOrNull(text) ?: error("no ${getString(text.resourceId)} on ${javaClass.simpleName}")
        while (true) {
            node.allNodes().firstOrNull { action in it.config }?.let { return it }
            node = node.parent ?: error("nothing takes $action near ${getString(text.resourceId)}")
        }
    }

    private fun Activity.click(text: StringResource) {
        // action!! fails the test if the OnClick property is present without a lambda.
        node(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.type(hint: StringResource, text: String) {
        // SetText replaces the field's whole content in one step instead of typing key by key.
        node(hint, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
