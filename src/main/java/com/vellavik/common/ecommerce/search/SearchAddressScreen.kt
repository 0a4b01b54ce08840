/*
 * Shows a full-screen address search sheet with a text field and cancel button, and below them
 * either a list of address suggestions or an error message with a retry button.
 * SearchAddressScreen reads state and callbacks from the view model, which Hilt supplies by
 * default, and passes them to the stateless SearchAddressContent. The two previews render that
 * content with fixed states and no-op callbacks. On first composition the screen waits 500 ms,
 * tells the model the keyboard should be visible, then moves focus into the field.
 */
package com.vellavik.common.ecommerce.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.R as CommonR
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonDivider
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.CommonSubline
import com.vellavik.common.compose.DividerStyle
import com.vellavik.common.compose.SublineStyle
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlinx.coroutines.delay

@Composable
fun SearchAddressScreen(model: CommonSearchAddressViewModel = hiltViewModel()) {
    DefaultScreenCloseEffect(model.closeScreen)

    // Remembered so the same requester is attached to the field and used by the effect below; a
    // new instance on each recomposition would not be attached, and requesting focus through it
    // would fail.
    val requester = remember { FocusRequester() }

    // Give the sheet time to appear before showing the keyboard and focusing the field
    LaunchedEffect(Unit) {
        // The Unit key makes this run once per entry into composition, not on every recomposition.
        // The model is told to show the keyboard before focus is requested.
        delay(500)
        model.onKeyboardVisibilityChange(true)
        requester.requestFocus()
    }

    KeyboardControlEffect(model.showKeyboard)

    // Reading screenState.value here makes state changes recompose the content. The positional
    // arguments must keep the parameter order: text change, suggestion click, cancel, then try
    // again.
    SearchAddressContent(
        state = model.screenState.value,
        rememberCommonInputFieldState(model.address.value, model.addressInputFiledState),
        requester,
        model::onAddressTextChangeOrderApp,
        model::onAddressClick,
        model::onCancelClick,
        model::onTryAgainClickOrderApp
    )
}

@Composable
private fun SearchAddressContent(
    state: SearchAddressScreenState,
    inputFieldState: CommonInputFieldState,
    requester: FocusRequester,
    onAddressTextChange: (address: String) -> Unit,
    onAddressClick: (suggestion: AutocompletePrediction) -> Unit,
    onCancelClick: () -> Unit,
    onTryAgainClick: () -> Unit
) {
    CommonBottomSheet(
        modifier = Modifier.fillMaxSize()
    ) {
        // The end padding uses space225 while the other sides use space250.
        Row(
            modifier = Modifier.padding(
                start = CommonTheme.spacings.space250,
                top = CommonTheme.spacings.space250,
                end = CommonTheme.spacings.space225,
                bottom = CommonTheme.spacings.space250
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the field take the width left after the cancel button is measured,
            // so the button is never squeezed out.
            CommonInputField(
                state = inputFieldState,
                onTextChange = onAddressTextChange,
                inputType = CommonInputFieldType.Text,
                keyboardImeAction = ImeAction.Next,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(requester),
                hint = localizedStringResource(CommonR.string.ecommerce_search_address)
            )

            TextButton(
                onClick = onCancelClick,
                modifier = Modifier.padding(start = CommonTheme.spacings.space100)
            ) {
                Text("cancel")
            }
        }

        // The divider is drawn in every state, so the header stays the same while the body below
        // it changes.
        CommonDivider(style = DividerStyle.BigFull)

        // Only WithContent and Error draw anything below the divider; any other state leaves that
        // area empty.
        when (state) {
            is SearchAddressScreenState.WithContent -> {
                LazyColumn {
                    // Suggestion rows are emitted inside this LazyColumn, and each tap reports its
                    // AutocompletePrediction through onAddressClick.
                    SearchAddressList(state, onAddressClick)
                }
            }
            is SearchAddressScreenState.Error -> {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The spacer heights are space500 above the message and space200 between the
                    // message and the retry button.
                    Spacer(Modifier.height(CommonTheme.spacings.space500))
                    CommonSubline(SublineStyle.SingleText(localizedStringResource(MR.strings.unknown_error_title)))
                    Spacer(Modifier.height(CommonTheme.spacings.space200))
                    CommonButton(
                        buttonStyle = ButtonStyle.Secondary,
                        text = localizedStringResource(MR.strings.action_try_again),
                        onClick = onTryAgainClick
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * An empty suggestion list shows only the field, the cancel button and the divider.
 */
@Preview
@Composable
private fun SearchAddressContentPreviewWithContentDefaultPreview() {
    // The name state is shadowed here by the input field state, which fills the second, positional
    // parameter.
    val state = rememberCommonInputFieldState(text = "")
    val requester = remember { FocusRequester() }
    SearchAddressContent(
        state = SearchAddressScreenState.WithContent(emptyList()),
        state,
        requester,
        {},
        {},
        {},
        {}
    )
}

/**
 * Previews the error body with its message and retry button under the same header.
 */
@Preview
@Composable
private fun SearchAddressContentPreviewWithErrorDefaultPreview() {
    val state = rememberCommonInputFieldState(text = "")
    val requester = remember { FocusRequester() }
    SearchAddressContent(
        state = SearchAddressScreenState.Error,
        state,
        requester,
        {},
        {},
        {},
        {}
    )
}
