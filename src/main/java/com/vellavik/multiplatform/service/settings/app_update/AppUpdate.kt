/*
 * Pairs an update urgency level with a flag saying it was already shown.
 */
package com.vellavik.multiplatform.service.settings.app_update

import kotlinx.serialization.Serializable

data class AppUpdate(
    val level: Level,
    val shown: Boolean
) {
    @Serializable
    enum class Level {
        None, Optional, Mandatory
    }
}
