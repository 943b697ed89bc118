/*
 * Sorts upload failures into retryable or not by exception type, and separately caps retries by
 * count.
 */
package co.ixletro.services.upload;

import android.util.Log;

import co.ixletro.model.Upload;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.internal.http2.StreamResetException;

public class MediaUploadRetryPolicy {

    private static final String TAG = "MediaUploadRetryPolicy";

    /**
     * The checks run from the top and the first match wins, so the IOException subclasses that
     * retry (unknown host, InterruptedIOException timeouts, SSL, connect and stream-reset errors)
     * come before the generic IOException rule that refuses. Throwables outside IOException
     * default to retry. A null throwable throws NullPointerException at the first getClass call.
     */
    public boolean shouldRetry(Upload upload, Throwable throwable) {
        boolean shouldRetry;

        if ( throwable instanceof UnknownHostException ) {
            shouldRetry = true;
        } else if ( InterruptedIOException.class.isAssignableFrom(throwable.getClass()) ) {
            shouldRetry = true;
        } else if ( SSLException.class.isAssignableFrom(throwable.getClass()) ) {
            shouldRetry = true;
        } else if ( ConnectException.class.isAssignableFrom(throwable.getClass()) ) {
            shouldRetry = true;
        } else if ( StreamResetException.class.isAssignableFrom(throwable.getClass()) ) {
            shouldRetry = true;
        } else if ( IOException.class.isAssignableFrom(throwable.getClass()) ) {
            shouldRetry = false;
        } else {
            shouldRetry = true;
        }

        // Runs after the chain, so it overrides the default retry for NullPointerException and its
        // subclasses.
        if ( NullPointerException.class.isAssignableFrom(throwable.getClass()) ) {
            shouldRetry = false;
        }

        Log.d(TAG, "Should retry after exception of type " + throwable.getClass().getSimpleName() + " is " + shouldRetry );

        return shouldRetry;
    }

    /**
     * A retry count of 4 is below the limit of 5 and allows another try; a count of 5 refuses.
     */
    public boolean shouldRetry(Upload upload) {
        return upload.getRetryCount() < MediaUploadConfig.MAX_UPLOAD_RETRY_COUNT;
    }
}
