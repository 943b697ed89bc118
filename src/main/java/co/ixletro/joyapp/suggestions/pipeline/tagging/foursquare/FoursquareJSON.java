/*
 * Top-level body that the service calls decode into; it keeps the nested response and skips other
 * keys.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareJSON {

    FoursquareResponse response;

    public FoursquareResponse getResponse() {
        return response;
    }


}
