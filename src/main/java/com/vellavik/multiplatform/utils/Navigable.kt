/*
 * Declares a contract for any type that exposes a string route.
 */
package com.vellavik.multiplatform.utils

public interface Navigable {
    public val route: String
}
