package com.vellavik.firebase.utils

import kotlinx.coroutines.flow.Flow
import com.vellavik.multiplatform.utils.coroutines.takeUntil as sharedTakeUntil

/**
 * The latest item the flow has emitted when [timeoutMs] have passed since collection started.
 */
suspend fun <T> Flow<T>.takeUntil(timeoutMs: Long): T = sharedTakeUntil(timeoutMs)
