package com.vellavik.multiplatform.mvvm

/**
 * Associates a [StateSaver] with a [key].
 */
class KeyedStateSaver(val key: String, val actual: StateSaver)
