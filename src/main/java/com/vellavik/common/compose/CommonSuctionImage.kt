/*
 * Draws a suction-level indicator as a single drawable image picked from a numeric level and a bar
 * style, and previews each level of the five-bar and three-bar styles. CommonSuctionImage passes
 * both values to SuctionImage.drawableResId and loads the resource id it returns through
 * painterResource, so the image choice is made there rather than in this composable.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.compose.state.CommonSuctionLevelType

/**
 * 画像リソース
 *
 * @param modifier Modifier
 */
@Composable
fun CommonSuctionImage(
    modifier: Modifier = Modifier,
    suction: Int,
    type: CommonSuctionLevelType
) {
    // contentDescription is null, so accessibility services treat the image as decorative; the
    // caller's modifier goes straight onto the Image.
    Image(
        painter = painterResource(id = SuctionImage.drawableResId(suction, type).value),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Lays out levels 1 through 5 of the five-bar style side by side, top-aligned, for comparison in
 * the IDE preview.
 */
@Preview
@Composable
private fun CommonSuctionImageFiveBarPreview() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonSuctionImage(suction = 1, type = CommonSuctionLevelType.FiveBar)
        CommonSuctionImage(suction = 2, type = CommonSuctionLevelType.FiveBar)
        CommonSuctionImage(suction = 3, type = CommonSuctionLevelType.FiveBar)
        CommonSuctionImage(suction = 4, type = CommonSuctionLevelType.FiveBar)
        CommonSuctionImage(suction = 5, type = CommonSuctionLevelType.FiveBar)
    }
}

/**
 * Same row layout for the three-bar style, covering levels 1 through 3.
 */
@Preview
@Composable
private fun CommonSuctionImageThreeBarrPreview() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonSuctionImage(suction = 1, type = CommonSuctionLevelType.ThreeBar)
        CommonSuctionImage(suction = 2, type = CommonSuctionLevelType.ThreeBar)
        CommonSuctionImage(suction = 3, type = CommonSuctionLevelType.ThreeBar)
    }
}
