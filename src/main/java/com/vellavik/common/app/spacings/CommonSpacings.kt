/*
 * Holds the app's spacing scale in dp. It also holds layout values for floating buttons and list
 * scrolling, which either alias a step of the scale or set their own size.
 */
package com.vellavik.common.app.spacings

import androidx.compose.ui.unit.dp

class CommonSpacings {

    val space001 = 1.dp
    val space025 = 2.dp
    val space050 = 4.dp
    val space100 = 8.dp
    val space200 = 16.dp
    val space225 = 20.dp
    val space250 = 24.dp
    val space300 = 32.dp
    val space400 = 40.dp
    val space450 = 48.dp
    val space500 = 56.dp
    val space600 = 64.dp
    val space700 = 72.dp
    val space800 = 80.dp
    val space850 = 88.dp
    val space900 = 96.dp

    /**
     * This aliases space300, so it is 32 dp and follows any change to that step.
     */
    val stickyFabOffsetFromTop = space300

    val listFabHeightPadding = space850

    /**
     * Set directly to 256 dp, outside the scale.
     */
    val listScrollPadding = 256.dp
}
