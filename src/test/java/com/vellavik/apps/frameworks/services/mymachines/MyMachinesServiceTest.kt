/*
 * Exercises MyMachinesService as MyMachinesModule assembles it, with real Retrofit clients for the
 * order-app and PIM APIs over the fixture's authenticated client. One test covers the whole
 * lifecycle. A machine registered at the host through raw HTTP and one added in the app are merged
 * into the Firebase list by synchronizeMyMachines. A warranty certificate is then resent and the
 * app-only machine deleted, and a second synchronisation carries a removal at the host into
 * Firebase. All schedulers are trampoline, so Rx work runs on the calling thread.
 */
package com.vellavik.apps.frameworks.services.mymachines

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.di.MyMachinesModule
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.preferences.DealerPreferencesImpl
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.mymachines.models.MachineFB
import com.vellavik.apps.frameworks.services.mymachines.models.ResendWarrantyCertificateBody
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.common.profile.machine.CommonMachineUseCase
import com.vellavik.common.util.json.Json
import com.vellavik.common.util.network.CommonApi
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * My machines: the user's machines in Firebase, synchronised with the machines registered at the
 * older API, through MyMachinesService as MyMachinesModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyMachinesServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(context)
    /**
     * This client keeps authClient's setup and adds HostOverride's interceptor; post and delete
     * use it to change the host's machines without going through the service.
     */
    private val host = fixture.authClient.newBuilder().addInterceptor(HostOverride.interceptor).build()
    /**
     * Both raw helpers use this address; delete appends a machine id to it.
     */
    private val machinesUrl = "https://api.vendor.example/orderapp/api/v1/user/machines"

    @After
    fun tearDown() = fixture.close()

    @Test
    fun addsListsSynchronisesAndDeletesTheUsersMachines() {
        // The user signs in before the service is built; the resent certificate's e-mail is
        // checked against this same user below.
        fixture.signInUser()
        val service = myMachinesService()

        // One machine registered at the host, one added from the catalog in the app.
        val registered = post(machinesUrl,
            """{"materialNumber":"574321","serialNumber":"A1","machineType":"ETS 150","productName":"Sander"}""")
        // This machine is added from the catalog with no host registration, and it must still be
        // unregistered after synchronisation.
        service.addMachine(MachineFB().apply {
            productName = "Planer"
            salesProductNumber = "574550"
            machineChapterLink = "https://api.vendor.example/pimservice/catalogs/de-DE/categories/planers"
        })
        // synchronizeMyMachines returns a Completable; toSingleDefault turns its completion into a
        // value that await can wait for.
        await(service.synchronizeMyMachines().toSingleDefault(true))

        // associateBy keys the machines by product name, so two machines with the same name would
        // collapse into one entry and break the set check.
        val machines = await(service.loadFirebaseMachines()).associateBy { it.productName }
        assertEquals(setOf("Sander", "Planer"), machines.keys)
        assertTrue(machines.getValue("Sander").isRegistered)
        assertFalse(machines.getValue("Planer").isRegistered)

        // The registration id comes from the host registration and is what the resend request
        // names.
        val registrationId = machines.getValue("Sander").registrationId
        val resent = await(service.resendWarrantyCertificate(ResendWarrantyCertificateBody(registrationId)))
        assertEquals(LegacyServerFixture.USER, resent.email)

        // Only the app-added machine is deleted directly; the registered one leaves through the
        // synchronisation below.
        service.deleteMachines(listOf(machines.getValue("Planer").id))
        assertEquals(listOf("Sander"), await(service.loadFirebaseMachines()).map { it.productName })

        // Removed at the host: the next synchronisation removes the registered machine too.
        delete("$machinesUrl/${registered.substringAfter("\"machineId\":\"").substringBefore('"')}")
        await(service.synchronizeMyMachines().toSingleDefault(true))
        assertTrue(await(service.loadFirebaseMachines()).isEmpty())
    }

    /**
     * Builds the service's dependencies from one order-app Retrofit over fixture.authClient, which
     * is shared by the common-machine and dealer APIs, plus PIM with Siren decoding, with the
     * fixture's auth state and god passed straight in.
     */
    private fun myMachinesService(): MyMachinesService {
        val orderApp = getRetrofitRxBuilder("https://api.vendor.example/orderapp/api/", fixture.authClient)
            .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
            .build()
        val pimUrl = "https://api.vendor.example/pimservice/"
        val pim = PimService(
            pimUrl,
            getRetrofitRxBuilder(pimUrl, fixture.authClient).addConverterFactory(SirenConverterFactory.create()).build()
                .create(PimVellavikService::class.java)
        )
        val firebaseAuth = FirebaseAuthService()
        // The multiplatform app gets this test's context before the dealer filter built below
        // takes SharedAppSettingsStorage.
        VellavikMultiplatformApp.initialize { context = this@MyMachinesServiceTest.context }
        val dealers = DealerService(
            DealerFilterByCountryUseCase(DealerPreferencesImpl(context), SharedAppSettingsStorage),
            fixture.authStateService,
            orderApp.create(VellavikDealerService::class.java),
            firebaseAuth,
            Schedulers.trampoline(),
            Schedulers.trampoline()
        )
        return MyMachinesModule.provideMyMachinesService(
            MyMachinesModule.provideVellavikMyMachinesService(fixture.authClient),
            CommonMachineUseCase(orderApp.create(CommonApi::class.java)),
            pim,
            fixture.authStateService,
            dealers,
            firebaseAuth,
            MyMachinesModule.provideBleDevices(),
            fixture.god,
            Schedulers.trampoline(),
            Schedulers.trampoline()
        )
    }

    /**
     * Returns the raw response body; !! fails the test if there is none, and use closes the
     * response.
     */
    private fun post(url: String, json: String): String =
        host.newCall(Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }

    private fun delete(url: String) {
        // Only the side effect matters, so the response is closed at once to release the
        // connection.
        host.newCall(Request.Builder().url(url).delete().build()).execute().close()
    }
}
