/*
 * Room entity with one row per photo, filled in stages through plain setters; any field other than
 * fileKey may still be unset, so the doubles, mPHash and mDbId then read 0 and the objects read
 * null.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import android.location.Address;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * What the suggestion pipeline learnt about one photo, keyed by its local path: location, content
 * tags, quality scores (blurry, color, dark), perceptual hash, addresses and taken date.
 */
@Entity(indices = {@Index(value = "fileKey", unique = true)})
public class CachedPhotoMeta {

    // fileKey is both the primary key and uniquely indexed, so inserting an existing key
    // conflicts; it must be non-null before Room stores the row.
    @PrimaryKey
    @NonNull
    String fileKey;

    String filePath;

    // Unset coordinates stay 0, so a photo without a location reads the same as one taken at 0,0.
    double latitude;

    double longitude;

    String contentTags;

    String geoHashTag;

    double mBlurry;

    double mColor;

    double mDark;

    long mPHash;

    int mDbId;

    // Room can store this list and takenAt only through type converters registered on the
    // database; without them the entity does not compile.
    List<Address> addresses;

    ZonedDateTime takenAt;

    // Room uses this no-argument constructor when reading rows, then sets fileKey from its column.
    public CachedPhotoMeta() {
    }

    // Use this when creating a new row, since fileKey must be non-null before insert.
    public CachedPhotoMeta(@NonNull String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getContentTags() {
        return contentTags;
    }

    public void setContentTags(String contentTags) {
        this.contentTags = contentTags;
    }

    public String getGeoHashTag() {
        return geoHashTag;
    }

    public void setGeoHashTag(String geoHashTag) {
        this.geoHashTag = geoHashTag;
    }

    public double getBlurry() {
        return mBlurry;
    }

    public void setBlurry(double blurry) {
        mBlurry = blurry;
    }

    public double getColor() {
        return mColor;
    }

    public void setColor(double color) {
        mColor = color;
    }

    public double getDark() {
        return mDark;
    }

    public void setDark(double dark) {
        mDark = dark;
    }

    public long getPHash() {
        return mPHash;
    }

    public void setPHash(long pHash) {
        mPHash = pHash;
    }

    public int getDbId() {
        return mDbId;
    }

    public void setDbId(int dbId) {
        mDbId = dbId;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public ZonedDateTime getTakenAt() {
        return takenAt;
    }

    public void setTakenAt(ZonedDateTime takenAt) {
        this.takenAt = takenAt;
    }
}
