/*
 * Converts among epoch seconds, ThreeTenBP ZonedDateTime values and Firebase Timestamps, measures
 * day and second differences, and formats dates and durations for display. The formatters first
 * re-express the given instant in the system default zone and format its local date-time, so their
 * output follows the device zone whatever zone the input carries.
 */
package co.ixletro.utils;

import com.google.firebase.Timestamp;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public class DateUtils {
    private DateUtils() {
    }

    public static int getDiffInDaysEpoch(long epochSeconds, ZonedDateTime zonedDateTime) {
        ZonedDateTime utcZV = ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneOffset.UTC);
        // The epoch value is read in UTC and whole days are counted, truncating toward zero, so an
        // end less than 24 hours later gives 0 and an earlier end gives a negative result.
        return (int) ChronoUnit.DAYS.between(utcZV, zonedDateTime);
    }

    public static ZonedDateTime getZonedDateTimeFromEpoch(long epochSeconds) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneOffset.systemDefault());
    }

    public static int getDiffInDaysZDT(ZonedDateTime zonedDateTime1, ZonedDateTime zonedDateTime2) {
        // Truncating both values to midnight counts calendar-date changes, so 23:59 and 00:01 the
        // next day give 1; each value uses its own local date-time, with no zone conversion.
        return (int) ChronoUnit.DAYS.between(zonedDateTime1.toLocalDateTime().truncatedTo(ChronoUnit.DAYS), zonedDateTime2.toLocalDateTime().truncatedTo(ChronoUnit.DAYS));
    }

    public static long getAgeInSeconds(ZonedDateTime createdAt) {
        ZonedDateTime createdAtZonedDateTime = getZonedDateTimeFromEpoch(createdAt.toEpochSecond());
        // Positive for past times; the difference is taken between local date-times in the system
        // zone.
        return ChronoUnit.SECONDS.between(createdAtZonedDateTime.toLocalDateTime(), ZonedDateTime.now().toLocalDateTime());
    }

    public static String formatBirthday(ZonedDateTime birthday) {
        if (birthday != null) {
            int year = birthday.getYear();
            int month = birthday.getMonthValue();
            int day = birthday.getDayOfMonth();
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1; the pattern gives the full month
            // name, unpadded day and four-digit year in the default locale.
            calendar.set(year, month - 1, day);

            return String.format("%1$tB %1$te, %1$tY", calendar);
        }
        return "";
    }

    public static String formatMinutesAndSeconds(long ms) {
        // For 125000 ms this gives 2 minutes and 125 - 120 = 5 seconds, so "2:05"; minutes are not
        // wrapped into hours, so 3600000 ms gives "60:00".
        return String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ms),
                TimeUnit.MILLISECONDS.toSeconds(ms) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))
        );
    }

    /**
     * These truncate, so 119999 ms gives 1 minute.
     */
    public static long getMinutes(long ms) {
        return TimeUnit.MILLISECONDS.toMinutes(ms);
    }

    public static long getHours(long ms) {
        return TimeUnit.MILLISECONDS.toHours(ms);
    }

    public static long getDays(long ms) {
        return TimeUnit.MILLISECONDS.toDays(ms);
    }

    public static String getFormatedTime(ZonedDateTime createdAt) {
        ZonedDateTime createdAtZonedDateTime = getZonedDateTimeFromEpoch(createdAt.toEpochSecond());
        // Twelve-hour clock with zero-padded hour and minute, followed by the AM/PM marker.
        return createdAtZonedDateTime.toLocalDateTime().format(DateTimeFormatter.ofPattern("hh:mma"));
    }

    public static String getFormatedDateFullMonthAndDay(ZonedDateTime createdAt) {
        ZonedDateTime createdAtZonedDateTime = getZonedDateTimeFromEpoch(createdAt.toEpochSecond());
        return createdAtZonedDateTime.toLocalDateTime().format(DateTimeFormatter.ofPattern("MMMM d"));
    }

    public static String getFormatedDateFullMonth(ZonedDateTime createdAt) {
        ZonedDateTime createdAtZonedDateTime = getZonedDateTimeFromEpoch(createdAt.toEpochSecond());
        return createdAtZonedDateTime.toLocalDateTime().format(DateTimeFormatter.ofPattern("MMMM d yyyy"));
    }

    public static String getFormatedDateShortMonth(ZonedDateTime createdAt) {
        ZonedDateTime createdAtZonedDateTime = getZonedDateTimeFromEpoch(createdAt.toEpochSecond());
        return createdAtZonedDateTime.toLocalDateTime().format(DateTimeFormatter.ofPattern("MMM d yyyy"));
    }

    public static ZonedDateTime timestampToZonedDateTime(Timestamp timestamp) {
        // Seconds and nanoseconds are both kept, so sub-second precision survives; the result is
        // in the system zone.
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanoseconds()), ZoneId.systemDefault());
    }

    public static Timestamp zonedDateTimeToTimestamp(ZonedDateTime zonedDateTime) {
        // Only the instant is kept; the zone of the input is dropped.
        return new Timestamp(zonedDateTime.toEpochSecond(), zonedDateTime.getNano());
    }
}
