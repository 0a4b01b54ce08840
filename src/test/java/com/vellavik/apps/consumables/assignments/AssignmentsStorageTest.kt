/*
 * The test drives only AssignmentsService's storage methods over a SqlBrite database, recording
 * each stored value with a TestObserver.
 */
package com.vellavik.apps.consumables.assignments

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.assignments.models.Invitation
import com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorageImpl
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the profile shows of the assignments comes from the local storage: the employee count
 * follows the last invitations saved, and a removed purchaser reads as none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssignmentsStorageTest {

    /**
     * Trampoline makes each write re-emit synchronously, so the observers hold the new value by
     * the next line.
     */
    private val database = SqlBrite.Builder().build().wrapDatabaseHelper(
        AssignmentsSQLiteHelper(ApplicationProvider.getApplicationContext()),
        Schedulers.trampoline()
    )
    /**
     * Auth, god and the API are null, so only storage calls may run here.
     */
    private val service = AssignmentsService(null, null, null, AssignmentsStorageImpl(database))

    @Test
    fun employeeCountFollowsTheLastInvitationsSaved() {
        // The observer subscribes before any save, so its first value is the empty table's count.
        val counts = service.employeeNumberFromStorage.test()

        service.saveInvitationsInStorage(listOf(Invitation("a@example.com", true), Invitation("b@example.com", false)))
        service.saveInvitationsInStorage(listOf(Invitation("c@example.com", false)))

        // The values are 0 from the empty table, 2 after the first save, and 1 after the second,
        // which replaced the first list rather than adding to it.
        counts.assertValues(0, 2, 1)
        assertEquals(listOf("c@example.com"), service.invitationsFromStorage.blockingFirst().map { it.email })
    }

    @Test
    fun removedPurchaserReadsAsNone() {
        val purchaser = service.purchaserFromStorage.test()

        service.savePurchaserInStorage("Purchasing Dept")
        service.savePurchaserInStorage("Anna Buyer")
        service.removePurchaserFromStorage()

        // The empty string stands for no purchaser, both before any save and after removal.
        purchaser.assertValues("", "Purchasing Dept", "Anna Buyer", "")
    }
}
