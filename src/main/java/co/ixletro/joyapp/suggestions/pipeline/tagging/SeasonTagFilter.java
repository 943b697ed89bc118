/*
 * Sets the segment's season tag from the month of its start timestamp, read as epoch seconds:
 * March–May Spring, June–August Summer, September–November Autumn, December–February Winter.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.suggestions.model.SeasonTag;
import co.ixletro.joyapp.suggestions.model.Segment;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class SeasonTagFilter implements TagFilter {
    @Override
    public void extractTags(Segment segment, SegmentTagInfo segmentTagInfo) {

        // The month is taken in UTC, so a photo at 22:00 on 28 February in UTC-5 is 03:00 on 1
        // March in UTC and counts as Spring.
        int value = ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(segment.getStartTimestamp()),
                ZoneOffset.UTC)
                .getMonthValue();

        // The cases cover every month from 1 to 12, so mSeasonTag is always replaced.
        switch (value) {
            case 3:
            case 4:
            case 5:
                segmentTagInfo.mSeasonTag = new SeasonTag(SeasonTag.Season.Spring);
                break;

            case 6:
            case 7:
            case 8:
                segmentTagInfo.mSeasonTag = new SeasonTag(SeasonTag.Season.Summer);
                break;
            case 9:
            case 10:
            case 11:
                segmentTagInfo.mSeasonTag = new SeasonTag(SeasonTag.Season.Autumn);
                break;

            case 12:
            case 1:
            case 2:
                segmentTagInfo.mSeasonTag = new SeasonTag(SeasonTag.Season.Winter);
                break;
        }

    }
}
