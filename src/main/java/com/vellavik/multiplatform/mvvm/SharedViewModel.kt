/*
 * Base view model that gives subclasses a Main-dispatcher coroutine scope and a launch helper that
 * sets a loading Subject and routes errors. Observers registered through observeInScope are stored
 * by key, so onPause can detach them, onResume can reattach them and onCleared can remove them
 * after onClear cancels the scope. SavedSubject binds Subjects to the shared StateSaver so their
 * values live in its SavedStateHandle.
 */
package com.vellavik.multiplatform.mvvm

import androidx.lifecycle.ViewModel
import com.vellavik.multiplatform.utils.unwrapRuntimeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class SharedViewModel(private val stateSaver: StateSaver = StateSaver()) : ViewModel() {
    protected val viewModelScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Maps each key to one observable and its observer; a later observeInScope with the same key
     * replaces the earlier entry.
     */
    private val scopedObservableObserverMap = mutableMapOf<String, Pair<Observable<Any>, Observer<Any>>>()

    override fun onCleared() {
        onClear()
        // Runs after onClear, so observers are removed even when an override of onClear skips
        // super.
        scopedObservableObserverMap.values.forEach { (observable, observer) ->
            observable.remove(observer)
        }
        scopedObservableObserverMap.clear()
    }

    open fun onClear() {
        viewModelScope.cancel()
    }

    abstract class Factory<T : SharedViewModel> {
        fun create(): T = create(StateSaver())

        abstract fun create(stateSaver: StateSaver): T
    }

    protected fun launch(
        onLaunch: (suspend CoroutineScope.() -> Unit)? = null,
        onError: suspend (Throwable) -> Unit = {},
        onFinally: suspend () -> Unit = {},
        loading: Subject<Boolean>? = null,
        // The same block and error handler under the names the view models pass them.
        action: (suspend CoroutineScope.() -> Unit)? = null,
        block: (suspend CoroutineScope.() -> Unit)? = null,
        safeBlock: (suspend CoroutineScope.() -> Unit)? = null,
        catchError: (suspend (Throwable) -> Unit)? = null,
        onException: (suspend (Throwable) -> Unit)? = null,
        errorHandler: (suspend (Throwable) -> Unit)? = null,
        doOnError: (suspend (Throwable) -> Unit)? = null,
        errorBlock: (suspend (Throwable) -> Unit)? = null,
        onCatch: (suspend (Throwable) -> Unit)? = null,
        onComplete: (suspend () -> Unit)? = null,
        onLoadingChange: Subject<Boolean>? = null,
        loadingState: Subject<Boolean>? = null,
        loadingSubj: Subject<Boolean>? = null,
    ) {
        // Each role takes the first non-null alias; passing both block and safeBlock runs block,
        // and passing none runs an empty block.
        val run = onLaunch ?: action ?: block ?: safeBlock ?: {}
        val handle = catchError ?: onException ?: errorHandler ?: doOnError ?: errorBlock ?: onCatch ?: onError
        val done = onComplete ?: onFinally
        val loadingFlag = loading ?: onLoadingChange ?: loadingState ?: loadingSubj
        viewModelScope.launch {
            try {
                loadingFlag?.value = true
                run()
            } catch (e: Throwable) {
                // Catching Throwable means cancellation of viewModelScope also reaches the
                // handler.
                handle(e.unwrapRuntimeException())
            } finally {
                // Reset in finally, so the loading flag goes back to false whether run finished or
                // threw.
                loadingFlag?.value = false
                done()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> Observable<T>.observeInScope(key: String, observer: Observer<T>) {
        // Registering the same key twice first detaches the earlier observer, so only the newest
        // one stays attached.
        val existing = scopedObservableObserverMap[key]
        existing?.second?.let { existing.first.remove(it) }
        scopedObservableObserverMap[key] = (this to observer) as Pair<Observable<Any>, Observer<Any>>
        // On a Subject, observe also delivers the current value immediately.
        observe(observer)
    }

    open fun onResume() {
        scopedObservableObserverMap.forEach { (key, value) ->
            value.first.observeInScope(key, value.second)
        }
    }

    // Observers are detached but kept in the map so onResume can reattach them
    open fun onPause() {
        scopedObservableObserverMap.forEach { (_, value) ->
            value.first.remove(value.second)
        }
    }

    fun <T : Any> SavedSubject(value: T, key: String): Subject<T> = Subject(value, KeyedStateSaver(key, stateSaver))
}
