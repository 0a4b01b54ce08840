/*
 * Carries the scanner screen's mode, register or add, as a Serializable configuration value.
 */
package com.vellavik.multiplatform.feature.add_and_connect.scanner

import java.io.Serializable

data class ScannerScreenConfig(
    val type: ScannerType,
) : Serializable {
    enum class ScannerType {
        Register,
        Add,
    }
}
