/*
 * Shared cubic Bézier easing curves for Compose animations; each takes control points x1, y1, x2,
 * y2 of a curve from (0,0) to (1,1).
 */
package com.vellavik.common.app.animations

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

val CommonEaseOutEasing: Easing = CubicBezierEasing(0.33f, 1f, 0.68f, 1f)
val CommonEaseInEasing: Easing = CubicBezierEasing(0.32f, 0f, 0.67f, 0f)
val CommonEaseInOutEasing: Easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)
val CommonEaseInOutQuadEasing: Easing = CubicBezierEasing(0.45f, 0f, 0.55f, 1f)
val BatteryChargeScaleEasing: Easing = CubicBezierEasing(0.25f, 0.1f, 0.15f, 1f)
