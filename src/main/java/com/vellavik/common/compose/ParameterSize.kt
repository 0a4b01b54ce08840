/*
 * A parameter size is either Single or Double. Double can also fill the width or stack.
 */
package com.vellavik.common.compose

sealed interface ParameterSize {
	data object Single : ParameterSize

	data class Double(
		val fillWidth: Boolean = false,
		val shouldStack: Boolean = false,
	) : ParameterSize
}
