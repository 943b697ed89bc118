/*
 * Schedules wake-up alarms that start SimplifiedSuggestionsService with one of several action
 * strings at 21:00 on a chosen weekday, and cancels them. Each schedule method asks
 * SchedulingUtils for the next slot on its weekday, builds the matching PendingIntent and passes
 * both to registerAlarmForProcessing, which sets a one-shot RTC_WAKEUP alarm. The PendingIntent
 * factories differ only in the action, and PendingIntent equality compares action and component
 * but not extras. A later call to the same factory therefore yields an intent equal to the
 * registered one, and clearAllScheduledProcessing relies on that to cancel the alarm. The alarms
 * are one-shot, so each run must be scheduled again for processing to repeat.
 */
package co.ixletro.joyapp.suggestions.schedulers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService;
import co.ixletro.joyapp.suggestions.utils.SchedulingUtils;

import java.util.Calendar;

/**
 * Class is responsible for starting the processing at the correct time in the week.
 */
public class WeeklySchedulerService {

    private static final String TAG = "WeeklySchedulerService";
    /**
     * The processing slot is 21:00 in the default time zone, because Calendar.getInstance()
     * supplies the starting point; both constants feed every computeNextProcessingDate call here.
     */
    private static final int PROCESSING_HOUR = 21;  // 9pm
    private static final int PROCESSING_MINUTES = 0;

    /**
     * Only static members exist, so the class is never instantiated.
     */
    private WeeklySchedulerService() {
    }

    /**
     * Cancels the working-days, weekend-days and weekly alarms by rebuilding PendingIntents equal
     * to the registered ones, which is what AlarmManager.cancel matches on; cancelling an alarm
     * that was never set does nothing.
     */
    public static void clearAllScheduledProcessing(Context context) {
        clearProcessingAlarm(context, getHomeWorkingDaysProcessingIntent(context));
        clearProcessingAlarm(context, getHomeWeekendDaysProcessingIntent(context));
        clearProcessingAlarm(context, getWeeklyProcessingIntent(context));
    }

    public static void scheduleWorkingDaysHomeTakenPhotoProcessing(Context context) {
        // Targets Friday at PROCESSING_HOUR:PROCESSING_MINUTES relative to the current moment; the
        // rule for picking the next occurrence lives in SchedulingUtils.
        Calendar time = SchedulingUtils.computeNextProcessingDate(
            Calendar.getInstance(),
            Calendar.FRIDAY,
            PROCESSING_HOUR,
            PROCESSING_MINUTES
        );
        PendingIntent intent = getHomeWorkingDaysProcessingIntent(context);
        // Setting an alarm with an equal PendingIntent replaces any alarm already pending for this
        // action, so repeated calls leave a single alarm.
        registerAlarmForProcessing(context, time.getTimeInMillis(), intent);

        Log.d(TAG, "Scheduled next processing for WORKING days HOME photos for " + SchedulingUtils.calendarToString(time));
    }

    public static void scheduleWeekendDaysHomeTakenPhotoProcessing(Context context) {
        // Weekend-days processing is set for Monday evening, the day after the weekend it covers.
        Calendar time = SchedulingUtils.computeNextProcessingDate(
            Calendar.getInstance(),
            Calendar.MONDAY,
            PROCESSING_HOUR,
            PROCESSING_MINUTES
        );
        PendingIntent intent = getHomeWeekendDaysProcessingIntent(context);
        registerAlarmForProcessing(context, time.getTimeInMillis(), intent);

        Log.d(TAG, "Scheduled next processing for WEEKEND days HOME photos for " + SchedulingUtils.calendarToString(time));
    }

    public static void scheduleGeofenceTriggeredPhotoProcessing(Context context) {
        Calendar time = SchedulingUtils.computeNextProcessingDate(
            Calendar.getInstance(),
            Calendar.MONDAY,
            PROCESSING_HOUR,
            PROCESSING_MINUTES
        );

        Log.d(TAG, "Scheduled next processing for WEEKEND days HOME photos for " + SchedulingUtils.calendarToString(time));
    }

    public static void scheduleWeeklyAllPhotosProcessing(Context context) {
        // Weekly all-photos processing shares the Monday 21:00 slot with the weekend-days run but
        // uses its own action, so the two alarms coexist.
        Calendar time = SchedulingUtils.computeNextProcessingDate(
            Calendar.getInstance(),
            Calendar.MONDAY,
            PROCESSING_HOUR,
            PROCESSING_MINUTES
        );
        PendingIntent intent = getWeeklyProcessingIntent(context);
        registerAlarmForProcessing(context, time.getTimeInMillis(), intent);

        Log.d(TAG, "Scheduled next processing for WEEKLY photos for " + SchedulingUtils.calendarToString(time));
    }

    public static PendingIntent getHomeWorkingDaysProcessingIntent(Context context) {
        // The action string is what keeps this PendingIntent distinct from the other three, since
        // all of them use request code 0 and no flags.
        Intent mStartServiceIntent = new Intent(context, SimplifiedSuggestionsService.class);
        mStartServiceIntent.setAction("ACTION_START_HOME_WORKING_DAYS_PROCESSING");
        // From API 26 (O) the alarm starts the service as a foreground service, because background
        // service starts are restricted there; older releases use a plain service start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, mStartServiceIntent, 0);
        }
        else {
            return PendingIntent.getService(context, 0, mStartServiceIntent, 0);
        }
    }

    public static PendingIntent getHomeWeekendDaysProcessingIntent(Context context) {
        Intent mStartServiceIntent = new Intent(context, SimplifiedSuggestionsService.class);
        mStartServiceIntent.setAction("ACTION_START_HOME_WEEKEND_DAYS_PROCESSING");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, mStartServiceIntent, 0);
        }
        else {
            return PendingIntent.getService(context, 0, mStartServiceIntent, 0);
        }
    }

    public static PendingIntent getWeeklyProcessingIntent(Context context) {
        Intent mStartServiceIntent = new Intent(context, SimplifiedSuggestionsService.class);
        mStartServiceIntent.setAction("ACTION_START_WEEKLY_ALL_DAYS_PROCESSING");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, mStartServiceIntent, 0);
        }
        else {
            return PendingIntent.getService(context, 0, mStartServiceIntent, 0);
        }
    }

    public static PendingIntent getRoamingProcessingIntent(Context context) {
        Intent mStartServiceIntent = new Intent(context, SimplifiedSuggestionsService.class);
        mStartServiceIntent.setAction("ACTION_START_GEOFENCED_PROCESSING");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, mStartServiceIntent, 0);
        }
        else {
            return PendingIntent.getService(context, 0, mStartServiceIntent, 0);
        }
    }

    /**
     * Sets a one-shot alarm at an absolute wall-clock time in milliseconds; RTC_WAKEUP wakes the
     * device if it is asleep, and neither branch guarantees exact delivery.
     */
    private static void registerAlarmForProcessing(Context context, long targetTimeInMillis, PendingIntent tTakenProcessingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The delay is truncated to whole seconds and is negative when the target is already past,
        // in which case AlarmManager fires the alarm right away.
        Log.d(TAG, "Will use AlarmManager to schedule processing job in " + ((targetTimeInMillis - System.currentTimeMillis()) / 1000) + " seconds");

        // API 23 (M) introduced Doze; setAndAllowWhileIdle lets the alarm fire while the device is
        // idle, subject to platform rate limits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // doesn't require being in a whitelist to be triggered
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetTimeInMillis, tTakenProcessingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, targetTimeInMillis, tTakenProcessingIntent);
        }
    }

    private static void clearProcessingAlarm(Context context, PendingIntent intent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(intent);
    }
}
