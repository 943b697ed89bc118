/*
 * Computes the seconds from the last photo's date taken to the first photo's date taken.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.Segment;

import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

public class DurationFilter implements TagFilter {

    @Override
    public void extractTags(Segment segment, SegmentTagInfo tagInfo) {
        List<Photo> photoList = segment.getPhotos();

        // A single photo gives zero, and an empty photo list makes get throw.
        ChronoUnit.SECONDS.between(
                photoList.get(photoList.size() - 1).getDateTaken(),
                photoList.get(0).getDateTaken());
    }
}
