/*
 * Wraps a database reference so that writes are encoded with the library's Firebase encoder and
 * sent to the native reference, while reads come back as snapshot wrappers. setValue encodes a
 * single value through a serialization strategy, and updateChildren encodes a map using a
 * serializer chosen by type. removeValue passes straight through. Child lookups return new
 * wrappers, so a path can be built up before writing.
 */
package com.vellavik.firebase

import dev.gitlive.firebase.EncodeSettings
import dev.gitlive.firebase.FirebaseEncoder
import dev.gitlive.firebase.FirebaseListSerializer
import dev.gitlive.firebase.FirebaseMapSerializer
import dev.gitlive.firebase.ValueWithSerializer
import dev.gitlive.firebase.buildEncodeSettings
import dev.gitlive.firebase.database.DatabaseReference
import kotlinx.coroutines.flow.map
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer

class DatabaseReferenceWrapper internal constructor(
    internal val internalReference: DatabaseReference
) {

    /**
     * Each emission of the underlying value flow is wrapped, so collectors get one wrapper per
     * snapshot.
     */
    val valueEvents
        get() = internalReference.valueEvents.map { DataSnapshotWrapper(it) }

    fun child(path: String) = DatabaseReferenceWrapper(internalReference.child(path))

    @OptIn(InternalSerializationApi::class)
    suspend fun updateChildren(update: Map<String, Any?>?) {
        val nativeReference = internalReference.nativeReference
        val settings = buildEncodeSettings(EncodeSettings.BuilderImpl())
        // A null update skips encoding, and null is passed to the native update.
        val value = update?.let {
            FirebaseEncoder(settings)
                .apply {
                    val anyUpdate: Any = update
                    when {
                        anyUpdate is ValueWithSerializer<*> && anyUpdate.value is Map<*, *> -> {
                            @Suppress("UNCHECKED_CAST")
                            encodeSerializableValue(
                                anyUpdate.serializer as SerializationStrategy<Any?>,
                                anyUpdate.value
                            )
                        }

                        else -> {
                            // Prefers the serializer for a map of strings to Any?. If looking it
                            // up throws, the fallback picks a serializer by runtime type, which
                            // for a map is the library's map serializer.
                            val serializer = try {
                                serializer<Map<String, Any?>>()
                            } catch (e: Throwable) {
                                when (update) {
                                    is Map<*, *> -> FirebaseMapSerializer()
                                    is List<*> -> FirebaseListSerializer()
                                    is Set<*> -> FirebaseListSerializer()
                                    else -> update::class.serializer()
                                }
                            }
                            @Suppress("UNCHECKED_CAST")
                            encodeSerializableValue(
                                serializer as SerializationStrategy<Map<String, Any?>>,
                                update
                            )
                        }
                    }
                }.value
        }

        nativeReference.updateEncodedChildren(value)
    }

    /**
     * Picks the serializer from the reified type T, then hands off to the strategy-based overload.
     */
    suspend inline fun <reified T> setValue(value: T) {
        setValue(serializer(), value)
    }

    suspend fun <T> setValue(strategy: SerializationStrategy<T>, value: T) {
        val nativeReference = internalReference.nativeReference
        val settings = buildEncodeSettings(EncodeSettings.BuilderImpl())
        val encoder = FirebaseEncoder(settings)
        encoder.encodeSerializableValue(strategy, value)

        // Encoding finishes before this call, so a value that fails to encode throws before
        // anything is written.
        nativeReference.setValueEncoded(encoder.value)
    }

    suspend fun removeValue() = internalReference.removeValue()
}
