/*
 * Returns a lambda that takes a String and Boolean and does nothing.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

@Composable
private fun CommonWheelFirst0Last5PreviewCallback() = { _: String, _: Boolean -> }
