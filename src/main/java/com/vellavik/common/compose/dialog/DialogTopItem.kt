/*
 * Describes what can sit above a dialog's title: either a text value or a drawable icon.
 */
package com.vellavik.common.compose.dialog

import androidx.annotation.DrawableRes

sealed interface DialogTopItem {
    class Value(val value: String) : DialogTopItem
    class Icon(@DrawableRes val drawableRes: Int) : DialogTopItem

}
