/*
 * Maps each SectionTitleStyle variant to the paddings of a section title's outer container, its
 * title text and its icon, reading spacing tokens from CommonTheme. Each function is composable,
 * so it must be called during composition. Each returns a State remembered at its call site, and
 * every recomposition replaces that State's value with freshly computed PaddingValues.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme

object SectionTitlePaddings {
    @Composable
    fun rootPaddings(sectionTitleStyle: SectionTitleStyle): State<PaddingValues> {
        // Tokens that more than one branch needs are read once up front, while space225 is read
        // only inside its own branch.
        val space050 = CommonTheme.spacings.space050
        val space200 = CommonTheme.spacings.space200
        val space250 = CommonTheme.spacings.space250
        val space300 = CommonTheme.spacings.space300

        // The when is exhaustive over the sealed interface, so adding a new style stops
        // compilation here until its top padding is chosen.
        val top = when (sectionTitleStyle) {
            is SectionTitleStyle.WithImage -> space050
            is SectionTitleStyle.WithAction -> CommonTheme.spacings.space225
            is SectionTitleStyle.WithIcon, is SectionTitleStyle.Default -> space300
        }

        // WithImage gets zero bottom padding on the root, while titlePaddings gives WithImage a
        // space200 bottom, so that gap sits under the title text instead.
        val bottom = when (sectionTitleStyle) {
            is SectionTitleStyle.WithAction -> space050
            is SectionTitleStyle.WithImage -> 0.dp
            is SectionTitleStyle.WithIcon, is SectionTitleStyle.Default -> space200
        }

        // Start is space250 for every style, so only Default ends up with equal horizontal
        // padding, space250 on both sides.
        val end = when (sectionTitleStyle) {
            is SectionTitleStyle.Default -> space250
            is SectionTitleStyle.WithAction, is SectionTitleStyle.WithIcon, is SectionTitleStyle.WithImage -> space200
        }
        return rememberUpdatedState(PaddingValues(start = space250, top = top, end = end, bottom = bottom))
    }

    @Composable
    fun titlePaddings(sectionTitleStyle: SectionTitleStyle): State<PaddingValues> {
        // Only WithImage gets a gap under the text, and the else branch means any new style
        // defaults to zero rather than failing to compile.
        val bottom = when (sectionTitleStyle) {
            is SectionTitleStyle.WithImage -> CommonTheme.spacings.space200
            else -> 0.dp
        }
        return rememberUpdatedState(PaddingValues(bottom = bottom))
    }

    @Composable
    fun iconPaddings(sectionTitleStyle: SectionTitleStyle): State<PaddingValues> {
        // WithIcon and WithAction share the same start inset, and Default has no icon inset at
        // all.
        val start = when (sectionTitleStyle) {
            is SectionTitleStyle.WithImage -> CommonTheme.spacings.space100
            is SectionTitleStyle.WithIcon -> CommonTheme.spacings.space300
            is SectionTitleStyle.WithAction -> CommonTheme.spacings.space300
            is SectionTitleStyle.Default -> 0.dp
        }
        // Only WithIcon lifts its icon off the bottom edge, by space050.
        val bottom = when (sectionTitleStyle) {
            is SectionTitleStyle.WithIcon -> CommonTheme.spacings.space050
            is SectionTitleStyle.Default, is SectionTitleStyle.WithAction, is SectionTitleStyle.WithImage -> 0.dp
        }
        return rememberUpdatedState(PaddingValues(start = start, bottom = bottom))
    }
}
