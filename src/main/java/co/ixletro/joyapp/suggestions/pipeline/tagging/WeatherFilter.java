package co.ixletro.joyapp.suggestions.pipeline.tagging;

import co.ixletro.joyapp.suggestions.model.Segment;

/**
 * Class for filtering segments with a weather tag
 */
public class WeatherFilter implements TagFilter {
    /**
     * Sets nothing on info, so segments get no weather tag here.
     */
    @Override
    public void extractTags(Segment segment, SegmentTagInfo info) {

    }
}
