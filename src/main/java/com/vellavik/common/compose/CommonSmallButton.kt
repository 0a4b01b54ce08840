/*
 * Draws a compact 32dp button whose content depends on the SmallButtonStyle case it gets: an icon,
 * a bold label, a bold value or a spinner. CommonSmallButton picks that content and passes it to
 * SmallButtonSurface, which sizes, pads, colours and shapes the container. SmallButtonSurface
 * takes a nullable click handler. With a handler it builds a clickable Material Surface; without
 * one it builds a plain Box of the same size and shape, so a display-only badge matches the
 * button.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme

@Composable
fun CommonSmallButton(smallButtonStyle: SmallButtonStyle, onClick: () -> Unit) {
    // The click handler is never null here, so this call always takes the clickable Surface
    // branch.
    SmallButtonSurface(smallButtonStyle, onClick) {
        // Every branch tints its content with the same contentColor that SmallButtonSurface reads,
        // so the icon, text and spinner share one colour.
        when (smallButtonStyle) {
            is SmallButtonStyle.WithIcon ->
                Icon(
                    painter = painterResource(smallButtonStyle.iconRes),
                    contentDescription = null,
                    tint = SmallButtonColors.contentColor()
                )
            is SmallButtonStyle.WithLabel ->
                Text(
                    text = smallButtonStyle.label,
                    color = SmallButtonColors.contentColor(),
                    style = CommonTheme.typography.bold100Ui
                )
            is SmallButtonStyle.WithValue ->
                Text(
                    text = smallButtonStyle.value,
                    color = SmallButtonColors.contentColor(),
                    style = CommonTheme.typography.bold100Ui
                )
            is SmallButtonStyle.WithProgress ->
                CircularProgressIndicator(
                    color = SmallButtonColors.contentColor(),
                    strokeWidth = 3.dp
                )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SmallButtonSurface(
    smallButtonStyle: SmallButtonStyle,
    onClick: (() -> Unit)?,
    content: @Composable RowScope.() -> Unit
) {
    // This is read once. The Surface gets a copy forced to full alpha, so content inherits an
    // opaque colour even if the theme value is translucent.
    val contentColor = SmallButtonColors.contentColor()

    // A null handler makes the button display-only, with no ripple and no click semantics.
    if (onClick != null) {
        Surface(
            onClick = onClick,
            // Labels only fix the height; all other styles are square
            modifier = if (smallButtonStyle is SmallButtonStyle.WithLabel) Modifier.requiredHeight(32.dp) else Modifier.requiredSize(32.dp),
            shape = CommonTheme.shapes.rounded5,
            color = SmallButtonColors.backgroundColor(),
            contentColor = contentColor.copy(alpha = 1f)
        ) { Row(
            modifier = Modifier.padding(SmallButtonPaddings.rootPaddings(smallButtonStyle).value),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        ) }
    } else {
        // Sizing, shape and colour repeat the Surface branch so both forms look the same. Changing
        // one branch without the other makes them drift apart.
        Box(
            modifier = (if (smallButtonStyle is SmallButtonStyle.WithLabel) Modifier.requiredHeight(32.dp) else Modifier.requiredSize(32.dp))
                .background(
                    SmallButtonColors.backgroundColor(),
                    CommonTheme.shapes.rounded5
                )
        ) {
            // SmallButtonPaddings picks the padding for each style, and the Row centres the
            // content both ways inside the 32dp container.
            Row(
                modifier = Modifier.padding(SmallButtonPaddings.rootPaddings(smallButtonStyle).value),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * Each preview passes an empty click lambda, so all four render the clickable Surface form.
 */
@Preview
@Composable
fun CommonSmallButtonWithLabelPreview() {
    CommonSmallButton(SmallButtonStyle.WithLabel("Label")) { }
}
@Preview
@Composable
fun CommonSmallButtonWithIconPreview() {
    CommonSmallButton(SmallButtonStyle.WithIcon(R.drawable.bg_flag)) { }
}
@Preview
@Composable
fun CommonSmallButtonWithValuePreview() {
    CommonSmallButton(SmallButtonStyle.WithValue("1")) { }
}
@Preview
@Composable
fun CommonSmallButtonWithProgressPreview() {
    CommonSmallButton(SmallButtonStyle.WithProgress) { }
}
