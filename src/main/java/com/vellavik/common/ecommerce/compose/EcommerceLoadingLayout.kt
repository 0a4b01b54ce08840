/*
 * Draws the caller's content and, while isVisible is true, a 48 dp progress indicator centered
 * over it. The content stays composed in both states, so its state survives while loading is
 * shown.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellavik.common.compose.CommonProgressIndicator

@Composable
fun EcommerceLoadingLayout(
  isVisible: Boolean,
  content: @Composable BoxScope.() -> Unit
) {
  Box(
    contentAlignment = Alignment.TopStart
  ) {
    content()
    // Overlay drawn above the content that centers the progress indicator
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      if (isVisible) {
        // The indicator exists only while isVisible is true; otherwise the overlay box stays
        // empty.
        CommonProgressIndicator(modifier = Modifier.size(48.dp))
      }
    }
  }
}
