/*
 * Keeps each configured flag paired with its current enabled state for the screen. The list is
 * built once from the screen config, and each update is written to SharedLocalFeatureFlagManager
 * before the matching pair in the state is replaced.
 */
package com.vellavik.common.util.local_feature_flags

import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.service.settings.local_feature_flags.LocalFeatureFlag
import com.vellavik.multiplatform.service.settings.local_feature_flags.SharedLocalFeatureFlagManager
import javax.inject.Inject

internal class LocalFeatureFlagsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    public val closeScreen: Effect<Unit> = Effect()

    val localFeatureFlags: MutableState<List<Pair<LocalFeatureFlag, Boolean>>?> = mutableEffectOf()

    init {
        localFeatureFlags.value =
            LocalFeatureFlagsActivity.screenConfig(savedStateHandle).localFeatureFlags.map { localFeatureFlag ->
                localFeatureFlag to with(SharedLocalFeatureFlagManager) { localFeatureFlag.isEnabled(false) }
            }
    }

    public fun onCloseClick() {
        closeScreen.value = Unit
    }

    fun updateLocalFeatureFlagState(flag: LocalFeatureFlag, state: Boolean) {
        with(SharedLocalFeatureFlagManager) { flag.setEnabled(state) }
        // Replaces the list rather than mutating it; a null list stays null, and every pair whose
        // flag equals the given one gets the new state.
        localFeatureFlags.value = localFeatureFlags.value?.map {
            if (it.first == flag) flag to state else it
        }
    }
}
