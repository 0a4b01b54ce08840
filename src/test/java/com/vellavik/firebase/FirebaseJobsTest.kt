/*
 * Exercises the Firebase-backed jobs under Robolectric. It covers login, guest login, logout and
 * user deletion through the Internal use cases, then the shared settings repository, the dealer
 * repository and the realtime app config. Every repository test signs in before it writes
 * anything. Results are checked through the default FirebaseAuth and FirebaseDatabase instances,
 * and the realtime callbacks are bridged into the blocking test with CompletableDeferred.
 */
package com.vellavik.firebase

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.vellavik.firebase.dealer.DealerDao
import com.vellavik.firebase.dealer.FromServiceDataDao
import com.vellavik.firebase.dealer.SharedFirebaseDealerRepository
import com.vellavik.firebase.external.ExternalApi
import com.vellavik.firebase.settings.SharedFirebaseSettingsRepository
import com.vellavik.firebase.settings.bluetooth_devices.BluetoothDeviceDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotMillimeterDao
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseJobsTest {

    /**
     * Builds a token of three dot-separated parts. The middle part is the Base64 of a JSON payload
     * carrying uid user-42, and the login test expects getUserId to return that uid.
     */
    private val tokenApi = object : ExternalApi {
        override suspend fun authFirebaseToken(): FirebaseToken {
            val payload = Base64.encodeToString(
                """{"uid":"user-42"}""".toByteArray(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
            return FirebaseToken("eyJhbGciOiJSUzI1NiJ9.$payload.signature")
        }
    }

    /**
     * These are getters, so each access fetches the current instance instead of one captured when
     * the test object is built.
     */
    private val authAndroid get() = com.google.firebase.auth.FirebaseAuth.getInstance()
    private val databaseAndroid get() = com.google.firebase.database.FirebaseDatabase.getInstance()

    @Test
    fun guestLoginSignsInAnAnonymousUser() = runBlocking {
        val loginUseCase = InternalFirebaseLoginUseCase(tokenApi)

        loginUseCase.loginAsGuest()

        assertTrue(loginUseCase.isLoggedIn())
        assertTrue(authAndroid.currentUser!!.isAnonymous)
        // The use case reports the same uid that FirebaseAuth assigned to the anonymous user.
        assertEquals(authAndroid.currentUser!!.uid, loginUseCase.getUserId())
    }

    @Test
    fun loginSignsInTheUserOfTheCustomToken() = runBlocking {
        val loginUseCase = InternalFirebaseLoginUseCase(tokenApi)

        loginUseCase.login()

        assertEquals("user-42", loginUseCase.getUserId())
        assertFalse(authAndroid.currentUser!!.isAnonymous)
    }

    @Test
    fun logoutSignsOut() = runBlocking {
        InternalFirebaseLoginUseCase(tokenApi).login()

        InternalFirebaseLogoutUseCase().logout()

        assertFalse(InternalFirebaseLoginUseCase(tokenApi).isLoggedIn())
    }

    @Test
    fun deleteUserRemovesTheUserAndTheirData() = runBlocking {
        InternalFirebaseLoginUseCase(tokenApi).loginAsGuest()
        val uid = authAndroid.currentUser!!.uid
        // Writes a setting so the user has stored data that deleteUser must remove along with the
        // account.
        SharedFirebaseSettingsRepository.setLastTelemetryUpdateTimeMs(1234L)

        InternalFirebaseDeleteUserUseCase().deleteUser()

        assertNull(authAndroid.currentUser)
        // A null value means nothing remains under users/uid.
        assertNull(readOnce(databaseAndroid.reference.child("users").child(uid)))
    }

    @Test
    fun settingsStoreAndObserveCscFavorites() = runBlocking {
        InternalFirebaseLoginUseCase(tokenApi).loginAsGuest()
        val favorite = CscFavoriteSlotMillimeterDao(height = 12.5, angle = 45.0, creationTimeMs = 1L)

        SharedFirebaseSettingsRepository.addCscFavorite(favorite)
        SharedFirebaseSettingsRepository.setLastTelemetryUpdateTimeMs(99L)

        val settings = SharedFirebaseSettingsRepository.observeCscSettings().first()
        // Favorites are keyed by height and angle with the decimal point written as an underscore,
        // so height 12.5 and angle 45.0 give H:12_5,A:45_0.
        assertEquals(favorite, settings.favoritesMillimeter!!["H:12_5,A:45_0"])
        assertEquals(99L, SharedFirebaseSettingsRepository.getLastTelemetryUpdateTimeMs())

        SharedFirebaseSettingsRepository.deleteCscFavorite(favorite)
        // isNullOrEmpty accepts both a missing map and an empty one once the only favorite is
        // deleted.
        assertTrue(SharedFirebaseSettingsRepository.getCscSettings().favoritesMillimeter.isNullOrEmpty())
    }

    @Test
    fun dealersAreStoredObservedAndRemoved() = runBlocking {
        InternalFirebaseLoginUseCase(tokenApi).loginAsGuest()
        val dealer = DealerDao(accountKey = "A-1", fromServiceData = FromServiceDataDao(name1 = "Tool Shop", city1 = "Ulm"))
            .apply { id = "dealer-1" }

        SharedFirebaseDealerRepository.addDealer(dealer)

        val observed = SharedFirebaseDealerRepository.observeDealerList().first()
        assertEquals(listOf("dealer-1"), observed.map { it.id })
        // With only name1 and city1 filled in, the display name is name1.
        assertEquals("Tool Shop", observed.single().getDisplayName())
        assertEquals("A-1", SharedFirebaseDealerRepository.getDealer("dealer-1").accountKey)

        SharedFirebaseDealerRepository.removeDealer("dealer-1")
        assertTrue(SharedFirebaseDealerRepository.observeDealerList().first().isEmpty())
    }

    @Test
    fun realtimeAppConfigDeliversBluetoothDevicesAndMaintenanceChanges() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Creates the default FirebaseApp only if none exists yet, because initializing it a
        // second time would throw.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val configDatabase = com.google.firebase.database.FirebaseDatabase
            .getInstance("https://consumables-stand-in-realtime-app-config.firebaseio.com")
        configDatabase.reference.child("bluetoothDevices")
            .setValue(listOf(mapOf("materialNumber" to "577000", "type" to "CT", "validForSaiRegistration" to true)))
        // Each CompletableDeferred takes only the first value a callback delivers, since complete
        // has no effect once the deferred is done.
        val devices = CompletableDeferred<List<BluetoothDeviceDao>>()
        val maintenance = CompletableDeferred<Boolean>()

        val devicesJob = SharedFirebaseRealtimeAppConfig.subscribeForBluetoothDevices { devices.complete(it) }
        val maintenanceJob = SharedFirebaseRealtimeAppConfig.subscribeForAppMaintenanceMode("Android", "de_DE") {
            maintenance.complete(it)
        }
        // The 5000 ms timeout makes a callback that never fires fail the test instead of blocking
        // runBlocking forever.
        assertEquals(listOf(BluetoothDeviceDao("577000", "CT", true)), withTimeout(5000) { devices.await() })
        // The flag is written after subscribing, under the same platform and locale that were
        // passed to subscribeForAppMaintenanceMode, so the callback must see the change.
        configDatabase.reference.child("appMaintenanceMode/Android/de_DE").setValue(true)
        assertTrue(withTimeout(5000) { maintenance.await() })
        // Both subscriptions return nullable jobs. Cancelling them ends the listeners before the
        // test finishes.
        devicesJob!!.cancel()
        maintenanceJob!!.cancel()
    }

    /**
     * Registers a single-value listener and returns whatever the listener has stored in value by
     * the time the registration call returns. A cancelled read leaves value null.
     */
    private fun readOnce(reference: com.google.firebase.database.DatabaseReference): Any? {
        var value: Any? = null
        reference.addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                value = snapshot.value
            }

            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
        return value
    }
}
