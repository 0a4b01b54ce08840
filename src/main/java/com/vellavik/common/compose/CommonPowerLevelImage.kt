/*
 * Draws an arch-shaped power gauge for an integer level: a translucent blue band, with a green
 * sector filling it from the left end. CommonPowerLevelImage maps the level to a trim fraction and
 * animates toward it over 300 ms. On each animated frame it rebuilds the vector image from the
 * current fraction. The green sector is a thick stroke on a full circle, rotated to start at the
 * band's left end and clipped to the band's outline, so the trimmed length alone decides how much
 * of the band is lit.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.theme.CommonTheme

@Composable
fun CommonPowerLevelImage(
    powerLevel: Int,
    modifier: Modifier = Modifier,
) {

    // A change in powerLevel starts a tween from the current fraction instead of jumping, and
    // reading value below makes this composable recompose on every frame of it.
    val animatedProgress = animateFloatAsState(
        targetValue = calculateTrimProgress(powerLevel),
        animationSpec = tween(durationMillis = 300, easing = CommonEaseInOutEasing),
        label = "Progress"
    )

    val powerLevelVector = createDynamicPowerLevelImage(animatedProgress.value)

    Image(
        painter = rememberVectorPainter(image = powerLevelVector),
        contentDescription = null,
        modifier = modifier
    )

}

@Composable
private fun createDynamicPowerLevelImage(progress: Float) : ImageVector {
    // Circle of radius 25 centred at (50,50), drawn as two arcs that start at its leftmost point,
    // (25,50), and run over the top first.
    val path = PathParser().parsePathString(
        pathData = "M 25, 50 a 25,25 0 1,1 50,0 a 25,25 0 1,1 -50,0"
    )

    // Outline of the gauge band: an outer arc of radius about 46 and an inner arc of radius about
    // 36 around (50,50), joined by short end caps roughly 22 degrees above horizontal on each
    // side.
    val circlePath = PathBuilder().apply {
        moveTo(50.003f, 3.855f)
        curveTo(54.177f, 3.855f, 58.288f, 4.367f, 62.268f, 5.369f)
        curveTo(69.298f, 7.142f, 75.859f, 10.425f, 81.492f, 14.989f)
        curveTo(86.915f, 19.376f, 91.366f, 24.843f, 94.562f, 31.043f)
        lineTo(94.887f, 31.686f)
        lineTo(85.931f, 36.136f)
        curveTo(83.356f, 30.96f, 79.696f, 26.398f, 75.201f, 22.762f)
        curveTo(70.696f, 19.111f, 65.449f, 16.485f, 59.826f, 15.066f)
        curveTo(56.614f, 14.259f, 53.315f, 13.852f, 50.003f, 13.855f)
        curveTo(46.665f, 13.855f, 43.385f, 14.262f, 40.211f, 15.058f)
        curveTo(34.571f, 16.476f, 29.308f, 19.11f, 24.791f, 22.774f)
        curveTo(20.468f, 26.273f, 16.916f, 30.63f, 14.36f, 35.57f)
        lineTo(14.07f, 36.142f)
        lineTo(5.114f, 31.695f)
        curveTo(8.325f, 25.235f, 12.89f, 19.542f, 18.496f, 15.003f)
        curveTo(24.144f, 10.423f, 30.724f, 7.132f, 37.776f, 5.359f)
        curveTo(41.774f, 4.358f, 45.88f, 3.852f, 50.002f, 3.855f)
        close()
    }


    // The 40-unit-high viewport shows only the upper part of shapes centred at y = 50, which is
    // why the gauge appears as an arch.
    return ImageVector.Builder(
        name = "",
        defaultWidth = 100.0f.dp,
        defaultHeight = 40.0f.dp,
        viewportWidth = 100.0f,
        viewportHeight = 40.0f,
    ).apply {
        addPath(
            pathData = circlePath.nodes,
            pathFillType = PathFillType.NonZero,
            name = "main_path",
            fill = SolidColor(CommonTheme.palette.vellavikBlue400),
            fillAlpha = 0.4f
        )
        // The progress arc is clipped to the gauge outline
        group(
            name = "",
            clipPathData = circlePath.nodes
        ){
            // The pivot is the circle's centre, so the 20 degree turn moves the arc's start from
            // (25,50) up to the band's left end cap without shifting the circle.
            group(
                name = "",
                pivotX = 50.0f,
                pivotY = 50.0f,
                rotate = 20.0f, // Initial rotation offset
                clipPathData = EmptyPath
            ){
                // A 50-wide stroke on a radius-25 circle covers radii 0 to 50, a solid wedge that
                // spans the whole band; trimPathEnd sets how far around it reaches.
                addPath(
                    pathData = path.toNodes(),
                    name = "green_path",
                    fillAlpha = 0.0f,
                    stroke = SolidColor(CommonTheme.palette.vellavikGreen200),
                    strokeLineWidth = 50.0f,
                    trimPathStart = 0.0f,
                    trimPathEnd = progress
                )
            }
        }
    }.build()
}

/**
 * Level 5 gives 0.395, about 142 degrees of the circle; starting 20 degrees up, that ends near 162
 * degrees, a little past the right end cap near 158, and the clip cuts the excess. Level 2 gives
 * 0.158, about 57 degrees. Nothing clamps the level.
 */
private fun calculateTrimProgress(powerLevel: Int): Float {
    return (powerLevel.toFloat() / 5.0f) * 0.395f
}

/**
 * Each preview renders one level from 0 to 5, from an empty band to a full one.
 */
@Preview(name = "Common Power Level Level Images")
@Composable
private fun CommonPowerLevel0MaxPreview() {
    CommonPowerLevelImage(powerLevel = 0)
}

@Preview(name = "Common Power Level Level Images")
@Composable
private fun CommonPowerLevel1Preview() {
    CommonPowerLevelImage(powerLevel = 1)
}

@Preview(name = "Common Power Level Level Images")
@Composable
private fun CommonPowerLevel2Preview() {
    CommonPowerLevelImage(powerLevel = 2)
}

@Preview(name = "Common Power Level Level Images")
@Composable
private fun CommonPowerLevel3Preview() {
    CommonPowerLevelImage(powerLevel = 3)
}

@Preview(name = "Common Power Level Level Images")
@Composable
private fun CommonPowerLevel4Preview() {
    CommonPowerLevelImage(powerLevel = 4)
}

@Preview(name = "Common Power Level Level Images")
@Composable
private fun CommonPowerLevel5Preview() {
    CommonPowerLevelImage(powerLevel = 5)
}
