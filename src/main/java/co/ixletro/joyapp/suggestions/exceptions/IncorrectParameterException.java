/*
 * Checked exception carrying a message for a parameter judged incorrect.
 */
package co.ixletro.joyapp.suggestions.exceptions;

public class IncorrectParameterException extends Exception {
    public IncorrectParameterException(String message) {
        super(message);
    }
}
