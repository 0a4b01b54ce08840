package com.vellavik.apps.frameworks.services.authentication

import android.util.Base64
import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseSingle
import com.vellavik.apps.frameworks.services.firebase.FirebaseConstants
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import org.json.JSONObject

/**
 * The data of the signed-in Firebase user (users/<uid>) around a login: read it for migration, remove it,
 * delete the user.
 */
class FirebaseDatabaseService(
    private val firebaseAuthService: FirebaseAuthService,
    private val firebaseScheduler: Scheduler
) {

    private val userReference: DatabaseReference?
        get() = firebaseAuthService.currentUserUid?.let {
            FirebaseDatabase.getInstance().reference.child(FirebaseConstants.DATABASE_KEY_USERS).child(it)
        }

    /** The current user's whole node, read once; fails when no user is signed in. */
    fun getAnonymousFirebaseDataForMigration(): Single<DataSnapshot> = Single.defer {
        val reference = userReference
            ?: return@defer Single.error<DataSnapshot>(IllegalStateException(FirebaseConstants.FIREBASE_REALTIME_DATABASE_NOT_INITIALIZED))
        FirebaseSingle.create(reference, firebaseScheduler)
    }

    /** Removes the current user's node; does nothing when no user is signed in. */
    fun removeFirebaseUserData() {
        userReference?.removeValue()
    }

    fun deleteFirebaseUser(): Completable = firebaseAuthService.deleteCurrentUser()

    /** The uid the custom token signs in: the "uid" claim of its JWT payload. */
    fun getFirebaseUid(customToken: FirebaseCustomToken): String? {
        val parts = customToken.token.split(".")
        if (parts.size != 3) return null
        return runCatching {
            val payload = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            JSONObject(String(payload, Charsets.UTF_8)).optString("uid").takeIf { it.isNotEmpty() }
        }.getOrNull()
    }
}
