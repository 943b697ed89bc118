package co.ixletro.joyapp.utils;

import androidx.core.util.Pair;

public class VersionsUtils {

    /**
     * Compare two version strings numerically per dot-separated variable, returning if the first
     * string is greater (+1), equal (0), or less than (-1) than the second string, together with
     * the kind of change at the first differing element.  Any version elements
     * which are larger cause the version comparison, so "1.0.2.1" is less than "1.1"
     *
     * @param jVer1 the first version to compare
     * @param jVer2 the second version to compare
     * @return the comparison result and the type of version change
     */
    private static Pair<Integer, VersionChange> versionCompare(final String jVer1, final String jVer2) {
        // Elements are compared as strings to find the first difference, then that one pair is
        // compared numerically. A non-numeric element at that position throws
        // NumberFormatException.
        Integer ret;
        String vals1[] = jVer1.split("\\.");
        String vals2[] = jVer2.split("\\.");
        // Set i to the index of the first difference in vals1 and vals2:
        int i = 0;
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // Compare first two different values, if they exist:
        if (i < vals1.length && i < vals2.length) {
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            ret = diff;
            return new Pair<>(ret, getVersionChange(i));
        }
        // Different numbers of values; whichever has more elements is greater:
        ret = Integer.signum(vals1.length - vals2.length);
        return new Pair<>(ret, getVersionChange(i));
    }

    /**
     * Does the second version string refer to a newer version than the first
     * version string?
     * @param jVer1 the first version to compare
     * @param jVer2 the version to compare to
     * @return true if jVer1 is lower than jVer2, false otherwise
     */
    public static boolean isNewer(final String jVer1, final String jVer2) {
        // Example: isNewer("1.2.9", "1.3") is true; equal strings give false.
        return (versionCompare(jVer1, jVer2).first < 0);
    }

    /**
     * Does the second version string refer to a newer version than the first
     * version string, and is that a major or minor change?
     * @param jVer1 the first version to compare
     * @param jVer2 the version to compare to
     * @return true if jVer1 is lower than jVer2 and the major or minor
     * number has changed, false otherwise
     */
    public static boolean isUpdateRequired(final String jVer1, final String jVer2) {
        // Examples: "1.2.3" to "1.2.4" is PATCH, so false; "1.2.3" to "1.3.0" is MINOR, so true;
        // "1" to "1.1" differs at index 1, MINOR, so true.
        final Pair<Integer, VersionChange> comparison = versionCompare(jVer1, jVer2);
        return (comparison.first < 0)
                && ((comparison.second == VersionChange.MAJOR)
                || comparison.second == VersionChange.MINOR);
    }

    /**
     * Describe the type of update between two version strings
     * @param element the index of the element which changed between versions
     * @return MAJOR if index is 0, MINOR if index is 1, PATCH if index is 2,
     * and OTHER otherwise
     */
    private static VersionChange getVersionChange(int element) {
        // Any index above 2, including equal versions with more than two elements, maps to OTHER.
        switch(element) {
            case 0:
                return VersionChange.MAJOR;
            case 1:
                return VersionChange.MINOR;
            case 2:
                return VersionChange.PATCH;
        }
        return VersionChange.OTHER;
    }

    /** Possible types of version changes */
    public enum VersionChange {
        MAJOR, MINOR, PATCH, OTHER
    }
}
