/*
 * Renders a string as tappable text using two span styles built from one CommonAnnotatedTextStyle:
 * one for plain text and an underlined one for clickable parts. formatWithClickableTexts builds
 * the annotated string. A tap is passed back to the clickableTextList entry whose range holds the
 * tapped character offset.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.util.string.CommonClickableText
import com.vellavik.common.util.string.formatWithClickableTexts

@Composable
fun CommonAnnotatedClickableText(
    textStyle: CommonAnnotatedTextStyle,
    fullText: String,
    clickableTextList: List<CommonClickableText>,
    modifier: Modifier = Modifier,
) {
    // Plain text takes its color, font size, weight, style and family from textStyle; other
    // TextStyle attributes are not copied.
    val spanStyle = SpanStyle(
        color = textStyle.color,
        fontSize = textStyle.style.fontSize,
        fontWeight = textStyle.style.fontWeight,
        fontStyle = textStyle.style.fontStyle,
        fontFamily = textStyle.style.fontFamily,
    )
    // Uses the same font fields as spanStyle so clickable parts match the surrounding text,
    // changing only the color and adding an underline.
    val clickableStyle = SpanStyle(
        color = textStyle.clickableColor,
        textDecoration = TextDecoration.Underline,
        fontSize = textStyle.style.fontSize,
        fontWeight = textStyle.style.fontWeight,
        fontStyle = textStyle.style.fontStyle,
        fontFamily = textStyle.style.fontFamily,
    )

    ClickableText(
        text = fullText.formatWithClickableTexts(spanStyle, clickableStyle, clickableTextList),
        modifier = modifier,
        onClick = { offset ->
            val clickableText = clickableTextList.firstOrNull { offset in it.range }

            clickableText?.onClick?.invoke()
        },
    )
}

@Preview
@Composable
private fun CommonAnnotatedClickableTextPreview() {
    CommonAnnotatedClickableText(
        textStyle = CommonAnnotatedTextStyle(
            color = CommonTheme.palette.vellavikBlue400,
            clickableColor = CommonTheme.palette.systemBlue200,
            style = CommonTheme.typography.regular100Copy,
        ),
        fullText = localizedStringResource(R.string.registration_information_service_message_box),
        clickableTextList = listOf(
            CommonClickableText("ONE") {},
            CommonClickableText("TWO") {},
        ),
    )
}
