/*
 * Renders a page header whose layout depends on the subtype of PageTitleStyle. A when over the
 * style fills one full-width Row with some mix of title text, sublines, images, a notification
 * icon or a tappable action. Title colours come from PageTitleColors keyed on WorldStyle, and text
 * styles come from PageTitleTypography keyed on the style, so the same header can be drawn on
 * white or blue backgrounds. A private helper draws the tool image, and the preview functions
 * render sample styles. The file-wide suppression lets calls to APIs deprecated at error level
 * compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.testTagAsResourceId
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.ImageReference
import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * Displays the title on a page for the given [PageTitleStyle].
 */
@Composable
fun CommonPageTitle(pageTitleStyle: PageTitleStyle, worldStyle: WorldStyle = WorldStyle.White) {
    // Both the padding and the test tag apply to the whole header. The padding is picked per style
    // by PageTitlePaddings.rootPaddings, and the tag is exposed as a resource id so UI tests can
    // find the header as "CommonPageTitle".
    val rootModifier = Modifier
        .fillMaxWidth()
        .padding(PageTitlePaddings.rootPaddings(pageTitleStyle))
        .testTagAsResourceId("CommonPageTitle")

    // In the branches that use Modifier.weight(1f), the weighted text part gets whatever width is
    // left after the fixed-size siblings such as icons and buttons are measured.
    Row(rootModifier) {
        // Because "is" also matches subclasses, the Tool branch handles every Tool subtype, such
        // as BlePowerTool and PowerTool. A style not listed here falls to else and leaves only the
        // empty padded row.
        when (pageTitleStyle) {
            is PageTitleStyle.Simple -> {
                // The weight lets the title take the whole row, with an ellipsis after the third
                // line.
                Text(
                    text = pageTitleStyle.title,
                    modifier = Modifier.weight(1f),
                    color = PageTitleColors.titleColor(worldStyle),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = PageTitleTypography.titleTextStyle(pageTitleStyle),
                )
            }

            is PageTitleStyle.WithNotification -> {
                // The weight lets the title shrink to the width left beside the notification icon,
                // so the icon always stays at the end of the row.
                Text(
                    text = pageTitleStyle.title,
                    modifier = Modifier.weight(1f),
                    color = PageTitleColors.titleColor(worldStyle),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = PageTitleTypography.titleTextStyle(pageTitleStyle),
                )
                // The icon comes after the weighted title, so it sits at the trailing edge.
                CommonAssistantNotificationIcon(pageTitleStyle)
            }

            is PageTitleStyle.WithSubline -> {
                // The title and the subline stack in one weighted column, so both wrap within the
                // width left by the optional action slot.
                Column(
                    Modifier.weight(1f),
                ) {
                    Text(
                        text = pageTitleStyle.title,
                        color = PageTitleColors.titleColor(worldStyle),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = PageTitleTypography.titleTextStyle(pageTitleStyle),
                    )

                    // The world style is passed on so the subline colour matches the title's
                    // background variant.
                    CommonSubline(
                        pageTitleStyle.sublineStyle,
                        Modifier.padding(top = CommonTheme.spacings.space050),
                        worldStyle,
                    )
                }
                // The action slot is shown when there is an image or a click handler
                if (pageTitleStyle.actionImageReference != null || pageTitleStyle.onActionClick != null) {
                    // The spacer keeps a fixed gap between the text column and the action image
                    // and only exists together with the slot.
                    Spacer(modifier = Modifier.width(CommonTheme.spacings.space200))
                    // The unbounded ripple uses iconSize as its radius, so the press circle
                    // matches the icon rather than being clipped to the box.
                    val rippleIndication = rememberRipple(bounded = false, radius = pageTitleStyle.iconSize)
                    // requiredSize forces the box to iconSize even if the row offers less width.
                    // Aligning it to the top keeps the action beside the first title line instead
                    // of centring it against a multi-line title.
                    Box(
                        Modifier
                            .throttledClickable(
                                indication = rippleIndication,
                                onThrottledClick = pageTitleStyle.onActionClick,
                            )
                            .requiredSize(pageTitleStyle.iconSize)
                            .align(Alignment.Top),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The slot also appears with only a click handler. In that case
                        // actionImageReference is null, so data is null and the placeholder falls
                        // back to R.drawable.ic_placeholder.
                        CommonImage(
                            data = pageTitleStyle.actionImageReference?.imageUrl,
                            placeholderResId = pageTitleStyle.actionImageReference?.placeholderRes ?: R.drawable.ic_placeholder,
                            modifier = Modifier.size(pageTitleStyle.iconSize),
                        )
                    }
                }
            }

            is PageTitleStyle.Tool -> {
                // The tool image leads the row at a fixed 80 dp, and the text column below takes
                // the rest.
                PageTitleToolImage(pageTitleStyle.imageReference)

                // The column is centred vertically against the taller tool image and is weighted,
                // so the optional action button keeps its 48 dp.
                Column(
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = CommonTheme.spacings.space050)
                        .weight(1f),
                ) {
                    // The title is limited to one line because it shares the row with the image
                    // and the action button.
                    Text(
                        text = pageTitleStyle.title,
                        color = PageTitleColors.titleColor(worldStyle),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PageTitleTypography.titleTextStyle(pageTitleStyle),
                    )

                    // No worldStyle is passed here, so the subline uses CommonSubline's own
                    // default rather than the worldStyle given to this header.
                    CommonSubline(
                        pageTitleStyle.sublineStyle,
                        Modifier.padding(top = CommonTheme.spacings.space050),
                    )
                }
                // The overflow button is drawn only when showActions is true. When it is false the
                // text column takes its width.
                if (pageTitleStyle.showActions) {
                    val rippleIndication = rememberRipple(bounded = false)
                    // The box gives a 48 dp touch target centred in the row, with the 24 dp icon
                    // centred inside it. The icon has no content description.
                    Box(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .size(48.dp)
                            .throttledClickable(
                                indication = rippleIndication,
                                onThrottledClick = pageTitleStyle.onActionClick,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_overflow_vertical),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }
            }

            is PageTitleStyle.PowerToolScrolled -> {
                // This scrolled variant draws only the text column, with no tool image or action
                // button. The style's signal field is not read here.
                Column(
                    Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                ) {
                    Text(
                        text = pageTitleStyle.title,
                        color = PageTitleColors.titleColor(worldStyle),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PageTitleTypography.titleTextStyle(pageTitleStyle),
                    )

                    // As in the Tool branch, the subline gets no worldStyle and falls back to
                    // CommonSubline's default.
                    CommonSubline(
                        pageTitleStyle.sublineStyle,
                        Modifier.padding(top = CommonTheme.spacings.space050),
                    )
                }
            }

            is PageTitleStyle.WithLargeIcon -> {
                // The column centres the icon, the title and the optional subtitle across the full
                // width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Scale changes only how the image is drawn, not its layout size. The image
                    // always reserves 100 dp plus space300 on each side. With a null tint no
                    // colour filter is applied.
                    Image(
                        painter = painterResource(pageTitleStyle.iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(pageTitleStyle.imageAlpha)
                            .scale(pageTitleStyle.imageScale)
                            .padding(CommonTheme.spacings.space300)
                            .size(100.dp),
                        colorFilter = pageTitleStyle.tint?.let { ColorFilter.tint(it) },
                    )
                    // The title has its own alpha, separate from imageAlpha, so the icon and the
                    // title can be faded independently.
                    Text(
                        text = pageTitleStyle.title,
                        modifier = Modifier.alpha(pageTitleStyle.titleAlpha),
                        color = PageTitleColors.titleColor(worldStyle),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = PageTitleTypography.titleTextStyle(pageTitleStyle),
                        textAlign = TextAlign.Center,
                    )
                    // The spacer and the subtitle are added only when a subtitle exists, so a
                    // header without one ends directly after the title.
                    if (pageTitleStyle.subtitle != null) {
                        Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
                        Text(
                            text = pageTitleStyle.subtitle,
                            color = PageTitleColors.titleColor(worldStyle),
                            textAlign = TextAlign.Center,
                            style = PageTitleTypography.subtitleTextStyle(),
                        )
                    }
                }
            }

            is PageTitleStyle.WithLargeImage -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The outer full-width box centres the fixed 200 dp inner box horizontally.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(modifier = Modifier.size(200.dp), contentAlignment = Alignment.Center) {
                            // The caller's composable lambda draws the image inside the 200 dp
                            // box, centred by the box's content alignment.
                            pageTitleStyle.imageContent()
                        }
                    }
                    // The line limit comes from the style instead of a fixed 3, so callers decide
                    // how much of a long title shows.
                    Text(
                        text = pageTitleStyle.title,
                        color = PageTitleColors.titleColor(worldStyle),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = pageTitleStyle.maxTitleLines,
                        style = PageTitleTypography.titleTextStyle(pageTitleStyle),
                    )
                    // The plain subtitle string is wrapped in SingleText so it reuses the subline
                    // renderer, with its own line limit and the header's world style.
                    CommonSubline(
                        sublineStyle = SublineStyle.SingleText(
                            text = pageTitleStyle.subtitle,
                            maxLines = pageTitleStyle.maxSubtitleLines,
                        ),
                        modifier = Modifier.padding(top = CommonTheme.spacings.space050),
                        worldStyle = worldStyle,
                    )
                }
            }

            else -> Unit
        }
    }
}

/**
 * Draws a tool image at 80 dp from a URL, showing the reference's placeholder resource until the
 * image loads or when it cannot.
 */
@Composable
private fun PageTitleToolImage(imageReference: ImageReference.UrlWithPlaceholder) {
    CommonImage(
        data = imageReference.imageUrl,
        placeholderResId = imageReference.placeholderRes,
        modifier = Modifier
            .size(80.dp),
    )
}

@Preview
@Composable
private fun CommonPageTitleOnlyTitleWhitePreview() {
    // The notification count of 3 exercises the trailing notification icon on a white background.
    CommonPageTitle(
        PageTitleStyle.WithNotification(
            title = "Page title",
            notificationCount = 3,
        ),
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonPageTitleOnlyTitleBluePreview() {
    // With no count given, this preview shows how the notification variant renders on blue with
    // the style's default.
    CommonPageTitle(
        PageTitleStyle.WithNotification(
            title = "Page title",
        ),
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonPageTitleSublineWithActionWhitePreview() {
    // Both an image reference and a click handler are set, so the spacer and the action slot
    // appear. The empty URL exercises the placeholder path.
    CommonPageTitle(
        PageTitleStyle.WithSubline(
            title = "Page title",
            sublineStyle = SublineStyle.SingleText("Subtitle", maxLines = 2),
            actionImageReference = ImageReference.UrlWithPlaceholder(""),
            onActionClick = {},
        ),
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonPageTitleSublineWithoutActionBluePreview() {
    // Without an image or a handler the action slot is skipped. The long subtitle checks ellipsis
    // after two lines.
    CommonPageTitle(
        PageTitleStyle.WithSubline(
            title = "Page title",
            sublineStyle = SublineStyle.SingleText(
                text = "Subtitle that is much longer so that we can see what happens to the small text at the end",
                maxLines = 2,
            ),
        ),
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonPageBlePowerToolPreview() {
    // The overlong title shows the one-line ellipsis of the Tool branch, and the long subtitle
    // shows how the subline copes in the narrowed column.
    CommonPageTitle(
        PageTitleStyle.Tool.BlePowerTool(
            title = "Page title that is actually too lang and should be dotted out",
            subtitle = "Subtitle that is also actually so long that the old narrator for the voice in your head that is reading this text out loud retired",
            imageReference = ImageReference.UrlWithPlaceholder("imageUrl"),
            onActionClick = {},
            true,
            BleSignal(BleSignal.Strength.SIGNAL_1_POOR),
        ),
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonPagePowerToolPreview() {
    // With showActions set to false the overflow button is omitted, so the text column reaches the
    // end of the row.
    CommonPageTitle(
        PageTitleStyle.Tool.PowerTool(
            title = "Page title",
            subtitle = "Subtitle",
            imageReference = ImageReference.UrlWithPlaceholder("imageUrl"),
            onActionClick = {},
            showActions = false,
        ),
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonPagePowerToolScrolledPreview() {
    // Even though a signal strength is supplied, the scrolled branch renders only the title and
    // the subtitle.
    CommonPageTitle(
        PageTitleStyle.PowerToolScrolled(
            title = "Page title",
            subtitle = "Subtitle",
            signal = BleSignal(BleSignal.Strength.SIGNAL_2_MEDIUM),
        ),
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonPageLargeIconPreview() {
    // Supplying a subtitle adds the spacer and the centred subtitle under the large icon.
    CommonPageTitle(
        PageTitleStyle.WithLargeIcon(
            title = "Page title",
            iconRes = R.drawable.ic_app_youtube,
            subtitle = "Subtitle",
        ),
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonPageLargeIconWithSublinePreview() {
    // Without a subtitle the column ends after the centred title.
    CommonPageTitle(
        PageTitleStyle.WithLargeIcon(
            title = "Page title",
            iconRes = R.drawable.ic_app_youtube,
        ),
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonPageLargeIconWithSublineBluePreview() {
    // Same as the previous preview, but on the blue world style to check title colours.
    CommonPageTitle(
        PageTitleStyle.WithLargeIcon(
            title = "Page title",
            iconRes = R.drawable.ic_app_youtube,
        ),
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonPageLargeImageWhitePreview() {
    // The trailing lambda becomes the style's image content, drawn inside the centred 200 dp box
    // above the title and subtitle.
    CommonPageTitle(
        PageTitleStyle.WithLargeImage(
            title = "Page title",
            subtitle = "Subtitle",
        ) {
            Box(modifier = Modifier.background(Color.Yellow))
        },
        worldStyle = WorldStyle.White,
    )
}
