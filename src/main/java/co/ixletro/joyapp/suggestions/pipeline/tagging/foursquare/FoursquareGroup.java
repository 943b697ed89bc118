/*
 * Collects FoursquareResults entries in a list that starts empty rather than null.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import java.util.ArrayList;
import java.util.List;

public class FoursquareGroup {

    List<FoursquareResults> results = new ArrayList<>();

    public FoursquareGroup() {
    }
}
