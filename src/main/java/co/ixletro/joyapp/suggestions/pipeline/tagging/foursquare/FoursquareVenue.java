/*
 * Jackson model of one venue. Its id, name, location, categories and rating are each bound to the
 * JSON key of the same name, and unknown keys are ignored. A venue without a categories key keeps
 * categories null.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareVenue {

    @JsonProperty("id")
    String id;

    @JsonProperty("name")
    String name;

    @JsonProperty("location")
    FoursquareLocation location;

    @JsonProperty("categories")
    List<FoursquareLocationCategory> categories;

    /**
     * Primitive field, so a missing rating reads as 0.0 and cannot be told apart from a real zero.
     */
    @JsonProperty("rating")
    double rating;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRating() {
        return rating;
    }

    public FoursquareLocation getLocation() {
        return location;
    }

    public List<FoursquareLocationCategory> getCategories() {
        return categories;
    }

    /**
     * No-argument constructor that Jackson uses to create the object before it sets the annotated
     * fields.
     */
    public FoursquareVenue() {

    }
}
