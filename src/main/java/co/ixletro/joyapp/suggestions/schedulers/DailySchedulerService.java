/*
 * Schedules a single wake-up alarm that fires the home-detection processing broadcast at a time
 * SchedulingUtils derives from the current time and 20:00. The PendingIntent comes from
 * HomeDetectionProcessingReceiver. Nothing here repeats the alarm, so each later run has to be
 * scheduled by another call to scheduleHomeDetectionProcessing.
 */
package co.ixletro.joyapp.suggestions.schedulers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.location.HomeDetectionProcessingReceiver;
import co.ixletro.joyapp.suggestions.utils.SchedulingUtils;

import java.util.Calendar;

public class DailySchedulerService {
    private static final String TAG = "DailySchedulerService";

    private static final int PROCESSING_HOUR = 20; // 8 PM
    private static final int PROCESSING_MINUTES = 0;

    public static void scheduleHomeDetectionProcessing(Context context) {
        // compute next run time
        Calendar nextCalendar = SchedulingUtils
                .computeNextDayProcessingDate(Calendar.getInstance(),
                        PROCESSING_HOUR,
                        PROCESSING_MINUTES);

        // prepare intent to be run later
        PendingIntent pendingIntent = HomeDetectionProcessingReceiver.buildProcessingIntent(context);

        // schedule next alarm
        registerAlarmForProcessing(context, nextCalendar.getTimeInMillis(), pendingIntent);
    }

    private static void registerAlarmForProcessing(Context context, long startTimeInMillis, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The delay is logged in whole seconds by integer division; for example, 90500 ms ahead is
        // logged as 90.
        Log.d(TAG, "Will use AlarmManager to schedule processing job in " +
                (startTimeInMillis - System.currentTimeMillis()) / 1000 + " seconds");
        // From API 23 on, setAndAllowWhileIdle lets the alarm fire even while the device is in
        // Doze idle, where a plain set alarm can be held back. RTC_WAKEUP reads the time as
        // wall-clock milliseconds and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTimeInMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTimeInMillis, pendingIntent);
        }
    }

}
