/*
 * The test wires the real AssignmentsService and ShoppingListService to the fixture's server
 * through its auth client, with SqlBrite storage and trampoline schedulers, so every Rx step runs
 * on the test thread. Signing in and out on fixture.authStateService switches the user both
 * services act for. The order of sign-ins therefore decides whose invitations, inbox and list each
 * call sees.
 */
package com.vellavik.apps.consumables.assignments

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorageImpl
import com.vellavik.apps.consumables.di.AssignmentsModule
import com.vellavik.apps.consumables.di.ShoppingListModule
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A purchaser invites two employees; each opens the mailed link, signs in and is linked to the
 * purchaser, which the purchaser's list of employees then shows as accepted; a list an employee
 * sends reaches the purchaser's inbox, and copied from there into the purchaser's own list, which
 * already holds one of its products, the shopping list tab shows one entry per product with the
 * quantities added up. The API clients are the app's modules' (AssignmentsModule, ShoppingListModule).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssignmentsJobTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)
    /**
     * The storage's queries emit on trampoline, so blockingFirst reads the state right after each
     * write.
     */
    private val service = AssignmentsService(
        fixture.authStateService,
        fixture.god,
        AssignmentsModule.provideVellavikAssignmentsService(fixture.authClient),
        AssignmentsStorageImpl(SqlBrite.Builder().build()
            .wrapDatabaseHelper(AssignmentsSQLiteHelper(application), Schedulers.trampoline()))
    )

    private val pimUrl = "https://api.vendor.example/pimservice/"
    /**
     * PIM responses are parsed by the Siren converter, and requests go through fixture.authClient
     * like the other APIs.
     */
    private val pimService = PimService(pimUrl, getRetrofitRxBuilder(pimUrl, fixture.authClient)
        .addConverterFactory(SirenConverterFactory.create()).build().create(PimVellavikService::class.java),
        Schedulers.trampoline(), fixture.god)

    private val shoppingList = ShoppingListService(fixture.authStateService, pimService,
        ShoppingListModule.provideVellavikShoppingListService(fixture.authClient), ShoppingListStorageImpl(SqlBrite.Builder()
            .build().wrapDatabaseHelper(ShoppingListSQLiteHelper(application), Schedulers.trampoline())), Schedulers.trampoline())

    /**
     * Each test instance builds its own fixture, and this closes it.
     */
    @After
    fun tearDown() = fixture.close()

    @Test
    fun invitedEmployeesLinkThePurchaserThroughTheMailedLinkAndSendItTheirList() {
        val employees = listOf("ben@example.com", "carla@example.com")
        // The employees' accounts must exist on the server before each of them signs in below;
        // both share one password.
        employees.forEach { fixture.server.addAccount(it, "staff-secret", "Staff", "Worker", "DE", "de") }
        fixture.signIn(LegacyServerFixture.USER, LegacyServerFixture.PASSWORD)
        employees.forEach { service.inviteEmployee(it).blockingAwait() }
        // Two invitations were saved locally, so the stored employee count is 2.
        assertEquals(2, service.employeeNumberFromStorage.blockingFirst())

        // zip pairs each employee with the link at the same position and stops at the shorter
        // list. Each pass logs the previous user out first.
        employees.zip(fixture.server.invitationLinks().map(Uri::parse)).forEach { (employee, link) ->
            fixture.authStateService.performLogout()
            fixture.signIn(employee, "staff-secret")
            // linkPurchaser takes the link's buyerassignmenttoken parameter and its last path
            // segment, and answers with the purchaser's name.
            assertEquals("Anna Berger",
                service.linkPurchaser(link.getQueryParameter("buyerassignmenttoken"), link.lastPathSegment).blockingGet())
        }
        assertEquals("Anna Berger", service.purchaserFromStorage.blockingFirst())
        // The outbox's send to the purchaser: the purchaser first, then the list.
        assertEquals("Anna Berger", service.purchaser.blockingGet())
        // This list is sent as carla, the last employee signed in: 3 of 575163 and 1 of 491952.
        shoppingList.sendShoppingListToPurchaser(listOf(ShoppingListItem.createVellavikShoppingListItem(
            "575163", "Abrasive Granat", "STF D150/48 P120", null, "Sanding", null, 3),
            ShoppingListItem.createVellavikShoppingListItem("491952", "Saw blade", "HW 160x2,2x20 W28", null, "Sawing", null, 1)
        )).blockingAwait()

        // The test signs back in as the purchaser to read what the employees' actions left behind.
        fixture.authStateService.performLogout()
        fixture.signIn(LegacyServerFixture.USER, LegacyServerFixture.PASSWORD)
        assertEquals(listOf(true, true), service.invitations.blockingGet().map { it.isAccepted })
        // single() requires exactly one inbox entry, the list sent above. The name joins the first
        // and last name given to addAccount.
        assertEquals("Staff Worker", shoppingList.inbox.blockingGet().single().employeeFullName)

        // The purchaser's own list already holds 575163 once; the inbox's list is copied into it.
        fixture.god.saveUserCulture("de-DE", "de-DE")
        shoppingList.addItemToShoppingList(ShoppingListItem.createVellavikShoppingListItem(
            "575163", "Abrasive Granat", "STF D150/48 P120", null, "Sanding", null, 1))
        // The purchaser's own line is uploaded first, so the server already holds 575163 once
        // before the copy.
        assertEquals(true, await(shoppingList.uploadShoppingList()))
        shoppingList.copyInboxItemsToShoppingList(shoppingList.inbox.blockingGet().map { it.id }).blockingAwait()
        // Home's shopping list tab as it opens: it syncs with the server and lists the stored list.
        assertEquals(true, await(shoppingList.syncShoppingListWithServer()))
        // Worked numbers: 575163 is 1 own plus 3 copied, giving 4; 491952 comes only from the
        // copy, giving 1. Comparing sets ignores row order.
        assertEquals(setOf("575163" to 4, "491952" to 1), shoppingList.shoppingListFromStorage.blockingFirst()
            .map { it.pimSalesProductNumber to it.quantity }.toSet())
    }
}
