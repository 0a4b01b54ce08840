package com.vellavik.apps.consumables.utils;

import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.WeekFields;

public class DateHelper {

    /**
     * Compares two timestamps.
     * @return the result of comparison:
     *          a positive value if the timestamp1 is after timestamp2,
     *          0 if the timestamps are the same,
     *          a negative value if the timestamp2 is after timestamp1.
     * @throws DateTimeParseException  if text cannot be parsed
     */
    public static int compareTimeStamps(String timestamp1, String timestamp2) throws DateTimeParseException {
        // Both strings must carry a zone or offset, for example an ISO instant such as the one
        // from getCurrentTimeAsISOTimeStamp. Comparison is by instant first, then by local time
        // and zone.
        ZonedDateTime zonedDateTime1 = ZonedDateTime.parse(timestamp1);
        ZonedDateTime zonedDateTime2 = ZonedDateTime.parse(timestamp2);
        return zonedDateTime1.compareTo(zonedDateTime2);
    }

    public static String getCurrentDate() {
        // Formats today's date in the default zone using the default locale's medium style, so the
        // text depends on device settings.
        return LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }

    public static String getCurrentTimeAsISOTimeStamp() {
        // UTC instant in ISO form with a Z suffix, which ZonedDateTime.parse accepts.
        return Instant.now().toString();
    }

    public static String getCurrentTimeAsOffsetTimeStamp() {
        // Local time with its offset in ISO form, which compareTimeStamps and
        // getWeeksSinceTimeStamp also accept.
        return OffsetDateTime.now().toString();
    }

    /**
     * Calculates how many weeks have passed since provided timestamp
     * @return number of weeks
     * @throws DateTimeParseException if text cannot be parsed
     */
    public static long getWeeksSinceTimeStamp(String timestamp) throws DateTimeParseException {
        ZonedDateTime zonedDateTime = ZonedDateTime.parse(timestamp);
        // Uses the date in the timestamp's own zone, while the current date comes from the device
        // zone. Near midnight the two can fall on different days.
        LocalDate timestampDate = zonedDateTime.toLocalDate();
        LocalDate currentDate = LocalDate.now();

        // Weeks start on the first day of week of the default locale
        WeekFields weekFields = WeekFields.of(Locale.getDefault());
        TemporalField dayOfWeek = weekFields.dayOfWeek();
        // Set dates to the first day of their respective weeks
        LocalDate thisWeek = currentDate.with(dayOfWeek, 1);
        LocalDate timestampWeek = timestampDate.with(dayOfWeek, 1);
        // The result is negative for timestamps in a future week.
        return ChronoUnit.WEEKS.between(timestampWeek, thisWeek);
    }
}
