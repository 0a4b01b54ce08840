/*
 * Draws a password check panel: a thin bar whose filled width follows the state's overall
 * progress, then one icon-and-title row per rule, colored by whether that rule is completed.
 * CommonPasswordValidation reads currentProgress and currentRuleList from a
 * CommonPasswordValidationState, and callers pass typed text to setText so those values change.
 * The bar and rows get their scale and colors from CommonPasswordValidationSizes and
 * CommonPasswordValidationColors. The previews build state from three sample rules and set text
 * before drawing, to show no, partial and full progress.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonPasswordValidationState
import com.vellavik.common.compose.state.PasswordValidationRule
import com.vellavik.common.compose.state.rememberCommonPasswordValidationState

/**
 * A password validation UI component.
 *
 * It requires a [CommonPasswordValidationState], which is created by using [rememberCommonPasswordValidationState].
 * Then you can pass the text changes to [CommonPasswordValidationState.setText] which will update the progress for the
 * validation rules.
 *
 * This UI element can be attached to a `BasicTextField` by using the `decorationBox` lambda like this:
 *
 * ```
 * val prState = rememberPasswordState()
 * val passwordValidationState = rememberCommonPasswordValidationState(rules)
 *
 * BasicTextField(
 *     modifier = Modifier.fillMaxWidth(),
 *     value = prState.text,
 *     onValueChange = {
 *         prState.text = it
 *         passwordValidationState.setText(it)
 *     },
 *     decorationBox = { innerTextField ->
 *         BasicTextFieldWithLabel(
 *             inputField = { modifier -> FullHeightTextInputField(
 *                 text = prState.text,
 *                 modifier = modifier,
 *                 innerTextField = { innerTextField() },
 *             ) },
 *             label = { Text("Password") },
 *             inputFieldSlotLayout = @Composable {
 *                 Column(
 *                     modifier = Modifier.fillMaxSize(),
 *                     verticalArrangement = Arrangement.Center,
 *                     horizontalAlignment = Alignment.Start
 *                 ) {
 *                     Box(modifier = Modifier
 *                         .fillMaxWidth()
 *                         .weight(1f), contentAlignment = Alignment.CenterStart) {
 *                         innerTextField()
 *                     }
 *                     CommonPasswordValidation(state = passwordValidationState)
 *                 }
 *             }
 *         )
 *     }
 * )
 * ```
 *
 * @param state the validation state to manage the rules and the progress for the validation
 */
@Composable
fun CommonPasswordValidation(state: CommonPasswordValidationState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPasswordFillIndicator(state)
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))

        // Spacers go only between rows, so for three rules there are two space050 gaps, and the
        // last row is followed only by the larger space200 gap.
        state.currentRuleList.forEachIndexed { index, rule ->
            RuleTextItem(progress = rule)
            if (index < state.currentRuleList.size - 1) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
            }
        }
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
    }
}

@Composable
private fun HorizontalPasswordFillIndicator(
    state: CommonPasswordValidationState
) {
    // The shape is applied once on the outer box's layer, so both the track and the fill drawn
    // inside it are clipped to the same rounded outline.
    val indicatorShape = CommonTheme.shapes.rounded3n5
    Box(modifier = Modifier
        .fillMaxWidth()
        .graphicsLayer {
            shape = indicatorShape
            // Without clip = true the shape would only be recorded on the layer, and the square
            // corners of the track and fill would still show.
            clip = true
        }) {
        // The light track is drawn first at full width; the fill box below is drawn over it in the
        // same Box, so the uncovered part of the track shows the remaining progress.
        Box(
            modifier = Modifier
                .background(CommonTheme.palette.vellavikBlue100)
                .fillMaxWidth()
                .height(4.dp)
        )

        // The scale is read here during composition and captured by the graphicsLayer lambda
        // below, so the fill's width changes through drawing only, while its layout size stays
        // full width.
        val scaleXByProgress = CommonPasswordValidationSizes.scaleX(state.currentProgress).value
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // A pivot at the left edge makes the scaled fill grow from the start; with
                    // scaleX 0.5 it covers the left half of the track rather than a centered half.
                    transformOrigin = TransformOrigin(0f, 0f)
                    scaleX = scaleXByProgress
                }
                .background(CommonPasswordValidationColors.indicatorColor(state).value)
                .fillMaxWidth()
                .height(4.dp)
        )
    }
}

@Composable
private fun RuleTextItem(progress: PasswordValidationRule.WithProgress) {
    Row(
        modifier = Modifier.padding(end = CommonTheme.spacings.space250),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the title both take ruleColor(progress.completed), so they always switch
        // color together when a rule is completed.
        Icon(
            painter = painterResource(id = R.drawable.ic_confirm),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = CommonPasswordValidationColors.ruleColor(progress.completed).value
        )
        Spacer(modifier = Modifier.width(CommonTheme.spacings.space050))
        Text(
            text = progress.title,
            color = CommonPasswordValidationColors.ruleColor(progress.completed).value,
            style = CommonTheme.typography.regular100Copy
        )
    }
}

@Preview
@Composable
private fun CommonPasswordValidationDefaultPreview() {
    CommonPasswordValidation(state = rememberCommonPasswordValidationState(previewRules()))
}

@Preview
@Composable
private fun CommonPasswordValidationFilledPreview() {
    val state = rememberCommonPasswordValidationState(previewRules())
    // setText runs directly in the preview body, so it is applied on every composition of the
    // preview. With "Hello Bye World!" (16 characters) the three sample rules return 1f, 1f and
    // min(1.6, 1) = 1f.
    state.setText("Hello Bye World!")
    CommonPasswordValidation(state = state)
}

@Preview
@Composable
private fun CommonPasswordValidationOnlyOneRulePreview() {
    val state = rememberCommonPasswordValidationState(previewRules())
    // With "Hello" the sample rules return 1f, 0f and 5 × 0.1 = 0.5f, so only the first rule
    // reaches full progress.
    state.setText("Hello")
    CommonPasswordValidation(state = state)
}

@Preview
@Composable
private fun CommonPasswordValidationNoRuleCompletePreview() {
    val state = rememberCommonPasswordValidationState(previewRules())
    // With "Hi" the sample rules return 0f, 0f and 2 × 0.1 = 0.2f, so no rule reaches full
    // progress.
    state.setText("Hi")
    CommonPasswordValidation(state = state)
}

/**
 * The first two rules give 0f or 1f depending on whether a substring is present. The third gives
 * partial progress: the text length times 0.1, capped at 1f, so ten or more characters give 1f.
 */
private fun previewRules(): List<PasswordValidationRule.Raw> {
    return listOf(
        PasswordValidationRule.Raw(
            title = "Hello world!",
            progressByText = { if (it.contains("Hello")) 1f else 0f },
        ),
        PasswordValidationRule.Raw(
            title = "Bye moto!",
            progressByText = { if (it.contains("Bye")) 1f else 0f },
        ),
        PasswordValidationRule.Raw(
            title = "Take your time!",
            progressByText = { (it.length * 0.1f).coerceAtMost(1f) },
        ),
    )
}
