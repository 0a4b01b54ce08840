/*
 * Lists the two color styles a label button can take.
 */
package com.vellavik.common.compose

enum class CommonLabelButtonStyle {
  Green,
  Blue,
}
