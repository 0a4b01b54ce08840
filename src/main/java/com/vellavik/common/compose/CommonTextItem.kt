/*
 * Renders a text block as a column with up to three parts from top to bottom: a title, the body
 * text and an action button. The TextItemStyle variant decides which parts appear. TextItemColors,
 * TextItemPadding and TextItemTypography supply the colour, padding, alignment and type style,
 * keyed on the style and the WorldStyle. The previews pair each style variant with the default
 * White world style and with Blue.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * The caller's modifier applies only to the outer Column; each inner element builds its own
 * Modifier, so outside sizing or padding never leaks into the children. worldStyle defaults to
 * White, so callers on a blue background must pass it explicitly.
 */
@Composable
fun CommonTextItem(
    style: TextItemStyle,
    modifier: Modifier = Modifier,
    worldStyle: WorldStyle = WorldStyle.White
) {
    // Top arrangement and Start alignment stack the children from the top-left corner, with no
    // extra spacing beyond each child's own padding.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The type check smart-casts style so that title can be read. An empty title is skipped
        // entirely, so no blank line and no title padding is added. For example, TextBox(text =
        // "a", title = "") renders only the body.
        if (style is TextItemStyle.TextBox && style.title.isNotEmpty()) {
            // The title takes the same colour as the body, since both call textColor(style,
            // worldStyle). Its padding and type style do not depend on the variant.
            Text(
                text = style.title,
                modifier = Modifier.padding(TextItemPadding.titlePadding()),
                color = TextItemColors.textColor(style, worldStyle),
                style = TextItemTypography.titleStyle()
            )
        }
        // Every variant draws this body text. fillMaxWidth makes the Text span the column, which
        // lets the style-dependent textAlign actually move the text; on a wrap-content Text,
        // alignment would have no visible effect.
        Text(
            text = style.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(TextItemPadding.textPadding(style)),
            color = TextItemColors.textColor(style, worldStyle),
            textAlign = TextItemTypography.textAlign(style),
            style = TextItemTypography.textStyle(style)
        )
        // The smart cast to WithLink is what exposes linkText and onClick. The button is added
        // only for this variant and comes after the body text.
        if (style is TextItemStyle.WithLink) {
            // The button style is fixed to Green and does not follow worldStyle. It stretches to
            // full width, with its own action padding above the outer modifier's bounds.
            CommonLabelButton(
                style = CommonLabelButtonStyle.Green,
                text = style.linkText,
                onClick = style.onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TextItemPadding.actionPadding())
            )
        }
    }
}

/**
 * Each preview below renders one style variant, once on the default White world style and once on
 * Blue.
 */
@Preview(showBackground = true)
@Composable
private fun CommonTextItemPrimaryWhitePreview() {
    CommonTextItem(
        style = TextItemStyle.Primary(
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore"
        ),
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemPrimaryBluePreview() {
    CommonTextItem(
        style = TextItemStyle.Primary(
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore"
        ),
        worldStyle = WorldStyle.Blue
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemSecondaryWhitePreview() {
    CommonTextItem(
        style = TextItemStyle.Secondary(
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore"
        ),
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemSecondaryBluePreview() {
    CommonTextItem(
        style = TextItemStyle.Secondary(
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore"
        ),
        worldStyle = WorldStyle.Blue
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemNothingFoundWhitePreview() {
    CommonTextItem(
        style = TextItemStyle.NothingFound(
            "Nothing found"
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemNothingFoundBluePreview() {
    CommonTextItem(
        style = TextItemStyle.NothingFound(
            "Nothing found"
        ),
        worldStyle = WorldStyle.Blue
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemWithLinkWhitePreview() {
    // The empty onClick lambda means tapping the button in the preview does nothing.
    CommonTextItem(
        style = TextItemStyle.WithLink(
            text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore",
            linkText = "Action",
            onClick = { }
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemWithLinkBluePreview() {
    CommonTextItem(
        style = TextItemStyle.WithLink(
            text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore",
            linkText = "Action",
            onClick = { }
        ),
        worldStyle = WorldStyle.Blue
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemWithLinkSpecialWhitePreview() {
    // Only the body text is passed to this variant; no link text or click handler is given here.
    CommonTextItem(
        style = TextItemStyle.WithLinkSpecialCase(
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore"
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemWithLinkSpecialBluePreview() {
    CommonTextItem(
        style = TextItemStyle.WithLinkSpecialCase(
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore"
        ),
        worldStyle = WorldStyle.Blue
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemTextBoxWhitePreview() {
    // A non-empty title is passed, so this preview shows the title row above the body.
    CommonTextItem(
        style = TextItemStyle.TextBox(
            text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore",
            title = "Title"
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonTextItemTextBoxBluePreview() {
    CommonTextItem(
        style = TextItemStyle.TextBox(
            text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore",
            title = "Title"
        ),
        worldStyle = WorldStyle.Blue
    )
}
