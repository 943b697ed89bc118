package co.ixletro.utils;

/**
 * Utilities to validate and manipulate Strings
 *
 */
public class StringUtils {
    private StringUtils() {
    }

    /**
     * null becomes "", and anything else has leading and trailing whitespace and control
     * characters removed.
     */
    public static String sanitizeString(String input) {
        if (input == null) {
            return "";
        } else {
            return input.trim();
        }
    }

    /**
     * Returns true if 'str' is either null or has length 0.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Two nulls are equal; null never equals a non-null string.
     */
    public static boolean safeCompareStrings(String a, String b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.compareTo(b) == 0;
        }
    }

    public static boolean safeCompareStringsIgnoreCase(String a, String b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.compareToIgnoreCase(b) == 0;
        }
    }

    public static String getFirstCharacter(String input) {
        // Returns null for null, empty or whitespace-only input, and otherwise the first character
        // after trimming.
        input = sanitizeString(input);

        if (input.length() > 0) {
            return String.valueOf(input.charAt(0));
        } else {
            return null;
        }
    }

    /**
     * Upper-cases the first letter of a string and lower-cases the rest.
     */
    public static String capitalize(String s) {
        // null and "" come back unchanged. Case conversion uses the default locale.
        if (isEmpty(s)) return s;
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }


    public static String toLowerCase(String s) {
        if (isEmpty(s)) return s;
        return s.toLowerCase();
    }


    /**
     * Capitalizes the first letter of words.
     *
     * @param input The input to be capitalized.
     * @return The capitalized string.
     */
    public static String capitalizeWords(String input) {
        if (input == null) {
            return null;
        }

        // Starting as true makes a leading letter uppercase. Only whitespace resets the flag, so
        // "o'neil x-ray" becomes "O'neil X-ray". Other letters keep their case.
        boolean prevCharWasSeparator = true;
        char[] chars = input.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                if (prevCharWasSeparator) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                prevCharWasSeparator = false;
            } else {
                prevCharWasSeparator = Character.isWhitespace(chars[i]);
            }
        }

        return new String(chars);
    }

    /**
     * Return a clipped version of 'str'.
     */
    public static String ellipsize(String str, int numCharsAllowed) {
        // The result is exactly numCharsAllowed long: "abcdefgh" with 6 gives "abc...". When
        // clipping happens, numCharsAllowed must be at least 3, because substring ends at
        // numCharsAllowed - 3.
        if (str != null && str.length() > numCharsAllowed && str.length() >= 3) {
            return str.substring(0, numCharsAllowed - 3).concat("...");

        } else {
            return str;
        }
    }


}
