package com.vellavik.common.app

/**
 * Exposes a single typed argument value.
 */
interface ArgumentProvider<T> {
    val argument: T
}
