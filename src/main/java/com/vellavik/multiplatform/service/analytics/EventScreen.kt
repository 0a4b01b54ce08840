package com.vellavik.multiplatform.service.analytics

/**
 * Screens carry only a tracking name for logScreen.
 */
interface EventScreen {
    val trackingName: String
}
