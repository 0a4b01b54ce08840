/*
 * Stores a Context in a lateinit field, which throws if read before assignment; wasSet is updated
 * separately.
 */
package com.vellavik.multiplatform

import android.content.Context

/**
 * Holds the application context that the app hands over at start
 * (`VellavikMultiplatformApp.Initializer.context`); wasSet tells whether that happened.
 */
internal class ContextProvider {
    lateinit var context: Context
    var wasSet: Boolean = false
}
