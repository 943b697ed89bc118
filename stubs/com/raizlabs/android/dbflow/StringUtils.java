// Stand-in for DBFlow 4's com.raizlabs.android.dbflow.StringUtils (not served): the one helper the app calls.
package com.raizlabs.android.dbflow;

public final class StringUtils {

    private StringUtils() {
    }

    /** True when the text is null, empty or the literal "null". */
    public static boolean isNullOrEmpty(String inString) {
        return inString == null || inString.equals("") || inString.isEmpty() || inString.equals("null");
    }
}
