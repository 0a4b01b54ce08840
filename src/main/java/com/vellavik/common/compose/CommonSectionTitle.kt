/*
 * Draws a section header made of an optional full-width divider above a row holding the title text
 * and a trailing decoration chosen by the style variant. CommonSectionTitle turns the style's
 * onClick into a row modifier, then reads paddings and typography keyed by the SectionTitleStyle
 * and the content color keyed by the WorldStyle, each through .value. SectionTitleIcon switches on
 * the style's subtype to draw a tinted icon, an untinted image, an overflow icon or nothing. The
 * previews render the variants against White and Blue world styles.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.multiplatform.utils.WorldStyle

@Composable
fun CommonSectionTitle(
    text: String,
    sectionTitleStyle: SectionTitleStyle,
    modifier: Modifier = Modifier,
    worldStyle: WorldStyle = WorldStyle.White,
    showDivider: Boolean = true
) {
    // When onClick is null, the plain Modifier is used, so the row gets no click handling and no
    // ripple. Otherwise the lambda is handed to throttledClickable with a ripple as its
    // indication.
    val clickModifier = sectionTitleStyle.onClick?.let {
        Modifier.throttledClickable(indication = rememberRipple(), onThrottledClick = it)
    } ?: Modifier

    // The caller's modifier goes on the outer column, so it wraps both the divider and the row.
    // The click modifier sits only on the row, so the divider never reacts to taps.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider uses the same worldStyle as the text, so its look follows the White or Blue
        // variant.
        if (showDivider) CommonDivider(
            style = DividerStyle.BigFull,
            dividerStyle = worldStyle
        )

        // The click modifier comes before padding in the chain, so the clickable area and the
        // ripple cover the padded bounds, not just the content. Bottom alignment lines a tall 72
        // dp image up with the text's lower edge.
        Row(
            modifier = clickModifier.padding(SectionTitlePaddings.rootPaddings(sectionTitleStyle).value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f) gives the text all the width left after the unweighted icon is measured.
            // A long title therefore wraps inside its own space instead of pushing the trailing
            // icon out of the row.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(SectionTitlePaddings.titlePaddings(sectionTitleStyle).value),
                color = SectionTitleColors.contentColor(worldStyle).value,
                style = SectionTitleTypography.textStyle(sectionTitleStyle).value
            )

            // The icon takes the same worldStyle as the text, so tinted icons match the title
            // color.
            SectionTitleIcon(
                sectionTitleStyle = sectionTitleStyle,
                worldStyle = worldStyle
            )
        }
    }
}

@Composable
private fun SectionTitleIcon(
    sectionTitleStyle: SectionTitleStyle,
    worldStyle: WorldStyle
) {
    // Each branch picks the decoration for one subtype. Any subtype not listed falls into else and
    // draws nothing.
    when (sectionTitleStyle) {
        is SectionTitleStyle.Default -> {
            // no icon to draw
        }

        is SectionTitleStyle.WithIcon -> {
            // A null iconRes draws nothing, so a WithIcon style can still show only the label.
            sectionTitleStyle.iconRes?.let { icon ->
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(SectionTitlePaddings.iconPaddings(sectionTitleStyle).value)
                        .requiredSize(24.dp),
                    tint = SectionTitleColors.contentColor(worldStyle).value
                )
            }
        }

        is SectionTitleStyle.WithImage -> {
            // The image is not tinted and has a fixed size of 72 dp, three times the 24 dp of the
            // icons, so it keeps its own colors whatever the worldStyle.
            Image(
                painter = painterResource(sectionTitleStyle.imageRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(SectionTitlePaddings.iconPaddings(sectionTitleStyle).value)
                    .requiredSize(72.dp)
            )
        }

        is SectionTitleStyle.WithAction -> {
            // showMenu only controls the overflow icon. The row's click handling comes from
            // onClick, so it stays active when the menu is hidden, as in the menu-hidden preview.
            if (sectionTitleStyle.showMenu) {
                Icon(
                    painter = painterResource(R.drawable.ic_overflow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(SectionTitlePaddings.iconPaddings(sectionTitleStyle).value)
                        .requiredSize(24.dp),
                    tint = SectionTitleColors.contentColor(worldStyle).value
                )
            }
        }

        else -> {/* no icon to draw */}
    }
}

@Preview
@Composable
private fun ComposableSectionTitleWhiteWithActionPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithAction(showMenu = true, onClick = {}),
        worldStyle = WorldStyle.White
    )
}

@Preview
@Composable
private fun ComposableSectionTitleWhiteWithActionMenuHiddenPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithAction(showMenu = false, onClick = {}),
        worldStyle = WorldStyle.White
    )
}

/**
 * Same as the white action preview but with showDivider set to false, so only the row is drawn.
 */
@Preview
@Composable
private fun ComposableSectionTitleWhiteWithActionNoDividerPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithAction(showMenu = true, onClick = {}),
        worldStyle = WorldStyle.White,
        showDivider = false
    )
}
@Preview
@Composable
private fun ComposableSectionTitleBlueWithActionPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithAction(showMenu = true, onClick = {}),
        worldStyle = WorldStyle.Blue
    )
}

@Preview
@Composable
private fun ComposableSectionTitleWhiteWithIconPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithIcon(iconRes = R.drawable.ic_arrow_next),
        worldStyle = WorldStyle.White
    )
}

@Preview
@Composable
private fun ComposableSectionTitleWhiteWithIconHiddenPreview() {
    // WithIcon is built with no iconRes argument.
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithIcon(),
        worldStyle = WorldStyle.White
    )
}

@Preview
@Composable
private fun ComposableSectionTitleBlueWithIconPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithIcon(iconRes = R.drawable.ic_arrow_next),
        worldStyle = WorldStyle.Blue
    )
}

@Preview
@Composable
private fun ComposableSectionTitleWhiteLabelOnlyPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.Default(),
        worldStyle = WorldStyle.White
    )
}

@Preview
@Composable
private fun ComposableSectionTitleBlueLabelOnlyPreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.Default(),
        worldStyle = WorldStyle.Blue
    )
}

@Preview
@Composable
private fun ComposableSectionTitleWhiteLabelWithImagePreview() {
    // The image variant, which passes a drawable to imageRes and has no click handler.
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithImage(imageRes = R.drawable.bg_flag),
        worldStyle = WorldStyle.White
    )
}

@Preview
@Composable
private fun ComposableSectionTitleBlueLabelWithImagePreview() {
    CommonSectionTitle(
        text = "Section",
        sectionTitleStyle = SectionTitleStyle.WithImage(imageRes = R.drawable.bg_flag),
        worldStyle = WorldStyle.Blue
    )
}
