/*
 * Describes what a progress button shows: a plain button, or a progress state with a value, each
 * with its text.
 */
package com.vellavik.common.compose

import com.vellavik.multiplatform.utils.resources.StringResFormat

public sealed interface ProgressButtonStyle {

  public val textRes: StringResFormat

  public data class Button(override val textRes: StringResFormat) : ProgressButtonStyle
  public data class Progress(
    override val textRes: StringResFormat,
    val progress: Float,
  ) : ProgressButtonStyle
}
