package com.vellavik.multiplatform.utils

import kotlinx.coroutines.flow.flow

/**
 * A custom implementation of `NativeFlow` that always fails with a `FailingNativeFlowException`.
 *
 * @param T The type of the values that would be emitted by the flow.
 *
 * Example:
 * ```
 * val failingFlow = FailingNativeFlow<Int>()
 * ```
 */
class FailingNativeFlow<T> : NativeFlow<T>(flow {
    /**
     * The flow throws only when collected, so building this instance never fails.
     */
    throw FailingNativeFlowException()
})
