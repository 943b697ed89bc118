/*
 * Checked exception type with no state of its own; each of its five constructors passes its
 * message, cause and suppression or stack-trace flags straight to Exception.
 */
package co.ixletro.photopicker.bulk;

public class ProviderAuthException extends Exception {

    public ProviderAuthException() {
    }

    public ProviderAuthException(String message) {
        super(message);
    }

    public ProviderAuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProviderAuthException(Throwable cause) {
        super(cause);
    }

    public ProviderAuthException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
