package com.vellavik.apps.consumables.assignments

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorageImpl
import com.vellavik.apps.consumables.di.BASE_URL_API
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A purchaser invites an employee; the employee opens the mailed link, signs in and is linked to
 * the purchaser, which the purchaser's list of employees then shows as accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssignmentsJobTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)
    private val service = AssignmentsService(
        fixture.authStateService,
        fixture.god,
        getRetrofitRxBuilder(BASE_URL_API, fixture.authClient)
            .addConverterFactory(MoshiConverterFactory.create(fixture.moshi)).build()
            .create(VellavikAssignmentsService::class.java),
        AssignmentsStorageImpl(SqlBrite.Builder().build()
            .wrapDatabaseHelper(AssignmentsSQLiteHelper(application), Schedulers.trampoline()))
    )

    @After
    fun tearDown() = fixture.close()

    @Test
    fun invitedEmployeeLinksThePurchaserThroughTheMailedLink() {
        fixture.server.addAccount("ben@example.com", "ben-secret", "Ben", "Worker", "DE", "de")
        fixture.signIn(LegacyServerFixture.USER, LegacyServerFixture.PASSWORD)
        service.inviteEmployee("ben@example.com").blockingAwait()
        assertEquals(1, service.employeeNumberFromStorage.blockingFirst())

        val link = Uri.parse(fixture.server.invitationLinks().single())
        fixture.authStateService.performLogout()
        fixture.signIn("ben@example.com", "ben-secret")
        assertEquals("Anna Berger",
            service.linkPurchaser(link.getQueryParameter("buyerassignmenttoken"), link.lastPathSegment).blockingGet())
        assertEquals("Anna Berger", service.purchaserFromStorage.blockingFirst())

        fixture.authStateService.performLogout()
        fixture.signIn(LegacyServerFixture.USER, LegacyServerFixture.PASSWORD)
        assertEquals(true, service.invitations.blockingGet().single().isAccepted)
    }
}
