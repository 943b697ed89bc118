/*
 * Tags a segment with one time-of-day period by mapping each photo's capture hour to a period and
 * requiring all photos to agree. Differing periods within the morning, afternoon or evening family
 * merge into that family's general value. Any other disagreement logs and returns without tagging.
 * The result is written into the SegmentTagInfo the caller passes in.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.Segment;
import co.ixletro.joyapp.suggestions.model.TimeOfDayTag;

/**
 * Class for filtering segments with a time of day tag
 */
public class TimeOfDayFilter implements TagFilter {
    /**
     * Log tag for the debug message written when photos span periods that cannot merge.
     */
    private static final String TAG = "TimeOfDayFilter";

    /**
     * Tag a segment with a time of the day.
     */
    @Override
    public void extractTags(Segment segment, SegmentTagInfo info) {
        // Running period for the segment: null until a photo with a mapped hour is seen, and still
        // null at the end if there are no photos.
        TimeOfDayTag.TimeOfDay timeOfDay = null;
        for (Photo photo : segment.getPhotos()) {
            int hour = photo.getDateTaken().getHour();

            TimeOfDayTag.TimeOfDay photoTimeOfDay;
            // Night covers both 0 to 4 and 21 to 23, 12 alone is Afternoon, and any hour outside 0
            // to 23 maps to null.
            switch (hour) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.Night;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.EarlyMorning;
                    break;
                case 9:
                case 10:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.Morning;
                    break;
                case 11:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.LaterMorning;
                    break;
                case 12:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.Afternoon;
                    break;
                case 13:
                case 14:
                case 15:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.EarlyAfternoon;
                    break;
                case 16:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.LateAfternoon;
                    break;
                case 17:
                case 18:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.EarlyEvening;
                    break;
                case 19:
                case 20:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.Evening;
                    break;
                case 21:
                case 22:
                case 23:
                    photoTimeOfDay = TimeOfDayTag.TimeOfDay.Night;
                    break;
                default:
                    photoTimeOfDay = null;
            }
            // The first mapped photo fixes the period, and each later photo must match it or merge
            // into its family.
            if (timeOfDay == null) {
                timeOfDay = photoTimeOfDay;
            } else if (timeOfDay != photoTimeOfDay) {
                // Photos at 12:00 then 14:30 give Afternoon then EarlyAfternoon, which collapse to
                // Afternoon, while 14:30 then 19:00 ends tagging.
                if (timeOfDay == TimeOfDayTag.TimeOfDay.EarlyAfternoon || timeOfDay == TimeOfDayTag.TimeOfDay.LateAfternoon || timeOfDay == TimeOfDayTag.TimeOfDay.Afternoon) {
                    if (photoTimeOfDay == TimeOfDayTag.TimeOfDay.EarlyAfternoon || photoTimeOfDay == TimeOfDayTag.TimeOfDay.LateAfternoon || photoTimeOfDay == TimeOfDayTag.TimeOfDay.Afternoon) {
                        timeOfDay = TimeOfDayTag.TimeOfDay.Afternoon;
                    } else {
                        // Returning here leaves info.mTimeOfDayTag as it was, so this filter adds
                        // no tag.
                        Log.d(TAG, "Segment cannot be tagged within a specific time of day.");
                        return;
                    }
                } else if (timeOfDay == TimeOfDayTag.TimeOfDay.EarlyMorning || timeOfDay == TimeOfDayTag.TimeOfDay.LaterMorning || timeOfDay == TimeOfDayTag.TimeOfDay.Morning) {
                    // Photos at 9:00 then 11:30 give Morning then LaterMorning, which merge to
                    // Morning.
                    if (photoTimeOfDay == TimeOfDayTag.TimeOfDay.EarlyMorning || photoTimeOfDay == TimeOfDayTag.TimeOfDay.LaterMorning || photoTimeOfDay == TimeOfDayTag.TimeOfDay.Morning) {
                        timeOfDay = TimeOfDayTag.TimeOfDay.Morning;
                    } else {
                        Log.d(TAG, "Segment cannot be tagged within a specific time of day.");
                        return;
                    }
                } else if (timeOfDay == TimeOfDayTag.TimeOfDay.EarlyEvening || timeOfDay == TimeOfDayTag.TimeOfDay.Evening) {
                    if (photoTimeOfDay == TimeOfDayTag.TimeOfDay.EarlyEvening || photoTimeOfDay == TimeOfDayTag.TimeOfDay.Evening) {
                        timeOfDay = TimeOfDayTag.TimeOfDay.Evening;
                    } else {
                        Log.d(TAG, "Segment cannot be tagged within a specific time of day.");
                        return;
                    }
                } else {
                    // A running period outside the three families, such as Night, cannot merge
                    // with anything different.
                    Log.d(TAG, "Segment cannot be tagged within a specific time of day.");
                    return;
                }
            }
        }
        // Reached only when every photo agreed or merged; with no photos the tag wraps null.
        info.mTimeOfDayTag = new TimeOfDayTag(timeOfDay);
    }
}
