/*
 * Holds a one-shot close signal for the confirmation screen, and onButtonClick sets it to Unit for
 * the screen's close effect.
 */
package com.vellavik.apps.consumables.order.confirmation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import javax.inject.Inject

class DealerOrderConfirmationViewModel @Inject constructor(

) : ViewModel() {

	val closeScreen: MutableState<Unit?> = mutableEffectOf()

	fun onButtonClick() {
		closeScreen.value = Unit
	}
}
