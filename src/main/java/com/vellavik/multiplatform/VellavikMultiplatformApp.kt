/*
 * Runs app set-up through a builder block whose property setters act as soon as a property is
 * assigned. Assigning dependencies fills GlobalDependencies, assigning Firebase options
 * initializes Firebase, and a logger pair whose flag is true enables logging through a
 * CrashlyticsAntilog built on the given recorder. These actions run in the order the block assigns
 * the properties, and null values trigger none of them. The initialized flag is set only after the
 * block returns, so it stays false if the block throws.
 */
package com.vellavik.multiplatform

import com.vellavik.firebase.FirebaseInitializationOptions
import com.vellavik.firebase.FirebaseInitializer
import com.vellavik.multiplatform.utils.CrashlyticsAntilog
import com.vellavik.multiplatform.utils.CrashlyticsRecorder

object VellavikMultiplatformApp {

    internal var initialized: Boolean = false
        private set

    fun initialize(setUp: Initializer.() -> Unit) {
        Initializer().setUp()
        initialized = true
    }

    class Initializer {
        var dependencies: VellavikMultiplatformDependencies? = null
            set(value) {
                value?.let { GlobalDependencies.init(it) }
                field = value
            }

        var firebaseOptions: FirebaseInitializationOptionsExternal? = null
            set(value) {
                value?.let { options -> FirebaseInitializer.init(options.toInternal()) }
                field = value
            }

        var enableLogger: Pair<Boolean, CrashlyticsRecorder>? = null
            set(value) {
                // A pair whose flag is false is stored but enables nothing.
                if (value != null && value.first) {
                    PlatformLogger.enableLogger(listOf(CrashlyticsAntilog(value.second)))
                }
                field = value
            }
    }

    data class FirebaseInitializationOptionsExternal(
        val setPersistence: Boolean = true,
        val purgeDatabaseImmediately: Boolean = false
    ) {
        internal fun toInternal(): FirebaseInitializationOptions {
            return FirebaseInitializationOptions(setPersistence, purgeDatabaseImmediately)
        }
    }
}
