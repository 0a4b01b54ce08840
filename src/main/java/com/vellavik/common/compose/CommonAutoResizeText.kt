/*
 * Shows one line of text at the largest font size from minSize to maxSize whose layout does not
 * overflow its width. It draws one transparent copy of the text per candidate size, stacked in the
 * same Box, and each copy's layout callback records whether it overflowed. Once every size has a
 * measurement, an effect picks the size and swaps the visible text and size together. A text
 * change clears the measurements so the copies measure the new string first.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.vellavik.common.app.typography.scaledSp

@Composable
fun CommonAutoResizeText(
    text: String,
    minSize: Int,
    maxSize: Int,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    sublineContent: @Composable () -> Unit = {},
) {
    // With minSize above maxSize the range is empty, its count is 0, so the pick runs at once and
    // falls back to minSize.
    val fontSizeRange = minSize..maxSize

    // Holds one (size, overflowed) pair per candidate size, keeping only its latest measurement;
    // the pick runs whenever its size equals the number of candidate sizes.
    val results = remember { mutableStateListOf<Pair<Int, Boolean>>() }
    // Size of the visible text, which stays at minSize until the first pick.
    val tsp = remember { mutableStateOf(minSize) }
    // The visible text lags behind text until its measurements finish, so a new string never shows
    // at the previous string's size.
    val textState = remember { mutableStateOf(text) }
    val textState1 = remember { mutableStateOf(text) }
    val textState2 = remember { mutableStateOf(text) }

    // A new text invalidates all measurements and restarts them
    LaunchedEffect(text) {
        // On the first launch textState1 already equals text, so the initial measurements are
        // kept.
        if (textState1.value != text) {
            textState1.value = text
            results.clear()
            textState2.value = text
        }
    }

    // Once every candidate size has been measured, pick the largest one that fits
    LaunchedEffect(results.toList()) {
        // The effect is keyed on a copy of the list, so it restarts whenever an entry is added or
        // replaced.
        if (results.size == fontSizeRange.count()) {
            val lastFontSizeThatDoesNotOverflow = results
                .filter { !it.second }
                .maxOfOrNull { it.first }
            // For 10..14 where only 13 and 14 overflow, this yields 12; if every size overflows,
            // minSize is used.
            tsp.value = lastFontSizeThatDoesNotOverflow ?: minSize
            textState.value = text
        }
    }

    // The measuring copies get the same modifier as the visible text, so they measure against the
    // same width.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = modifier,
                color = color,
                text = textState.value,
                fontSize = tsp.value.scaledSp,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = style
            )

            sublineContent()
        }

        // Invisible copies, one per candidate size, used only to measure overflow
        fontSizeRange.forEach { fontSize ->
            Text(
                modifier = modifier.alpha(0f),
                color = color,
                text = textState2.value,
                fontSize = fontSize.scaledSp,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Clip,
                style = style,
                onTextLayout = { result ->
                    results.removeAll { it.first == fontSize }
                    results.add(fontSize to result.didOverflowWidth)
                }
            )
        }
    }
}
