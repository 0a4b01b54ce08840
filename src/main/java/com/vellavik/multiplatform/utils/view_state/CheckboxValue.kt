/*
 * Checkbox display states; checked is true only for Selected, so Error shows as unchecked.
 */
package com.vellavik.multiplatform.utils.view_state

enum class CheckboxValue(val checked: Boolean) {
    Default(false),
    Selected(true),
    Error(false)
}
