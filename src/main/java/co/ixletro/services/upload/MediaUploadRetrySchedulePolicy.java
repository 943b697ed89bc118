/*
 * Contract for retry timing: whether an Upload may retry now, and how many milliseconds remain
 * until it may, given the current time.
 */
package co.ixletro.services.upload;

import co.ixletro.model.Upload;

public interface MediaUploadRetrySchedulePolicy {

    boolean canRetryNow(Upload upload);

    long millisTillNextRetry(Upload upload, long currentTime);
}
