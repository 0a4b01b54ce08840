/*
 * Builds SharedViewModel instances through the AndroidX saved-state ViewModel machinery.
 * SharedViewModelFactory wraps the framework's SavedStateHandle in a StateSaver and passes it to a
 * SharedViewModel.Factory. The sharedViewModel extensions return a lazy lookup in a
 * ViewModelStoreOwner, with default args taken from the activity's intent extras.
 * sharedComposeViewModel does the same inside Compose through viewModel(). The overloads that take
 * a lambda wrap it in an anonymous Factory that hands it stateSaver.savedStateHandle.
 */
package com.vellavik.common.app.mvvm

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

class SharedViewModelFactory<VM : SharedViewModel>(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val factory: SharedViewModel.Factory<VM>
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {

    /**
     * key and modelClass are ignored, and the cast to T is unchecked, so whatever the factory
     * builds is returned as the requested type.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) = factory.create(StateSaver(handle)) as T
}

inline fun <reified VM : SharedViewModel> ViewModelStoreOwner.sharedViewModel(
    activity: FragmentActivity,
    noinline createViewModel: (SavedStateHandle) -> VM,
): Lazy<VM> {
    val factory = object : SharedViewModel.Factory<VM>() {
        override fun create(stateSaver: StateSaver): VM {
            return createViewModel(stateSaver.savedStateHandle)
        }
    }

    // Nothing runs until first access. The registry and extras come from the activity, while the
    // instance lives in this owner's store, and the factory runs only when that store has no VM
    // yet.
    return lazy {
        SharedViewModelFactory(activity, activity.intent?.extras, factory)
            .let { SharedViewModelFactory -> ViewModelProvider(this, SharedViewModelFactory) }
            .get(VM::class.java)
    }
}

inline fun <reified VM : SharedViewModel> ViewModelStoreOwner.sharedViewModel(
    activity: FragmentActivity,
    factory: SharedViewModel.Factory<VM>,
): Lazy<VM> {
    return lazy {
        SharedViewModelFactory(activity, activity.intent?.extras, factory)
            .let { SharedViewModelFactory -> ViewModelProvider(this, SharedViewModelFactory) }
            .get(VM::class.java)
    }
}

/**
 * The bundle defaults to null unless LocalContext is a FragmentActivity.
 */
@Composable
inline fun <reified VM : SharedViewModel> sharedComposeViewModel(
    owner: SavedStateRegistryOwner = LocalSavedStateRegistryOwner.current,
    bundle: Bundle? = (LocalContext.current as? FragmentActivity)?.intent?.extras,
    noinline createViewModel: (SavedStateHandle) -> VM,
): VM {
    val factory = object : SharedViewModel.Factory<VM>() {
        override fun create(stateSaver: StateSaver): VM {
            return createViewModel(stateSaver.savedStateHandle)
        }
    }

    // A new factory is built on each recomposition, but viewModel only invokes it when the current
    // store holds no VM of this class.
    return SharedViewModelFactory(owner, bundle, factory).let {
        viewModel<VM>(factory = it)
    }
}

@Composable
inline fun <reified VM : SharedViewModel> sharedComposeViewModel(
    factory: SharedViewModel.Factory<VM>,
    owner: SavedStateRegistryOwner = LocalSavedStateRegistryOwner.current,
    bundle: Bundle? = (LocalContext.current as? FragmentActivity)?.intent?.extras,
): VM {

    return SharedViewModelFactory(owner, bundle, factory).let {
        viewModel<VM>(factory = it)
    }
}
