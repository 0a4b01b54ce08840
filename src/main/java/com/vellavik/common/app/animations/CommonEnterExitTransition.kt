/*
 * Horizontal slide transitions sharing one 300 ms tween with the common ease-in-out curve; slideIn
 * and slideOut choose a direction by calling the supplied lambda.
 */
package com.vellavik.common.app.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween

private const val animTime: Int = 300

fun slideIn(
    enteringFromLeft: () -> Boolean
): EnterTransition = if (enteringFromLeft()) slideInFromLeft() else slideInFromRight()

fun slideOut(
    exitingToLeft: () -> Boolean
): ExitTransition = if (exitingToLeft()) slideOutToLeft() else slideOutToRight()

fun slideInFromRight(
): EnterTransition = slideInHorizontally(tween(animTime, 0, CommonEaseInOutEasing)) { it }

fun slideInFromLeft(
): EnterTransition = slideInHorizontally(tween(animTime, 0, CommonEaseInOutEasing)) { -it }

fun slideOutToLeft(
): ExitTransition = slideOutHorizontally(tween(animTime, 0,  CommonEaseInOutEasing)) { -it }

fun slideOutToRight(
): ExitTransition = slideOutHorizontally(tween(animTime, 0, CommonEaseInOutEasing)) { it }
