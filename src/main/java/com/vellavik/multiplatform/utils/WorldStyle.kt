/*
 * Lists the two available style values in declaration order.
 */
package com.vellavik.multiplatform.utils

public enum class WorldStyle {
    White, Blue,
}
