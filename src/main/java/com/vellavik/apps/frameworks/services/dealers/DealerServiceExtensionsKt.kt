@file:JvmName("DealerServiceExtensionsKt")

package com.vellavik.apps.frameworks.services.dealers

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot

import timber.log.Timber

/**
 * Goodie helper to turn every Firebase read nullable response into a
 * possible [ConversionException].
 */
fun <T> DataSnapshot.getValueOrThrow(clazz: Class<T>): T {
    // A null from getValue, whether the node is absent or holds null, becomes a
    // ConversionException naming the target class, so callers never see null.
    return getValue(clazz) ?: throw ConversionException(clazz)
}

/**
 * Logs the error together with the given message to Timber when the task fails.
 */
fun <R> Task<R>.logOnError(msg: () -> String? = { null }): Task<R> {
    // The message lambda runs only on failure, and the same task is returned so calls can keep
    // chaining.
    return addOnFailureListener(OnFailureListener { Timber.e(it, msg()) })
}
