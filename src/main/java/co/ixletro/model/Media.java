/*
 * Models one photo or video item, holding its ids, size, timestamps, owner and album links, URIs,
 * upload state and local source as plain fields with getters and setters. Besides the accessors, a
 * few methods derive values from those fields: whether the item is a video, its orientation, and
 * which stream to play. getBestVideoStream reads videos, contentType and downloadUri once and
 * caches the chosen stream in mBestVideoStream. Equality and hashing use only id, and
 * TakenAtComparator orders items by capture time.
 */
package co.ixletro.model;

import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.utils.StringUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.threeten.bp.ZonedDateTime;

/**
 * Parceler copies the package-private fields below into and out of a Parcel; analyze restricts
 * that to fields declared in Media itself.
 */
@Parcel(analyze = Media.class)
public class Media {

    String id;
    String albumId;
    String contentType;
    int width;
    int height;
    Album album;
    String ownerId;
    User owner;
    List<Video> videos;
    ZonedDateTime takenAt;
    ZonedDateTime createdAt;
    ZonedDateTime updatedAt;
    String downloadUri;
    String remoteUri;
    String thumbnailUri;
    List<VoiceNote> voiceNotesList;
    int dominantColor;
    double duration;
    boolean uploading;
    String groupId;

    //upload
    String uploadId;
    String uploadUri;

    //local media
    PhotoSource.SourceType sourceType;

    /**
     * Held apart from voiceNotesList; nothing in this class derives one from the other, so each
     * must be set on its own.
     */
    int voiceNoteCount;

    /**
     * Cache filled on the first getBestVideoStream call and returned as-is afterwards.
     */
    Video mBestVideoStream;

    public Media() { }

    public int getVoiceNoteCount() {
        return voiceNoteCount;
    }

    public void setVoiceNoteCount(int voiceNoteCount) {
        this.voiceNoteCount = voiceNoteCount;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getDownloadUri() {
        return downloadUri;
    }

    public void setDownloadUri(String downloadUri) {
        this.downloadUri = downloadUri;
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

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(ZonedDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public ZonedDateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(ZonedDateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ZonedDateTime getTakenAt() { return takenAt; }

    public void setTakenAt(ZonedDateTime takenAt) {
        this.takenAt = takenAt;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public User getOwner() {
        return owner;
    }

    public Album getAlbum() {
        return album;
    }

    public List<VoiceNote> getVoiceNotesList() {
        return voiceNotesList;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setRemoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    /**
     * A known contentType decides by substring, so "video/mp4" is true and "image/jpeg" is false
     * even with a positive duration; only when contentType is null does a duration above zero,
     * such as 3.5, mark a video.
     */
    public boolean isVideo() {
        return contentType == null ? duration > 0 : contentType.contains("video");
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public String getUploadUri() {
        return uploadUri;
    }

    public void setUploadUri(String uploadUri) {
        this.uploadUri = uploadUri;
    }

    public int getDominantColor() {
        return dominantColor;
    }

    public void setDominantColor(int dominantColor) {
        this.dominantColor = dominantColor;
    }

    /**
     * Once set, the cached stream is returned even if videos, contentType or downloadUri change
     * later, so those must be in place before the first call.
     */
    public Video getBestVideoStream() {
        if (mBestVideoStream != null) {
            return mBestVideoStream;
        }
        // The helper iterates videos directly, so it runs only when the list exists and has
        // entries.
        if (videos != null && videos.size() > 0) {
            // prefer a DASH stream, then MP4
            mBestVideoStream = getVideoStreamWithType("application/dash+xml");
            if (mBestVideoStream == null) {
                mBestVideoStream = getVideoStreamWithType("video/mp4");
            }
        }

        // Reached when there are no streams or none has a DASH or MP4 type; the synthetic Video
        // means this method never returns null.
        if (mBestVideoStream == null) {
            // fall back to the plain download URI
            mBestVideoStream  = new Video();
            mBestVideoStream.setContentType(this.contentType);
            mBestVideoStream.setVideoUri(this.downloadUri);
        }

        return mBestVideoStream;
    }

    /**
     * Returns the first entry in list order whose content type matches, ignoring case; entries
     * with a null content type never match, since equalsIgnoreCase(null) is false.
     */
    private Video getVideoStreamWithType(String type) {
        for (Video video : videos) {
            if (type.equalsIgnoreCase(video.getContentType())) {
                return video;
            }
        }
        return null;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public PhotoSource.SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(PhotoSource.SourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * A square or 0x0 item counts as PORTRAIT, because only a strictly greater width gives
     * LANDSCAPE.
     */
    public Orientation getOrientation() {
        return width > height ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object object) {
        // Items are equal when their ids compare equal; every other field is ignored.
        if (object == null || !(object instanceof Media)) {
            return false;
        }

        String otherId = ((Media) object).getId();
        return StringUtils.safeCompareStrings(otherId, id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals; changing id while the item sits in a
        // hash-based collection makes it unfindable there.
        return Objects.hash(id);
    }

    public enum Orientation {
        LANDSCAPE, PORTRAIT
    }

    /**
     * A null item or one without takenAt sorts before any item with a date, two such items compare
     * as 0, and dated items follow ZonedDateTime order.
     */
    public static final class TakenAtComparator implements Comparator<Media> {
        @Override
        public int compare(Media media, Media other) {
            if (media == null || media.getTakenAt() == null)
                return (other == null || other.getTakenAt() == null) ? 0 : -1;
            if (other == null || other.getTakenAt() == null)
                return 1;
            return media.getTakenAt().compareTo(other.getTakenAt());
        }
    }
}
