package com.vellavik.multiplatform.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Wrapper for an existing [source] which provides a collect method callable from iOS.
 *
 * Using the [Flow.collect] natively is not possible since it requires a suspend function
 * as parameter, so this extra class offers a callback based variant.
 */
public open class NativeFlow<T>(
    source: Flow<T>
) : Flow<T> by source {
    /**
     * Callable Wrapper around [Flow.collect]. This is the only operation in this wrapper.
     * @return [NativeCancelable] which can be used to cancel the listening to the flow.
     */
    public fun collect(
        onEach: (T) -> Unit,
        onCompletion: (Throwable?) -> Unit
    ): NativeCancelable {
        // Each call gets its own scope, so cancelling one subscription never affects another;
        // SupervisorJob keeps a failure from spreading to a parent.
        val mainScope = CoroutineScope(context = SupervisorJob() + Dispatchers.Main)
        mainScope.launch {
            try {
                // onEach runs on the Main dispatcher, so callbacks may touch UI directly.
                this@NativeFlow.collect { onEach(it) }
                onCompletion(null)
            } catch (err: Throwable) {
                // onCompletion also receives the CancellationException when cancel() is called
                // mid-collection.
                onCompletion(err)
            }
        }

        // cancel() ends only this collection's scope.
        return object : NativeCancelable {
            override fun cancel() {
                mainScope.cancel()
            }
        }
    }
}
