/*
 * Defines the close icon as a composable lambda with a RowScope receiver, so it can only be placed
 * where row-scoped content is expected. Its size and tint come from the shared theme.
 */
package com.vellavik.apps.consumables.transition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.vellavik.apps.consumables.R
import com.vellavik.common.app.theme.CommonTheme

val oneAppTransitionScreenCloseIcon: @Composable (RowScope.() -> Unit) = {
    val modifier = Modifier.size(CommonTheme.spacings.space250)

    Icon(
        imageVector = ImageVector.vectorResource(
            R.drawable.ic_close_action_bar
        ),
        contentDescription = null,
        modifier = modifier,
        tint = CommonTheme.palette.vellavikBlue600,
    )
}
