package com.vellavik.common.app.mvvm

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver

/**
 * Adapts a plain SavedStateHandle constructor to SharedViewModel.Factory, so callers need not deal
 * with StateSaver.
 */
inline fun <reified VM : SharedViewModel> ViewModelStoreOwner.sharedViewModel(
    activity: FragmentActivity,
    noinline createViewModel: (SavedStateHandle) -> VM,
): Lazy<VM> {
    val factory = object : SharedViewModel.Factory<VM> {
        override fun create(stateSaver: StateSaver): VM {
            return createViewModel(stateSaver.savedStateHandle)
        }
    }

    // Built lazily so the activity's intent and the ViewModelProvider are read on first access,
    // not at delegate creation; the instance is then cached for the owner.
    return lazy {
        // The activity supplies the saved-state registry and its intent extras seed the default
        // state; with no intent or no extras, null is passed.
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
 * Extras come from the hosting activity only when the composition context is a FragmentActivity;
 * otherwise the bundle defaults to null.
 */
@Composable
inline fun <reified VM : SharedViewModel> sharedComposeViewModel(
    owner: SavedStateRegistryOwner = LocalSavedStateRegistryOwner.current,
    bundle: Bundle? = (LocalContext.current as? FragmentActivity)?.intent?.extras,
    noinline createViewModel: (SavedStateHandle) -> VM,
): VM {
    val factory = object : SharedViewModel.Factory<VM> {
        override fun create(stateSaver: StateSaver): VM {
            return createViewModel(stateSaver.savedStateHandle)
        }
    }

    return SharedViewModelFactory(owner, bundle, factory).let {
        // The factory is only used when no VM of this type exists yet in the current
        // ViewModelStoreOwner.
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
