/*
 * Holds six shared composable lambdas for tool list cell content: one small labelled button and
 * five identical badge images. Each is created once inside a single object with a distinct key, so
 * the same instance is reused wherever a field is read.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.vellavik.common.R

object `ComposableSingletons$CommonToolListCellKt` {
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-387486092, false) @Composable {
    // Shows the fixed text "Label" and passes an empty click handler, so tapping the button does
    // nothing.
    CommonSmallButton(SmallButtonStyle.WithLabel("Label"), {})
  } as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(-1435958442, false) @Composable {
    // lambda_2 through lambda_6 all draw ic_software_update with the badge visible; they differ
    // only by key, so each slot gets its own instance.
    CommonBadgeImage(
      badgeImageRes = R.drawable.ic_software_update,
      badgeVisible = true,
    )
  } as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(1073001860, false) @Composable {
    CommonBadgeImage(
      badgeImageRes = R.drawable.ic_software_update,
      badgeVisible = true,
    )
  } as @Composable () -> Unit

  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(215799344, false) @Composable {
    CommonBadgeImage(
      badgeImageRes = R.drawable.ic_software_update,
      badgeVisible = true,
    )
  } as @Composable () -> Unit

  internal val lambda_5: @Composable () -> Unit = composableLambdaInstance(-157035286, false) @Composable {
    CommonBadgeImage(
      badgeImageRes = R.drawable.ic_software_update,
      badgeVisible = true,
    )
  } as @Composable () -> Unit

  internal val lambda_6: @Composable () -> Unit = composableLambdaInstance(1319691941, false) @Composable {
    CommonBadgeImage(
      badgeImageRes = R.drawable.ic_software_update,
      badgeVisible = true,
    )
  } as @Composable () -> Unit


}
