/*
 * Runs the real login screen against a `LegacyServer` started for each test instance, with the
 * host override property pointing the app's network calls at that server. Robolectric runs no
 * other apps, so `installBrowser` registers a package for AppAuth to hand the login page to, and
 * `postLoginForm` posts the credentials in the browser's place. The redirect from a successful
 * post becomes an `AuthorizationResponse`, whose intent extras are given to a fresh
 * `LoginActivity`, as AppAuth would return them. `awaitNextStarted` polls, idling the main looper,
 * until a screen asks to start another.
 */
package com.vellavik.apps.consumables.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.home.profile.ProfileFragment
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.stubs.server.legacy.LegacyServer
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The login screen in the running app (App's graph, the older servers' stand-in): the login button
 * opens the login server's page through AppAuth; after the browser signs in there, the login
 * screen it returns to finishes the sign-in and the app lands on home. A wrong password is refused
 * on the login server's page, and the app stays on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    /**
     * Started as a field initializer, so each test gets its own server, client and account.
     */
    private val server = LegacyServer.start().apply {
        addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        addAccount("anna@example.com", "secret", "Anna", "Berger", "DE", "de")
        // Set in the same block as the server's start, so the override is in place before any
        // activity is built; `tearDown` clears it.
        System.setProperty(HostOverride.PROPERTY, hostOverride())
    }

    @After
    fun tearDown() {
        // Cleared before the server closes, so a later test in the same JVM does not route to a
        // closed server.
        System.clearProperty(HostOverride.PROPERTY)
        server.close()
    }

    /** A browser on the device, for AppAuth to open the login server's page in. */
    private fun installBrowser(packageManager: PackageManager) {
        // The same package name is asserted later as the target that AppAuth opens.
        val browser = "com.android.browser"
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = browser
            versionName = "1.0"
            // `signatures` is deprecated on `PackageInfo`, but it is still set here so the
            // installed package has one.
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        // An activity must be registered before an intent filter can be attached to it.
        val activity = ComponentName(browser, "$browser.Browser")
        shadowOf(packageManager).addActivityIfNotPresent(activity)
        // Matches VIEW intents with the default and browsable categories for http and https, so an
        // intent to open a web page resolves to this package.
        shadowOf(packageManager).addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so posted work runs, then takes
     * the next started intent. Reading it consumes it, so a later call sees only newer ones. On
     * timeout it throws, naming the activity class.
     */
    private fun awaitNextStarted(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("${activity.javaClass.simpleName} started nothing")
    }

    /** The login screen's login button, up to AppAuth's screen that opens the login server's page. */
    private fun openLoginServer(context: App): Intent {
        // Firebase Sessions throws on its own thread under Robolectric, where Crashlytics' handler would end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Signed out first, so the login screen starts without a Firebase user left over from
        // another test.
        FirebaseAuth.getInstance().signOut()
        installBrowser(context.packageManager)
        // `setup` takes the activity through create, start and resume, so its views exist before
        // the click.
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(context, false)).setup().get()
        login.findViewById<android.view.View>(R.id.login_button).performClick()
        val next = awaitNextStarted(login)
        // The button's first hop is AppAuth's management activity, not a browser; that activity
        // starts the browser itself.
        assertEquals("net.openid.appauth.AuthorizationManagementActivity", next.component!!.className)
        return next
    }

    @Test
    fun signsInAtTheLoginServerAndLandsOnHome() {
        val context = ApplicationProvider.getApplicationContext<App>()
        // The AppAuth request travels as JSON in the "authRequest" extra, and it is rebuilt here
        // to post its parameters.
        val request = AuthorizationRequest.jsonDeserialize(openLoginServer(context).getStringExtra("authRequest")!!)
        // A successful post answers with a redirect; its Location header carries the app's
        // callback, and `use` closes the response.
        val redirect = LegacyServerFixture.postLoginForm(request, "anna@example.com", "secret").use { Uri.parse(it.header("Location")) }
        // `fromUri` reads the callback's parameters into a response bound to the original request.
        val response = AuthorizationResponse.Builder(request).fromUri(redirect).build()

        // A fresh login screen with the response extras stands for AppAuth's return, and it should
        // finish the sign-in by starting home.
        val back = Robolectric.buildActivity(LoginActivity::class.java,
            LoginActivity.newInstance(context, false).putExtras(response.toIntent())).setup().get()
        val homeIntent = awaitNextStarted(back)
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)

        // Home as Android opens it, on the profile tab: it shows the signed-in user, and no login or registration buttons.
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        // Index 3 is taken as the profile tab; after switching to it, the looper is idled so the
        // pager can attach the fragment.
        val pager = home.findViewById<ViewPager>(R.id.view_pager).apply { currentItem = 3 }
        ShadowLooper.idleMainLooper()
        // `instantiateItem` returns the fragment the adapter already holds for that position; the
        // cast fails if tab 3 is not the profile.
        val profile = pager.adapter!!.instantiateItem(pager, 3) as ProfileFragment
        // The account's first and last names, as registered on the server, joined with a space.
        assertEquals("Anna Berger", profile.requireView().findViewById<TextView>(R.id.my_vellavik_user_name).text.toString())
        listOf(R.id.log_in_button, R.id.register_button).forEach {
            // `assertNotEquals` on VISIBLE lets both GONE and INVISIBLE pass.
            assertNotEquals(android.view.View.VISIBLE, profile.requireView().findViewById<android.view.View>(it).visibility)
        }
    }

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndTheAppStaysOnLogin() {
        val context = ApplicationProvider.getApplicationContext<App>()
        val next = openLoginServer(context)
        // Running AppAuth's activity on the login screen's intent makes it start the browser,
        // which the next assertion checks by package.
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, next).setup()
        assertEquals("com.android.browser", shadowOf(appAuth.get()).nextStartedActivity.`package`)

        // The login server refuses: its page again, with the login error, and no redirect to the app.
        LegacyServerFixture.postLoginForm(AuthorizationRequest.jsonDeserialize(next.getStringExtra("authRequest")!!), "anna@example.com", "wrong").use {
            // A refused login answers 401 with no Location, so no callback could reach the app.
            assertEquals(401, it.code)
            assertNull(it.header("Location"))
            assertTrue(it.body!!.string().contains("Wrong e-mail or password"))
        }
        // The user leaves the browser: AppAuth hands the cancel back to the login screen, which stays.
        val back = Robolectric.buildActivity(LoginActivity::class.java,
            shadowOf(appAuth.pause().resume().get()).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // After idling, the login screen has started nothing and is not finishing, so it stays.
        assertNull(shadowOf(back).nextStartedActivity)
        assertFalse(back.isFinishing)
    }
}
