/*
 * Outcomes the CSC favorite update flow can report, serializable like its screen configs.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc

import java.io.Serializable

enum class CscFavoriteUpdateResult : Serializable {
    Created,
    Updated,
    Cancelled,
    UnitChanged,
}
