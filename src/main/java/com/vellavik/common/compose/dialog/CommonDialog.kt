/*
 * Renders a fixed-width dialog card as one centered Column that stacks an optional top item, the
 * title, the subtitle, optional caller content and up to three buttons, always in that order.
 * Sizes, colors and text styles come from DialogSizes, DialogColors and CommonTheme, and the outer
 * padding depends on which top item is passed. Each button appears only when its DialogButton is
 * non-null. Spacers are placed so a gap appears only between two drawn elements.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton

/**
 * A dialog with a title, a subtitle, an optional top item, optional custom content and up to three buttons.
 *
 * @param title Title to display.
 * @param subtitle Subtitle to display.
 * @param topItem Top item to display (e.g. a number, image or just some space).
 * @param primaryNegativeButton Primary button data to make the button red.
 * @param primaryButton Primary button data where the dialog should result with a positive result.
 * @param secondaryButton Secondary button data where the dialog should result with a negative result.
 * @param customContent Custom content to display (e.g. charts, text fields, etc).
 */
@Composable
fun CommonDialog(
    title: String,
    subtitle: String,
    topItem: DialogTopItem? = null,
    primaryNegativeButton: DialogButton? = null,
    primaryButton: DialogButton? = null,
    secondaryButton: DialogButton? = null,
    customContent: (@Composable () -> Unit)? = null
) {
    // The card is pinned to 300dp whatever the parent allows. Background comes before padding so
    // the rounded fill also covers the padded area, and the padding amount is chosen from topItem.
    val columnModifier = Modifier
        .requiredWidth(300.dp)
        .background(
            color = DialogColors.backgroundColor(),
            shape = CommonTheme.shapes.rounded10
        )
        .padding(DialogSizes.rootPadding(topItem))

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An icon adds 80dp art plus a space225 gap, and a value adds bold700 text plus a space250
        // gap. No top item, or any other DialogTopItem kind, adds nothing, so the title then
        // starts the card.
        when (topItem) {
            is DialogTopItem.Icon -> {
                // With contentDescription null, accessibility services skip the icon and the title
                // carries the meaning.
                Image(
                    modifier = Modifier
                        .padding(DialogSizes.horizontalPadding())
                        .size(80.dp),
                    painter = painterResource(id = topItem.drawableRes),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))
            }
            is DialogTopItem.Value -> {
                // Unlike the icon, title and subtitle, the value text gets no horizontal padding.
                Text(
                    text = topItem.value,
                    style = CommonTheme.typography.bold700
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
            }
            null -> {
                // no-op
            }
            else -> {
                // no-op
            }
        }

        // Title and subtitle are centered and use the shared horizontal padding, so long text
        // wraps inside the card instead of reaching its edges.
        Text(
            modifier = Modifier.padding(DialogSizes.horizontalPadding()),
            text = title,
            style = CommonTheme.typography.bold300,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))

        Text(
            modifier = Modifier.padding(DialogSizes.horizontalPadding()),
            text = subtitle,
            style = CommonTheme.typography.regular100Copy,
            textAlign = TextAlign.Center
        )
        // The gap under the subtitle is chosen by whether custom content follows, so it can differ
        // from the gap used when buttons come straight after the text.
        Spacer(modifier = Modifier.height(DialogSizes.textBottomSpace(customContent != null)))

        if (customContent != null) {
            // Caller content goes into the Column as-is. It inherits the center alignment but not
            // the horizontal padding, so it must size itself to fit the 300dp card.
            customContent()
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
        }

        // A spacer follows a button only when a later button is present, so the card never ends
        // with a gap. For example, with only the negative and secondary buttons, one space100
        // follows the red button, the primary block is skipped, and the secondary button is drawn.
        if (primaryNegativeButton != null) {
            CommonButton(
                buttonStyle = ButtonStyle.Red,
                modifier = Modifier.padding(DialogSizes.horizontalPadding()),
                text = primaryNegativeButton.text,
                onClick = primaryNegativeButton.onClick
            )

            if (primaryButton != null || secondaryButton != null) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
            }
        }

        if (primaryButton != null) {
            CommonButton(
                buttonStyle = ButtonStyle.Primary,
                modifier = Modifier.padding(DialogSizes.horizontalPadding()),
                text = primaryButton.text,
                onClick = primaryButton.onClick
            )

            // Same rule as above: the primary button gets a space100 gap only when a secondary
            // button follows it.
            if (secondaryButton != null) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
            }
        }

        if (secondaryButton != null) {
            CommonButton(
                buttonStyle = ButtonStyle.Secondary,
                modifier = Modifier.padding(DialogSizes.horizontalPadding()),
                text = secondaryButton.text,
                onClick = secondaryButton.onClick
            )
        }
    }
}

/**
 * Previews draw on a fixed background color so the card's own fill and rounded corners show.
 */
@Preview(showBackground = true, backgroundColor = 0xFF1B2024)
@Composable
private fun CommonDialogDefaultPreview() {
    // Shows an icon top item with both primary and secondary buttons.
    CommonDialog(
        title = "Title",
        subtitle = "At vero eos et accusam et justo duo dolores et ea rebum.",
        topItem = DialogTopItem.Icon(R.drawable.ic_app_vellavik_large),
        primaryButton = DialogButton("Button label") {},
        secondaryButton = DialogButton("Button label") {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF1B2024)
@Composable
private fun CommonDialogJustInformationPreview() {
    // Shows a long title with no top item and a single button, to check wrapping.
    CommonDialog(
        title = "Title that is much longer than what could be expected",
        subtitle = "At vero eos et accusam et justo duo dolores et ea rebum.",
        secondaryButton = DialogButton("Button label") {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF1B2024)
@Composable
private fun CommonDialogCustomContentPreview() {
    // Shows custom content as a gray 200 by 80dp box, narrower than the card.
    CommonDialog(
        title = "Custom content",
        subtitle = "At vero eos et accusam et justo duo dolores et ea rebum.",
        customContent = {
            Box(
                modifier = Modifier
                    .requiredHeight(80.dp)
                    .requiredWidth(200.dp)
                    .background(Color.Gray)
            )
        },
        secondaryButton = DialogButton("Button label") {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF1B2024)
@Composable
private fun CommonDialogValuePreview() {
    // Shows a text value as the top item.
    CommonDialog(
        title = "Value",
        subtitle = "At vero eos et accusam et justo duo dolores et ea rebum.",
        topItem = DialogTopItem.Value("0000"),
        secondaryButton = DialogButton("Button label") {}
    )
}
