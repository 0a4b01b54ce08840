/*
 * Renders a clickable tutorial card with an image on top and a description of up to two lines
 * below, inside a rounded Surface whose width and corner radius come from TutorialItemSize. The
 * caller's onClick goes through throttledClick before it reaches the Surface. Two previews render
 * the card with a null image URL: one with a long description and one with a short line.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClick

/**
 * imageUrl may be null; it is passed straight to CommonImage together with the tutorial
 * placeholder and error drawables.
 */
@Composable
fun CommonTutorialItem(
    imageUrl: String?,
    description: String,
    onClick: () -> Unit,
) {
    Surface(
        onClick = throttledClick(onThrottledClick = onClick),
        modifier = Modifier.width(TutorialItemSize.imageWidth()),
        shape = RoundedCornerShape(TutorialItemSize.cornerRadius()),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image fills the card width at a fixed height with Crop scaling, so any source
            // aspect ratio fills the box. It is clipped with the Surface's corner radius so its
            // corners follow the card.
            CommonImage(
                data = imageUrl,
                placeholderResId = R.drawable.img_tutorial_placeholder,
                errorResId = R.drawable.img_tutorial_error,
                modifier =
                    Modifier
                        .height(TutorialItemSize.imageHeight())
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(TutorialItemSize.cornerRadius())),
                contentScale = ContentScale.Crop,
            )
            // Text past two lines is cut with an ellipsis, so the text area is never taller than
            // two lines plus the top and bottom padding.
            Text(
                description,
                modifier =
                    Modifier.padding(
                        top = CommonTheme.spacings.space200,
                        bottom = CommonTheme.spacings.space200,
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TutorialItemTypography.descriptionTextStyle(),
            )
        }
    }
}

@Preview
@Composable
private fun CommonTutorialItemDefaultPreview() {
    // Long text meant to reach the two-line limit and show the ellipsis.
    val text =
        "Powerful results from working with screws. Precise drilling. " +
            "Precisely why I add more text to this here element!"
    CommonTutorialItem(
        imageUrl = null,
        description = text,
        onClick = {},
    )
}

@Preview
@Composable
private fun CommonTutorialItemOneLinePreview() {
    // Short text showing the card when the description fits on one line.
    CommonTutorialItem(
        imageUrl = null,
        description = "I SAY HEY! WHATS GOING ON?",
        onClick = {},
    )
}
