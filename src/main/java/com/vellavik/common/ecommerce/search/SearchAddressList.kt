/*
 * Adds the address suggestions as items of an enclosing lazy list rather than a list of its own,
 * so the caller can mix them with other rows in one scroll.
 */
package com.vellavik.common.ecommerce.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * One row per suggested address: its street line over the rest of the address; a tap hands the
 * suggestion to [onAddressClick].
 */
internal fun LazyListScope.SearchAddressList(
    state: SearchAddressScreenState.WithContent,
    onAddressClick: (suggestion: AutocompletePrediction) -> Unit,
) {
    // Rows are keyed by place id, so each keeps its identity when the list changes; lazy lists
    // reject duplicate keys, so ids must be unique.
    items(state.addressList, key = { it.placeId }) { prediction ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAddressClick(prediction) }
                .padding(
                    horizontal = CommonTheme.spacings.space250,
                    vertical = CommonTheme.spacings.space200
                )
        ) {
            // Passing null asks for the text without highlighting of matched characters; toString
            // yields the plain string.
            Text(
                text = prediction.getPrimaryText(null).toString(),
                style = CommonTheme.typography.regular100Copy,
                color = CommonTheme.palette.vellavikBlue600
            )
            Text(
                text = prediction.getSecondaryText(null).toString(),
                style = CommonTheme.typography.regular050,
                color = CommonTheme.palette.vellavikBlue400
            )
        }
    }
}
