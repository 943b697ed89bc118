/*
 * Checks form input with simple length rules and an email pattern.
 */
package co.ixletro.utils;

import java.util.regex.Pattern;

/**
 * A set of utility functions for validating
 * forms and other user input
 *
 */
public class ValidationUtils {
    public static final int USERNAME_MIN_LENGTH = 3;
    public static final int PASSWORD_MIN_LENGTH = 7;
    private static final Pattern EMAIL_ADDRESS
            = Pattern.compile(
            "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+\\\\-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9\\-]+)*(\\.[A-Za-z0-9]{2,})$",
            Pattern.CASE_INSENSITIVE);

    private ValidationUtils() {
    }

    public static boolean validateEmail(String email) {
        // sanitizeString turns null into "" and trims the input, so surrounding spaces pass and
        // null simply fails.
        return EMAIL_ADDRESS.matcher(StringUtils.sanitizeString(email)).matches();
    }

    public static boolean validateName(String input) {
        // Requires strictly more than USERNAME_MIN_LENGTH characters, so "abc" fails and "abcd"
        // passes.
        return !StringUtils.isEmpty(input) && input.length() > USERNAME_MIN_LENGTH;
    }

    public static boolean validateAlbumTitle(String input) {
        // TODO validate
        return !StringUtils.isEmpty(input) && input.length() > USERNAME_MIN_LENGTH;
    }

    /**
     * Accepts any input, including null.
     */
    public static boolean validateAlbumDescription(String input) {
        // TODO validate
        return true;
    }

    public static boolean validatePassword(String input) {
        // Passwords need at least PASSWORD_MIN_LENGTH characters, so exactly 7 passes.
        return input != null && input.length() >= PASSWORD_MIN_LENGTH;
    }

    public static boolean validateNonEmpty(String input) {
        return !StringUtils.isEmpty(input);
    }
}
