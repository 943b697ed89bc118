/*
 * Jackson model of one venue category, with its id, name and primary flag bound to matching keys.
 * Unknown keys are skipped, and the empty constructor lets Jackson create the object before
 * filling its fields.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareLocationCategory {

    @JsonProperty("id")
    String id;

    @JsonProperty("name")
    String name;

    @JsonProperty("primary")
    boolean primary;

    public boolean isPrimary() {
        return primary;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FoursquareLocationCategory() {

    }
}
