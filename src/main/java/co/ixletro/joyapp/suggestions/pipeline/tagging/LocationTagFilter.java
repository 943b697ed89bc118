/*
 * A static helper with no instances: it compares two strings one character at a time from the
 * start and returns the part they share.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

/**
 * Geohash helpers of the location tagging.
 */
public class LocationTagFilter {

    private LocationTagFilter() {
    }

    /**
     * The prefix the two strings share: for two geohashes, the smallest cell holding both.
     */
    public static String longestCommonPrefix(String first, String second) {
        int length = Math.min(first.length(), second.length());
        int i = 0;
        // Example: "u4pruyd" and "u4pruz" match up to index 4, so i stops at 5 and "u4pru" is
        // returned; if the first characters differ, the result is empty.
        while (i < length && first.charAt(i) == second.charAt(i)) {
            i++;
        }
        return first.substring(0, i);
    }
}
