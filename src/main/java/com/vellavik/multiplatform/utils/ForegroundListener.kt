/*
 * Single-method callback that receives the new foreground state as a Boolean.
 */
package com.vellavik.multiplatform.utils

interface ForegroundListener {
    fun onForegroundStateChange(inForeground: Boolean)
}
