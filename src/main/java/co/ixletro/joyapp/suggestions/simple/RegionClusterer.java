/*
 * Merges addresses into a short list of regions and widens the level of detail as places differ.
 * The first address sets a region with every field filled. An address in a new city of a known
 * state widens the matching region to the state, and a new state in a known country widens it to
 * the country. An address in a new country reduces every region to country only. Results
 * accumulate across clusterRegions calls until reset, and both accessors return the live list.
 */
package co.ixletro.joyapp.suggestions.simple;

import android.location.Address;

import co.ixletro.utils.StringUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class RegionClusterer {

    List<Region> clusteredRegions = new ArrayList<>();

    public List<Region> getClusteredRegions() {
        return clusteredRegions;
    }

    public void reset() {
        clusteredRegions.clear();
    }

    public List<Region> clusterRegions(List<Address> newAddresses) {
        for (Address address : newAddresses) {
            // Only this first region gets every field, including the country code.
            if (clusteredRegions.isEmpty()) {
                Region newRegion = new Region();
                newRegion.city = address.getLocality();
                newRegion.state = address.getAdminArea();
                newRegion.country = address.getCountryName();
                newRegion.countryCode = address.getCountryCode();
                clusteredRegions.add(newRegion);
                continue;
            }

            // first check if the address is in a city we've already seen
            Optional<Region> sameCity = findSameCity(clusteredRegions, address.getLocality(), address.getAdminArea(), address.getCountryName());
            // A match needs city, state and country all equal, and a match changes nothing.
            if (sameCity.isPresent()) {
                continue;
            }

            // next check if the address is in a state we've seen
            Optional<Region> sameState = findSameState(clusteredRegions, address.getAdminArea(), address.getCountryName());
            if (sameState.isPresent()) {
                sameState.get().city = null;
                continue;
            }

            // finally check if in same country
            Optional<Region> sameCountry = findSameCountry(clusteredRegions, address.getCountryName());
            if (sameCountry.isPresent()) {
                // Clearing both finer fields makes getNameForRegion fall through to the country
                // name.
                sameCountry.get().state = null;
                sameCountry.get().city = null;
                continue;
            }

            Region newRegion = new Region();
            newRegion.country = address.getCountryName();

            clusteredRegions.add(newRegion);
            // Example: Paris followed by Lyon collapses to a France region; a later Berlin address
            // adds Germany and clears any remaining city and state, leaving France and Germany.
            Stream.of(clusteredRegions).forEach(region -> {
                region.city = null;
                region.state = null;
            });
        }

        return clusteredRegions;
    }

    private Optional<Region> findSameCountry(List<Region> existingRegions, String newCountry) {
        return Stream.of(existingRegions).filter(region ->
               StringUtils.safeCompareStrings(region.country, newCountry)).findFirst();
    }

    private Optional<Region> findSameState(List<Region> existingRegions, String newState, String newCountry) {
        return Stream.of(existingRegions).filter(region ->
               StringUtils.safeCompareStrings(region.state, newState) &&
                        StringUtils.safeCompareStrings(region.country, newCountry)
        ).findFirst();
    }

    private Optional<Region> findSameCity(List<Region> existingRegions, String newCity, String newState, String newCountry) {
        return Stream.of(existingRegions).filter(region ->
                StringUtils.safeCompareStrings(region.city, newCity) &&
                        StringUtils.safeCompareStrings(region.country, newCountry) &&
                        StringUtils.safeCompareStrings(region.state, newState)
        ).findFirst();
    }
}
