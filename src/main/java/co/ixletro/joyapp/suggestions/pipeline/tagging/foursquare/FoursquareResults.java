/*
 * Holds one FoursquareVenue; any JSON properties Jackson does not recognise are ignored when this
 * type is read.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Class for Foursquare Results
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareResults {
    FoursquareVenue venue;
}
