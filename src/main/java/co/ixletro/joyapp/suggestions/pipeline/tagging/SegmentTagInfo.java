/*
 * Collects the tags that TagFilter implementations produce for one segment. The season and
 * time-of-day tags stay null until set, while the event, location and content lists start empty
 * and are appended to. Filters in this package write the package-private fields directly, and each
 * getter returns the field itself, so callers see later changes.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.suggestions.model.ContentTag;
import co.ixletro.joyapp.suggestions.model.EventTag;
import co.ixletro.joyapp.suggestions.model.LocationTag;
import co.ixletro.joyapp.suggestions.model.SeasonTag;
import co.ixletro.joyapp.suggestions.model.TimeOfDayTag;

import java.util.ArrayList;
import java.util.List;

/**
  The information gathered from various filters of segment Tagging for identifying the photo.
 */
public class SegmentTagInfo {

    SeasonTag mSeasonTag;
    TimeOfDayTag mTimeOfDayTag;
    List<EventTag> mEventTags = new ArrayList<>();
    List<LocationTag> mLocationTags = new ArrayList<>();
    List<ContentTag> mContentTags = new ArrayList<>();

    public List<EventTag> getEventTags() {
        return mEventTags;
    }

    public List<LocationTag> getLocationTags() {
        return mLocationTags;
    }

    public TimeOfDayTag getTimeOfDayTag() {
        return mTimeOfDayTag;
    }

    public SeasonTag getSeasonTag() {
        return mSeasonTag;
    }

    public List<ContentTag> getContentTags() {
        return mContentTags;
    }
}
