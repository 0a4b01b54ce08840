/*
 * Property delegate that runs initializer on first read and caches the result; any write replaces
 * the cached value, and a write before the first read means initializer never runs.
 */
package com.vellavik.common.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyMutable<T>(
  val initializer: () -> T
) : ReadWriteProperty<Any?, T> {

  private var prop: Any? = UninitializedValue

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    if (prop == UninitializedValue) {
      synchronized(this) {
        // The second check under the lock stops two racing first reads from both running
        // initializer.
        if (prop == UninitializedValue) {
          prop = initializer()
        }
      }
    }
    @Suppress("UNCHECKED_CAST")
    return prop as T
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    synchronized(this) {
      prop = value
    }
  }

  /**
   * A private sentinel rather than null, so a null result is cached and not recomputed.
   */
  private object UninitializedValue
}
