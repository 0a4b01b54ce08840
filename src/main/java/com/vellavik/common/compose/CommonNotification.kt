/*
 * Draws a notification card from a NotificationStyle and up to two optional buttons. Every color,
 * shape, padding, icon size and text style comes from CommonNotificationStyle, chosen by the style
 * variant, its size, whether it has a subtitle and whether any button is present.
 * CommonNotification builds the card and hands the icon and the text to two private helpers, which
 * read the same style object so that alignment and spacing stay consistent. Small places the icon
 * beside a left-aligned text block, while any other size stacks icon, text and buttons centered.
 * The previews at the end render combinations of size, world style, variant and buttons.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonButtonConfig
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * Both buttons are optional and independent. Each one that is non-null becomes a full-width
 * CommonButton below the text, with the primary above the secondary. The card's own padding
 * depends on whether at least one button is present.
 */
@Composable
fun CommonNotification(
    style: NotificationStyle,
    primaryButton: CommonButtonConfig? = null,
    secondaryButton: CommonButtonConfig? = null
) {
    // background comes before padding in the modifier chain, so the color and shape also cover the
    // padded area around the content. The shape depends on subtitle presence and not on the
    // buttons.
    Column(
        modifier = Modifier
            .background(
                CommonNotificationStyle.backgroundColor(style).value,
                CommonNotificationStyle.backgroundShape(style.size, style.subtitle != null).value,
            )
            .padding(
                CommonNotificationStyle.backgroundPaddings(
                    style.size,
                    primaryButton != null || secondaryButton != null
                ).value
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (style.size == NotificationSize.Small) Alignment.Start
        else Alignment.CenterHorizontally
    ) {
        // Only Small uses a Row, which puts the icon to the left of the text. Every other
        // NotificationSize falls to the else branch and stacks the icon above the text inside the
        // centered Column.
        if (style.size == NotificationSize.Small) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                NotificationIcon(style = style)
                NotificationTextContainer(style = style)
            }
        } else {
            NotificationIcon(style = style)
            NotificationTextContainer(style = style)
        }

        // The primary button's look follows the style variant: Simple gives Primary and FatalError
        // gives White. The when is exhaustive over the sealed variants, so adding a new
        // NotificationStyle subtype requires a branch here.
        primaryButton?.let {
            CommonButton(
                buttonStyle = when (style) {
                    is NotificationStyle.Simple -> ButtonStyle.Primary
                    is NotificationStyle.FatalError -> ButtonStyle.White
                },
                modifier = Modifier
                    .padding(
                        CommonNotificationStyle.primaryButtonPaddings(
                            style.size
                        ).value
                    )
                    .fillMaxWidth(),
                text = primaryButton.text,
                onClick = primaryButton.onClick
            )
        }

        secondaryButton?.let {
            // The secondary button's look follows worldStyle instead of the variant. For example,
            // a Blue world gives a Blue button even when the primary button is Primary.
            CommonButton(
                buttonStyle = when (style.worldStyle) {
                    WorldStyle.Blue -> ButtonStyle.Blue
                    WorldStyle.White -> ButtonStyle.White
                },
                modifier = Modifier
                    .padding(
                        CommonNotificationStyle.secondaryButtonPaddings(
                            style.size
                        ).value
                    )
                    .fillMaxWidth(),
                text = secondaryButton.text,
                onClick = secondaryButton.onClick
            )
        }

        // Large simple notifications without any button get extra bottom space
        if (style is NotificationStyle.Simple && style.size == NotificationSize.Large
            && primaryButton == null && secondaryButton == null
        ) {
            // This spacer is added only when no button follows, so a large simple card does not
            // end directly at its text. A FatalError card gets no spacer even without buttons.
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
        }
    }
}

/**
 * WithIcon draws a tinted Icon and WithResource draws an untinted Image. Both use requiredSize,
 * which forces the size from iconSize even when the parent offers less room. CustomContent runs
 * the caller's composable as it is, with no size or tint applied here.
 */
@Composable
private fun NotificationIcon(style: NotificationStyle) {
    when (val icon = style.notificationIcon) {
        is NotificationIcon.WithIcon -> Icon(
            painter = painterResource(icon.iconRes),
            contentDescription = null,
            modifier = Modifier.requiredSize(
                CommonNotificationStyle.iconSize(
                    size = style.size,
                    hasSubtitle = style.subtitle != null
                ).value
            ),
            tint = icon.tint
        )

        is NotificationIcon.WithResource -> Image(
            painter = painterResource(icon.iconRes),
            contentDescription = null,
            modifier = Modifier.requiredSize(
                CommonNotificationStyle.iconSize(
                    size = style.size,
                    hasSubtitle = style.subtitle != null
                ).value
            )
        )

        is NotificationIcon.CustomContent -> icon.content.invoke()
    }
}

/**
 * Wraps the title and the optional subtitle in their own Column. Its alignment repeats the outer
 * card's rule: start for Small, centered otherwise. Its padding differs depending on whether a
 * subtitle exists.
 */
@Composable
private fun NotificationTextContainer(style: NotificationStyle) {
    Column(
        modifier = Modifier
            .padding(
                CommonNotificationStyle.textContainerPaddings(
                    size = style.size,
                    hasSubtitle = style.subtitle != null
                ).value
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (style.size == NotificationSize.Small) Alignment.Start
        else Alignment.CenterHorizontally
    ) {
        // Color and text style are taken from the whole style object, so the title can look
        // different for Simple and FatalError. Text alignment matches the Column alignment, which
        // keeps wrapped lines consistent with the icon position.
        Text(
            text = style.title,
            color = CommonNotificationStyle.textColor(style).value,
            textAlign = if (style.size == NotificationSize.Small) TextAlign.Start else TextAlign.Center,
            style = CommonNotificationStyle.titleTextStyle(style).value
        )
        // This block runs only when a subtitle is set, so the hasSubtitle value passed below is
        // true whenever it is evaluated. The subtitle text style takes no arguments and is the
        // same for every variant and size, while its color still follows the style.
        style.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier.padding(
                    CommonNotificationStyle.subtitlePaddings(
                        size = style.size,
                        hasSubtitle = style.subtitle != null
                    ).value
                ),
                color = CommonNotificationStyle.textColor(style).value,
                textAlign = if (style.size == NotificationSize.Small) TextAlign.Start else TextAlign.Center,
                style = CommonNotificationStyle.subtitleTextStyle().value
            )
        }
    }
}

// region Previews
@Composable
@Preview
private fun CommonNotificationWhiteSmallTitleButtonPreview() {
    // Small white card whose icon comes from CustomContent, with only a primary button. This
    // exercises the branch where the icon is not sized by requiredSize.
    CommonNotification(
        style = NotificationStyle.Simple(
            title = "Lorem",
            notificationIcon = NotificationIcon.CustomContent { Notification_Icon_Demo(tint = Color.Black) },
            size = NotificationSize.Small,
            worldStyle = WorldStyle.White
        ),
        primaryButton = CommonButtonConfig(text = "Activate",
            onClick = { }),
    )
}

@Composable
@Preview
private fun CommonNotificationWhiteSmallSubtitlePreview() {
    // Small white card with a subtitle and no buttons. It shows the resource icon beside the two
    // lines of left-aligned text.
    CommonNotification(
        style = NotificationStyle.Simple(
            title = "Lorem",
            notificationIcon = NotificationIcon.WithResource(R.drawable.ic_ble_connect),
            subtitle = "Lorem ipsum dolor sit amet consetetur",
            size = NotificationSize.Small,
            worldStyle = WorldStyle.White
        ),
    )
}

@Composable
@Preview
private fun CommonNotificationBlueSmallTitleButtonPreview() {
    // Blue counterpart of the small title-and-button preview. Here the primary button's look still
    // comes from the Simple variant, not from the blue world.
    CommonNotification(
        style = NotificationStyle.Simple(
            title = "Lorem",
            notificationIcon = NotificationIcon.WithResource(R.drawable.ic_ble_connect),
            size = NotificationSize.Small,
            worldStyle = WorldStyle.Blue
        ),
        primaryButton = CommonButtonConfig(text = "Activate",
            onClick = { }),
    )
}

@Composable
@Preview
private fun CommonNotificationBlueSmallSubtitlePreview() {
    CommonNotification(
        style = NotificationStyle.Simple(
            title = "Lorem",
            notificationIcon = NotificationIcon.WithResource(R.drawable.ic_ble_connect),
            subtitle = "Lorem ipsum dolor sit amet consetetur",
            size = NotificationSize.Small,
            worldStyle = WorldStyle.Blue
        ),
    )
}

@Composable
@Preview
private fun CommonNotificationWhiteLargeFullPreview() {
    // Large white card with a long title and subtitle plus both buttons. It shows centered text
    // wrapping and the White secondary button below the primary.
    CommonNotification(
        style = NotificationStyle.Simple(
            title = "Lorem ipsum dolor sit amet, consectetur...",
            notificationIcon = NotificationIcon.WithResource(R.drawable.ic_ble_connect),
            subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nullam et lectus suscipit mi rutrum blandit. Interdum et malesuada fames ac ante ipsum primis in faucibus",
            size = NotificationSize.Large,
            worldStyle = WorldStyle.White
        ),
        primaryButton = CommonButtonConfig(text = "Activate",
            onClick = { }),
        secondaryButton = CommonButtonConfig(text = "Update",
            onClick = { })
    )
}

@Composable
@Preview
private fun CommonNotificationBlueLargeFullPreview() {
    // Large blue card with both buttons. Here the secondary button takes the Blue look from
    // worldStyle.
    CommonNotification(
        style = NotificationStyle.Simple(
            title = "Lorem",
            notificationIcon = NotificationIcon.WithResource(R.drawable.ic_ble_connect),
            subtitle = "Lorem ipsum dolor sit amet consetetur",
            size = NotificationSize.Large,
            worldStyle = WorldStyle.Blue
        ),
        primaryButton = CommonButtonConfig(text = "Activate",
            onClick = { }),
        secondaryButton = CommonButtonConfig(text = "Update",
            onClick = { })
    )
}

@Composable
@Preview
private fun CommonNotificationBlueLargeNoButtonsPreview() {
    // Large simple card with no buttons. This is the one preview that reaches the extra bottom
    // Spacer.
    CommonNotification(
        style = NotificationStyle.Simple(
            title = "Lorem",
            notificationIcon = NotificationIcon.WithResource(R.drawable.ic_ble_connect),
            subtitle = "Lorem ipsum dolor sit amet consetetur",
            size = NotificationSize.Large,
            worldStyle = WorldStyle.Blue
        )
    )
}

@Composable
@Preview
private fun CommonNotificationErrorLargeFullPreview() {
    // FatalError with only a primary button. The primary button therefore takes the White look,
    // and no secondary button or spacer is drawn.
    CommonNotification(
        style = NotificationStyle.FatalError(
            title = "Lorem",
            notificationIcon = NotificationIcon.WithResource(R.drawable.ic_ble_connect),
            subtitle = "Lorem ipsum dolor sit amet consetetur",
            size = NotificationSize.Large
        ),
        primaryButton = CommonButtonConfig(text = "Activate",
            onClick = { }),
    )
}
/**
 * The custom icon content the previews show: the Bluetooth icon in the given tint.
 */
@Composable
private fun Notification_Icon_Demo(tint: Color) {
    // No size modifier is applied, so the icon draws at the size Icon gives it by default, unlike
    // the requiredSize used for WithIcon.
    Icon(painter = painterResource(R.drawable.ic_ble_connect), contentDescription = null, tint = tint)
}

// endregion
