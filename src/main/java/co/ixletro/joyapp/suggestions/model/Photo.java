/*
 * Holds one photo's path, capture place and time, addresses, size, image-quality factors and
 * perceptual hash. The pipeline fills these in through setters. As a Clusterable, the photo
 * exposes latitude, longitude and capture time in epoch seconds as one three-dimensional point, so
 * clustering groups photos by both place and time. The quality score is computed on first request
 * from the blur, dark and color factors and the hash, then cached.
 */
package co.ixletro.joyapp.suggestions.model;

import android.location.Address;

import ch.hsr.geohash.GeoHash;

import co.ixletro.joyapp.suggestions.pipeline.cv.ImageQualityProcessor;
import co.ixletro.joyapp.suggestions.pipeline.filters.IFilterable;

import java.util.List;

import org.apache.commons.math3.ml.clustering.Clusterable;
import org.threeten.bp.ZonedDateTime;

public class Photo implements IFilterable, Clusterable {
    String mLocalPath;
    TakenLocation mTakenLocation;
    ZonedDateTime mDateTaken;
    List<Address> mAddresses;
    int mId;
    int mHeight;
    int mWidth;
    double mBlurFactor;
    double mDarkFactor;
    double mColorFactor;
    /**
     * Cached result of getQualityScore. The value 0 means it has not been computed yet.
     */
    double mQualityScore;
    // 64-bit perceptual hash
    long mPHash;

    public Photo(final String localPath) {
        mLocalPath = localPath;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(final int width) {
        mWidth = width;
    }


    public int getHeight() {
        return mHeight;
    }

    public void setHeight(final int height) {
        mHeight = height;
    }

    public TakenLocation getTakenLocation() {
        return mTakenLocation;
    }

    public void setTakenLocation(TakenLocation takenLocation) {
        this.mTakenLocation = takenLocation;
    }

    public void setDateTaken(ZonedDateTime dateTaken) {
        mDateTaken = dateTaken;
    }

    public ZonedDateTime getDateTaken() {
        return mDateTaken;
    }

    public void setAddresses(List<Address> addresses) {
        mAddresses = addresses;
    }

    public List<Address> getAddresses() {
        return mAddresses;
    }

    /**
     * Only the first address counts. A null or empty list returns null.
     */
    public String getCountryCode() {
        if(mAddresses == null || mAddresses.isEmpty()) {
            return null;
        }

        return mAddresses.get(0).getCountryCode();
    }

    /**
    <p>Return latitude and longitude followed by date of taking this photo.</p>
    * @return Latitude, longitude, date taken in second from 01/01/1970
    */
    @Override
    public double[] getPoint() {
        // Needs both the taken location and the date set, or this dereferences null. For a photo
        // at 47.0, 8.5 taken 100 seconds after the epoch, the point is [47.0, 8.5, 100.0].
        return new double[] {mTakenLocation.getLatitude(), mTakenLocation.getLongitude(),
                mDateTaken.toEpochSecond() };
    }

    public int getId() {
        return mId;
    }

    public void setId(final int id) {
        mId = id;
    }

    /**
     * @return geo hash with 7 characters of precision containing current taken location.
     */
    public String getGeoHash() {
        // Without a taken location there is no hash, so callers must handle null.
        if(mTakenLocation == null) {
            return null;
        }

        return GeoHash.geoHashStringWithCharacterPrecision(mTakenLocation.getLatitude(),
                mTakenLocation.getLongitude(), 7);
    }

    public double getBlurFactor() {
        return mBlurFactor;
    }

    public void setBlurFactor(final double blurFactor) {
        mBlurFactor = blurFactor;
    }

    public double getDarkFactor() {
        return mDarkFactor;
    }

    public void setDarkFactor(double darkFactor) {
        mDarkFactor = darkFactor;
    }

    public double getColorFactor() {
        return mColorFactor;
    }

    public void setColorFactor(double colorFactor) {
        mColorFactor = colorFactor;
    }


    public double getQualityScore() {

        // The score is computed once, so factors or a hash set after the first call are not
        // reflected. A computed score of exactly 0 is recomputed on every call.
        if(mQualityScore == 0) {
            ImageQualityProcessor.QualityMetrics metrics =
                    new ImageQualityProcessor.QualityMetrics(mBlurFactor, mDarkFactor, mColorFactor,
                            mPHash);

            mQualityScore = metrics.getQualityScore();
        }

        return mQualityScore;
    }

    public void setPHash(final long phash) {
        mPHash = phash;
    }

    public long getPHash() {
        return mPHash;
    }
}
