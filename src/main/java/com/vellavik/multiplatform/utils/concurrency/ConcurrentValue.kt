package com.vellavik.multiplatform.utils.concurrency

import com.vellavik.multiplatform.utils.DeveloperException

import io.ktor.util.collections.ConcurrentMap

import kotlin.reflect.KProperty

/**
 * Holds one value in a single-key concurrent map so that delegated property reads and writes go
 * through the map instead of a plain field.
 */
internal class ConcurrentValue<T : Any>(initialValue: T) {

  private val backingMap: ConcurrentMap<Unit, T> = ConcurrentMap()

  init {
    backingMap[Unit] = initialValue
  }

  operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
    // the value is set in init and never removed, so it is always present
    return backingMap[Unit]
      ?: throw DeveloperException.DoubleBangAssertion("ConcurrentValue should always fill the initial value")
  }

  /**
   * Overwrites the only entry, so the most recent write wins.
   */
  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    backingMap[Unit] = value
  }
}
