/*
 * Checked exception for a failed media-creation step. The three-argument constructor also records
 * how many items succeeded before the failure.
 */
package co.ixletro.services.album_creation.exception;

public class MediaCreateException extends Exception {

    /**
     * Stays 0 when either shorter constructor is used.
     */
    int mSuccessfullCount;

    public MediaCreateException(String message) {
        super(message);
    }

    public MediaCreateException(String message, Throwable cause) {
        super(message, cause);
    }

    public MediaCreateException(String message, Throwable cause, int successfullCount) {
        super(message, cause);
        mSuccessfullCount = successfullCount;
    }

    public int getSuccessfullCount() {
        return mSuccessfullCount;
    }
}
