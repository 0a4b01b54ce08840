package com.vellavik.common.app.mvvm

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver

/**
 * Lets a shared view model read and write Android saved state through a StateSaver wrapping the
 * handle.
 */
class SharedViewModelFactory<VM : SharedViewModel>(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val factory: SharedViewModel.Factory<VM>
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {

    /**
     * The cast is unchecked; the caller must request the same class the wrapped factory builds, or
     * a ClassCastException appears at use.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) = factory.create(StateSaver(handle)) as T
}
