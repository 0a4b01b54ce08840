/*
 * Callback that a Subject calls with its value when observed and after each change.
 */
package com.vellavik.multiplatform.mvvm

fun interface Observer<T> {
    fun onChange(value: T)
}
