package com.vellavik.multiplatform.utils

/**
 * Lets native callers stop work started on the shared side without any coroutine types.
 */
public interface NativeCancelable {
    /** Cancel the task. */
    public fun cancel()
}
