package com.vellavik.apps.frameworks.services.utils

import com.google.android.gms.tasks.Task

/**
 * Passed to onError when a [Task] got canceled, so that a cancellation is signalled
 * the same way as any other failure.
 */
class TaskCanceledException(task: Task<*>) : InterruptedException("The task $task got canceled!")
