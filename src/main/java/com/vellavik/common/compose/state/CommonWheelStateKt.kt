/*
 * Creates a CommonWheelState once and keeps it across recomposition and saved-state restore. The
 * parameters only seed that first instance, so later changes must go through the state's setters.
 */
@file:JvmName("CommonWheelStateKt")

package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberWheelState(
	fullValueList: List<String>,
	allowedValueList: List<String>,
	value: String,
	focus: Boolean
) = rememberSaveable(
	saver = CommonWheelState.Saver,
	init = {
		CommonWheelState(
			initialFullValueList = fullValueList,
			initialAllowedValueList = allowedValueList,
			initialValue = value,
			initiallyFocused = focus
		)
	}
)
