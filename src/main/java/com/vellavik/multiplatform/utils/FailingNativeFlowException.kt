package com.vellavik.multiplatform.utils

/**
 * Thrown by [FailingNativeFlow] when it is collected.
 */
internal class FailingNativeFlowException : Exception()
