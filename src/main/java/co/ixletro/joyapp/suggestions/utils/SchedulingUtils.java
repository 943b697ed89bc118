/*
 * Groups calendar arithmetic for scheduling and for choosing photo time ranges, plus the builder
 * for the suggestion notification. Each helper that takes a Calendar and returns a changed date
 * copies it first, so the input is left untouched. The week-based helpers set DAY_OF_WEEK, which
 * moves within the calendar's own week. The first day of that week comes from the default locale,
 * so which Saturday, Sunday or Monday is reached depends on it. makeStatusNotification registers
 * the CHANNEL_ID channel before posting under NOTIFICATION_ID.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.ixletro.joyapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class SchedulingUtils {
  public static final int EXPECTED_NOTIFICATION_HOUR_FOR_SUGGESTIONS = 18;  // 6 PM
  public static final int EXPECTED_NOTIFICATION_MINUTES_FOR_SUGGESTIONS = 0;

  /**
   * A fixed id means each new suggestion notification replaces the one still shown instead of
   * stacking beside it.
   */
  public static final int NOTIFICATION_ID = 5453;

  /**
   * Used both to create the channel and to build the notification. The two must match for the
   * notification to land in this channel on API level O and up.
   */
  public static final String CHANNEL_ID = "JOY_NOTIFICATION";
  public static String VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION = "Joy Instant Album";
  public static final CharSequence VERBOSE_NOTIFICATION_CHANNEL_NAME =
      "Joy Instant Album";
  public static final CharSequence NOTIFICATION_TITLE = "New album suggestion from Joy";

  /**
   * Shared by calendarToString. Output follows the device's default time zone.
   */
  static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.ssZ");

  // Always one hour, whatever the mode
  public static long computeDelayFromNowToProcessingTime(final boolean debugModeEnabled) {
    Calendar.getInstance();
    return 60L * 60L;
  }

  /**
   * Returns today's date at the given hour and minute with seconds zeroed. Milliseconds keep the
   * value from when the Calendar was created, and a time already past today is not moved to
   * tomorrow.
   */
  public static Calendar formatAsCalendar(final int hour, final int minute) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    return calendar;
  }

  public static long computeDelayFromNowToNotificationTime() {
    return 5;
  }

  /**
   * add rolls over month and year ends, so the last day of a month becomes the first of the next.
   * Milliseconds carry over from the input.
   */
  public static Calendar computeNextDayProcessingDate(Calendar calendar, int hour, int minute) {
    Calendar newDate = Calendar.getInstance();
    newDate.setTimeInMillis(calendar.getTimeInMillis());
    newDate.add(Calendar.DAY_OF_MONTH, 1);
    newDate.set(Calendar.HOUR_OF_DAY, hour);
    newDate.set(Calendar.MINUTE, minute);
    newDate.set(Calendar.SECOND, 0);

    return newDate;
  }

  /**
   * nextDayOfWeek uses Calendar's constants, from Sunday = 1 through Saturday = 7.
   */
  public static Calendar computeNextProcessingDate(
      Calendar fromDate, int nextDayOfWeek, int hour, int minute) {
    Calendar newDate = Calendar.getInstance();
    newDate.setTimeInMillis(fromDate.getTimeInMillis());

    int fromDay = fromDate.get(Calendar.DAY_OF_WEEK);
    int daysDelta = 0;

    // Has the next day for processing elapsed already?
    if (fromDay < nextDayOfWeek || (fromDay == nextDayOfWeek && fromDate.get(Calendar.HOUR_OF_DAY) < hour)) {
      // For example, from Wednesday (4) to Friday (6) this gives 2 days. On the target day before
      // the hour it gives 0, the same day.
      daysDelta = nextDayOfWeek - fromDay;
    } else {
      // The next desired date should be on the next pass.
      daysDelta = 7 - fromDay + nextDayOfWeek;
    }
    newDate.add(Calendar.DAY_OF_MONTH, daysDelta);

    newDate.set(Calendar.HOUR_OF_DAY, hour);
    newDate.set(Calendar.MINUTE, minute);
    newDate.set(Calendar.SECOND, 0);

    return newDate;
  }

  /**
   * Negative when nextStart is earlier than now.
   */
  public static long computeMillisDelay(Calendar now, Calendar nextStart) {
    return nextStart.getTimeInMillis() - now.getTimeInMillis();
  }

  public static String calendarToString(Calendar calendar) {
    return format.format(calendar.getTime());
  }

  /**
   * Moving to Sunday and then back one day lands on a Saturday at 00:00. In a Sunday-first week, a
   * Wednesday maps to the Saturday four days earlier and a Sunday to the day before. A Saturday
   * maps to the Saturday a week earlier.
   */
  public static Calendar getStartOfPreviousWeekend(Calendar input) {
    Calendar startOfPreviousWeekend = Calendar.getInstance();
    startOfPreviousWeekend.setTimeInMillis(input.getTimeInMillis());
    startOfPreviousWeekend.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
    startOfPreviousWeekend.add(Calendar.DATE, -1);
    startOfPreviousWeekend.set(Calendar.HOUR_OF_DAY, 0);
    startOfPreviousWeekend.set(Calendar.MINUTE, 0);
    startOfPreviousWeekend.set(Calendar.SECOND, 0);
    startOfPreviousWeekend.set(Calendar.MILLISECOND, 0);
    return startOfPreviousWeekend;
  }

  /**
   * Monday 00:00 of the input's week is the exclusive end of the range starting at
   * getStartOfPreviousWeekend. In a Sunday-first week the pair spans exactly two days, Saturday
   * and Sunday.
   */
  public static Calendar getEndOfPreviousWeekend(Calendar input) {
    Calendar endOfPreviousWeekend= Calendar.getInstance();
    endOfPreviousWeekend.setTimeInMillis(input.getTimeInMillis());
    endOfPreviousWeekend.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    endOfPreviousWeekend.set(Calendar.HOUR_OF_DAY, 0);
    endOfPreviousWeekend.set(Calendar.MINUTE, 0);
    endOfPreviousWeekend.set(Calendar.SECOND, 0);
    endOfPreviousWeekend.set(Calendar.MILLISECOND, 0);
    return endOfPreviousWeekend;
  }

  /**
   * Monday 00:00 of the input's calendar week. Unlike the static helpers, this needs a
   * SchedulingUtils instance.
   */
  public Calendar getStartOfMondayCurrentWeek(Calendar input) {
    Calendar mondayThisWeek = Calendar.getInstance();
    mondayThisWeek.setTimeInMillis(input.getTimeInMillis());
    mondayThisWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    mondayThisWeek.set(Calendar.HOUR_OF_DAY, 0);
    mondayThisWeek.set(Calendar.MINUTE, 0);
    mondayThisWeek.set(Calendar.SECOND, 0);
    mondayThisWeek.set(Calendar.MILLISECOND, 0);
    return mondayThisWeek;
  }

  /**
   * Saturday 00:00 serves as the exclusive end of Friday. A weekday range therefore runs from
   * getStartOfMondayCurrentWeek up to, but not including, this value.
   */
  public Calendar getEndOfFridayCurrentWeek(Calendar input) {
    Calendar fridayThisWeek= Calendar.getInstance();
    fridayThisWeek.setTimeInMillis(input.getTimeInMillis());
    fridayThisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
    fridayThisWeek.set(Calendar.HOUR_OF_DAY, 0);
    fridayThisWeek.set(Calendar.MINUTE, 0);
    fridayThisWeek.set(Calendar.SECOND, 0);
    fridayThisWeek.set(Calendar.MILLISECOND, 0);
    return fridayThisWeek;
  }

  /**
   * The Sunday step minus one day lands in the previous week when weeks start on Sunday. Setting
   * Monday there gives Monday 00:00 of that previous week.
   */
  public static Calendar getStartOfPreviousWeek(Calendar input) {
    Calendar mondayLastWeek = Calendar.getInstance();
    mondayLastWeek.setTimeInMillis(input.getTimeInMillis());
    mondayLastWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
    mondayLastWeek.add(Calendar.DATE, -1);
    mondayLastWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    mondayLastWeek.set(Calendar.HOUR_OF_DAY, 0);
    mondayLastWeek.set(Calendar.MINUTE, 0);
    mondayLastWeek.set(Calendar.SECOND, 0);
    mondayLastWeek.set(Calendar.MILLISECOND, 0);
    return mondayLastWeek;
  }

  // Returns the Friday before the given Saturday or Sunday,
  // or null for any other day.
  public static Calendar getFridayForWeekendDay(Calendar today) {
    Calendar fridayTargetDay = Calendar.getInstance();
    // Time of day is kept, and only the date moves back.
    fridayTargetDay.setTimeInMillis(today.getTimeInMillis());

    int currentDay = fridayTargetDay.get(Calendar.DAY_OF_WEEK);

    // Just go back to Friday based on the relative offset
    if (currentDay == Calendar.SUNDAY) {
      fridayTargetDay.add(Calendar.DATE, -2);
      return fridayTargetDay;
    } else if (currentDay == Calendar.SATURDAY) {
      fridayTargetDay.add(Calendar.DATE, -1);
      return fridayTargetDay;
    }

    return null;
  }

  /**
   * Fixed English names, whatever the locale.
   */
  public static String getNameOfDay(Calendar calendar) {
    switch(calendar.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY:
        return "Sunday";
      case Calendar.MONDAY:
        return "Monday";
      case Calendar.TUESDAY:
        return "Tuesday";
      case Calendar.WEDNESDAY:
        return "Wednesday";
      case Calendar.THURSDAY:
        return "Thursday";
      case Calendar.FRIDAY:
        return "Friday";
      case Calendar.SATURDAY:
        return "Saturday";
      default:
        return null;
    }
  }

  /**
   * True only when the span covers at most two calendar days and both ends fall on a Saturday or
   * Sunday. For example, Saturday morning to Sunday night spans 2 and returns true. Friday evening
   * to Saturday returns false, and Sunday to the next Saturday spans 7 and returns false.
   */
  public static boolean intervalIsWeekend(final long startTime, final long endTime) {
    Calendar start = Calendar.getInstance();
    start.setTimeInMillis(startTime);

    Calendar end = Calendar.getInstance();
    end.setTimeInMillis(endTime);

    int daysBetweenStartAndEnd = getDaysSpan(startTime, endTime);
    // The largest number of days that could count as a weekend is 2.
    if (daysBetweenStartAndEnd > 2) {
      return false;
    }
    int startDay = start.get(Calendar.DAY_OF_WEEK);
    int endDay = end.get(Calendar.DAY_OF_WEEK);

    return (endDay == Calendar.SUNDAY || endDay == Calendar.SATURDAY)
        && (startDay == Calendar.SUNDAY || startDay == Calendar.SATURDAY);
  }

  /**
   * Counts the calendar days touched, ends included. Both times are cut to midnight and the end is
   * pushed one day later, so two times on the same day give 1 and Saturday to Sunday gives 2.
   */
  public static int getDaysSpan(final long startTime, final long endTime) {
    Calendar start = Calendar.getInstance();
    start.setTimeInMillis(startTime);
    // Truncate to days AT START
    start.set(Calendar.HOUR_OF_DAY, 0);
    start.set(Calendar.MINUTE, 0);
    start.set(Calendar.SECOND, 0);
    start.set(Calendar.MILLISECOND, 0);

    Calendar end = Calendar.getInstance();
    end.setTimeInMillis(endTime);
    // Truncate to days AT START
    end.set(Calendar.HOUR_OF_DAY, 0);
    end.set(Calendar.MINUTE, 0);
    end.set(Calendar.SECOND, 0);
    end.set(Calendar.MILLISECOND, 0);
    end.add(Calendar.DATE, 1);

    return (int) ChronoUnit.DAYS.between(
        Instant.ofEpochMilli(start.getTimeInMillis()),
        Instant.ofEpochMilli(end.getTimeInMillis()));
  }

  /**
   * The vibration pattern alternates wait and vibrate in milliseconds, starting with a wait. So
   * five 1000s mean: wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s. Auto-cancel removes
   * the notification once tapped, which fires pendingIntent.
   */
  public static void makeStatusNotification(
      String message,
      Context context,
      PendingIntent pendingIntent,
      Bitmap thumbnail) {
    // Make a channel if necessary
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Channels exist only from API level O. Creating one again with an existing id does not add
      // a duplicate, so doing it for every notification is allowed.
      String description = VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION;
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel channel = new NotificationChannel(CHANNEL_ID, VERBOSE_NOTIFICATION_CHANNEL_NAME, importance);
      channel.setDescription(description);
      // Add the channel
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(channel);
      }
    }

    // Create the notification
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_action_flash)
        .setContentTitle(NOTIFICATION_TITLE)
        .setContentText(message)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setOngoing(false)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setVibrate(new long[] {1000L, 1000L, 1000L, 1000L, 1000L});

    // A thumbnail switches to the big-picture style, which shows the image when the notification
    // is expanded. Without one, only the title and message text appear.
    if (thumbnail != null) {
      NotificationCompat.BigPictureStyle photoStyle = new NotificationCompat.BigPictureStyle()
          .bigPicture(thumbnail);
      builder.setStyle(photoStyle);
    }

    // Show the notification
    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
  }
}
