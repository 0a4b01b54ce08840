/*
 * Extends CommonActivity with a BaseViewModel whose loading, retry and failure subjects are
 * combined into one LoadingState. Subclasses supply viewModel, usually through the lazy
 * viewModel() delegate backed by the injected factory. onCreate observes the three subjects, each
 * folding its value into a fresh copy of the state and passing it to onLoadingStateChange, which
 * subclasses override. onDestroy clears those observers.
 */
package com.vellavik.apps.consumables

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.vellavik.apps.consumables.utils.LoadingState
import com.vellavik.apps.consumables.utils.LoadingStateObserver
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.app.UnitLiveData
import com.vellavik.common.di.ViewModelFactory
import javax.inject.Inject

@Deprecated(message = "Replace with CommonComposeViewModelActivity remaking the screen with Compose")
abstract class CommonViewModelActivity<VM : BaseViewModel, B : ViewBinding>(
    config: CommonActivityConfig
) : CommonActivity<B>(config), LoadingStateObserver {

    abstract val viewModel: VM

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Replaced by a copy on every subject event, so each field keeps the last value its own
     * subject sent.
     */
    private var loadingState = LoadingState()

    /**
     * Creates the activity loading state, a representation of the current loading, retrying and processing status,
     * which is updated every time a loading state subject from the ViewModel fires. When this loading state is
     * created, we observe for any state changes through its callback [onLoadingStateChange].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.loadingSubject.observe { isLoading ->
            loadingState = loadingState.copy(
                progressState = if (isLoading) LoadingState.ProgressState.Shown else LoadingState.ProgressState.Hidden
            )
            onLoadingStateChange(loadingState)
        }
        // The retry error reuses the throwable held in the current failure state, so it carries
        // the real cause only if the failure subject fired first; otherwise the fallback exception
        // is used.
        viewModel.retrySubject.observe { isError ->
            val observedError = (loadingState.failureState as? LoadingState.FailureState.Error)?.throwable
                ?: Exception("Fallback retry error")
            loadingState = loadingState.copy(
                retryState = if (isError) LoadingState.RetryState.Error(observedError) else LoadingState.RetryState.None
            )
            onLoadingStateChange(loadingState)
        }
        // A failed Result becomes an Error holding its exception; a successful one resets the
        // failure state to None.
        viewModel.failureSubject.observe { result ->
            loadingState = loadingState.copy(
                failureState = if (result.isFailure) LoadingState.FailureState.Error(
                    result.exceptionOrNull() ?: Exception("Fallback failure error")
                ) else LoadingState.FailureState.None
            )
            onLoadingStateChange(loadingState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.loadingSubject.clearObservers()
        viewModel.retrySubject.clearObservers()
        viewModel.failureSubject.clearObservers()
    }

    /**
     * Observes with this activity as lifecycle owner and skips null values, so the action never
     * receives null.
     */
    protected fun <T> LiveData<T>.observe(action: (T) -> Unit) = observe(this@CommonViewModelActivity) { value ->
        value?.let { action(it) }
    }

    protected fun UnitLiveData.observe(action: () -> Unit) = observe(this@CommonViewModelActivity) { action() }

    /**
     * Lazy, so the ViewModel is fetched on first access, after Dagger has injected
     * viewModelFactory during onCreate.
     */
    protected inline fun <reified T : BaseViewModel> viewModel() =
        lazy { ViewModelProvider(this, viewModelFactory).get(T::class.java) }

    /**
     * Empty by default, so subclasses that ignore loading state need not override it.
     */
    override fun onLoadingStateChange(state: LoadingState) {}
}
