/*
 * Maps each badge kind to the drawable resource that draws it.
 */
package com.vellavik.common.compose

import com.vellavik.common.R

enum class BadgeType(
    val resId: Int,
) {
    Notification(
        resId = R.drawable.ic_badge_one,
    ),
    Maintenance(
        resId = R.drawable.ic_maintenance_mode_badge,
    ),
}
