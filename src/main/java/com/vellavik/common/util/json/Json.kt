/*
 * Built once when the object is first used, then shared; Moshi caches adapters per type, so
 * reusing it avoids rebuilding them.
 */
package com.vellavik.common.util.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's one Moshi instance, reading and writing both the Java models (by their fields) and
 * the Kotlin ones (by their constructors).
 */
object Json {
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
}
