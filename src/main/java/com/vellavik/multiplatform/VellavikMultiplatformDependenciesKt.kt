/*
 * When invoked on any value, always throws IllegalStateException naming the receiver's class.
 */
package com.vellavik.multiplatform

val notInitialized: Any.() -> Nothing = {
    error("${this::class}, Not initialized via VellavikMultiplatform")
}
