/*
 * Groups a segment's photos into DBSCAN clusters by place and time, using the Apache Commons Math
 * clusterer with a custom distance. The constructor wraps every photo of the segment, in order, as
 * a five-value point. cluster() runs the library over those wrappers and then collects photos that
 * fell into no cluster into a noise list, which getNoisePoints() returns. PhotoDistance reads the
 * point layout that PhotoWrapper.getPoint() builds, so the two must change together.
 */
package co.ixletro.joyapp.suggestions.clustering;

import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.Segment;
import co.ixletro.joyapp.suggestions.utils.GPSDistance;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.exception.NotPositiveException;
import org.apache.commons.math3.ml.clustering.Cluster;
import org.apache.commons.math3.ml.clustering.Clusterable;
import org.apache.commons.math3.ml.clustering.DBSCANClusterer;
import org.apache.commons.math3.ml.distance.DistanceMeasure;

@SuppressWarnings("WeakerAccess")
public class DBSCANPhotoClusterer extends DBSCANClusterer<DBSCANPhotoClusterer.PhotoWrapper> {

    /**
     * Photos of the segment that no cluster contains, in segment order; filled by cluster().
     */
    List<Photo> mNoisePoints = new ArrayList<>();
    boolean mHasNoise;
    Segment mSourceSegment;
    List<PhotoWrapper> mWrappers = new ArrayList<>();

    private static final float V_MAX_WALKING_SPEED = 1.3888888f;

    /**
     * The superclass rejects a negative eps or minPts with NotPositiveException. Wrappers are
     * built once here, so cluster() works on the photos as they were at construction.
     */
    public DBSCANPhotoClusterer(double eps, int minPts, Segment sourceSegment) throws NotPositiveException {
        super(eps, minPts, new PhotoDistance());
        mWrappers = buildWrappers(sourceSegment);
        mSourceSegment = sourceSegment;
    }

    private List<PhotoWrapper> buildWrappers(Segment sourceSegment) {
        List<Photo> photos = sourceSegment.getPhotos();
        List<PhotoWrapper> wrappers = new ArrayList<>();
        int counter = 0;
        for (Photo photo : photos) {
            // The counter records each photo's position in the segment; PhotoDistance compares
            // these positions to find neighbouring photos.
            wrappers.add(new PhotoWrapper(photo, counter, sourceSegment.isOutlier(photo)));
            counter++;
        }
        return wrappers;
    }

    public List<Cluster<PhotoWrapper>> cluster() {

        List<Photo> photos = mSourceSegment.getPhotos();
        // With fewer than five photos, clustering is skipped, an empty list is returned and no
        // noise is recorded.
        if (photos.size() < 5) {
            return new ArrayList<Cluster<PhotoWrapper>>();
        }

        List<Cluster<PhotoWrapper>> clusters = super.cluster(mWrappers);

        // This sums the points over all clusters. If the sum equals the photo count, every photo
        // is taken as clustered and the per-photo search below is skipped.
        Integer countPointsInClusters = Stream.of(clusters).collect(Collectors.summingInt(s -> s.getPoints().size()));
        if (countPointsInClusters != mSourceSegment.getPhotos().size()) {

            // Photos that are not part of any cluster are collected as noise
            for (Photo photo : photos) {
                boolean inCluster = false;
                // check if Photo is in the Cluster
                for (Cluster<PhotoWrapper> cluster : clusters) {
                    for (PhotoWrapper wrapper : cluster.getPoints()) {
                        // Membership is matched by local path, so two photos sharing a path both
                        // count as clustered if either one is.
                        if (photo.getLocalPath().equals(wrapper.getLocalPath())) {
                            inCluster = true;
                            break;
                        }
                    }
                    if (inCluster) {
                        break;
                    }
                }
                if (!inCluster) {
                    mNoisePoints.add(photo);
                }
            }

            mHasNoise = true;
        }

        return clusters;
    }

    public List<Photo> getNoisePoints() {
        return mNoisePoints;
    }

    public static class PhotoWrapper implements Clusterable {

        Photo mWrappedPhoto;
        boolean mIsOutlier;
        int mIndexInSegment;

        PhotoWrapper(Photo wrappedPhoto, int currentIndex, boolean isOutlier) {
            mWrappedPhoto = wrappedPhoto;
            mIsOutlier = isOutlier;
            mIndexInSegment = currentIndex;
        }

        /**
         * Point layout: 0 latitude, 1 longitude, 2 capture time in epoch seconds, 3 outlier flag
         * as 1 or 0, 4 index in the segment.
         */
        @Override
        public double[] getPoint() {
            double[] point = {mWrappedPhoto.getTakenLocation().getLatitude(),
                    mWrappedPhoto.getTakenLocation().getLongitude(),
                    mWrappedPhoto.getDateTaken().toEpochSecond(),
                    mIsOutlier ? 1 : 0,
                    mIndexInSegment};
            return point;
        }

        public String getLocalPath() {
            return mWrappedPhoto.getLocalPath();
        }

        public Photo getWrappedPhoto() {
            return mWrappedPhoto;
        }

    }

    // Distance measure used in clustering process. This class decides how to treat distance of
    // 0 meters or 0 seconds that will come up often and how to merge distance in time and
    // distance in space to distance used by clustering algorithm.
    static class PhotoDistance implements DistanceMeasure {

        GPSDistance helper = new GPSDistance();

        public PhotoDistance() {
        }

        /**
         * An outlier and the photo right next to it in the segment are at distance 0 whatever
         * their place or time, because this check runs before the speed and two-hour checks.
         */
        @Override
        public double compute(double[] point1, double[] point2) {

            boolean hasOutlier = point1[3] == 1 || point2[3] == 1;
            if (hasOutlier && Math.abs(point1[4] - point2[4]) == 1) {
                return 0;
            }

            // The result is MAX_VALUE when the implied speed exceeds V_MAX_WALKING_SPEED or the
            // gap exceeds 7200 s, 0 for equal timestamps, and otherwise the spatial distance.
            // Example: a distance of 100 over 60 s gives a speed of about 1.67, above the limit,
            // so MAX_VALUE; a distance of 50 over 60 s gives about 0.83 and returns 50.
            double distance = helper.distanceBetween(point1, point2);
            // Absolute gap between the two photos. A gap of 10 s or less skips the
            // speed check.
            double timeSecondsDelta = Math.abs(point2[2] - point1[2]);

            // Calculate walking speed, fail fast if it is more than vMax
            double dSpeed = distance != 0 && timeSecondsDelta > 10 ? Math.abs(distance / timeSecondsDelta) : 0;
            if (dSpeed > V_MAX_WALKING_SPEED) {
                return Double.MAX_VALUE;
            }

            if (timeSecondsDelta > 3600 * 2) {
                return Double.MAX_VALUE;
            }

            // Photos taken in the same second count as the same place, even if they are far apart.
            return timeSecondsDelta != 0 ? distance : 0;
        }
    }
}
