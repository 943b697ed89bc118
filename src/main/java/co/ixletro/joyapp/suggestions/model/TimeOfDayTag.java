/*
 * Wraps one TimeOfDay value, set at construction and read through getTimeOfDay.
 */
package co.ixletro.joyapp.suggestions.model;

public class TimeOfDayTag {
    TimeOfDay mTimeOfDay;

    public TimeOfDayTag(TimeOfDay timeOfDay) {
        mTimeOfDay = timeOfDay;
    }

    public enum TimeOfDay {
        EarlyMorning,
        LaterMorning,
        Morning,
        EarlyAfternoon,
        LateAfternoon,
        Afternoon,
        EarlyEvening,
        LateEvening,
        Evening,
        Night
    }

    public TimeOfDay getTimeOfDay() {
        return mTimeOfDay;
    }

}
