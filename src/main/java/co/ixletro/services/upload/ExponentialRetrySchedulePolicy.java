/*
 * Decides when a failed upload may be retried. The wait is baseTimeMillis multiplied by power
 * raised to the upload's retry count. canRetryNow compares the time since the upload's last update
 * with that wait. millisTillNextRetry returns how much of the wait remains, never less than zero.
 */
package co.ixletro.services.upload;

import android.util.Log;

import co.ixletro.model.Upload;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Retry schedule, similar to an exponential backoff calculation
 */
public class ExponentialRetrySchedulePolicy implements MediaUploadRetrySchedulePolicy {

    private static final int DEFAULT_POWER = 2;

    private final long baseTimeMillis;
    private final int power;
    private static final String TAG = ExponentialRetrySchedulePolicy.class.getSimpleName();

    /**
     * Construct {@link ExponentialRetrySchedulePolicy} using default power (2)
     */
    public ExponentialRetrySchedulePolicy(long baseTimeMillis) {
        this(baseTimeMillis, DEFAULT_POWER);
    }

    public ExponentialRetrySchedulePolicy(long baseTimeMillis, int power) {
        this.baseTimeMillis = baseTimeMillis;
        this.power = power;
    }

    public long getDelayMillis(int retryCount) {
        // Example: base 1000, power 2, retry count 3 gives 1000 × 2³ = 8000 ms. Math.pow works in
        // double, and the cast truncates any fraction.
        return (long) (baseTimeMillis * Math.pow(power, retryCount));
    }

    @Override
    public boolean canRetryNow(Upload upload) {
        // Retry only once {@code getDelayMillis(retryCount)} has passed since the last update
        if (upload.getRetryCount() == 0 || upload.isForceRetry()) {
            return true;
        }


        long millisFromLastAttempt = ChronoUnit.MILLIS.between(upload.getUpdated_at(), ZonedDateTime.now());
        long threshold = getDelayMillis(upload.getRetryCount());
        Log.d(TAG, "Millis from last attempt : " + millisFromLastAttempt + " threshold is " + threshold);
        // The wait must be strictly exceeded, so a retry exactly at the threshold is refused.
        return  millisFromLastAttempt > threshold;
    }

    @Override
    public long millisTillNextRetry(Upload upload, long currentTimeMillis) {
        // Returns 0 right away only for an upload that has never been retried and never updated.
        if (upload.getRetryCount() == 0 && upload.getUpdated_at() == null) {
            return 0;
        }

        // Example: updated at 10,000 ms, retry count 2 with base 1000 and power 2 (4000 ms wait),
        // now 12,000 ms gives 10,000 + 4000 − 12,000 = 2000 ms. A past deadline returns 0.
        long delta = upload.getUpdated_at().toInstant().toEpochMilli() + getDelayMillis(upload.getRetryCount()) - currentTimeMillis;
        return delta > 0 ? delta : 0;
    }
}
