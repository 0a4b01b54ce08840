/*
 * Four appearance variants that carry no data of their own.
 */
package com.vellavik.common.compose

enum class BatteryAppearance {
    Small, Medium, Large, Horizontal
}
