package com.vellavik.common.util

import kotlin.properties.ReadWriteProperty

// Like lazy, but the value can be overwritten after initialization.
fun <T> lazyMutable(function: () -> T): ReadWriteProperty<Any?, T> =
  LazyMutable(function)
