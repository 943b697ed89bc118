/*
 * Splits a time-ordered list of photos into segments, which are contiguous index ranges over one
 * shared photo list, and then refines those segments. addPhoto appends each photo and either
 * extends a same-country segment that is close in time or opens a new one. updateStats fills
 * per-photo lists of distance, content similarity, speed and speed outliers. fineTune calls
 * updateStats, merges runs of the same foreign country into trips, and cuts home-country segments
 * along DBSCAN clusters. Other passes split segments by time gaps or distance jumps and keep a
 * split only when a standard-deviation compactness test passes. Each pass builds a new
 * Segmentation through deriveNewSegmentation, which shares the photo and per-photo lists by
 * reference.
 */
package co.ixletro.joyapp.suggestions.model;

import androidx.core.util.Pair;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.clustering.DBSCANPhotoClusterer;
import co.ixletro.joyapp.suggestions.serialization.PhotoSerializer;
import co.ixletro.joyapp.suggestions.utils.GPSDistance;
import co.ixletro.joyapp.suggestions.utils.PhotoSignature;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.ml.clustering.Cluster;
import org.apache.commons.math3.ml.clustering.DBSCANClusterer;
import org.apache.commons.math3.ml.distance.DistanceMeasure;

/**
 * Segments use a start index that is inclusive and an end index that is exclusive: addPhoto opens
 * [n, n+1) and validateSegmentation requires the last end to equal the photo count.
 */
public class Segmentation {

    /**
     * Measured in seconds: 14400 s is 4 h. A photo taken up to this long after a segment's
     * end-of-day timestamp can still be attached to that segment.
     */
    public static final long DAYS_OVERLAP_WINDOW = 14400; // 4 h
    /**
     * Threshold for the compactness ratios in the space tuning passes and joinIfPossible; a ratio
     * below 0.5 means the deviation at least halves.
     */
    public static final double F_G_PARAMETER = 0.5;
    private static final float S_REFERENCE_DISTANCE = 5000.0f;
    /**
     * Reference speed limit to consider something as being in vehicle = 100 km/h
     */
    private static final float V_REFERENCE_SPEED = 100.0f;
    private static final float V_MAX_WALKING_SPEED = 1.3888888888888889f;
    private static final String TAG = "Segmentation";
    /**
     * Kept upper-cased by the constructor; every comparison against it uses equalsIgnoreCase.
     */
    String mHomeCountryCode = "";
    /**
     * Ordered segments; once validated, each one starts where the previous one ends.
     */
    List<Segment> mSegments = new ArrayList<>();
    List<Photo> mPhotoList = new ArrayList<>();
    /**
     * Entry i is the distance from photo i-1 to photo i; entry 0 is 0. Both speed helpers and the
     * distance split read it.
     */
    List<Float> mDistances = new ArrayList<>();
    /**
     * Indices of photos whose speed from the previous photo is above 100 km/h, plus zero-distance
     * photos that directly follow such a photo.
     */
    List<Integer> mOutliers = new ArrayList<>();
    List<Float> mSpeeds = new ArrayList<>();
    /**
     * Entry i compares photo i with photo i-1; this list is not passed on by
     * deriveNewSegmentation.
     */
    List<Integer> mHammingDistances = new ArrayList<>();
    List<Integer> mNoisePositions = new ArrayList<>();
    /**
     * A null code throws NullPointerException from toUpperCase.
     */
    public Segmentation(String homeCountryCode) {
        mHomeCountryCode = homeCountryCode.toUpperCase();
    }

    /**
     * Re-parents the segment to this Segmentation. The segment is not checked for contiguity;
     * callers that need it call validateSegmentLimits afterwards.
     */
    public void addSegment(Segment segment) {
        segment.mParentSegmentation = this;
        mSegments.add(segment);
    }

    public void removeSegment(Segment segment) {
        mSegments.remove(segment);
    }

    /**
     * The new photo's index is taken before the append, so a new segment covers exactly [index,
     * index+1).
     */
    public void addPhoto(Photo item) {
        int index = mPhotoList.size();
        mPhotoList.add(item);

        Segment segment = findSegmentForPhotoInsertion(item);
        if (segment == null) {
            segment = new Segment(this, index, mPhotoList.size());
            mSegments.add(segment);
        } else {
            // Extends the matched segment up to the new photo. If that segment is not the last
            // one, its range now reaches over the later segments' photos, which is why a warning
            // is logged.
            segment.updateEndIndex(mPhotoList.size());
            if (mSegments.indexOf(segment) != mSegments.size() - 1) {
                Log.w(TAG, "Inserting into non-last photo...data set not ordered by time????");
            }
        }
    }

    /**
     * Returns the first segment in list order whose country matches and whose time span holds the
     * photo, or whose end of day plus DAYS_OVERLAP_WINDOW is still later than the photo. Returns
     * null when none qualifies.
     */
    private Segment findSegmentForPhotoInsertion(Photo item) {
        long photoSeconds = item.getDateTaken().toEpochSecond();
        for (Segment segment : mSegments) {
            long start = segment.getStartTimestamp();
            long ends = segment.getEndTimestamp();
            if (photoSeconds >= start && photoSeconds <= ends) {
                if (segment.getCountryCode().equalsIgnoreCase(item.getCountryCode())) {
                    return segment;
                }
            } else if (!(photoSeconds >= segment.getEndOfDayTimestamp() && photoSeconds - segment.getEndOfDayTimestamp() >= DAYS_OVERLAP_WINDOW)) {
                // still within the overlap window after the segment's end of day
                if (segment.getCountryCode().equalsIgnoreCase(item.getCountryCode())) {
                    return segment;
                }
            }

        }
        return null;
    }

    /**
     * Writes a banner and then each segment's own dump to the debug log.
     */
    public void dump() {
        Log.d(TAG, "***************************************");
        Log.d(TAG, "**************Segmentation dump********");
        Stream.of(mSegments).forEach(segment -> segment.dump());
        Log.d(TAG, "");
        Log.d(TAG, "");
    }

    /**
     * updateStats must run first: it replaces mDistances, mSpeeds and mOutliers with new lists,
     * and only Segmentations derived after that call hold the current lists.
     */
    public Segmentation fineTune() {
        Log.w(TAG, "FINE TUNNING START");
        long t = System.currentTimeMillis();
        updateStats();

        return applyClusteringSegmentation();
    }

    /**
     * Clears the list in place and rebuilds it with one entry per photo: a leading 0, then the
     * similarity of each photo to the one before it.
     */
    private void computeHammingDistances() {
        mHammingDistances.clear();
        mHammingDistances.add(0);
        for (int i = 1; i < mPhotoList.size(); i++) {
            mHammingDistances.add(PhotoSignature.computeContentSimilarity(mPhotoList.get(i), mPhotoList.get(i - 1)));
        }

    }

    /**
     * Runs the trip join first, so consecutive segments in the same foreign country are already
     * merged before home segments are clustered.
     */
    private Segmentation applyClusteringSegmentation() {
        Segmentation spaceTunedSegmentation = applyTripsJoin(this);
        Segmentation output = deriveNewSegmentation();

        // Foreign segments pass through unchanged. Home segments are cut into consecutive index
        // runs, one per cluster, or one for clusters that interleave in time.
        for (int i = 0; i < spaceTunedSegmentation.mSegments.size(); i++) {
            Segment currSegment = spaceTunedSegmentation.mSegments.get(i);
            if (!currSegment.getCountryCode().equalsIgnoreCase(mHomeCountryCode)) {
                output.addSegment(currSegment);
                continue;
            }

            DBSCANPhotoClusterer clusterer = new DBSCANPhotoClusterer(1000, 5, currSegment);
            List<Cluster<DBSCANPhotoClusterer.PhotoWrapper>> clusters = clusterer.cluster();
            List<Photo> noisePoints = clusterer.getNoisePoints();
            // When DBSCAN finds no cluster, the home segment is kept whole.
            if (clusters.size() == 0) {
                output.addSegment(currSegment);
            } else {
                int ss = currSegment.mStartIndex;
                int lastPhoto = -1;
                // Clusters in the order of their first photo (index 4 of a point is its photo's
                // index in the segment). One that starts after every photo of the clusters before
                // it starts a new run; one that interleaves with them in time stays in their run.
                // A noise photo stays in the run it falls in, so the runs cover the whole segment.
                for (List<Integer> photos : Stream.of(clusters)
                        .map(cluster -> Stream.of(cluster.getPoints()).map(p -> currSegment.mStartIndex + (int) p.getPoint()[4]).sorted().toList())
                        .sortBy(photos -> photos.get(0)).toList()) {
                    // Example with a segment from 10 to 30 and clusters {10..14}, {12,16},
                    // {20..25}: the first cluster sets lastPhoto to 14; 12 is not above 14, so
                    // lastPhoto becomes 16; 20 > 16 cuts [10,20). After the loop, [20,30) is
                    // added.
                    if (lastPhoto >= 0 && photos.get(0) > lastPhoto) {
                        output.addSegment(currSegment.split(ss, photos.get(0)));
                        ss = photos.get(0);
                    }
                    // Uses max so that a short cluster nested inside an earlier, longer one cannot
                    // pull the run's end backwards.
                    lastPhoto = Math.max(lastPhoto, photos.get(photos.size() - 1));
                }
                output.addSegment(currSegment.split(ss, currSegment.mEndIndex));

                if (noisePoints.size() > 0) {

                }
            }
        }


        return output;
    }


    /**
     * Reads mDistances, so computeDistances must run first. mSpeeds is built one index at a time
     * because getPreviousPhotoSpeed reads the entry the previous iteration added.
     */
    private void computeDistanceAndSpeedOutliers() {
        mSpeeds = new ArrayList<>();
        mOutliers = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            Float prevDist = null;
            Float nextDist = null;
            if (i == 0) {
                prevDist = null;
            } else {
                prevDist = mDistances.get(i - 1);
            }

            if (i < mPhotoList.size() - 1) {
                nextDist = mDistances.get(i + 1);
            } else {
                nextDist = null;
            }
            // The count is always at least 1 because the current photo is included. avgSegment and
            // avgSpeed are used only in the log message.
            Float neighboursSegmentLenght = (prevDist == null ? 0.0f : 1.0f)
                    + (nextDist == null ? 0.0f : 1.0f)
                    + 1.0f;
            double avgSegment = neighboursSegmentLenght == 0 ? 0.0f :
                    ((prevDist == null ? 0.0f : prevDist) + (nextDist == null ? 0.0f : nextDist) + mDistances.get(i)) / neighboursSegmentLenght;

            Float prevSpeed = getPreviousPhotoSpeed(i);
            Float nextSpeed = getNextPhotoSpeed(i);
            Float currSpeed = getCurrentPhotoSpeed(i);
            // A null current speed is stored as 0 so that mSpeeds stays aligned one-to-one with
            // mPhotoList.
            mSpeeds.add(currSpeed != null ? currSpeed : 0F);
            Float neighbourSpeedLenght =
                    (prevSpeed == null ? 0.0f : 1.0f)
                            + (nextSpeed == null ? 0.0f : 1.0f)
                            + (currSpeed == null ? 0.0f : 1.0f);
            double avgSpeed =
                    neighbourSpeedLenght == 0 ? 0.0f
                            : (((prevSpeed != null ? prevSpeed : 0) + (nextSpeed != null ? nextSpeed : 0) + (currSpeed != null ? currSpeed : 0)) / neighbourSpeedLenght);

            // Converts m/s to km/h. Example: 3000 m covered in 60 s is 50 m/s, which is 180 km/h,
            // so the photo is marked as an outlier.
            Double distanceSpeedKmH = currSpeed.doubleValue() * 3600 / 1000;
            if (distanceSpeedKmH > 100) {
                Log.d(TAG, "Found outlier with avgDist=" + avgSegment + " and avgSpeed= " + avgSpeed + " on position " + i);
                mOutliers.add(i);
            } else if (mDistances.get(i) == 0 && mOutliers.contains(i - 1)) {
                mOutliers.add(i);
            }
        }

        // Both dumps log the whole list through its toString.
        dumpDistances();
        dumpSpeeds();

    }

    private void dumpSpeeds() {
        String meh = Stream.of(mSpeeds).map(c -> c.toString()).collect(Collectors.joining(","));

        Log.d(TAG, "Speeds = [" + mSpeeds + "]");
    }


    private void dumpDistances() {
        String meh = Stream.of(mDistances).map(c -> c.toString()).collect(Collectors.joining(","));
        Log.d(TAG, "Distances = [" + mDistances + "]");
    }


    /**
     * Speed from photo i to photo i+1, or null for the last photo. A zero distance short-circuits
     * to 0 without dividing by the time gap.
     */
    private Float getNextPhotoSpeed(int i) {
        Float v = null;

        if (i < mPhotoList.size() - 1) {
            if (mDistances.get(i + 1) == 0) {
                v = 0F;
            } else {
                v = mDistances.get(i + 1) / (mPhotoList.get(i + 1).mDateTaken.toEpochSecond() - mPhotoList.get(i).mDateTaken.toEpochSecond());
            }
        } else {
            v = null;
        }
        return v;
    }

    /**
     * Null for the first photo; otherwise it relies on mSpeeds already holding index i-1, which
     * holds only while computeDistanceAndSpeedOutliers runs in index order.
     */
    private Float getPreviousPhotoSpeed(int i) {
        if (i == 0) {
            return null;
        } else {
            return (mSpeeds.get(i - 1));
        }
    }

    /**
     * Never returns null; the first photo gets speed 0.
     */
    private Float getCurrentPhotoSpeed(int i) {
        if (i == 0) {
            return 0.0f;
        } else {
            float time = mPhotoList.get(i).mDateTaken.toEpochSecond() - mPhotoList.get(i - 1).mDateTaken.toEpochSecond();
            if (time == 0.0f) {
                // Two photos in the same second would divide by zero, so the gap is widened
                // instead. For example, 50 m over a 0 s gap becomes 50 / Float.MAX_VALUE, which is
                // about 0.
                time = Float.MAX_VALUE;
            }
            return mDistances.get(i) / time;
        }
    }


    /**
     * Assigns a new list rather than clearing the old one, so Segmentations derived earlier keep
     * their previous distances.
     */
    private void computeDistances() {

        GPSDistance distanceHelper = new GPSDistance();
        mDistances = new ArrayList<>();
        Photo pP = null;
        for (int i = 0; i < mPhotoList.size(); i++) {
            Photo currentP = mPhotoList.get(i);
            if (i == 0) {
                mDistances.add(0.0f);
            } else {
                mDistances.add(distanceHelper.distanceBetween(currentP, pP));
            }

            pP = currentP;
        }
    }

    /**
     * First pass: each home segment is cut at every photo whose jump from the previous photo
     * exceeds the segment's reference delta, and the cut is kept only when it is clearly more
     * compact; non-cut segments may merge into the segment before them. Second pass: consecutive
     * segments in the same foreign country are merged into trip segments, as applyTripsJoin does.
     */
    Segmentation applySpaceSegmentationTunning(Segmentation inputSegmentation) {
        Segmentation output = deriveNewSegmentation();
        Segment prevS = null;
        for (int i = 0; i < inputSegmentation.mSegments.size(); i++) {
            Segment currSegment = inputSegmentation.mSegments.get(i);
            if (!currSegment.getCountryCode().equalsIgnoreCase(mHomeCountryCode)) {
                output.addSegment(currSegment);
                prevS = currSegment;

            } else {

                ArrayList<Segment> segments = new ArrayList<>();
                int ss = currSegment.mStartIndex;
                Double dDelta = currSegment.getReferenceDivisonDelta();
                boolean splitApplied = false;

                for (int j = currSegment.mStartIndex + 1; j < currSegment.mEndIndex; j++) {

                    // Outlier photos are skipped, so a single speed spike does not cut the
                    // segment.
                    if (mDistances.get(j) > dDelta && !mOutliers.contains(j)) {
                        segments.add(currSegment.split(ss, j));
                        ss = j;

                    }
                }
                segments.add(currSegment.split(ss, currSegment.mEndIndex));
                Log.d(TAG, "∆s splitting produced " + segments.size() + " segments");


                // ss has moved away from the start only if at least one cut happened; otherwise
                // splitApplied stays false.
                if (ss != currSegment.mStartIndex) {

                    Double avgStdDeviation = Stream.of(segments).collect(Collectors.averagingDouble(s -> s.getStandardDeviationForValidPhotos()));
                    Log.d(TAG, "Checking if split is more compact: avgStdDev=" + avgStdDeviation + " original StdDev=" + currSegment.getStandardDeviationForValidPhotos());
                    // Example: pieces averaging a deviation of 40 against an original of 100 give
                    // 0.4 < 0.5, so the split is kept. An original deviation of 0 gives Infinity
                    // or NaN; both fail the test, so the split is dropped.
                    splitApplied = ((avgStdDeviation / currSegment.getStandardDeviationForValidPhotos()) < F_G_PARAMETER);


                }


                if (splitApplied) {
                    Log.d(TAG, "∆s splitting produced " + segments.size() + " MORE COMPACT segments");
                    // joinIfPossible merges into prevS in place, and prevS is already in output,
                    // so only an unjoined first piece needs adding.
                    if (joinIfPossible(prevS, segments.get(0)) == null) {
                        output.addSegment(segments.get(0));
                        output.validateSegmentLimits();
                        prevS = segments.get(0);
                    }
                    for (int j = 1; j < segments.size(); j++) {
                        output.addSegment(segments.get(j));
                        output.validateSegmentLimits();


                        prevS = segments.get(j);
                    }

                } else {
                    Log.d(TAG, "Will NOT USE ∆s split");

                    int left = 0;
                    if (prevS != null) {
                        left = prevS.getPhotos().size();
                    }

                    // On success prevS has absorbed currSegment in place and stays the previous
                    // segment for the next iteration.
                    Segment join = joinIfPossible(prevS, currSegment);
                    if (join != null) {
                        Log.d(TAG, "No split, join was done left size="+left+" right size="+ currSegment.getPhotos().size()+" final size="+join.getPhotos().size());
                    } else {
                        Log.d(TAG, "No split, no join");

                        // A copy is added so the output does not re-parent the input's segment
                        // object.
                        Segment copy = new Segment(currSegment);

                        output.addSegment(copy);
                        output.validateSegmentLimits();
                        prevS = copy;

                    }
                }
            }


        }

        Log.d(TAG, "Final segmentation split by distance produced " + output.mSegments.size() + " output segments using " + inputSegmentation.mSegments.size() + " input segments");

        Segmentation finalOutput = deriveNewSegmentation();
        Segment previousSegment = null;
        String prevCountryCode = null;
        for (Segment segment : output.getSegments()) {
            if (prevCountryCode != null) {
                if (prevCountryCode.equalsIgnoreCase(segment.getCountryCode())) {
                    previousSegment.join(segment);
                    previousSegment.setTrip(true);
                    Log.d(TAG, "Joined roaming country segment with code=" + segment.getCountryCode());
                    continue;
                } else {
                    // The pending trip ends when the country changes; control then falls through,
                    // so the current segment can start a new trip straight away.
                    finalOutput.addSegment(previousSegment);
                    Log.d(TAG, "Finalized roaming country segment with code=" + segment.getCountryCode());
                    previousSegment = null;
                    prevCountryCode = null;
                }
            }
            if (!segment.getCountryCode().equalsIgnoreCase(mHomeCountryCode)) {
                previousSegment = new Segment(segment);
                prevCountryCode = segment.getCountryCode();
                previousSegment.setTrip(true);
                Log.d(TAG, "Found roaming country segment with code=" + segment.getCountryCode());
            } else {
                finalOutput.addSegment(segment);
            }

        }

        if (previousSegment != null) {
            finalOutput.addSegment(previousSegment);
        }

        return finalOutput;
    }

    /**
     * Same distance split and join as applySpaceSegmentationTunning; the foreign-country merge is
     * delegated to applyTripsJoin.
     */
    Segmentation applySpaceSegmentationTunning2(Segmentation inputSegmentation) {
        Segmentation output = deriveNewSegmentation();
        Segment prevS = null;
        for (int i = 0; i < inputSegmentation.mSegments.size(); i++) {
            Segment currSegment = inputSegmentation.mSegments.get(i);
            if (!currSegment.getCountryCode().equalsIgnoreCase(mHomeCountryCode)) {
                output.addSegment(currSegment);
                prevS = currSegment;

            } else {

                ArrayList<Segment> segments = new ArrayList<>();
                int ss = currSegment.mStartIndex;
                Double dDelta = currSegment.getReferenceDivisonDelta();
                boolean splitApplied = false;

                for (int j = currSegment.mStartIndex + 1; j < currSegment.mEndIndex; j++) {

                    if (mDistances.get(j) > dDelta && !mOutliers.contains(j)) {
                        segments.add(currSegment.split(ss, j));
                        ss = j;

                    }
                }
                segments.add(currSegment.split(ss, currSegment.mEndIndex));
                Log.d(TAG, "∆s splitting produced " + segments.size() + " segments");


                if (ss != currSegment.mStartIndex) {

                    Double avgStdDeviation = Stream.of(segments).collect(Collectors.averagingDouble(s -> s.getStandardDeviationForValidPhotos()));
                    Log.d(TAG, "Checking if split is more compact: avgStdDev=" + avgStdDeviation + " original StdDev=" + currSegment.getStandardDeviationForValidPhotos());
                    splitApplied = ((avgStdDeviation / currSegment.getStandardDeviationForValidPhotos()) < F_G_PARAMETER);


                }


                if (splitApplied) {
                    Log.d(TAG, "∆s splitting produced " + segments.size() + " MORE COMPACT segments");
                    if (joinIfPossible(prevS, segments.get(0)) == null) {
                        output.addSegment(segments.get(0));
                        output.validateSegmentLimits();
                        prevS = segments.get(0);
                    }
                    for (int j = 1; j < segments.size(); j++) {
                        output.addSegment(segments.get(j));
                        output.validateSegmentLimits();


                        prevS = segments.get(j);
                    }

                } else {
                    Log.d(TAG, "Will NOT USE ∆s split");

                    int left = 0;
                    if (prevS != null) {
                        left = prevS.getPhotos().size();
                    }

                    Segment join = joinIfPossible(prevS, currSegment);
                    if (join != null) {
                        Log.d(TAG, "No split, join was done left size="+left+" right size="+ currSegment.getPhotos().size()+" final size="+join.getPhotos().size());
                    } else {
                        Log.d(TAG, "No split, no join");

                        Segment copy = new Segment(currSegment);

                        output.addSegment(copy);
                        output.validateSegmentLimits();
                        prevS = copy;

                    }
                }
            }


        }

        Log.d(TAG, "Final segmentation split by distance produced " + output.mSegments.size() + " output segments using " + inputSegmentation.mSegments.size() + " input segments");

        return applyTripsJoin(output);
    }

    /**
     * Example: FR, FR, home, IT, ES becomes one FR trip (the two FR segments joined), then home,
     * then an IT trip, then an ES trip. Trips are new copies, while home segments are the same
     * objects, now re-parented to the output by addSegment.
     */
    private Segmentation applyTripsJoin(Segmentation segmentationToJoin) {
        Segmentation output = deriveNewSegmentation();
        Segment previousSegment = null;
        String prevCountryCode = null;
        for (Segment segment : segmentationToJoin.getSegments()) {
            if (prevCountryCode != null) {
                if (prevCountryCode.equalsIgnoreCase(segment.getCountryCode())) {
                    previousSegment.join(segment);
                    previousSegment.setTrip(true);
                    Log.d(TAG, "Joined roaming country segment with code=" + segment.getCountryCode());
                    continue;
                } else {
                    // Closes the pending trip when the country changes; the current segment is
                    // then handled below as a possible new trip.
                    output.addSegment(previousSegment);
                    Log.d(TAG, "Finalized roaming country segment with code=" + segment.getCountryCode());
                    previousSegment = null;
                    prevCountryCode = null;
                }
            }
            if (!segment.getCountryCode().equalsIgnoreCase(mHomeCountryCode)) {
                previousSegment = new Segment(segment);
                prevCountryCode = segment.getCountryCode();
                previousSegment.setTrip(true);
                Log.d(TAG, "Found roaming country segment with code=" + segment.getCountryCode());
            } else {
                output.addSegment(segment);
            }

        }

        // Flushes a trip still pending when the list ends.
        if (previousSegment != null) {
            output.addSegment(previousSegment);
        }

        return output;
    }

    /**
     * On success it extends seg1 in place to cover seg2 and returns seg1; otherwise it returns
     * null and leaves both unchanged. The union range runs from seg1's start to seg2's end over
     * this Segmentation's photos.
     */
    private Segment joinIfPossible(Segment seg1, Segment seg2) {
        if (seg1 == null) {
            return null;
        }

        if (seg2 == null) {
            return null;
        }

        Segment unionSegment = new Segment(this, seg1.mStartIndex, seg2.mEndIndex);
        double stdDevS3 = unionSegment.getStandardDeviationForValidPhotos();
        double stdDevS1 = seg1.getStandardDeviationForValidPhotos();
        double stdDevS2 = seg2.getStandardDeviationForValidPhotos();
        Log.d(TAG, "stdDevS3 = " + stdDevS3 + ", stdDevS1 = " + stdDevS1 + ", stdDevS2 = " + stdDevS2);
        // Example: deviations of 20 and 30 average 25, and a union deviation of 10 gives 0.4 <
        // 0.5, so the segments join. A union deviation of 0 means every valid photo is at one spot
        // and always joins.
        if (stdDevS3 == 0.0 || ((stdDevS3 / ((stdDevS1 + stdDevS2) / 2))) < F_G_PARAMETER) {

            seg1.join(seg2);
            Log.d(TAG, "Clustered from " + seg1.mStartIndex + " to " + seg1.mEndIndex + " via stdDeviation");

            return seg1;
        } else if (seg1.getEndOfDayTimestamp() == seg2.getEndOfDayTimestamp()) {


            // With more than 5 photos, density clustering decides; smaller pairs use the
            // walking-speed and one-hour check below.
            if (seg1.getStats().getPhotosNumber() + seg2.getStats().getPhotosNumber() > 5) {
                Pair<Double, Double> params = getClusteringParameters(seg1, seg2);
                // (0, 0) is the signal for differing transportation classes or very high speed.
                if (params.first == 0.0 && params.second == 0.0) {
                    Log.d(TAG, "Speed in segments is not in the same class, will not try to cluster them");
                    return null;
                }
                DBSCANClusterer<Photo> clusterer = new DBSCANClusterer<>(params.first, 5, new DistanceMeasure() {
                    GPSDistance helper = new GPSDistance();

                    @Override
                    public double compute(double[] doubles, double[] doubles2) {
                        double dist = helper.distanceBetween(doubles, doubles2);
                        double time = Math.abs(doubles2[2] - doubles[2]);
                        double speed = 0;

                        if (dist != 0.0 && time != 0.0) {
                            speed = Math.abs(dist / time);
                        }

                        // Pairs faster than the class limit, or more than 2 h apart, get
                        // Double.MAX_VALUE so they can never be DBSCAN neighbours. Index 2 of a
                        // point is read as its time in seconds.
                        if (speed > params.second || time > 2 * 3600) {
                            return Double.MAX_VALUE;
                        } else {
                            return dist;
                        }
                    }
                });

                List<Cluster<Photo>> clusters = clusterer.cluster(mPhotoList.subList(seg1.mStartIndex, seg2.mEndIndex));
                // Commons Math leaves noise out of the returned clusters, so a single cluster
                // joins the segments even if some photos were noise.
                if (clusters.size() == 1) {
                    seg1.join(seg2);
                    Log.d(TAG, "Clustered from " + seg1.mStartIndex + " to " + seg1.mEndIndex + " via DBScanClusterer");
                    return seg1;
                }
            } else {
                // segments like stepping into another room of a hotel
                if (mSpeeds.get(seg2.mStartIndex) < V_MAX_WALKING_SPEED && mPhotoList.get(seg2.mStartIndex).getDateTaken().toEpochSecond() - mPhotoList.get(seg1.mEndIndex - 1).getDateTaken().toEpochSecond() < 60 * 60) {
                    seg1.join(seg2);
                    Log.d(TAG, "Clustered from " + seg1.mStartIndex + " to " + seg1.mEndIndex + " due to space and time vecinity");
                    return seg1;
                }

            }
        }

        return null;
    }

    /**
     * Returns (DBSCAN radius, maximum pair speed). Example: maximum speeds of 1.0 and 1.2 are both
     * WALK and give (500, 1.389); speeds of 1.0 and 4.0 are WALK and BICYCLE and give (0, 0).
     */
    private Pair<Double, Double> getClusteringParameters(Segment seg1, Segment seg2) {
        double v1 = seg1.getStats().getMaxSpeed();
        double v2 = seg2.getStats().getMaxSpeed();

        TransportationClass cl1 = getTransportationClassBySpeed(v1);
        TransportationClass cl2 = getTransportationClassBySpeed(v2);

        if (cl1 == cl2) {
            switch (cl1) {
                case WALK:
                    Log.d(TAG, "Speed in segments is of class " + cl1);
                    // 1.3889 m/s is 5 km/h, 5 m/s is 18 km/h, and 33.33 m/s is 120 km/h.
                    return new Pair<>(500.0, 1.3888888888888888);
                case BICYCLE:
                    Log.d(TAG, "Speed in segments is of class " + cl1);
                    return new Pair<>(5000.0, 5.0);
                case AUTO:
                    Log.d(TAG, "Speed in segments is of class " + cl1);
                    return new Pair<>(10000.0, 33.333333333333336);
                case VERY_HIGH_SPEED:
                    Log.w(TAG, "Speed in segments is of class " + cl1);
                    return new Pair<>(0.0, 0.0);

            }


        }
        return new Pair<>(0.0, 0.0);
    }

    /**
     * Upper bounds are inclusive. Example: 5.0 is BICYCLE, 5.01 is AUTO, and 33.5 is
     * VERY_HIGH_SPEED.
     */
    TransportationClass getTransportationClassBySpeed(double speed) {
        if (speed <= V_MAX_WALKING_SPEED) {
            return TransportationClass.WALK;
        } else if (speed <= 5) {
            return TransportationClass.BICYCLE;
        } else if (speed <= 33) {
            return TransportationClass.AUTO;
        } else {
            return TransportationClass.VERY_HIGH_SPEED;
        }
    }


    Segmentation applyTimeSegmentationTunning() {
        Segmentation output = deriveNewSegmentation();
        Segment current;

        for (int i = 0; i < mSegments.size(); i++) {
            current = mSegments.get(i);

            // ∆t = round(0.5 × (average gap + maximum gap − minimum gap)). Example: gaps averaging
            // 600 s, with a maximum of 3000 and a minimum of 0, give 1800 s, so any gap above 30
            // min cuts.
            long dWindowDelta = Math.round(((float) current.getStats().getAvgTimeGap() + current.getStats().getMaximumTimeGap() - current.getStats().getMinimumTimeGap()) * 0.5f);
            Log.d(TAG, "∆t for segmenting " + current.getPhotos().get(0).getDateTaken().toString() + " is " + dWindowDelta + " count is " + current.getPhotos().size());

            // Segments with fewer than two photos have no gap to split and pass through unchanged.
            if (current.mStatistics.getPhotosNumber() < 2) {
                output.addSegment(current);
                continue;
            }


            // split
            int se = current.mStartIndex;
            for (int j = current.mStartIndex + 1; j < current.mEndIndex; j++) {
                Photo right = mPhotoList.get(j);
                Photo left = mPhotoList.get(j - 1);

                long timeDif = right.getDateTaken().toEpochSecond() - left.getDateTaken().toEpochSecond();
                if (timeDif > dWindowDelta) {

                    output.addSegment(current.split(se, j));
                    output.validateSegmentLimits();

                    Log.d(TAG, "BY-TIME-SEGMENTATION: the segment was split at position " + j);
                    se = j;
                }

                // The closing piece is added on the last iteration, after any cut made at that
                // same index.
                if (j == (current.mEndIndex - 1)) {
                    output.addSegment(current.split(se, current.mEndIndex));
                    output.validateSegmentLimits();
                }

            }

        }

        return output;
    }

    /**
     * Shares the photo, distance, speed, outlier and noise lists by reference, so every
     * Segmentation derived from this one indexes the same photos. Segments and similarity values
     * start empty.
     */
    private Segmentation deriveNewSegmentation() {
        Segmentation output = new Segmentation(mHomeCountryCode);
        output.mPhotoList = mPhotoList;
        output.mDistances = mDistances;
        output.mSpeeds = mSpeeds;
        output.mOutliers = mOutliers;
        output.mNoisePositions = mNoisePositions;
        return output;
    }

    /**
     * Copies the list but not the segments, so changes to a returned segment show up here.
     */
    public List<Segment> getSegments() {
        return new ArrayList<>(mSegments);
    }

    /**
     * Writes each photo as its own pretty-printed JSON value, one after another, not as one array.
     * The writer is closed even if serialization throws.
     */
    public void saveDataSet(File targetFile) throws IOException {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Photo.class, new PhotoSerializer());
        builder.setPrettyPrinting();
        final Gson gson = builder.create();


        try (Writer writer = new FileWriter(targetFile)) {
            Stream.of(mPhotoList).forEach(p -> {
                gson.toJson(p, writer);
            });
        }

    }

    /**
     * Clears the lists in place, so Segmentations that share these list objects through
     * deriveNewSegmentation are emptied as well.
     */
    public void resetSegmentationData() {
        mSegments.clear();
        mDistances.clear();
        mPhotoList.clear();
        mOutliers.clear();
        mSpeeds.clear();
        mNoisePositions.clear();
    }


    public int getPhotosCount() {
        // A null list counts as zero photos.
        return mPhotoList == null ? 0 : mPhotoList.size();
    }

    public int getSafeCutPoint() {
        // Start index of the last segment; with no segments, get(-1) throws
        // IndexOutOfBoundsException.
        return mSegments.get(mSegments.size() - 1).mStartIndex;
    }

    /**
     * Throws unless each segment from the second on starts exactly where the previous one ends and
     * is non-empty. Example: [0,5),[5,9) passes, while [0,5),[6,9) or [0,5),[5,5) throws.
     */
    public void validateSegmentLimits() {
        for (int i = 1; i < mSegments.size(); i++) {
            // are segments ordered.... #sanity check
            Segment prevS = mSegments.get(i - 1);
            Segment currS = mSegments.get(i);
            if (currS.mStartIndex != prevS.mEndIndex || !(currS.mStartIndex < currS.mEndIndex)) {
                throw new RuntimeException("Segmentation is invalid");
            }
        }
    }

    public void validateSegmentation() {
        validateSegmentLimits();

        // Also requires the last segment to end at the photo count, so every photo belongs to a
        // segment. An empty segment list passes.
        if (mSegments.size() > 0 && mSegments.get(mSegments.size() - 1).mEndIndex != mPhotoList.size()) {
            throw new RuntimeException("Segmentation is not using all photos");
        }


    }

    /**
     * Order matters: speeds and outliers are derived from mDistances, which must be rebuilt first.
     */
    public void updateStats() {
        computeDistances();
        computeHammingDistances();
        computeDistanceAndSpeedOutliers();

    }

    public void saveCsvGpsData(File csv) throws IOException {
    }
}
