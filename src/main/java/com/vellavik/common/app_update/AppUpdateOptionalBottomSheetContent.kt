/*
 * Renders the body of an optional app update bottom sheet as an extension on the caller's
 * ColumnScope, so its parts stack inside a Column the caller owns. It places a close action bar,
 * then a large image title with a badge, then a padded full-width update button. All text and
 * images come from the given page asset. The two callbacks are passed straight through to the
 * close action and the button, and no state is held here. A private preview at the end feeds in
 * sample resources.
 */
package com.vellavik.common.app_update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonBadgeImage
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.app_update.AppUpdateAssets
import com.vellavik.multiplatform.utils.DeveloperException
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * The three children are emitted in order into the receiver column, so the caller decides the
 * outer alignment and scrolling. The asset must carry a badge image, since a null badgeImage
 * throws during composition instead of drawing a sheet without a badge.
 */
@Composable
fun ColumnScope.AppUpdateOptionalBottomSheetContent(
    asset: AppUpdateAssets.PageAsset,
    onUpdateClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The close action in the action bar is the only way this content invokes onCloseClick.
    CommonActionBar(
        state = rememberCommonActionBarState(
            navigation = ActionBarNavigation.Close(onClick = onCloseClick)
        )
    )
    // The 150 dp main image carries a 44 dp badge with showBadge fixed to true. The elvis throw
    // turns a missing badge drawable into a DeveloperException.
    CommonPageTitle(
        pageTitleStyle = PageTitleStyle.WithLargeImage(
            title = localizedStringResource(asset.title),
            subtitle = localizedStringResource(asset.subtitle),
            imageContent = {
                CommonBadgeImage(
                    firstImageModifier = Modifier.size(150.dp),
                    secondImageModifier = Modifier.size(44.dp),
                    firstImageRes = asset.image.androidResource,
                    secondImageRes = asset.badgeImage?.androidResource
                        ?: throw DeveloperException.DoubleBangAssertion(
                            "Badge drawable must be provided for optional update"
                        ),
                    showBadge = true,
                )
            },
        )
    )
    // The padding of space250 on each side holds the button off the sheet edges, while
    // fillMaxWidth lets it stretch across the remaining width.
    Column(
        modifier = Modifier
            .padding(start = CommonTheme.spacings.space250, end = CommonTheme.spacings.space250)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Space of space100 above the button and space300 below separates it from the title and
        // from the bottom edge of the sheet.
        Spacer(Modifier.height(CommonTheme.spacings.space100))
        CommonButton(
            buttonStyle = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
            text = localizedStringResource(MR.strings.force_update_button),
            onClick = onUpdateClick,
        )
        Spacer(Modifier.height(CommonTheme.spacings.space300))
    }
}

@Preview
@Composable
private fun AppUpdateOptionalBottomSheetContentPreview() {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // The sample asset sets badgeImage, so the preview renders instead of hitting the badge
        // assertion.
        AppUpdateOptionalBottomSheetContent(
            asset = AppUpdateAssets.PageAsset(
                title = StringResFormat(MR.strings.app_update_available_title),
                subtitle = StringResFormat(MR.strings.app_update_available_subtitle),
                image = MultiplatformResourceReference(R.drawable.img_welcome_work),
                badgeImage = MultiplatformResourceReference(R.drawable.ic_app_vellavik_padding),
            ),
            onUpdateClick = {},
            onCloseClick = {},
        )
    }
}
