package com.vellavik.multiplatform.utils

/**
 * reference for Android and iOS resources
 *
 * @param androidResource resource id used in Android
 * @param iosResource identifier used in iOS.
 */
public data class MultiplatformResourceReference(
    val androidResource: Int,
    val iosResource: String? = null
)
