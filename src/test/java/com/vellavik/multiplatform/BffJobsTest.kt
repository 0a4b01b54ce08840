/*
 * Runs the register, login and profile jobs through SharedRegisterUseCase, SharedLoginUseCase and
 * SharedGetProfileUseCase against a local BffStandInServer. setUp works in order: it starts the
 * server, points BASE_URL_OVERRIDE_PROPERTY at it, then initializes the app with its dependencies.
 * tearDown stops the server, removes the property and clears the token store that login fills.
 */
package com.vellavik.multiplatform

import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.multiplatform.network.BASE_URL_OVERRIDE_PROPERTY
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.login.SharedLoginUseCase
import com.vellavik.multiplatform.service.auth.profile.SharedGetProfileUseCase
import com.vellavik.multiplatform.service.auth.register.RegisterRequest
import com.vellavik.multiplatform.service.auth.register.SharedRegisterUseCase
import com.vellavik.multiplatform.service.auth.register.title.Title
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BffStandInServer

/**
 * The newer API's jobs through the app's own use cases against the stand-in server, reached
 * through the vellavik.bff.redirect setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BffJobsTest {

    private val server = BffStandInServer()

    @Before
    fun setUp() {
        // The property value joins a base URL and whatever server.start() returns with an equals
        // sign.
        System.setProperty(BASE_URL_OVERRIDE_PROPERTY, "https://api.consumables.example/=" + server.start())
        VellavikMultiplatformApp.initialize {
            context = ApplicationProvider.getApplicationContext()
            dependencies = VellavikMultiplatformDependencies(
                appConfig = OrderAppConfig(),
                screenNameProvider = object : ScreenNameProvider { override val currentScreenName = "test" },
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
            )
        }
    }

    @After
    fun tearDown() {
        server.stop()
        // System properties are process-wide, so clearing this one keeps later tests in the same
        // JVM from routing to a stopped server.
        System.clearProperty(BASE_URL_OVERRIDE_PROPERTY)
        // The login's token store is the process's, which here outlives the test.
        runBlocking { SharedAuthTokenStorage.clear() }
    }

    /**
     * Fills every RegisterRequest field with fixed values. Only email and password vary, and the
     * later login has to match them.
     */
    private fun register(email: String, password: String) = runBlocking {
        SharedRegisterUseCase().register(
            RegisterRequest(
                email = email, password = password, title = Title.Mr, firstName = "Ada", lastName = "Tester",
                naturalPerson = true, companyName = null, advertisingConsent = false, locale = "de_DE",
                redirectUri = "app://register",
            )
        )
    }

    @Test
    fun registerLogInAndReadProfile() = runBlocking {
        register("ada@example.com", "secret-1")
        // outbox records what the server sent out. One register call must leave exactly one
        // message, of kind registration.
        assertEquals("registration", server.outbox.single().kind)

        val token = SharedLoginUseCase().login("ada@example.com", "secret-1")
        // login returns the same token that it places in SharedAuthTokenStorage.
        assertEquals(token, SharedAuthTokenStorage.get())
        assertEquals("ada@example.com", SharedGetProfileUseCase().getProfile().email)
    }

    @Test
    fun wrongAndEmptyPasswordsAreAnsweredAsTheCodeAnswersThem() {
        register("bob@example.com", "secret-2")
        // assertThrows takes a plain lambda, so each suspending login runs in its own runBlocking.
        // A wrong password must give LoginFailed and an empty one EmptyPassword.
        assertThrows(AuthException.LoginFailed::class.java) {
            runBlocking { SharedLoginUseCase().login("bob@example.com", "wrong") }
        }
        assertThrows(AuthException.EmptyPassword::class.java) {
            runBlocking { SharedLoginUseCase().login("bob@example.com", "") }
        }
    }
}
