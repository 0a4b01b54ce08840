/*
 * Holds a settable delegate; get returns it, or calls notInitialized while unset.
 */
package com.vellavik.multiplatform

class DependencyProvider<T> {
    var delegate: T? = null

    @JvmName("updateDelegate")
    fun setDelegate(delegate: T?) {
        this.delegate = delegate
    }

    fun get(): T {
        return delegate ?: notInitialized(this)
    }
}
