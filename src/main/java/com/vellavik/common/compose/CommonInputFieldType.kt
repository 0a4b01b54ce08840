/*
 * Sets each kind of input field's keyboard type, autocorrect flag, capitalization, and a function
 * that picks its visual transformation from the field's state. The transformation is chosen from
 * the current state rather than fixed in the entry. Only Password reads that state, so it can mask
 * or show its text as passwordVisible changes.
 */
package com.vellavik.common.compose

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.vellavik.common.compose.state.CommonInputFieldState

enum class CommonInputFieldType(
    val keyboardType: KeyboardType,
    val autoCorrect: Boolean,
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val visualTransformation: (CommonInputFieldState) -> VisualTransformation
) {
    Text(
        keyboardType = KeyboardType.Text,
        autoCorrect = true,
        visualTransformation = { VisualTransformation.None }
    ),
    /**
     * Name is the only entry that capitalizes, using Words; all others keep the default None.
     */
    Name(
        keyboardType = KeyboardType.Text,
        autoCorrect = false,
        visualTransformation = { VisualTransformation.None },
        capitalization = KeyboardCapitalization.Words
    ),
    Number(
        keyboardType = KeyboardType.Number,
        autoCorrect = false,
        visualTransformation = { VisualTransformation.None }
    ),
    /**
     * Apart from Text, this is the only entry with autocorrect turned on.
     */
    EmailAddress(
        keyboardType = KeyboardType.Email,
        autoCorrect = true,
        visualTransformation = { VisualTransformation.None }
    ),
    Password(
        keyboardType = KeyboardType.Password,
        autoCorrect = false,
        visualTransformation = { fieldState ->
            if (fieldState.passwordVisible) {
                // When passwordVisible is true, the password shows as plain text; otherwise each
                // character is masked.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }
        }
    ),
    PhoneNumber(
        keyboardType = KeyboardType.Phone,
        autoCorrect = false,
        visualTransformation = { VisualTransformation.None }
    )
}
