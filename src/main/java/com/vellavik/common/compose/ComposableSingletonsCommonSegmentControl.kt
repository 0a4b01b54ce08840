/*
 * Holds ten composable content lambdas as fields of one object, each built once through
 * composableLambdaInstance with its own integer key and false as the tracked flag. The object is
 * initialized a single time, so every reader of a field gets the same lambda instance and passing
 * it as content does not allocate a new one on each recomposition. Fields are simply read where
 * needed, with no call order between them.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$CommonSegmentControlKt` {
  /**
   * Each body only evaluates the named value and returns Unit, and no two fields share a key.
   */
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(406230987, false) @Composable {
    ComposableSingletonsCommonSegmentControl1
  } as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(1528510186, false) @Composable {
    ComposableSingletonsCommonSegmentControl3
  } as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(1978223920, false) @Composable {
    ComposableSingletonsCommonSegmentControl4
  } as @Composable () -> Unit

  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(-2135010127, false) @Composable {
    ComposableSingletonsCommonSegmentControl5
  } as @Composable () -> Unit

  internal val lambda_5: @Composable () -> Unit = composableLambdaInstance(-1953276878, false) @Composable {
    ComposableSingletonsCommonSegmentControl6
  } as @Composable () -> Unit

  /**
   * lambda_6 through lambda_8 have empty bodies, so invoking any of them emits nothing; they still
   * keep distinct keys.
   */
  internal val lambda_6: @Composable () -> Unit = composableLambdaInstance(-897472930, false) @Composable {
    // empty content
  } as @Composable () -> Unit

  internal val lambda_7: @Composable () -> Unit = composableLambdaInstance(896712415, false) @Composable {
    // empty content
  } as @Composable () -> Unit

  internal val lambda_8: @Composable () -> Unit = composableLambdaInstance(415986877, false) @Composable {
    // empty content
  } as @Composable () -> Unit

  internal val lambda_9: @Composable () -> Unit = composableLambdaInstance(-1522552420, false) @Composable {
    ComposableSingletonsCommonSegmentControl10
  } as @Composable () -> Unit

  /**
   * This field refers to the name ending in 2, so field numbers and referenced names do not line
   * up one to one.
   */
  internal val lambda_10: @Composable () -> Unit = composableLambdaInstance(833875579, false) @Composable {
    ComposableSingletonsCommonSegmentControl2
  } as @Composable () -> Unit
}
