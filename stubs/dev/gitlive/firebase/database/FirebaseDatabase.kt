// Stand-in for dev.gitlive:firebase-database (not served): coroutine wrapper over the Android in-memory
// database stand-in; values are encoded and decoded with kotlinx-serialization.
package dev.gitlive.firebase.database

import dev.gitlive.firebase.DecodeSettings
import dev.gitlive.firebase.EncodeSettings
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.buildDecodeSettings
import dev.gitlive.firebase.buildEncodeSettings
import dev.gitlive.firebase.decode
import dev.gitlive.firebase.encode
import dev.gitlive.firebase.FirebaseEncoder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase(com.google.firebase.database.FirebaseDatabase.getInstance())

fun Firebase.database(url: String): FirebaseDatabase =
    FirebaseDatabase(com.google.firebase.database.FirebaseDatabase.getInstance(url))

class FirebaseDatabase internal constructor(val android: com.google.firebase.database.FirebaseDatabase) {
    fun reference(): DatabaseReference = DatabaseReference(android.reference)

    fun reference(path: String): DatabaseReference = DatabaseReference(android.getReference(path))

    fun setPersistenceEnabled(enabled: Boolean) = android.setPersistenceEnabled(enabled)
}

open class Query internal constructor(open val android: com.google.firebase.database.Query) {
    /** The location's value now and after every change, until the collector stops. */
    val valueEvents: Flow<DataSnapshot>
        get() = callbackFlow {
            val listener = object : com.google.firebase.database.ValueEventListener {
                override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                    trySend(DataSnapshot(snapshot))
                }

                override fun onCancelled(error: com.google.firebase.database.DatabaseError) {
                    close(error.toException())
                }
            }
            android.addValueEventListener(listener)
            awaitClose { android.removeEventListener(listener) }
        }

    fun orderByChild(path: String): Query = Query(android.orderByChild(path))

    fun equalTo(value: String): Query = Query(android.equalTo(value))
}

class DatabaseReference internal constructor(override val android: com.google.firebase.database.DatabaseReference) :
    Query(android) {

    val key: String?
        get() = android.key

    val nativeReference: NativeDatabaseReference
        get() = NativeDatabaseReference(android)

    fun child(path: String): DatabaseReference = DatabaseReference(android.child(path))

    suspend inline fun <reified T> setValue(value: T) = setValue(serializer<T>(), value)

    suspend fun <T> setValue(strategy: SerializationStrategy<T>, value: T) {
        val encoder = FirebaseEncoder(buildEncodeSettings(EncodeSettings.BuilderImpl()))
        encoder.encodeSerializableValue(strategy, value)
        nativeReference.setValueEncoded(encoder.value)
    }

    suspend fun updateChildren(update: Map<String, Any?>) {
        nativeReference.updateEncodedChildren(encode(update))
    }

    suspend fun removeValue() {
        android.removeValue().await()
    }
}

/** The Android reference, taking values that are already encoded. */
class NativeDatabaseReference internal constructor(val android: com.google.firebase.database.DatabaseReference) {
    suspend fun setValueEncoded(encodedValue: Any?) {
        android.setValue(encodedValue).await()
    }

    suspend fun updateEncodedChildren(encodedUpdate: Any?) {
        @Suppress("UNCHECKED_CAST")
        val update = encodedUpdate as? Map<String, Any?>
            ?: throw IllegalArgumentException("updateChildren needs a map of paths to values, got $encodedUpdate")
        android.updateChildren(update).await()
    }
}

class DataSnapshot internal constructor(val android: com.google.firebase.database.DataSnapshot) {
    val key: String?
        get() = android.key

    val exists: Boolean
        get() = android.exists()

    val children: Iterable<DataSnapshot>
        get() = android.children.map { DataSnapshot(it) }

    fun child(path: String): DataSnapshot = DataSnapshot(android.child(path))

    inline fun <reified T> value(): T = value(serializer<T>())

    fun <T> value(strategy: DeserializationStrategy<T>): T =
        decode(strategy, android.value, buildDecodeSettings(DecodeSettings.BuilderImpl()))
}
