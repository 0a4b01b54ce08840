/*
 * Renders a tappable row holding a bold text label and a trailing arrow icon, both tinted with the
 * color that CommonLabelButtonColor gives for the chosen style. Clicks go through
 * throttledClickable with a ripple. Padding from CommonLabelButtonSizes is applied after the click
 * modifier, so the ripple and the touch area include the padding. The two previews show each
 * style.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable

@Composable
fun CommonLabelButton(
  style: CommonLabelButtonStyle,
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier is applied first, so any size or placement it sets wraps the clickable,
  // padded area.
  Row(
    modifier = modifier.throttledClickable(
      onThrottledClick = onClick,
      indication = rememberRipple(),
    ).padding(
      paddingValues = CommonLabelButtonSizes.rootPaddings(),
    ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Center,
  ) {
    Text(
      text = text,
      color = CommonLabelButtonColor.color(style),
      style = CommonTheme.typography.bold100Ui,
    )
    // The null contentDescription leaves the icon unlabelled for accessibility services, so only
    // the text is announced.
    Icon(
      painter = painterResource(id = R.drawable.ic_arrow_next),
      contentDescription = null,
      modifier = Modifier.size(CommonLabelButtonSizes.iconSize()),
      tint = CommonLabelButtonColor.color(style),
    )
  }
}

@Composable
@Preview(showBackground = true)
private fun CommonLabelButtonGreenPreview() {
  CommonLabelButton(style = CommonLabelButtonStyle.Green, text = "Text", onClick = {})
}

@Composable
@Preview(showBackground = true)
private fun CommonLabelButtonBluePreview() {
  CommonLabelButton(style = CommonLabelButtonStyle.Blue, text = "Text", onClick = {})
}
