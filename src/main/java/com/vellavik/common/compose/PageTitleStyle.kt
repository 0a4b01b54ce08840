package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vellavik.common.util.ImageReference
import com.vellavik.multiplatform.bluetooth.BleSignal

/**
 * Sealed interface defining the different styles for page titles in the app.
 */
sealed interface PageTitleStyle {

    /**
     * The main title text of the page.
     */
    val title: String

    /**
     * Simple title style - only displays the title text without any additional
     * subline, image, or action buttons.
     */
    data class Simple(
        override val title: String
    ) : PageTitleStyle

    /**
     * Tool-related title style - displays title, subtitle (with optional BLE info),
     * tool image, and action button.
     */
    sealed interface Tool : PageTitleStyle {
        /** The subtitle text (e.g., device name or category). */
        val subtitle: String
        /** The image reference for the tool image. */
        val imageReference: ImageReference.UrlWithPlaceholder
        /** Callback when the action button is clicked. */
        val onActionClick: () -> Unit
        /** Whether to show the action/edit button. */
        val showActions: Boolean

        /**
         * A power tool without BLE connectivity.
         * Subline style uses SingleText.
         */
        data class PowerTool(
            override val title: String,
            override val subtitle: String,
            override val imageReference: ImageReference.UrlWithPlaceholder,
            override val onActionClick: () -> Unit,
            override val showActions: Boolean
        ) : Tool {
            /**
             * A getter rather than a stored property, so it always reflects the current subtitle
             * and is not part of equals or hashCode.
             */
            override val sublineStyle: SublineStyle
                get() = SublineStyle.SingleText(
                    text = subtitle,
                    enabled = true,
                    maxLines = 1
                )
        }

        /**
         * A Bluetooth-enabled power tool.
         * Subline style uses Ble.
         */
        data class BlePowerTool(
            override val title: String,
            override val subtitle: String,
            override val imageReference: ImageReference.UrlWithPlaceholder,
            override val onActionClick: () -> Unit,
            override val showActions: Boolean,
            val signal: BleSignal
        ) : Tool {
            /**
             * Rebuilt on each access from subtitle and signal; equality of two BlePowerTool values
             * still depends on signal because it is a constructor property.
             */
            override val sublineStyle: SublineStyle
                get() = SublineStyle.Ble(
                    text = subtitle,
                    enabled = true,
                    signal = signal
                )
        }

        /**
         * The subline style determined by the subtype.
         */
        val sublineStyle: SublineStyle
    }

    /**
     * Scrolled power tool title; uses a Ble subline when a signal is known,
     * otherwise a single text subline.
     */
    data class PowerToolScrolled(
        override val title: String,
        val subtitle: String,
        val signal: BleSignal?
    ) : PageTitleStyle {
        /**
         * Computed once when the instance is created, unlike the getters in Tool, so the subline
         * follows the signal given to the constructor and changes only through copy().
         */
        val sublineStyle: SublineStyle = if (signal == null) {
            // No signal is known, so the subline is the same single-line text with a dot that
            // PowerTool uses.
            SublineStyle.SingleText(
                text = subtitle,
                enabled = true,
                maxLines = 1
            )
        } else {
            // The smart cast makes signal non-null here.
            SublineStyle.Ble(
                text = subtitle,
                enabled = true,
                signal = signal
            )
        }
    }

    /**
     * Title style with a large icon resource. Alpha and scale default to 1f, so a value built with
     * only title and iconRes is shown fully opaque and unscaled.
     */
    data class WithLargeIcon(
        override val title: String,
        val iconRes: Int,
        val subtitle: String? = null,
        val tint: Color? = null,
        val titleAlpha: Float = 1f,
        val imageAlpha: Float = 1f,
        val imageScale: Float = 1f,
    ) : PageTitleStyle

    /**
     * Title style with a large image content slot.
     */
    data class WithLargeImage(
        override val title: String,
        val subtitle: String,
        val maxTitleLines: Int = 3,
        val maxSubtitleLines: Int = 2,
        val imageContent: @Composable () -> Unit
    ) : PageTitleStyle

    /**
     * Title style with a notification icon. With the defaults the icon starts Hidden with a count
     * of 0, and a click does nothing.
     */
    data class WithNotification(
        override val title: String,
        val notificationInitialVisibility: AssistantNotificationIconVisibility = AssistantNotificationIconVisibility.Initial,
        val notificationVisibility: AssistantNotificationIconVisibility = AssistantNotificationIconVisibility.Hidden,
        val notificationCount: Int = 0,
        val onNotificationClick: () -> Unit = {},
    ) : PageTitleStyle

    /**
     * Title style with a subline and an action image.
     */
    data class WithSubline(
        override val title: String,
        val sublineStyle: SublineStyle,
        val actionImageReference: ImageReference.UrlWithPlaceholder? = null,
        val largeIcon: Boolean = false,
        val onActionClick: (() -> Unit)? = null
    ) : PageTitleStyle {
        /**
         * 70.dp when largeIcon is true, otherwise 24.dp; derived on construction and not part of
         * equals, so two instances that differ only in icon size cannot exist.
         */
        val iconSize = if (largeIcon) 70.dp else 24.dp
    }
}
