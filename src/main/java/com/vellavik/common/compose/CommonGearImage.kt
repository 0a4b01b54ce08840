/*
 * Shows one decorative gear drawable chosen by level, with the level-to-resource choice made in
 * GearImage.drawableResId. The caller's modifier is passed straight to the image. The previews
 * render levels 1 through 4 on the same dark background for side-by-side comparison.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun CommonGearImage(
    level: Int,
    modifier: Modifier = Modifier,
) {
    // A null contentDescription marks the image as decorative, so accessibility services do not
    // announce it.
    Image(
        painter = painterResource(id = GearImage.drawableResId(level).value),
        contentDescription = null,
        modifier = modifier,
    )
}

@Preview(
    name = "GearImage 1",
    showBackground = true,
    backgroundColor = 0xFF102B43,
)
@Composable
private fun CommonGearImage1Preview() {
    CommonGearImage(level = 1)
}

@Preview(
    name = "GearImage 2",
    showBackground = true,
    backgroundColor = 0xFF102B43,
)
@Composable
private fun CommonGearImage2Preview() {
    CommonGearImage(level = 2)
}

@Preview(
    name = "GearImage 3",
    showBackground = true,
    backgroundColor = 0xFF102B43,
)
@Composable
private fun CommonGearImage3Preview() {
    CommonGearImage(level = 3)
}

@Preview(
    name = "GearImage 4",
    showBackground = true,
    backgroundColor = 0xFF102B43,
)
@Composable
private fun CommonGearImage4Preview() {
    CommonGearImage(level = 4)
}
