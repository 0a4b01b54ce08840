/*
 * Two slider sizes, and SliderDimensions treats every size except Small as large.
 */
package com.vellavik.common.compose

enum class SliderSize {
    Small,
    Large,
}
