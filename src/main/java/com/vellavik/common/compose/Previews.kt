/*
 * Bundles Compose preview configurations into reusable annotations: putting one on a composable
 * makes the tooling render every @Preview stacked on it. Several of the names carry the same day
 * and night pair, so any of them gives the same two renders.
 */
package com.vellavik.common.compose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview annotations of the toolkit (tooling only; they change nothing at run time).
 */
@Preview(showBackground = true)
annotation class CommonPreview

/**
 * Adds the status and navigation bars around the rendered content, on top of the background.
 */
@Preview(showBackground = true, showSystemUi = true)
annotation class CommonScreenPreview

@Preview(showSystemUi = true)
annotation class ScreenPreview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class DayNightPreview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ThemeAwarePreview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ThemePreview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class UiModePreviews

/**
 * Dark mode only, giving a single render.
 */
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class NightModePreview

/**
 * Two renders, at phone and tablet size, each shown inside the device's system UI.
 */
@Preview(name = "Phone", device = Devices.PHONE, showSystemUi = true)
@Preview(name = "Tablet", device = Devices.TABLET, showSystemUi = true)
annotation class DevicePreviews
