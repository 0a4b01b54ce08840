/*
 * Draws a map marker: a flag drawable with a second image layered on top of it, both centered in
 * one Box. Children are drawn in order, so the flag comes first and lies underneath. The preview
 * shows the marker over a map placeholder image to judge it in context.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.ImageReference

/**
 * The Box takes its size from its children unless the caller's modifier constrains it.
 */
@Composable
fun CommonMapToolFlag(
    imageReference: ImageReference.UrlWithPlaceholder,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier,
        contentAlignment = Alignment.Center) {

        Image(
            painter = painterResource(id = R.drawable.ic_tool_map_flag),
            contentDescription = null,
            modifier = Modifier.size(100.dp, 105.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // At 80 by 84 dp this image is smaller than the flag, and its bottom padding is space100
        // against space050 on the other sides, so the picture sits higher inside the flag.
        CommonImage(
            imageReference.imageUrl, imageReference.placeholderRes,
            modifier = Modifier
                .size(80.dp, 84.dp)
                .padding(
                    start = CommonTheme.spacings.space050,
                    end = CommonTheme.spacings.space050,
                    top = CommonTheme.spacings.space050,
                    bottom = CommonTheme.spacings.space100
                )
                .fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

@Preview
@Composable
private fun CommonMapToolFlagPreview() {
    Box(modifier = Modifier.size(150.dp),
        contentAlignment = Alignment.Center) {

        Image(
            painter = painterResource(id = R.drawable.img_map_placeholder),
            contentDescription = null
        )

        // Builds the reference with a null URL, so the preview shows no remote image.
        CommonMapToolFlag(imageReference = ImageReference.UrlWithPlaceholder(null))
    }
}
