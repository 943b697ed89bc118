/*
 * A label with its occurrence count, used as an entry in LocationGraph.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.location;

import java.util.List;

public class LocationNode {
    int mFrequence;
    String mLabel;
    List<LocationNode> mChildren;

    public LocationNode(String label) {
        mLabel = label;
    }

}
