/*
 * Supplies a single value of type T on demand through getArgument.
 */
package com.vellavik.common

interface ArgumentProvider<T> {
    fun getArgument(): T
}
