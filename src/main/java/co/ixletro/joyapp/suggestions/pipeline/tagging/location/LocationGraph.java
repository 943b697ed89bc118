/*
 * Tallies how often each country, city and feature label is added and picks the most frequent
 * label at the most specific level that has any entries. Each level is a flat list with no links
 * between levels, and the mChildren field of the nodes is not used here. addNode finds an existing
 * node for each label or creates one, then increments its count. Features are filtered before
 * insertion. getBestLabel prefers features, then cities, then countries.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging.location;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationGraph {
    List<LocationNode> mCountries = new ArrayList<>();
    List<LocationNode> mCities = new ArrayList<>();
    List<LocationNode> mFeatures = new ArrayList<>();

    /**
     * Inserts a new hierarchical label of locations, but only with features which are not equal
     * with a city.
     */
    public void addNode(String country, String city, String feature) {
        // The country is looked up with no emptiness check, unlike city and feature, so an empty
        // string becomes a country node of its own.
        LocationNode countryNode = findCountryNode(country);
        if (countryNode == null) {
            countryNode = new LocationNode(country);
            mCountries.add(countryNode);
        }
        countryNode.mFrequence++;

        if (!TextUtils.isEmpty(city)) {
            LocationNode cityNode = findCityNode(city);
            if (cityNode == null) {
                cityNode = new LocationNode(city);
                mCities.add(cityNode);
            }
            cityNode.mFrequence++;
        }

        // The filter runs after the city step, so a feature equal to the city passed in the same
        // call is already a known city and is rejected.
        if (!TextUtils.isEmpty(feature) && isFeatureValueAcceptable(feature)) {
            LocationNode featureNode = findFeatureNode(feature);
            if (featureNode == null) {
                featureNode = new LocationNode(feature);
                mFeatures.add(featureNode);
            }
            featureNode.mFrequence++;
        }
    }

    private boolean isFeatureValueAcceptable(String feature) {
        // Only cities seen so far count, and the comparison ignores case; a city added later does
        // not remove a feature that was already accepted.
        if (findCityNode(feature) != null) {
            return false;
        }

        if (feature.contains("Unnamed")) {
            return false;
        }

        // accept only features with more letters than other non-whitespace characters
        int letters = 0;
        int others = 0;
        // Example: "St. Mary's" has 7 letters and 2 others ('.' and the apostrophe), so it is
        // accepted; "12-B" has 1 letter and 3 others, so it is rejected.
        for (int i = 0; i < feature.length(); i++) {
            char item = feature.charAt(i);
            if (Character.isAlphabetic(item)) {
                ++letters;
            } else if (!Character.isWhitespace(item)) {
                ++others;
            }
        }

        return letters > others;
    }

    public LocationNode findCountryNode(String label) {
        // This is a linear scan that returns the first match ignoring case, so "Paris" and "PARIS"
        // share one node, which keeps the casing of its first insert.
        return Stream.of(mCountries)
                .filter(element -> label.equalsIgnoreCase(element.mLabel))
                .findFirst()
                .orElse(null);
    }

    public LocationNode findCityNode(String label) {
        return Stream.of(mCities)
                .filter(element -> label.equalsIgnoreCase(element.mLabel))
                .findFirst()
                .orElse(null);
    }

    public LocationNode findFeatureNode(String label) {
        return Stream.of(mFeatures)
                .filter(element -> label.equalsIgnoreCase(element.mLabel))
                .findFirst()
                .orElse(null);
    }

    /**
     * At least one addNode call must come first, because with all three lists empty
     * Collections.max on mCountries throws NoSuchElementException. Example: with no features and
     * cities Lyon=3 and Paris=5, the result is "Paris".
     */
    public String getBestLabel() {
        String result;

        if (!mFeatures.isEmpty()) {
            result = Collections.max(mFeatures, new Comparator<LocationNode>() {
                @Override
                public int compare(LocationNode locationNode, LocationNode other) {
                    return locationNode.mFrequence - other.mFrequence;
                }
            }).mLabel;
        } else if (!mCities.isEmpty()) {
            result = Collections.max(mCities, new Comparator<LocationNode>() {
                @Override
                public int compare(LocationNode locationNode, LocationNode other) {
                    return locationNode.mFrequence - other.mFrequence;
                }
            }).mLabel;
        } else {
            result = Collections.max(mCountries, new Comparator<LocationNode>() {
                @Override
                public int compare(LocationNode locationNode, LocationNode other) {
                    return locationNode.mFrequence - other.mFrequence;
                }
            }).mLabel;
        }

        return result;
    }
}
