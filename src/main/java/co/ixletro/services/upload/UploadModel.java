/*
 * Holds one media upload: its local URI and kind, trim window and duration, pixel size, remote
 * identifiers, upload time and handling flags. These live in package-private fields that the
 * Parcelable wrapper reads and writes directly. The getters and setters only pass values through,
 * with no checks and no defaults beyond Java's zero, false and null. UploadedAtComparator orders
 * models with photos before videos and otherwise by upload time, putting nulls first.
 */
package co.ixletro.services.upload;

import co.ixletro.photopicker.sources.PhotoSource;

import java.util.Comparator;

import org.parceler.Parcel;
import org.threeten.bp.ZonedDateTime;

@Parcel
public class UploadModel {

    /**
     * Constants are parceled by name, so renaming one makes parcels written under the old name
     * fail to read.
     */
    public enum Type {
        PHOTO,
        VIDEO,
        VOICE_NOTE;
    }

    Type type;
    String mediaUri;
    String videoThumbnailUri;
    /**
     * Set independently of the trim bounds; nothing here checks mTrimStart against mTrimEnd or
     * mDuration.
     */
    boolean needsTrimming;
    int mTrimStart;
    int mTrimEnd;
    int mDuration;
    String remoteId;
    String remoteToken;
    /**
     * Null until set; the comparator sorts a model with a null time ahead of dated ones.
     */
    ZonedDateTime mUploadedAt;
    PhotoSource.SourceType mSourceType;
    String mContentType;
    int width;
    int height;
    boolean removeFileAfterUpload;
    String forcedExtension;
    String uploadSessionId;
    String mediaUploadId;

    /**
     * Leaves every field at its default. The Parcelable reader uses this constructor and then
     * assigns each field itself.
     */
    public UploadModel() {

    }

    public UploadModel(String mediaUri, Type type) {
        this.mediaUri = mediaUri;
        this.type = type;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getTrimStart() {
        return mTrimStart;
    }

    public void setTrimStart(int trimStart) {
        this.mTrimStart = trimStart;
    }

    public int getTrimEnd() {
        return mTrimEnd;
    }

    public void setTrimEnd(int trimEnd) {
        this.mTrimEnd = trimEnd;
    }

    public boolean needsTrimming() {
        return needsTrimming;
    }

    public void setNeedsTrimming(boolean needsTrimming) {
        this.needsTrimming = needsTrimming;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getRemoteToken() {
        return remoteToken;
    }

    public void setRemoteToken(String remoteToken) {
        this.remoteToken = remoteToken;
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }

    public void setSourceType(PhotoSource.SourceType sourceType) {
        this.mSourceType = sourceType;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }


    public String getVideoThumbnailUri() {
        return videoThumbnailUri;
    }

    public void setVideoThumbnailUri(String videoThumbnailUri) {
        this.videoThumbnailUri = videoThumbnailUri;
    }

    public void setUploadedAt(ZonedDateTime mUploadedAt) {
        this.mUploadedAt = mUploadedAt;
    }

    public ZonedDateTime getUploadedAt() {
        return mUploadedAt;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean removeFileAfterUpload() {
        return removeFileAfterUpload;
    }

    public void setRemoveFileAfterUpload(boolean removeFileAfterUpload) {
        this.removeFileAfterUpload = removeFileAfterUpload;
    }

    public String getForcedExtension() {
        return forcedExtension;
    }

    public void setForcedExtension(String forcedExtension) {
        this.forcedExtension = forcedExtension;
    }

    public String getUploadSessionId() {
        return uploadSessionId;
    }

    public void setUploadSessionId(String uploadSessionId) {
        this.uploadSessionId = uploadSessionId;
    }

    public String getMediaUploadId() {
        return mediaUploadId;
    }

    public void setMediaUploadId(String mediaUploadId) {
        this.mediaUploadId = mediaUploadId;
    }

    /**
     * Orders models in three steps: null models first, then any PHOTO before any VIDEO, then by
     * upload time with missing times first. The type step only settles a photo-versus-video pair.
     * Two photos, two videos, or any pair involving VOICE_NOTE or a null type fall through to the
     * time comparison. For example, a VIDEO uploaded earlier still sorts after a PHOTO uploaded
     * later.
     */
    public static class UploadedAtComparator implements Comparator<UploadModel> {

        @Override
        public int compare(UploadModel lhs, UploadModel rhs) {
            // A null model sorts ahead of a non-null one, and two null models are equal.
            if (lhs == null) {
                return rhs == null ? 0 : -1;
            }
            if (rhs == null) {
                return 1;
            }

            // Photo-versus-video pairs are settled here in both directions regardless of time,
            // which keeps the ordering symmetric.
            if (lhs.getType() == Type.PHOTO && rhs.getType() == Type.VIDEO) {
                return -1;
            }

            if (lhs.getType() == Type.VIDEO && rhs.getType() == Type.PHOTO) {
                return 1;
            }

            // A model with no upload time sorts ahead of one that has one, and two without are equal.
            if (lhs.getUploadedAt() == null) {
                return rhs.getUploadedAt() == null ? 0 : -1;
            }
            if (rhs.getUploadedAt() == null) {
                return 1;
            }
            // Both times are present at this point, so ZonedDateTime's natural order decides,
            // earliest first.
            return lhs.getUploadedAt().compareTo(rhs.getUploadedAt());
        }
    }
}
