/*
 * Converts dates to and from strings in two fixed patterns, one with a zone offset, or to unix
 * milliseconds, and formats durations as localized text in composables. Formatting throws
 * DeveloperException when no formatter is obtained; parsing returns null instead.
 */
@file:JvmName("DateFormatUtilsKt")

package com.vellavik.common.util

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.utils.DeveloperException
import java.text.SimpleDateFormat
import java.util.Date

const val VELLAVIK_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
const val VELLAVIK_DATE_FORMAT_WITH_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ssZZZ"

private val dateFormat = SimpleDateFormatThreadLocal(VELLAVIK_DATE_FORMAT)
private val dateFormatWithTimeZone = SimpleDateFormatThreadLocal(VELLAVIK_DATE_FORMAT_WITH_TIME_ZONE)

fun Date.convertToString(): String {
  val format = dateFormat.get()
    ?: throw DeveloperException.DoubleBangAssertion("Could not get 'dateFormat'")
  return format.format(this)
}

fun Date.convertToStringWithTimeZone(): String {
  val format = dateFormatWithTimeZone.get()
    ?: throw DeveloperException.DoubleBangAssertion("Could not get 'dateFormatWithTimeZone'")
  return format.format(this)
}

fun convertToDateWithTimeZone(date: String?): Date? =
  try {
    // A null or unparsable string throws inside the try and ends as null, the same as a missing
    // formatter.
    dateFormatWithTimeZone.get()?.parse(date)
  } catch (exception: Throwable) {
    null
  }

fun convertToUnix(date: String?): Long? =
  try {
    // The result is epoch milliseconds from the parsed Date, not seconds.
    dateFormat.get()?.parse(date)?.time
  } catch (exception: Throwable) {
    null
  }

fun convertUnixToString(unixDate: Long): String {
  val format = dateFormat.get()
    ?: throw DeveloperException.DoubleBangAssertion("Could not get 'dateFormat'")
  return format.format(Date(unixDate))
}

@Composable
fun formatMinutes(totalMinutes: Long): String {
  // Example: 135 gives 2 hours 15 minutes, 120 gives the hours-only format, and 45 gives minutes
  // only since hours is 0.
  val minutes = totalMinutes % 60
  val hours = totalMinutes / 60
  return when {
    hours < 1 -> String.format(localizedStringResource(R.string.generic_format_minutes_long), minutes)
    minutes == 0L -> String.format(localizedStringResource(R.string.generic_format_hours), hours)
    else -> String.format(localizedStringResource(R.string.generic_format_hours_minutes), hours, minutes)
  }
}

@Composable
fun formatSeconds(timeInSeconds: Int): String =
  when {
    timeInSeconds < 60 -> {
      String.format(localizedStringResource(R.string.generic_format_seconds), timeInSeconds)
    }
    else -> formatMinutes(timeInSeconds / 60L)
  }
