/*
 * Renders a labeled toggle row with the label text at the start and a Material switch at the end,
 * both centered vertically. The checked state comes from the caller: the switch shows `checked`
 * and passes the requested new value to `onCheckChanged`, so the caller must update `checked` for
 * the switch to move.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun EcommerceSwitch(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckChanged: (checked: Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            Modifier.weight(1f),
            style = CommonTheme.typography.regular100Ui
        )
        Switch(checked = checked, onCheckedChange = onCheckChanged)
    }
}

@Preview
@Composable
private fun EcommerceSwitchPreview() {
    // The empty callback leaves the preview switch fixed in its checked state.
    EcommerceSwitch(
        localizedStringResource(MR.strings.ecommerce_same_as_shipping), checked = true,
    ) {}
}
