package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.suggestions.model.Segment;

/**
 * Assign tags for the image based on a heuristics.
 */
public interface TagFilter {

    /**
     * Adds the tags extracted from the segment to segmentTagInfo.
     */
    void extractTags(Segment segment, SegmentTagInfo segmentTagInfo);
}
