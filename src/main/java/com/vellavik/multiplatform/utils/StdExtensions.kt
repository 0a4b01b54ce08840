package com.vellavik.multiplatform.utils

/**
 * Most of the RuntimeExceptions are actually wrappers of what we're interested in
 * so if we're in RuntimeException we want to extract the actual cause
 * and continue the Exception handling
 */
internal fun Throwable.unwrapRuntimeException(): Throwable =
    if (this is RuntimeException && cause != null) cause!! else this

/**
 * Provides a language construct in Kotlin for a throw. So that the type is
 * [Nothing] while keeping fluent code.
 */
internal fun Throwable.rethrow(): Nothing {
    // Returning Nothing lets this stand in expression positions such as after ?: .
    throw this
}
