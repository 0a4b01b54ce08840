/*
 * Builds a last-seen string from a DateTimeFormat. The pattern fills a last-seen template with the
 * region's date and time format strings. These come from the app's LocaleResources when the
 * application context provides them, and otherwise from the context's own resources.
 * SimpleDateFormat then applies the pattern with the configuration's first locale.
 */
@file:JvmName("DateTimeFormatKt")

package com.vellavik.common.date

import android.content.Context
import com.vellavik.common.R
import com.vellavik.common.util.resource.LocaleResources
import java.text.SimpleDateFormat

fun DateTimeFormat.createLastSeenDate(context: Context): String {
    // A null date gives an empty string and skips resource lookup.
    if (date == null) {
        return ""
    }

    val pattern = getLastSeenFormatFromLocaleResources(context)
        ?: getLastSeenFormatFromContext(context)

    val formatter = SimpleDateFormat(pattern, context.resources.configuration.locales[0])
    return formatter.format(date)
}

private fun DateTimeFormat.getLastSeenFormatFromLocaleResources(context: Context): String? {
    val localeResources = (context.applicationContext as? LocaleResources.Provider)
        ?.localeResources ?: return null

    return String.format(
        localeResources.getString(R.string.last_seen_date_time_format),
        localeResources.getString(dateFormatResId),
        localeResources.getString(timeFormatResId)
    )
}

private fun DateTimeFormat.getLastSeenFormatFromContext(context: Context): String {
    return String.format(
        context.getString(R.string.last_seen_date_time_format),
        context.getString(dateFormatResId),
        context.getString(timeFormatResId)
    )
}
