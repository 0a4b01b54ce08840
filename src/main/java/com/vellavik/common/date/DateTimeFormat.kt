/*
 * Picks date and time format string resources from the selected region's country, resolved once at
 * construction, and carries the nullable date for the formatting extensions. The US and Canada get
 * their own date formats, and the US, UK and Canada use 12-hour time while every other country
 * uses 24-hour.
 */
package com.vellavik.common.date

import androidx.annotation.StringRes
import com.vellavik.common.R
import com.vellavik.common.region.Region
import java.util.Date

class DateTimeFormat(val date: Date?, val region: Region.Selected) {

    @StringRes
    val dateFormatResId: Int = when (region.country) {
        Region.unitedStates().country -> R.string.date_format_american
        Region.canada().country -> R.string.date_format_canadian
        else -> R.string.date_format_default
    }

    @StringRes
    val timeFormatResId: Int = when (region.country) {
        Region.unitedStates().country -> R.string.time_format_12h
        Region.unitedKingdom().country -> R.string.time_format_12h
        Region.canada().country -> R.string.time_format_12h
        else -> R.string.time_format_24h
    }
}
