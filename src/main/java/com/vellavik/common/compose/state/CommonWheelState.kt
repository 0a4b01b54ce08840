/*
 * Holds a wheel picker's observable state in Compose snapshot state: the full value list, the
 * allowed subset, the selected value and focus. Outside code writes these only through the suspend
 * setters. The 1-based index and the widest value are recomputed from the full list on each read.
 * The companion Saver copies the four values into a map and back.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.utils.DeveloperException

import kotlinx.coroutines.coroutineScope

class CommonWheelState(
	initialFullValueList: List<String>,
	initialAllowedValueList: List<String>,
	initialValue: String,
	initiallyFocused: Boolean
) {
	suspend fun setValue(value: String) {
		coroutineScope {
			currentValue = value
		}
	}

	suspend fun setFullValueList(valueList: List<String>) {
		coroutineScope {
			currentFullValueList = valueList
		}
	}

	suspend fun setAllowedValueList(valueList: List<String>) {
		coroutineScope {
			currentAllowedValueList = valueList
		}
	}

	suspend fun setFocus(focus: Boolean) {
		coroutineScope {
			currentlyFocused = focus
		}
	}

	/**
	 * The value is written before scrollToCurrentIndex, so a read of currentValueIndex after that
	 * write already sees the new value.
	 */
	suspend fun resetWheel(value: String) {
		coroutineScope {
			currentValue = value
			scrollToCurrentIndex.value = Unit
		}
	}

	var currentFullValueList by mutableStateOf(initialFullValueList)
		private set

	var currentAllowedValueList by mutableStateOf(initialAllowedValueList)
		private set

	var currentValue by mutableStateOf(initialValue)
		private set

	var currentlyFocused by mutableStateOf(initiallyFocused)
		private set

	/**
	 * Left out of the saved map, so it starts fresh after a restore.
	 */
	val scrollToCurrentIndex: MutableState<Unit> = mutableEffectOf<Unit>()

	/**
	 * Indices always start with 1, unless none is selected
 	 */
	val currentValueIndex
		get() = currentFullValueList.indexOf(currentValue) + 1

	/**
	 * Scores each value as 51 per '-' and 65 per other character and returns the highest; "-5"
	 * scores 116 and "10" scores 130, so "10" wins. On a tie the first value is kept, and an empty
	 * full list throws.
	 */
	val longestWidthValue: String
		get() = currentFullValueList
			.maxByOrNull { value ->
				value
					.map { character ->
						// Estimated width: '-' is narrower than other characters
						if (character == '-') 51 else 65
					}
					.sum()
			}
			?: throw DeveloperException.DoubleBangAssertion("Could not find the longest width")

	companion object {
		private const val FULL_VALUE_LIST = "FULL_VALUE_LIST"
		private const val ALLOWED_VALUE_LIST = "ALLOWED_VALUE_LIST"
		private const val VALUE = "VALUE"
		private const val FOCUSED = "FOCUSED"

		// Restore casts each entry back to its type, so the map must hold all four keys.
		val Saver: Saver<CommonWheelState, *> = mapSaver(
			save = {
				mapOf(
					FULL_VALUE_LIST to it.currentFullValueList,
					ALLOWED_VALUE_LIST to it.currentAllowedValueList,
					VALUE to it.currentValue,
					FOCUSED to it.currentlyFocused
				)
			},
			restore = {
				CommonWheelState(
					initialFullValueList = it[FULL_VALUE_LIST] as List<String>,
					initialAllowedValueList = it[ALLOWED_VALUE_LIST] as List<String>,
					initialValue = it[VALUE] as String,
					initiallyFocused = it[FOCUSED] as Boolean
				)
			}
		)
	}
}
