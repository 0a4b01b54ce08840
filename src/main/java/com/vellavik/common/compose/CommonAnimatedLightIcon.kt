/*
 * Draws a light icon as two centred drawables stacked in a box, both tinted with the theme's
 * white. The bulb layer is fully opaque, while the rays layer takes its alpha from a shared
 * animation helper given the active flag and a flashing flag. The public toggle and flash variants
 * differ only in that flag and their drawables, and previews render each variant.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme

@Composable
fun CommonAnimatedLightToggleIcon(
  active: Boolean,
) = AnimatedLightIcon(
  active = active,
  flashing = false,
  bulbIconRes = R.drawable.ic_light_toggle_bulb,
  raysIconRes = R.drawable.ic_light_toggle_rays,
)

@Composable
fun CommonAnimatedLightFlashIcon(
  active: Boolean,
) = AnimatedLightIcon(
  active = active,
  flashing = true,
  bulbIconRes = R.drawable.ic_light_flash_bulb,
  raysIconRes = R.drawable.ic_light_flash_rays,
)

@Composable
private fun AnimatedLightIcon(
  active: Boolean,
  flashing: Boolean,
  @DrawableRes bulbIconRes: Int,
  @DrawableRes raysIconRes: Int,
) {
  // Keeps the latest active value in a state holder, and the rays alpha reads it through
  // currentState.value.
  val currentState = rememberUpdatedState(active)
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.Center
  ) {
    Icon(
      painter = painterResource(bulbIconRes),
      contentDescription = null,
      modifier = Modifier.size(IconSize.size()),
      tint = CommonTheme.palette.systemWhite100,
    )
    // Drawn after the bulb so the rays sit on top; only this layer's alpha varies, so the bulb
    // stays visible.
    Icon(
      painter = painterResource(raysIconRes),
      contentDescription = null,
      modifier = Modifier
        .size(IconSize.size())
        .alpha(AnimatedFlashIconAnimations.iconAlpha(currentState.value, flashing)),
      tint = CommonTheme.palette.systemWhite100,
    )
  }
}

/**
 * The toggle preview shows the icon active; the flash preview below shows it inactive.
 */
@Composable
@Preview
private fun CommonAnimatedLightToggleIcon() {
  CommonAnimatedLightToggleIcon(
    active = true,
  )
}

@Composable
@Preview
private fun CommonAnimatedLightFlashIcon() {
  CommonAnimatedLightFlashIcon(
    active = false,
  )
}
