/*
 * Tags something with one of four seasons, fixed at construction and read back through getSeason.
 */
package co.ixletro.joyapp.suggestions.model;

public class SeasonTag {
    public enum Season {
        Spring,
        Summer,
        Autumn,
        Winter
    }

    Season mTagValue;

    public SeasonTag(final Season season) {
        mTagValue = season;
    }

    public Season getSeason() {
        return mTagValue;
    }
}
