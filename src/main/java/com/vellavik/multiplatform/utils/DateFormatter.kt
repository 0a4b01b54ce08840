package com.vellavik.multiplatform.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Utility for formatting dates and times.
 *
 * @constructor Creates a static object for date formatting.
 */
object DateFormatter {

    /** SimpleDateFormat that includes time zone. */
    private val dateFormatWithTimeZone = SimpleDateFormat(DateConstants.FORMAT_WITH_TIME_ZONE, Locale.US)

    /** SimpleDateFormat that does not include time zone. */
    private val dateFormatWithoutTimeZone = SimpleDateFormat(DateConstants.FORMAT_WITHOUT_TIME_ZONE, Locale.US)

    /**
     * Formats the date time with date and time.
     *
     * @param timeMs The time in milliseconds.
     * @param includeTimeZone Whether to include the time zone.
     *
     * @return The formatted date and time as a String.
     */
    @Synchronized
    fun formatFullDate(timeMs: Long, includeTimeZone: Boolean): String {
        // Both formatters are shared instances, and SimpleDateFormat is not thread-safe, so
        // access to them is synchronized.
        return try {
            if (includeTimeZone) {
                dateFormatWithTimeZone.format(Date(timeMs))
            } else {
                dateFormatWithoutTimeZone.format(Date(timeMs))
            }
        } catch (throwable: Throwable) {
            // Returns non-timezone format if exception
            dateFormatWithoutTimeZone.format(Date(timeMs))
        }
    }

    /**
     * Parses the date from the given date string.
     *
     * @param dateString A date string in either yyyy-MM-dd'T'HH:mm:ssZZZ or
     * yyyy-MM-dd'T'HH:mm:ss format.
     *
     * @return The date in epoch milliseconds.
     */
    @Synchronized
    fun parse(dateString: String): Long {
        // Tries the time zone pattern first; if parsing throws, it retries without a time zone,
        // and that second failure propagates to the caller.
        return try {
            // Falls back to 0 epoch milliseconds when parse returns null.
            dateFormatWithTimeZone.parse(dateString)?.time ?: 0
        } catch (throwable: Throwable) {
            dateFormatWithoutTimeZone.parse(dateString)?.time ?: 0
        }
    }
}
