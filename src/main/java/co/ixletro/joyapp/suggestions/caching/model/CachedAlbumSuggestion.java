/*
 * A Room entity holding one cached album suggestion, keyed by the first photo of its photo list.
 * An AlbumSuggestion supplies the title, segment start and end times, tag info, photos and the
 * mean stored in mDeltaS; a SimpleAlbumSuggestion supplies only the title and photos. Both
 * constructors start the entity as advertisable; the DAO later changes the shouldAdvertise column
 * and sorts on lastTimestamp.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import co.ixletro.joyapp.suggestions.caching.convertors.SegmentTagInfoConverter;
import co.ixletro.joyapp.suggestions.model.AlbumSuggestion;
import co.ixletro.joyapp.suggestions.model.SimpleAlbumSuggestion;
import co.ixletro.joyapp.suggestions.pipeline.tagging.SegmentTagInfo;

@Entity
public class CachedAlbumSuggestion {


    /**
     * The primary key is the first photo, so two suggestions that start with the same photo share
     * one row, and the DAO's REPLACE insert keeps the later one.
     */
    @PrimaryKey
    @NonNull
    String mFileKey;

    @ColumnInfo(name = "albumName")
    @NonNull
    String mAlbumName;

    @ColumnInfo(name = "shouldAdvertise")
    boolean mAdvertise;

    /**
     * Tag info and the photo list are objects, not SQL types; the converter classes in this
     * package map them to and from JSON text.
     */
    @ColumnInfo(name = "segmentTagInfo")
    SegmentTagInfo mSegmentTagInfo;

    @ColumnInfo(name = "cachedPhotoList")
    CachedPhotoList mPhotoList;

    /**
     * The sort key for the DAO's most-recent query; the AlbumSuggestion constructor takes it from
     * the segment's end time.
     */
    @ColumnInfo(name = "lastTimestamp")
    long mLastTimestamp;

    @ColumnInfo(name = "firstTimestamp")
    long mFirstTimestamp;

    @ColumnInfo(name = "timeOfDayTag")
    String mTimeOfDayTag;

    @ColumnInfo(name = "season")
    String mSeason;

    @ColumnInfo(name = "geohash")
    String mGeoHash;

    @ColumnInfo(name = "locationTag")
    String mLocationTag;

    @ColumnInfo(name = "deltaS")
    double mDeltaS;

    /**
     * No constructor sets mDeltaT, so it stays 0.0 until setmDeltaT is called.
     */
    @ColumnInfo(name = "deltaT")
    double mDeltaT;


    public CachedAlbumSuggestion(String mAlbumName) {
        this.mAlbumName = mAlbumName;
    }

    public CachedAlbumSuggestion(AlbumSuggestion albumSuggestion) {
        mAlbumName = albumSuggestion.getTitleSuggestion();
        mLastTimestamp = albumSuggestion.getSegment().getEndTimestamp();
        mFirstTimestamp = albumSuggestion.getSegment().getStartTimestamp();
        // New suggestions stay advertisable until the DAO marks them otherwise.
        mAdvertise = true;
        mSegmentTagInfo = albumSuggestion.getTagInfo();
        mPhotoList = new CachedPhotoList(albumSuggestion.getSegment().getPhotos());
        mDeltaS = albumSuggestion.getSegment().getMeanForValidPhotos();
        // This must run after mPhotoList is built, because the key is that list's first element.
        mFileKey = mPhotoList.get(0);
    }

    /**
     * Both timestamps stay 0 and tag info stays null, so these rows sort after every suggestion
     * with a positive lastTimestamp in getMostRecentSuggestions.
     */
    public CachedAlbumSuggestion(SimpleAlbumSuggestion albumSuggestion) {
        mAlbumName = albumSuggestion.getTitleSuggestion();
        mAdvertise = true;
        mPhotoList = new CachedPhotoList(albumSuggestion.getPhotos());
        mFileKey = mPhotoList.get(0);
    }

    public boolean shouldAdvertise() {
        return mAdvertise;
    }

    public void setShouldAdvertise(boolean shouldAdvertise) {
        this.mAdvertise = shouldAdvertise;
    }

    public long getLastTimestamp() {
        return mLastTimestamp;
    }

    public void setLastTimestamp(long mLastTimestamp) {
        this.mLastTimestamp = mLastTimestamp;
    }

    public long getFirstTimestamp() {
        return mFirstTimestamp;
    }

    public void setFirstTimestamp(long mFirstTimestamp) {
        this.mFirstTimestamp = mFirstTimestamp;
    }

    public SegmentTagInfo getSegmentTagInfo() {
        return mSegmentTagInfo;
    }

    public void setSegmentTagInfo(SegmentTagInfo mSegmentTagInfo) {
        this.mSegmentTagInfo = mSegmentTagInfo;
    }

    /**
     * Unlike SegmentTagInfoConverter.toJsonString, this returns the JSON text null rather than a
     * Java null when no tag info is set.
     */
    public String getTagInfoAsJson() {
        return SegmentTagInfoConverter.getSerializer().toJson(mSegmentTagInfo);
    }

    @NonNull
    public String getAlbumName() {
        return mAlbumName;
    }

    public void setAlbumName(@NonNull String albumName) {
        this.mAlbumName = albumName;
    }

    public String getmTimeOfDayTag() {
        return mTimeOfDayTag;
    }

    public void setmTimeOfDayTag(String mTimeOfDayTag) {
        this.mTimeOfDayTag = mTimeOfDayTag;
    }

    public String getmSeason() {
        return mSeason;
    }

    public void setmSeason(String mSeason) {
        this.mSeason = mSeason;
    }

    public String getmGeoHash() {
        return mGeoHash;
    }

    public void setmGeoHash(String mGeoHash) {
        this.mGeoHash = mGeoHash;
    }

    public String getmLocationTag() {
        return mLocationTag;
    }

    public void setmLocationTag(String mLocationTag) {
        this.mLocationTag = mLocationTag;
    }

    public double getmDeltaS() {
        return mDeltaS;
    }

    public void setmDeltaS(double mDeltaS) {
        this.mDeltaS = mDeltaS;
    }

    public double getmDeltaT() {
        return mDeltaT;
    }

    public void setmDeltaT(double mDeltaT) {
        this.mDeltaT = mDeltaT;
    }

    /**
     * Returns the held list object itself, so changes made through it change this entity.
     */
    public CachedPhotoList getAsList() {
        return mPhotoList;
    }

    public String getmFileKey() {
        return mFileKey;
    }
}
