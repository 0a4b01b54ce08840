package com.vellavik.multiplatform.utils.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newFixedThreadPoolContext

/** Iso to jvm IO */
private val ioDispatcher = newFixedThreadPoolContext(50, "IO")

/** Iso to jvm IO */
val Dispatchers.IO: ExecutorCoroutineDispatcher
  get() = ioDispatcher
