package co.ixletro.services.upload;

import android.util.Log;

import co.ixletro.model.Upload;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * The wait after an attempt grows linearly as (retryCount + 1) × interval. For example, an
 * interval of 60000 gives 60 s, 120 s and 180 s for retry counts 0, 1 and 2.
 */
public class RecurrentRetrySchedulerPolicy implements MediaUploadRetrySchedulePolicy {
    private static final String TAG = RecurrentRetrySchedulerPolicy.class.getSimpleName();
    long mInterval;

    public RecurrentRetrySchedulerPolicy(long interval) {
        mInterval = interval;
    }


    @Override
    public boolean canRetryNow(Upload upload) {
        // Never retried and no updated time, so the first attempt may go now
        if (upload.getRetryCount() == 0 && upload.getUpdated_at() == null) {
            return true;
        }

        // Elapsed millis from the upload's last update until now.
        long diff =  ChronoUnit.MILLIS.between(upload.getUpdated_at(), ZonedDateTime.now());

        long threshold = getDelayMillis(upload.getRetryCount());
        Log.d(TAG, "Millis from last attempt : " + diff + " threshold is " + threshold);
        // Strictly greater, so reaching the threshold exactly still waits.
        return diff > threshold;
    }

    /**
     *
     * @param retryCount
     * @return delay in millis after the last attempt before the next retry
     */
    public long getDelayMillis(int retryCount) {
        // delay grows linearly with each retry
        return (retryCount + 1) * mInterval;
    }

    @Override
    public long millisTillNextRetry(Upload upload, long now) {
        // If never retried and no updated time then return 0
        if (upload.getRetryCount() == 0 && upload.getUpdated_at() == null) {
            return 0;
        }

        // Example: updated at epoch ms 1000 with retryCount 1 and interval 500 gives a next retry
        // at 2000. A call with now 1800 returns 200.
        long nextRetryTime = upload.getUpdated_at().toInstant().toEpochMilli() + getDelayMillis(upload.getRetryCount());
        long diff = nextRetryTime - now;
        // An overdue retry clamps to 0 rather than a negative wait.
        if (diff > 0)  return diff;
        else return 0;
    }
}
