/*
 * Shows an image from data the image loader accepts, or a drawable when the data is null. For
 * non-null data it loads the image asynchronously with placeholder and error drawables. While the
 * load runs, a progress indicator is drawn over the image. A request listener hides the indicator
 * once the load ends in success, error or cancellation.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

@Composable
public fun CommonImage(
    data: Any?,
    @DrawableRes placeholderResId: Int,
    @DrawableRes errorResId: Int = placeholderResId,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    imageModifier: Modifier = Modifier.fillMaxSize(),
) {
  // Null data skips the loader: only the placeholder drawable is drawn, and no progress indicator
  // is shown.
  if (data == null) {
    Image(
        painter = painterResource(placeholderResId),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
  } else {
    // Progress indicator stays visible until the request finishes, fails or is cancelled
    val showProgress = remember { mutableStateOf(true) }
    // The outer modifier sizes the Box, while imageModifier (filling the Box by default) sizes the
    // image, so the indicator is centred over the image area.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
      AsyncImage(
          model =
              ImageRequest.Builder(LocalContext.current)
                  .listener(
                      object : ImageRequest.Listener {
                        // Start needs no action because the progress flag already begins true.
                        override fun onStart(request: ImageRequest) = Unit

                        override fun onCancel(request: ImageRequest) {
                          showProgress.value = false
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                          showProgress.value = false
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                          showProgress.value = false
                        }
                      },
                  )
                  .data(data)
                  .crossfade(true)
                  .build(),
          contentDescription = null,
          modifier = imageModifier,
          placeholder = painterResource(placeholderResId),
          error = painterResource(errorResId),
          contentScale = contentScale,
      )
      // Reading the state here makes this part recompose when a listener callback sets it to
      // false, which removes the 56 dp indicator.
      if (showProgress.value) {
        CommonProgressIndicator(Modifier.size(56.dp).align(Alignment.Center))
      }
    }
  }
}
