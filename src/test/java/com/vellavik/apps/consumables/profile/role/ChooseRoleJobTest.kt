/*
 * Runs the role presenter twice against real services and records its view calls through a dynamic
 * proxy. ProfileService and an AssignmentsService on SQLite are fields, so both presenter
 * instances in the test share the same profile and the same stored purchaser. The first instance
 * opens on step one. The second opens on step two, and after a role is chosen and saved, the test
 * reads the role and the purchaser back from the services.
 */
package com.vellavik.apps.consumables.profile.role

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.assignments.AssignmentsService
import com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorageImpl
import com.vellavik.apps.consumables.home.profile.models.ProfileFB
import com.vellavik.apps.consumables.preferences.AnalysisPreferences
import com.vellavik.apps.consumables.profile.ProfileService
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile's role screen: a user without an account can't pick a company in step one; in step
 * two the chosen role is saved to the user's profile, the stored purchaser is dropped and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseRoleJobTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)
    private val profileService = ProfileService(AnalysisPreferences(application), Schedulers.trampoline(), Schedulers.trampoline())
    /**
     * Only the storage argument is given; the stored purchaser is written and read through it.
     */
    private val assignments = AssignmentsService(null, null, null, AssignmentsStorageImpl(
        SqlBrite.Builder().build().wrapDatabaseHelper(AssignmentsSQLiteHelper(application), Schedulers.trampoline())))

    @After
    fun tearDown() = fixture.close()

    /**
     * Builds and attaches a new presenter on every call; create() is called before attachView.
     */
    private fun open(firstStep: Boolean, calls: MutableList<String>) =
        ChooseRolePresenter(firstStep, ProfileFB.Role.UNKNOWN.ordinal, fixture.authStateService, assignments,
            profileService, Schedulers.trampoline(), Schedulers.trampoline()).apply {
            create()
            // Each view call is logged as its name followed by its non-array arguments in
            // parentheses, for example showErrorMessage(a,b) for two int resources; when args is
            // null the call is logged by name alone, as finish is.
            attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChooseRoleView::class.java)) { _, method, args ->
                calls += method.name + (args?.filter { it !is Array<*> }?.joinToString(",", "(", ")") ?: "")
                null
            } as ChooseRoleView)
        }

    @Test
    fun companyNeedsAnAccountAndTheChosenRoleIsSaved() {
        FirebaseAuth.getInstance().signInAnonymously()
        val calls = mutableListOf<String>()

        open(true, calls).onSecondRoleClicked()
        // The expected entry is built from the two resource ids, in the same way the proxy logs
        // two int arguments.
        assertEquals("showErrorMessage(${R.string.profile_choose_role_error_anonymous_title},${R.string.profile_choose_role_error_anonymous_message})", calls.last())

        // A purchaser is stored first, so the check below can see that the save clears it to an
        // empty string.
        assignments.savePurchaserInStorage("Anna Buyer")
        calls.clear()
        open(false, calls).apply {
            onSecondRoleClicked()
            // Saving goes through the options menu; the checks below expect this one call to store
            // the role, clear the purchaser and end with finish.
            onOptionsItemSelected(R.id.action_save)
        }
        // Read from the same ProfileService instance the presenter was given.
        assertEquals(ProfileFB.Role.PURCHASER, profileService.profile.blockingGet().roleAsEnum)
        assertEquals("", assignments.purchaserFromStorage.blockingFirst())
        // containsAll ignores the order of the calls and any other calls the view received.
        assertTrue(calls.containsAll(listOf("trackEvent(role_purchaser)", "finish")))
    }
}
