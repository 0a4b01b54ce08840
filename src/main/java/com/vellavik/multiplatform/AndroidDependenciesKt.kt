@file:JvmName("AndroidDependenciesKt")

package com.vellavik.multiplatform

import android.content.Context

/**
 * Initialize [VellavikMultiplatformApp].
 * The property used as builder style
 * ```kotlin
 * Initializer().context = applicationContext
 * ```
 */
var VellavikMultiplatformApp.Initializer.context: Context
    get() = error("Should not be used!")
    set(value) {
        // Setting the context also raises the wasSet flag; the getter throws, so the property
        // works only as a write-once style setter.
        AndroidDependencies.contextProvider.apply {
            this.context = value
            this.wasSet = true
        }
    }

/**
 * Returns whether [VellavikMultiplatformApp.Initializer.context] was set.
 */
val VellavikMultiplatformApp.Initializer.contextNotSet: Boolean
    get() = AndroidDependencies.contextProvider.wasSet
