/*
 * Checks where the link receiver routes each kind of link. Each link gets a new
 * `LinkReceiverPresenter`, whose view is a dynamic proxy that records every method called on it as
 * text, so the assertions compare the receiver's screen commands by name and argument. The data
 * protection preference is set before the purchaser link is opened twice, because that link's
 * route depends on it.
 */
package com.vellavik.apps.consumables.linkreceiver

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.preferences.DataProtectionPreferencesImpl
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The link receiver's routing: a machine's consumables link, a purchaser invitation and an
 * unknown link, for a user who is not signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkJobsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)
    /**
     * A real preference store on the Robolectric application, so values set in the test are what
     * the presenter reads.
     */
    private val dataProtection = DataProtectionPreferencesImpl(application)

    @After
    fun tearDown() = fixture.close()

    /** Opens the link and returns the screen commands the receiver gave, in order. */
    private fun open(link: String): List<String> {
        // Holds one entry per view call, in call order, for the single link being opened.
        val calls = mutableListOf<String>()
        // Arguments are joined as "(a,b)" with array arguments dropped; a call with no arguments
        // records only its name, as "finish" does.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LinkReceiverView::class.java)) { _, method, args ->
            calls += method.name + (args?.filter { it !is Array<*> }?.joinToString(",", "(", ")") ?: "")
            null
        } as LinkReceiverView
        // `create` runs before `attachView`, and the returned list holds the calls made during
        // both.
        LinkReceiverPresenter(Uri.parse(link), fixture.authStateService, fixture.god, dataProtection).apply {
            create()
            attachView(view)
        }
        return calls
    }

    @Test
    fun eachLinkOpensItsScreenAndAnUnknownOneOnlyCloses() {
        dataProtection.setShouldShowDataProtection(true)
        // With data protection still to show, the purchaser link first asks for acceptance; "de"
        // comes from the path and "t-1" from the `buyerassignmenttoken` query.
        assertEquals(listOf("openAcceptDataProtectionAndLinkPurchaser(de,t-1)"),
            open("https://www.vendor.example/de?buyerassignmenttoken=t-1"))

        dataProtection.setShouldShowDataProtection(false)
        assertEquals(listOf("startLinkPurchaserActivity(de,t-1)"),
            open("https://www.vendor.example/de?buyerassignmenttoken=t-1"))
        // A machine link with a `salesproductnumber` leads to login with that number and locale,
        // then closes the receiver; without the number, it only closes.
        assertEquals(listOf("openLoginActivity(577000,de-DE)", "finish"),
            open("com.vellavik.apps.consumables://machine?salesproductnumber=577000&locale=de-DE"))
        assertEquals(listOf("finish"), open("com.vellavik.apps.consumables://machine?locale=de-DE"))
        assertEquals(listOf("finish"), open("https://www.vendor.example/unknown"))
    }
}
