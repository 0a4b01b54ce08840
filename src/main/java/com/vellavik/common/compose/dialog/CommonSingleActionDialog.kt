/*
 * Shows a dialog with a single action button, with visibility driven by a nullable resources
 * bundle: non-null means shown and null means hidden. The two-argument overload passes onDismiss
 * as the action handler to the three-argument one. That overload hands visibility to
 * CommonDialogWindow and builds the content from the resources, resolving the title, subtitle and
 * button text through localizedStringResource.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.util.resource.localizedStringResource

/**
 * Internal use only
 * */
@Composable
internal fun CommonSingleActionDialog(
    resources: CommonDialogResources?,
    onDismiss: () -> Unit
) {
    CommonSingleActionDialog(
        resources = resources,
        onDismiss = onDismiss,
        onActionClick = onDismiss
    )
}

/**
 * Internal use only
 * */
@Composable
internal fun CommonSingleActionDialog(
    resources: CommonDialogResources?,
    onActionClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val isShown = resources != null
    CommonDialogWindow(
        show = isShown,
        onDismiss = onDismiss
    ) {
        // This is checked again so that resources is smart-cast to non-null, because isShown
        // carries no type information.
        if (resources != null) {
            CommonSingleActionContent(resources, onActionClick)
        }
    }
}

@Composable
private fun CommonSingleActionContent(resources: CommonDialogResources, onActionClick: () -> Unit) {
    val title = localizedStringResource(resources.titleRes)
    val subtitle = localizedStringResource(resources.subtitleRes)
    val button = DialogButton(
        text = localizedStringResource(resources.actionRes),
        onClick = onActionClick
    )
    // A null topIconRes leaves topItem null, so no icon is passed.
    CommonDialog(
        title = title,
        subtitle = subtitle,
        topItem = resources.topIconRes?.let(DialogTopItem::Icon),
        primaryButton = button
    )
}
