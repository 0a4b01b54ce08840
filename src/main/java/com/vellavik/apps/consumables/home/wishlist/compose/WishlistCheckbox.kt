/*
 * Draws the wishlist checkbox as an image that switches between an on and an off drawable and
 * reports taps through a callback. The file-wide suppression covers deprecation errors raised
 * anywhere in this file.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.apps.consumables.home.wishlist.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vellavik.apps.consumables.R

@Composable
fun WishlistCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckChange: () -> Unit
) {
    // The callback carries no value, so the caller must flip checked itself. The interaction
    // source is remembered across recompositions, and the ripple is unbounded with a 32dp radius.
    Image(
        painter = painterResource(if (checked) R.drawable.ic_wishlist_check_on else R.drawable.ic_wishlist_check_off),
        contentDescription = null,
        modifier = modifier.clickable { onCheckChange() }
            .indication(
                remember { MutableInteractionSource() },
                rememberRipple(false, 32.dp)
            ),
    )
}
