/*
 * Draws an animated torque gauge. A torque level becomes a trim-start value, which is animated and
 * passed to createDynamicTorqueImage; that function rebuilds the vector image for each animated
 * value. The image is a translucent blue outline with an arrowhead. Over it, a thick green
 * circular stroke is clipped to that outline and turned a half turn, so the green arc grows as the
 * trim start falls.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.theme.CommonTheme

/**
 * Top of the valid level range, and the number of equal steps the arc is split into.
 */
private const val MAX_TORQUE_LEVEL = 13

/**
 * Trim start at the top level: 1 - (1 - 0.055) = 0.055, so 5.5% of the green circle stays hidden.
 */
private const val TORQUE_IMAGE_MAX_VALUE_OFFSET = 0.055f

@Composable
fun CommonTorqueImage(
	torqueLevel: Int,
	modifier: Modifier = Modifier,
) {
	val progressTarget = calculateTrimPathStartForTorqueLevel(torqueLevel)

	// A change of level is eased over 300 ms instead of jumping to the new arc length.
	val progress by animateFloatAsState(
		targetValue = progressTarget,
		animationSpec = tween(300, easing = CommonEaseInOutEasing),
		label = "Progress"
	)

	// The painter is recreated from a new ImageVector on every animation frame.
	Image(
		painter = rememberVectorPainter(
			createDynamicTorqueImage(
			progress = progress,
		)),
		contentDescription = null,
		modifier = modifier,
	)
}

/**
 * Computes the trim path start value for a given torque level.
 *
 * The value is used as the trim path start of the green arc, so a smaller value shows a longer arc.
 *
 * @param torqueLevel The torque level between 1 and 13 inclusive.
 * @return Normalized start trim value for the torque level.
 */
private fun calculateTrimPathStartForTorqueLevel(torqueLevel: Int): Float {
	// Levels outside the valid range fall back to the maximum level
	val validLevel = torqueLevel.takeIf { it in 1..MAX_TORQUE_LEVEL } ?: MAX_TORQUE_LEVEL

	// Branches on the raw level but computes with validLevel. Level 1 gives 1 - 0.945 / 13 ≈
	// 0.927, and level 0 falls back to 13, giving 0.055.
	return when (torqueLevel) {
		12 -> 0.1578f // level 12 uses a fixed value instead of the formula
		else -> 1 - (1 - TORQUE_IMAGE_MAX_VALUE_OFFSET) / MAX_TORQUE_LEVEL * validLevel // fractional arc length, never the full arc
	}
}

@Composable
fun createDynamicTorqueImage(progress: Float): ImageVector {
	// Circle of radius 19 around (25, 25). It starts at the top and runs through the left side, so
	// trimming its start removes arc from that end.
	val greenPathNodes = PathParser()
		.parsePathString(
			"M 25 6 " +
					"C 19.963 6 15.127 8.003 11.565 11.565 " +
					"C 8.003 15.127 6 19.963 6 25 " +
					"C 6 30.037 8.003 34.873 11.565 38.435 " +
					"C 15.127 41.997 19.963 44 25 44 " +
					"C 30.037 44 34.873 41.997 38.435 38.435 " +
					"C 41.997 34.873 44 30.037 44 25 " +
					"C 44 19.963 41.997 15.127 38.435 11.565 " +
					"C 34.873 8.003 30.037 6 25 6 Z"
		)

	// Blue band between radius 21 and about 17.2 around the centre, open at the lower right where
	// an arrowhead is drawn. It is also reused below as the clip for the green arc.
	val path = PathBuilder()
		.moveTo(25f, 4f)
		.curveTo(36.598f, 4f, 46f, 13.402f, 46f, 25f)
		.curveTo(46f, 29.78f, 44.393f, 34.306f, 41.534f, 37.95f)
		.lineTo(45.438f, 41.854f)
		.lineTo(32.132f, 44.747f)
		.lineTo(35.025f, 31.44f)
		.lineTo(38.81f, 35.226f)
		.curveTo(40.974f, 32.311f, 42.182f, 28.754f, 42.182f, 25f)
		.curveTo(42.182f, 15.51f, 34.489f, 7.818f, 25f, 7.818f)
		.curveTo(15.51f, 7.818f, 7.818f, 15.511f, 7.818f, 25f)
		.curveTo(7.818f, 34.384f, 15.341f, 42.01f, 24.684f, 42.179f)
		.lineTo(25f, 42.182f)
		.lineTo(25f, 46f)
		.curveTo(13.402f, 46f, 4f, 36.598f, 4f, 25f)
		.curveTo(4f, 13.402f, 13.402f, 4f, 25f, 4f)
		.close()

	// One viewport unit per dp.
	return ImageVector.Builder(
		defaultWidth = 50.dp,
		defaultHeight = 50.dp,
		viewportWidth = 50f,
		viewportHeight = 50f
	).apply {
		addPath(
			pathData = path.nodes,
			pathFillType = PathFillType.EvenOdd,
			name = "main_path",
			fill = SolidColor(CommonTheme.palette.vellavikBlue400),
			fillAlpha = 0.4f,
		)
		// Nested groups: the outer one clips the green arc to the main path
		addGroup(
			name = "",
			rotate = 0f,
			pivotX = 25f,
			pivotY = 25f,
			scaleX = 1f,
			scaleY = 1f,
			translationX = 0f,
			translationY = 0f,
			clipPathData = path.nodes,
		)
		// Turns the green circle about the centre, so its start point moves from the top to the
		// bottom.
		addGroup(
			name = "",
			rotate = 180f,
			pivotX = 25f,
			pivotY = 25f,
			scaleX = 1f,
			scaleY = 1f,
			translationX = 0f,
			translationY = 0f,
			clipPathData = EmptyPath,
		)

		// The 15-wide stroke spans radius 11.5 to 26.5, which covers the whole blue band before
		// clipping. For example, progress 0.055 leaves 94.5% of the circle drawn.
		addPath(
			pathData = greenPathNodes.toNodes(),
			name = "green_path",
			fillAlpha = 0f,
			stroke = SolidColor(CommonTheme.palette.vellavikGreen200),
			strokeLineWidth = 15f,
			trimPathStart = progress,
		)

		// Each call closes one group, matching the two addGroup calls, so later paths are no
		// longer clipped or rotated.
		clearGroup()
		clearGroup()
	}.build()
}

@Preview
@Composable
private fun CommonTorqueImage0MaxPreview() {
	// Level 0 is out of range, so it renders the same as level 13.
	CommonTorqueImage(0)
}

@Preview
@Composable
private fun CommonTorqueImage1Preview() {
	CommonTorqueImage(1)
}

@Preview
@Composable
private fun CommonTorqueImage2Preview() {
	CommonTorqueImage(2)
}

@Preview
@Composable
private fun CommonTorqueImage3Preview() {
	CommonTorqueImage(3)
}

@Preview
@Composable
private fun CommonTorqueImage4Preview() {
	CommonTorqueImage(4)
}

@Preview
@Composable
private fun CommonTorqueImage5Preview() {
	CommonTorqueImage(5)
}

@Preview
@Composable
private fun CommonTorqueImage6Preview() {
	CommonTorqueImage(6)
}

@Preview
@Composable
private fun CommonTorqueImage7Preview() {
	CommonTorqueImage(7)
}

@Preview
@Composable
private fun CommonTorqueImage8Preview() {
	CommonTorqueImage(8)
}

@Preview
@Composable
private fun CommonTorqueImage9Preview() {
	CommonTorqueImage(9)
}

@Preview
@Composable
private fun CommonTorqueImage10Preview() {
	CommonTorqueImage(10)
}

@Preview
@Composable
private fun CommonTorqueImage11Preview() {
	CommonTorqueImage(11)
}

@Preview
@Composable
private fun CommonTorqueImage12Preview() {
	// This shows the fixed 0.1578 rather than the formula's roughly 0.128.
	CommonTorqueImage(12)
}

@Preview
@Composable
private fun CommonTorqueImage13Preview() {
	CommonTorqueImage(13)
}
