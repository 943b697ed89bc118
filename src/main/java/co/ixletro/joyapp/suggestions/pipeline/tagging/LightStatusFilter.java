/*
 * Implements TagFilter with an extractTags that leaves the segment and tag info unchanged.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.suggestions.model.Segment;

public class LightStatusFilter implements TagFilter {
    @Override
    public void extractTags(Segment segment, SegmentTagInfo segmentTagInfo) {
    }
}
