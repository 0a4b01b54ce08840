/*
 * Supplies action bar paddings built from theme spacing tokens, with the root padding chosen by
 * the navigation case.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import com.vellavik.common.app.theme.CommonTheme

internal object ActionBarPaddings {

    @Composable
    fun rootPaddings(navigation: ActionBarNavigation): PaddingValues = when {
        // Only a Close with a Large button gets the taller top, wider end and a bottom inset;
        // Back, Search, a Small Close and even a BackAndClose whose close is Large all fall to the
        // else branch, which has no bottom padding.
        navigation is ActionBarNavigation.Close && navigation.closeButtonSize == CloseButtonSize.Large -> PaddingValues(
            start = CommonTheme.spacings.space100,
            top = CommonTheme.spacings.space300,
            end = CommonTheme.spacings.space250,
            bottom = CommonTheme.spacings.space050,
        )

        else -> PaddingValues(
            start = CommonTheme.spacings.space100,
            top = CommonTheme.spacings.space200,
            end = CommonTheme.spacings.space200,
        )
    }

    @Composable
    fun paginationPaddings(): State<PaddingValues> = rememberUpdatedState(
        newValue = PaddingValues(end = CommonTheme.spacings.space200),
    )
}
