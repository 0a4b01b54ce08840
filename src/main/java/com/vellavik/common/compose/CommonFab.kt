@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.animations.CommonEaseOutEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.animations.CommonFabAnimations
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.state.CommonFabState
import com.vellavik.common.compose.state.CommonFabType
import kotlinx.coroutines.CoroutineScope

/**
 * The Floating Action Button (FAB) allows us to start performing our primary actions.
 *
 * The Fab, like many of our components, includes animations for when states and visibility changes.
 *
 * @param text Optional text to appear below the Fab.
 * @param initialVisibility The fab's initial entry animation that plays once.
 * @param visibility The state of the FAB button in this composition. By default, it's displayed.
 * @param labelVisibility The state of the text of this FAB. By default, it's displayed.
 * @param onClick Click event when the Fab is clicked.
 * @param fabType Type of Fab that we are representing.
 * @param enabled Whether this FAB is enabled currently.
 * @param modifier Modifiers for this composition.
 * @see CommonFabType
 */
@Composable
fun CommonFab(
  modifier: Modifier = Modifier,
  text: String? = null,
  initialVisibility: FabVisibility = FabVisibility.Initial,
  visibility: FabVisibility = FabVisibility.Shown,
  labelVisibility: FabVisibility = FabVisibility.Shown,
  enabled: Boolean = true,
  fabType: CommonFabType,
  onClick: () -> Unit,
) {
  // Both transitions start from initialVisibility, so the entry animation plays once and later
  // changes to visibility animate from the current state.
  val commonFabTransition = CommonFabAnimations.visibilityTransition(initialVisibility, visibility)
  val drawableTransition = CommonFabAnimations.drawableTransition(fabType)
  // While the button itself is still in its Initial state, the label is held at Initial too, so
  // the text cannot appear before the button's entry animation has left that state.
  val currentLabelVisibility: FabVisibility = when (commonFabTransition.currentState) {
    FabVisibility.Initial -> FabVisibility.Initial
    else -> labelVisibility
  }
  val commonLabelFabTransition = CommonFabAnimations.labelVisibilityTransition(
    initialVisibility,
    currentLabelVisibility,
  )

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Modifier order matters here: graphicsLayer clips to the circle first, so the ripple and
    // background that follow are both bounded by that shape and scale with it.
    Box(
      modifier = Modifier
        .graphicsLayer(
          alpha = CommonFabAnimations.buttonAlpha(commonFabTransition).value,
          shape = CommonTheme.shapes.circle,
          shadowElevation = with(LocalDensity.current) { 2.dp.toPx() },
          scaleX = CommonFabAnimations.buttonScale(commonFabTransition).value,
          scaleY = CommonFabAnimations.buttonScale(commonFabTransition).value,
          clip = true,
        )
        .throttledClickable(
          indication = rememberRipple(bounded = true, radius = 32.dp),
          onThrottledClick = onClick,
        )
        .defaultMinSize(
          minWidth = 64.dp,
          minHeight = 64.dp,
        )
        .background(
          color = FabColors.backgroundColor(enabled, fabType).value,
        )
        .padding(12.dp),
      contentAlignment = Alignment.Center,
    ) {
      // Tint and enabled state are passed down so the icon colour follows the same enabled rules
      // as the background.
      FabImage(fabType, enabled, drawableTransition)
    }

    // Gone removes the Text from the composition entirely, while other visibilities keep it laid
    // out and only change its alpha, so the label space stays reserved.
    if (labelVisibility != FabVisibility.Gone) {
      Text(
        modifier = Modifier
          .alpha(
            alpha = CommonFabAnimations.labelAlpha(
              transition = commonLabelFabTransition,
              label = text,
            ).value,
          )
          .padding(CommonTheme.spacings.space200),
        text = text.orEmpty(),
        textAlign = TextAlign.Center,
        style = CommonTheme.typography.bold100Ui,
        color = if (fabType == CommonFabType.SecondaryAdd) {
          FabColors.iconTint(
            showStop = enabled,
            fabType = fabType,
          ).value
        } else {
          FabColors.backgroundColor(enabled, fabType).value
        },
      )
    }
  }
}

@Composable
private fun FabImage(
  fabType: CommonFabType,
  enabled: Boolean,
  drawableTransition: Transition<FabDrawableState>,
) {
  // Crossfade is keyed on the drawable resource, not the type, so changing between types that
  // share a drawable does not fade; rotation still follows drawableTransition.
  Crossfade(
    targetState = fabType.drawableRes,
    animationSpec = tween(
      durationMillis = 500,
      easing = CommonEaseOutEasing,
    ),
    label = "Fab Image CrossAlpha",
  ) { drawableRes ->
    Icon(
      modifier = Modifier
        .size(40.dp)
        .rotate(CommonFabAnimations.drawableRotation(drawableTransition).value),
      tint = FabColors.iconTint(
        showStop = enabled,
        fabType = fabType,
      ).value,
      imageVector = ImageVector.vectorResource(id = drawableRes),
      contentDescription = null,
    )
  }
}

/**
 * Effect that will change the type of FAB we are showing depending on the state of [fabEffect].
 */
@Composable
fun CommonFabTypeEffect(
  fabEffect: MutableState<CommonFabType>,
  fabState: CommonFabState,
) {
  /** Use remember when supplying lambdas as parameters. */
  val updateFab: suspend CoroutineScope.(CommonFabType) -> Unit =
    remember(fabState) {
      { fab -> fabState.changeFabType(fabType = fab) }
    }

  // Each change to fabEffect is forwarded to fabState through updateFab; the lambda is remembered
  // per fabState so the effect does not see a new update function on every recomposition.
  StateTriggeredEffect(
    state = fabEffect,
    action = updateFab,
  )
}


/**
 * Shows the defaults: no label text, Initial entry animation, shown and enabled.
 */
@Preview
@Composable
private fun CommonFabDefaultPreview() {
  CommonFab(
    fabType = CommonFabType.Next(), onClick = {}
  )
}

/**
 * Long text checks that a wrapped, multi-line label stays centred under the button.
 */
@Preview
@Composable
private fun CommonFabLabeledPreview() {
  CommonFab(
    text = "Add some text that actually has a new line from wrapping too many words",
    fabType = CommonFabType.Add, onClick = {}
  )
}
