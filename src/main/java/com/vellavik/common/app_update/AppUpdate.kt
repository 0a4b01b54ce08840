/*
 * Pairs an update level with whether it was already shown; shown defaults to false.
 */
package com.vellavik.common.app_update

/**
 * Update prompt level as the older screens read it; built from the multiplatform check by
 * AppUpdateUseCase.
 */
data class AppUpdate(
    val level: Level,
    val shown: Boolean = false
) {
    enum class Level {
        NONE, OPTIONAL, MANDATORY
    }
}
