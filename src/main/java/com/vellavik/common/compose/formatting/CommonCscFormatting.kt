/*
 * Renders a Double with one decimal place in UK number format, e.g. 3.14 → "3.1".
 */
package com.vellavik.common.compose.formatting

import java.util.Locale

object CommonCscFormatting {
    fun formatValue(value: Double): String {
        return String.format(Locale.UK, "%.1f", value)
    }
}
