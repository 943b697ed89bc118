/*
 * A place at city, state or country level; RegionClusterer nulls the finer fields to widen it.
 */
package co.ixletro.joyapp.suggestions.simple;

public class Region {
    public String city;
    public String state;
    public String country;
    public String countryCode;
}
