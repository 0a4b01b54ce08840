package com.vellavik.multiplatform.utils

import kotlinx.coroutines.flow.flow

/**
 * A [NativeFlow] that emits the given value exactly once when collected (cold flow).
 */
class ColdNativeFlow<T>(value: T) : NativeFlow<T>(flow { emit(value) })
