/*
 * Holds the confident flag and the venue list from a Foursquare response body. Unknown keys are
 * ignored. The constructor starts venues as an empty list, so a reply lacking a venues key yields
 * an empty list rather than null.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareResponse {

    @JsonProperty("confident")
    boolean confident;

    @JsonProperty("venues")
    List<FoursquareVenue> venues;


    public FoursquareResponse() {
        venues = new ArrayList<>();
    }

    public List<FoursquareVenue> getVenues() {
        return venues;
    }

    public boolean isConfident() {
        return confident;
    }
}
