package com.vellavik.common.app

import androidx.compose.runtime.staticCompositionLocalOf
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject

/**
 * Reading this without a provided value throws, so screens need an enclosing provider.
 */
val LocalLoadingSubject = staticCompositionLocalOf<Subject<Boolean>> { error("Loading not provided") }

/**
 * View model of the common screens: the shared view model's coroutine launch, plus a loading
 * subject and the Rx subscriptions that end with the view model.
 */
open class BaseViewModel : com.vellavik.multiplatform.mvvm.SharedViewModel() {

    val loadingSubject: Subject<Boolean> = Subject(false)
    val retrySubject: Subject<Boolean> = Subject(false)
    val failureSubject: Subject<Result<Any>> = Subject(Result.success(Unit))

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    fun io.reactivex.disposables.Disposable.attachToViewModel() {
        disposables.add(this)
    }

    fun io.reactivex.Completable.withLoading(): io.reactivex.Completable =
        doOnSubscribe { loadingSubject.value = true }.doFinally { loadingSubject.value = false }

    fun <T : Any> io.reactivex.Single<T>.withLoading(): io.reactivex.Single<T> =
        doOnSubscribe { loadingSubject.value = true }.doFinally { loadingSubject.value = false }

    /**
     * The shared launch under the names the cart (requestBlock, errorBlock, loading) and wishlist
     * (tryBlock, catchBlock, showLoading) view models pass; the flag drives [loadingSubject]. The
     * flag comes first so that positional calls keep reaching the shared launch.
     */
    protected fun launch(
        loading: Boolean = false,
        requestBlock: (suspend kotlinx.coroutines.CoroutineScope.() -> Unit)? = null,
        errorBlock: suspend (Throwable) -> Unit = {},
        showLoading: Boolean = false,
        tryBlock: (suspend kotlinx.coroutines.CoroutineScope.() -> Unit)? = null,
        catchBlock: (suspend (Throwable) -> Unit)? = null,
    ) = launch(
        onLaunch = requestBlock ?: tryBlock,
        onError = catchBlock ?: errorBlock,
        loading = loadingSubject.takeIf { loading || showLoading },
    )

    protected fun createUnitLiveData(): UnitLiveData = UnitLiveData()

    protected fun postValue(liveData: UnitLiveData) = liveData.postValue(Unit)

    override fun onClear() {
        disposables.clear()
        super.onClear()
    }
}
