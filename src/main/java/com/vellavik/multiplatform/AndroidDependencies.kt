/*
 * Holds one ContextProvider, created on first access and then reused.
 */
package com.vellavik.multiplatform

internal object AndroidDependencies {
    val contextProvider by lazy { ContextProvider() }
}
