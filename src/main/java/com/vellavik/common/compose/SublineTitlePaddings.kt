/*
 * Computes the inner padding of a subline's title from its SublineStyle variant and returns it as
 * Compose State. Top and bottom are always space025; only the horizontal insets vary with the
 * style.
 */
package com.vellavik.common.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme

@SuppressLint("ComposableNaming")
internal object SublineTitlePaddings {

    @Composable
    fun paddings(sublineStyle: SublineStyle): State<PaddingValues> {
        // Ble, Progress and ConnectedTool get a space050 start inset, while the plain text styles
        // start flush at 0.dp.
        val paddingStart = when (sublineStyle) {
            is SublineStyle.Ble,
            is SublineStyle.Progress,
            is SublineStyle.ConnectedTool ->
                CommonTheme.spacings.space050
            is SublineStyle.SingleText,
            is SublineStyle.DoubleText,
            is SublineStyle.LastContact -> 0.dp
        }
        val paddingTop = CommonTheme.spacings.space025
        // The end inset is zero only for SingleText and DoubleText, so LastContact gets 0.dp at
        // the start but space050 at the end.
        val paddingEnd = when (sublineStyle) {
            is SublineStyle.SingleText,
            is SublineStyle.DoubleText ->
                0.dp
            is SublineStyle.Ble,
            is SublineStyle.Progress,
            is SublineStyle.LastContact,
            is SublineStyle.ConnectedTool ->
                CommonTheme.spacings.space050
        }
        val paddingBottom = CommonTheme.spacings.space025
        // rememberUpdatedState keeps one State object across recompositions while updating its
        // value to the newest paddings.
        return rememberUpdatedState(
            PaddingValues(
                start = paddingStart,
                top = paddingTop,
                end = paddingEnd,
                bottom = paddingBottom
            )
        )
    }
}
