/*
 * Models a contiguous slice [start, end) of the parent Segmentation's shared photo list. It caches
 * the epoch-second times of its first and last photo, the end of the first photo's day and that
 * photo's country code. The parent's distances and outlier indices are read with absolute list
 * indices, so the loops walk from mStartIndex + 1 to mEndIndex and pair photo i with photo i - 1.
 * Statistics are lazy: updateEndIndex, join and the copy constructor set mStatsDirty, and getStats
 * recomputes only while it is set.
 */
package co.ixletro.joyapp.suggestions.model;

import android.location.Address;

import co.ixletro.joyapp.logging.Log;

import java.util.List;

/**
 * A Segment is defined by a range specifying two indices
 * inside the Segmentation's photo list.
 * The end index is excluded
 *
 */
public class Segment {
    private static final String TAG = "Segment";

    /**
     * Set only through setTrip; the constructors never assign it, so a copied segment starts
     * false.
     */
    boolean isTrip;


    /* This segment should be advertised as an album */
    boolean mAdvertiseAsAlbum;

    /**
     * Absolute index into mParentSegmentation.mPhotoList, also used to index the parent's distance
     * list and outlier set.
     */
    int mStartIndex;
    int mEndIndex;
    /**
     * Epoch seconds of 23:59:59 on the calendar day of the start photo.
     */
    long mEndOfDayTimestamp;

    /**
     * Epoch seconds of the first and last photo in the range, refreshed by every updateEndIndex
     * call.
     */
    long mStartTimestamp;
    long mEndTimestamp;

    /**
     * When true, the next getStats call rebuilds mStatistics before returning it.
     */
    boolean mStatsDirty;
    Statistics mStatistics;

    /*
     country code of the first photo
     */
    String mCountryCode;

    /**
     * Owner of the photo list, distances and outliers; several segments can point to the same
     * instance.
     */
    Segmentation mParentSegmentation;

    /**
     * Copy constructor to allow creating a segment with the same relation to the segmentation
     */
    public Segment(Segment segment) {
        // Only range, timestamps and country code are copied; isTrip and mAdvertiseAsAlbum start
        // false and the Statistics object is new, so the dirty flag set below forces a fresh
        // computation.
        mAdvertiseAsAlbum = false;
        mStatsDirty  = false;
        mStatistics = new Statistics();

        this.mParentSegmentation = segment.mParentSegmentation;
        this.mStartIndex = segment.mStartIndex;
        this.mEndIndex = segment.mEndIndex;
        this.mEndOfDayTimestamp = segment.mEndOfDayTimestamp;
        this.mStartTimestamp = segment.mStartTimestamp;
        this.mEndTimestamp = segment.mEndTimestamp;
        this.mCountryCode = segment.mCountryCode;

        mStatsDirty = true;

    }

    /**
     * The range must hold at least one photo, because the start photo and the photo at endIndex -
     * 1 are both read, and the start photo needs at least one address.
     */
    public Segment(Segmentation parentSegmentation, int startIndex, int endIndex) {

        mAdvertiseAsAlbum = false;
        mStatsDirty  = false;
        mStatistics = new Statistics();

        mParentSegmentation = parentSegmentation;
        mStartIndex = startIndex;
        mEndIndex = endIndex;
        // End of day and country code depend only on the start photo, so they can be set before
        // updateEndIndex fills the timestamps.
        updateSegmentEndOfDay();
        updateCountryCode();
        updateEndIndex(endIndex);
    }

    /**
     * new_end_index must exceed mStartIndex, otherwise the read at new_end_index - 1 lands outside
     * the segment's own range.
     */
    public void updateEndIndex(int new_end_index) {
        mEndIndex = new_end_index;
        mStartTimestamp = mParentSegmentation.mPhotoList
                .get(mStartIndex)
                .getDateTaken()
                .toEpochSecond();

        mEndTimestamp = mParentSegmentation.mPhotoList
                .get(mEndIndex - 1)
                .getDateTaken()
                .toEpochSecond();

        /* If this segment spans only one entry (ie a single photo) we ensure
         * that the end of day value is updated accordingly
         */
        if (mEndIndex - mStartIndex == 1) {
            updateSegmentEndOfDay();
            updateCountryCode();
        }

        // the statistics need to be recomputed
        mStatsDirty = true;
    }

    /**
     * Takes the country code of the first Address of the start photo; that photo's address list
     * must be non-empty.
     */
    private void updateCountryCode() {
        mCountryCode = ((Address) mParentSegmentation
                .mPhotoList
                .get(mStartIndex)
                .getAddresses()
                .get(0))
                .getCountryCode();
    }

    public List<Photo> getPhotos() {
        // A subList view backed by the parent's list, not a separate list.
        return mParentSegmentation.mPhotoList.subList(mStartIndex, mEndIndex);
    }

    private void updateSegmentEndOfDay() {
        // Example: a start photo taken at 10:15:00 gives the same date at 23:59:59, converted to
        // epoch seconds.
        mEndOfDayTimestamp = mParentSegmentation.mPhotoList
                .get(mStartIndex)
                .getDateTaken()
                .withHour(23)
                .withMinute(59)
                .withSecond(59)
                .toEpochSecond();
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public long getEndTimestamp() {
        return mEndTimestamp;
    }

    public long getEndOfDayTimestamp() {
        return mEndOfDayTimestamp;
    }

    public Statistics getStats() {
        // Clean statistics are returned as-is, so every caller gets the same mutable Statistics
        // object.
        if (mStatsDirty) {
            this.computeStats();
        }

        return mStatistics;
    }

    private void computeStats() {
        Log.d(TAG, "Recomputing statistics for segment");
        // An empty range gets -1 gaps and zero speeds.
        if (mStartIndex == mEndIndex) {
            mStatistics.mAvgTimeGap = -1;
            mStatistics.mMaximumTimeGap = -1;
            mStatistics.mMinimumTimeGap = -1;
            mStatistics.mPhotosNumber = 0;
            mStatistics.mAvgSpeed = 0;
            mStatistics.mMaxSpeed = 0;
            mStatistics.mMinSpeed = 0;
            mStatsDirty = false;
            return;
        }

        // Extremes start at opposite limits so the first gap replaces them; with one photo no gap
        // exists, they stay at these limits and the average gap keeps its earlier value.
        mStatistics.mMaximumTimeGap = Long.MIN_VALUE;
        mStatistics.mMinimumTimeGap = Long.MAX_VALUE;
        mStatistics.mPhotosNumber = mEndIndex - mStartIndex;

        // Double.MIN_VALUE is the smallest positive double, not the most negative one.
        mStatistics.mMaxSpeed = Double.MIN_VALUE;
        mStatistics.mMinSpeed = Double.MAX_VALUE;

        if (mStatistics.mPhotosNumber > 1) {
            long avgTimeGap = 0L;

            double temp_avgSpeed = 0L;
            long validDistanceCount = 0;

            // Example: photos at 0, 60 and 180 seconds give gaps 60 and 120, so max 120, min 60,
            // average 180 / 2 = 90; integer division truncates, so gaps 60 and 61 average 60.
            for (int i = mStartIndex + 1; i<mEndIndex; i++) {
                Photo photoA = mParentSegmentation.mPhotoList.get(i);
                Photo photoB = mParentSegmentation.mPhotoList.get(i-1);
                long timeDistance = photoA.getDateTaken().toEpochSecond() - photoB.getDateTaken().toEpochSecond();

                if (timeDistance > mStatistics.mMaximumTimeGap)
                    mStatistics.mMaximumTimeGap = timeDistance;

                if (timeDistance < mStatistics.mMinimumTimeGap)
                    mStatistics.mMinimumTimeGap = timeDistance;

                // Speed divides the parent's distance at index i by this gap and skips outlier
                // indices; a zero gap gives Infinity or NaN under floating-point division.
                if (!mParentSegmentation.mOutliers.contains(i)) {
                    double speed = mParentSegmentation.mDistances.get(i) / timeDistance;
                    if (speed > mStatistics.mMaxSpeed)
                        mStatistics.mMaxSpeed = speed;

                    if (speed < mStatistics.mMinSpeed)
                        mStatistics.mMinSpeed = speed;

                    temp_avgSpeed += speed;
                    validDistanceCount++;
                }

                // Time gaps include outlier pairs, unlike speeds.
                avgTimeGap += timeDistance;
            }

            // If every pair is an outlier the average speed falls back to 0 while min and max
            // speed keep their starting limits.
            if (validDistanceCount > 0) {
                mStatistics.mAvgSpeed = temp_avgSpeed / validDistanceCount;
            } else {
                mStatistics.mAvgSpeed = 0;
            }

            // Divides by the number of gaps, one less than the photo count.
            mStatistics.mAvgTimeGap = (avgTimeGap / (mStatistics.mPhotosNumber - 1));
        }

        mStatsDirty = false;
    }

    /**
     * Logs the first and last photo times and the time-gap statistics, possibly triggering a
     * recompute through getStats.
     */
    public void dump() {
        Log.d(TAG, " -------------------Segment START---------------");

        String startDateTime = mParentSegmentation.mPhotoList.get(mStartIndex)
                .mDateTaken.toString();

        String endDateTime = mParentSegmentation.mPhotoList.get(mEndIndex -1)
                .mDateTaken.toString();

        Statistics stats = getStats();

        String dumpString = String.format(
                "\nT- %s\n" +
                "T+ %s\n" +
                "Statistics:\n" +
                "MinGap=%s\n" +
                "MaxGap=%s\n" +
                "AvgGap=%s\n" +
                "PhotoCount=%s\n",
                startDateTime,
                endDateTime,
                stats.getMinimumTimeGap(),
                stats.getMaximumTimeGap(),
                stats.getAvgTimeGap(),
                stats.getPhotosNumber()
        );


        Log.d(TAG, dumpString);

        Log.d(TAG, " -------------------Segment END---------------");

    }

    /**
     * Population standard deviation of non-outlier distances at indices mStartIndex + 1 to
     * mEndIndex - 1. Example: distances 2 and 4 give mean 3, squared deviations summing to 2, and
     * sqrt(2 / 2) = 1.
     */
    public Double getStandardDeviationForValidPhotos() {
        double sum = 0.0;
        double average = getMeanForValidPhotos();
        int validSamples = 0;

        for (int i = mStartIndex + 1; i<mEndIndex; i++) {
            if(!mParentSegmentation.mOutliers.contains(i)) {
                sum += Math.pow(mParentSegmentation.mDistances.get(i) - average, 2);
                validSamples++;
            }
        }

        return validSamples != 0 ?
                Math.sqrt(sum / validSamples) :
                0.0d;

    }

    /**
     * Averages the same index range; a null outlier set counts every distance as valid, and no
     * valid distance yields 0.
     */
    public Double getMeanForValidPhotos() {

        double average = 0;
        int validCount = 0;

        for (int i = mStartIndex + 1; i<mEndIndex; i++) {
            if(mParentSegmentation.mOutliers == null ||
                    !mParentSegmentation.mOutliers.contains(i)) {
                average += mParentSegmentation.mDistances.get(i);
                validCount++;
            }
        }

        return validCount != 0 ?
                average / validCount :
                0.0d;
    }

    /**
     * Scales the standard deviation by 1.0, so the result equals it.
     */
    public Double getReferenceDivisonDelta() {
        Double standardDeviation = getStandardDeviationForValidPhotos();
        return standardDeviation * 1.0d;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    /**
     * In the time-gap and count fields, -1 marks values not yet computed; speeds stay 0 until
     * computeStats runs.
     */
    public static class Statistics {
        long mMaximumTimeGap;
        long mMinimumTimeGap;
        long mAvgTimeGap;
        long mPhotosNumber;

        double mMinSpeed;
        double mMaxSpeed;
        double mAvgSpeed;

        public Statistics() {
            mMaximumTimeGap = -1;
            mMinimumTimeGap = -1;
            mAvgTimeGap = -1;
            mPhotosNumber = -1;
        }

        public long getMaximumTimeGap() {
            return mMaximumTimeGap;
        }

        public long getMinimumTimeGap() {
            return mMinimumTimeGap;
        }

        public long getPhotosNumber() {
            return mPhotosNumber;
        }

        public long getAvgTimeGap() {
            return mAvgTimeGap;
        }

        public double getMaxSpeed() {
            return mMaxSpeed;
        }

        public double getMinSpeed() {
            return mMinSpeed;
        }

        public double getAvgSpeed() {
            return mAvgSpeed;
        }
    }

    /**
     * Keeps this start and takes the adjacent following segment's end; the other segment is left
     * unchanged, and statistics are recomputed at once.
     */
    public void join(Segment The2ndSegment) {
       if (mEndIndex == The2ndSegment.mStartIndex) {
           updateEndIndex(The2ndSegment.mEndIndex);
            mStatsDirty = true;
           getStats();
       } else {
           throw new RuntimeException("Trying to join non-adjacent segments");
       }

    }

    /**
     * Returns a new segment over [startIndex, endIndex) on the same parent without shrinking this
     * one. Example: for [2, 8), split(4, 6) succeeds while split(6, 6) or split(1, 4) throws.
     */
    public Segment split(int startIndex, int endIndex) {
        if (startIndex < mStartIndex ||
                startIndex >= mEndIndex ||
                endIndex < mStartIndex ||
                endIndex > mEndIndex ||
                startIndex >= endIndex){
            throw new RuntimeException("Unable to split segment [" +
                    mStartIndex +
                    "," +
                    mEndIndex +
                    "] at [" +
                    startIndex +
                    ", " +
                    endIndex +
                    "]");
        }

        Segment newSegment = new Segment(mParentSegmentation, startIndex, endIndex);
        newSegment.getStats();

        return newSegment;
    }

    public void setTrip(boolean trip) {
        isTrip = trip;
    }

    public boolean getTrip() {
        return isTrip;
    }

    /**
     * Scans the range with equals and maps the first match to its absolute index in the parent's
     * distance list; returns null when the photo is not in this segment.
     */
    public Float getDistanceForPhoto(Photo photo) {
        int absoluteIndex = mStartIndex;

        for (Photo photoToMatch: getPhotos()) {
            if(photoToMatch.equals(photo)) {
                return mParentSegmentation.mDistances.get(absoluteIndex);
            }
            absoluteIndex++;
        }

        return null;
    }

    /**
     * Same scan as getDistanceForPhoto; a photo outside the segment is reported as not an outlier.
     */
    public boolean isOutlier(Photo photo) {
        int absoluteIndex = mStartIndex;

        for (Photo photoToMatch: getPhotos()) {
            if(photoToMatch.equals(photo)) {
                return mParentSegmentation.mOutliers.contains(absoluteIndex);
            }
            absoluteIndex++;
        }

        return false;
    }


}
