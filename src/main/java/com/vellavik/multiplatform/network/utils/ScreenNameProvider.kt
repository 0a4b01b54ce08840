/*
 * Exposes the name of the screen currently shown, as a read-only string.
 */
package com.vellavik.multiplatform.network.utils

public interface ScreenNameProvider {
    public val currentScreenName: String
}
