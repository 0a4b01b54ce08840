package com.vellavik.common.util

import androidx.annotation.DrawableRes
import com.vellavik.common.R

/**
 * A type that can be used as an image reference for any image child or composable.
 *
 * Supported types:
 * +) [UrlWithPlaceholder]
 * +) [RawRes]
 */
sealed interface ImageReference {

  /**
   * An image accessed through an URL, with an optional placeholder resource.
   */
  data class UrlWithPlaceholder(
    val imageUrl: String?,
    @DrawableRes val placeholderRes: Int = R.drawable.ic_placeholder
  ) : ImageReference

  /**
   * An image accessed through a raw resource identifier.
   */
  data class RawRes(@androidx.annotation.RawRes val resource: Int) : ImageReference
}
