/*
 * Fixed limits for the upload pipeline: pool and buffer sizes, the retry ceiling and the base
 * backoff delay.
 */
package co.ixletro.services.upload;

public class MediaUploadConfig {

    public static final int POOL_SIZE = 2;

    /**
     * 16 * 1024 = 16384 bytes per buffer.
     */
    public static final int MAX_BUFFERCAPACITY = 16 * 1024;

    public static final int MAX_BUFFERS_IN_POOL = 2;

    public static final int MAX_UPLOAD_RETRY_COUNT = 5;

    public static final int BACKOFF_BASE_TIME_MILLIS = 2000;
}
