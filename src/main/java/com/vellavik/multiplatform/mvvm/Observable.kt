package com.vellavik.multiplatform.mvvm

/**
 * Source of values that notifies registered [Observer]s.
 */
interface Observable<T> {
    /**
     * Implementations may call the observer immediately if they already hold a value.
     */
    fun observe(observer: Observer<T>)
    fun remove(observer: Observer<T>)
    fun hasObservers(): Boolean
    fun clearObservers()
}
