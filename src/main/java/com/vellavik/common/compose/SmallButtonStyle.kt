/*
 * Lists what a small button can show: an icon resource, a label, a value, or progress.
 */
package com.vellavik.common.compose

sealed interface SmallButtonStyle {
    class WithIcon(val iconRes: Int): SmallButtonStyle
    class WithLabel(val label: String): SmallButtonStyle
    class WithValue(val value: String): SmallButtonStyle
    data object WithProgress: SmallButtonStyle
}
