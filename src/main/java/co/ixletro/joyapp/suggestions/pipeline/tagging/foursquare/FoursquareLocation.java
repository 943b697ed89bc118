/*
 * A Jackson data holder for a venue position: Jackson fills the package-private lat and lng fields
 * from the JSON keys of the same names.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The position of a Foursquare venue. Extra location fields (address, city…) are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareLocation {

    /**
     * A key missing from the JSON leaves its field at the Java default of 0.0.
     */
    @JsonProperty("lat")
    double lat;

    @JsonProperty("lng")
    double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
