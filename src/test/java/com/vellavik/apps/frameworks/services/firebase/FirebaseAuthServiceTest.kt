/*
 * Checks the migration path for an anonymous Firebase user on Robolectric. The test signs in
 * anonymously, writes a machine under that user's node, reads the data back for migration, and
 * then removes the data and deletes the user. The login and delete tasks complete through the main
 * looper, so each is subscribed with test() first and the looper is idled before the assertions.
 * The database service runs on the trampoline scheduler, so its reads happen on the test thread.
 */
package com.vellavik.apps.frameworks.services.firebase

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseAuthServiceTest {

    @Test
    fun anonymousUserDataIsReadForMigrationThenTheUserIsDeleted() {
        val authService = FirebaseAuthService()
        val databaseService = FirebaseDatabaseService(authService, Schedulers.trampoline())

        val login = authService.loginAnonymously().test()
        shadowOf(Looper.getMainLooper()).idle()
        login.assertValue(true)
        // The uid fixed after login is the key of the node written below, and the same node is
        // checked again after deletion.
        val uid = authService.currentUserUid!!
        FirebaseDatabase.getInstance().reference.child("users").child(uid).child("machines").child("m1")
            .setValue(mapOf("materialNumber" to "574"))

        val snapshot = databaseService.getAnonymousFirebaseDataForMigration().blockingGet()
        assertEquals("574", snapshot.child("machines/m1/materialNumber").getValue(String::class.java))

        // The user's data is removed while the user still exists, before the account itself is
        // deleted.
        databaseService.removeFirebaseUserData()
        val delete = databaseService.deleteFirebaseUser().test()
        shadowOf(Looper.getMainLooper()).idle()
        delete.awaitDone(1, TimeUnit.SECONDS).assertComplete()
        assertFalse(authService.isUserLoggedIn)
        assertNull(FirebaseDatabase.getInstance().reference.child("users").child(uid).let { ref ->
            var value: Any? = Unit
            ref.addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
                override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { value = snapshot.value }
                override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
            })
            value
        })
    }
}
