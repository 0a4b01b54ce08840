/*
 * States of an input field's text, each reporting error and confirm flags. ErrorWithIcon also
 * carries a click handler, and as a plain class it compares by identity rather than by value.
 */
package com.vellavik.multiplatform.utils.view_state

import kotlin.Unit

sealed interface InputFieldTextState {
    val error: Boolean
    val confirm: Boolean
    data object Error: InputFieldTextState {
        override val error = true
        override val confirm = false
    }
    class ErrorWithIcon(val onClick: () -> Unit): InputFieldTextState {
        override val error = true
        override val confirm = false
    }
    data object Confirm : InputFieldTextState {
        override val error = false
        override val confirm = true
    }
    data object Default : InputFieldTextState {
        override val error = false
        override val confirm = false
    }
}
