/*
 * Shows a looping Lottie loading animation from a raw resource, plus a full-screen variant that
 * centers it at 48dp. In inspection mode, such as previews, the animation is drawn frozen at one
 * progress value instead of playing. The two previews render each variant.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vellavik.common.R

/**
 * The modifier has no default, so each caller must pass it, and it is where the size is set.
 */
@Composable
fun CommonProgressIndicator(
    modifier: Modifier,
) {
    // The composition loads asynchronously and is null until ready, so the animation area stays
    // blank at first.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_indicator)
    )
    if (LocalInspectionMode.current) {
        // Inspection mode shows a fixed frame instead of the running animation
        LottieAnimation(
            composition = composition,
            progress = { 0.7f },
            modifier = modifier
        )
    } else {
        // Loops with no end; the caller removes it from composition to stop it.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = modifier
        )
    }
}

@Composable
fun CommonProgressIndicatorScreenPlaceholder() {
    // Fills all available space so the indicator sits in the middle of the screen area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CommonProgressIndicator(modifier = Modifier.size(48.dp))
    }
}

@Preview(name = "Common Progress Spinner")
@Composable
private fun CommonProgressIndicatorPreview() {
    CommonProgressIndicator(
        modifier = Modifier.size(48.dp)
    )
}

@Preview(name = "Common Progress Spinner - Screen Placeholder")
@Composable
private fun CommonProgressIndicatorScreenPlaceholderPreview() {
    CommonProgressIndicatorScreenPlaceholder()
}
