/*
 * Adds at most one event tag from the segment's end-of-day timestamp, read as epoch seconds in
 * UTC: "New Year" on the last day of its year, otherwise "Weekend" on a Saturday or Sunday.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.suggestions.model.EventTag;
import co.ixletro.joyapp.suggestions.model.Segment;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.TemporalAdjusters;

public class EventTagFilter implements TagFilter {
    @Override
    public void extractTags(Segment segment, SegmentTagInfo segmentTagInfo) {
        ZonedDateTime segmentTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(segment.getEndOfDayTimestamp()), ZoneOffset.UTC);
        ZonedDateTime endOfYear = segmentTime.with(TemporalAdjusters.lastDayOfYear());

        // Comparing against the last day's day-of-year matches 31 December in both leap years
        // (366) and common years (365).
        if (segmentTime.getDayOfYear() == endOfYear.getDayOfYear()) {
            segmentTagInfo.mEventTags.add(new EventTag("New Year"));
        } else if (segmentTime.getDayOfWeek() == DayOfWeek.SATURDAY || segmentTime.getDayOfWeek() == DayOfWeek.SUNDAY) {
            segmentTagInfo.mEventTags.add(new EventTag("Weekend"));
        }

    }
}
