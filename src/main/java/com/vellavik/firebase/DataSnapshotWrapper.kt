/*
 * Wraps a database snapshot so callers can read its key, existence, children and decoded values
 * without handling the library type. Child lookups and the children list return new wrappers
 * around the matching snapshots.
 */
package com.vellavik.firebase

import dev.gitlive.firebase.DecodeSettings
import dev.gitlive.firebase.buildDecodeSettings
import dev.gitlive.firebase.decode
import dev.gitlive.firebase.database.DataSnapshot
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

class DataSnapshotWrapper internal constructor(
    internal val internalSnapshot: DataSnapshot
) {

    val key: String? = internalSnapshot.key

    val exists
        get() = internalSnapshot.exists

    val children
        get() = internalSnapshot.children.map { DataSnapshotWrapper(it) }

    fun child(path: String) = DataSnapshotWrapper(internalSnapshot.child(path))

    inline fun <reified T> value(): T {
        return value(serializer())
    }

    /**
     * Reads the Android SDK's raw value and decodes it into the strategy's type using default
     * decode settings.
     */
    fun <T> value(strategy: DeserializationStrategy<T>): T {
        val value = internalSnapshot.android.value
        val builder: DecodeSettings.Builder = DecodeSettings.BuilderImpl()

        return decode(strategy, value, buildDecodeSettings(builder))
    }
}
