/*
 * Has two constructors: one keeps only a message, the other wraps a cause. getCause() is null for
 * the first, and the message comes from the cause for the second.
 */
package co.ixletro.photopicker.bulk;

/**
 * Checked exception for a media provider that failed to list or fetch media, with the
 * provider's message or the cause.
 */
public class ProviderException extends Exception {

    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(Throwable cause) {
        super(cause);
    }
}
