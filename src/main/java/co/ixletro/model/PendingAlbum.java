/*
 * Holds a local record of an album with a progress state, built from either an Album or a
 * third-party gallery folder. Each factory assigns a random UUID as pendingAlbumId and sets the
 * starting AlbumState. That UUID is a local key, separate from the short ID or the folder ID.
 * Later states are applied through setPendingState. Neither factory sets createdAt, which stays
 * null until setCreatedAt is called.
 */
package co.ixletro.model;

import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.utils.StringUtils;

import java.util.UUID;

import org.threeten.bp.ZonedDateTime;

public class PendingAlbum {

    /**
     * The factories choose only Pending or Created; MediaAvailable and Failed arrive only through
     * setPendingState.
     */
    public enum AlbumState {
        Pending,
        Created,
        MediaAvailable,
        Failed;
    }

    private String pendingAlbumId;
    private String title;
    private String shortId;
    private String thirdPartyId;
    private AlbumState pendingState;
    private String thumbnailUri;
    private ZonedDateTime createdAt;

    /**
     * An album whose short ID StringUtils.isEmpty reports as empty starts as Pending, and one with
     * a short ID starts as Created. thirdPartyId and thumbnailUri stay null.
     */
    public static PendingAlbum fromAlbum(Album album) {
        PendingAlbum pendingAlbum = new PendingAlbum();
        // A new UUID is made on each call, so converting the same album twice yields two distinct
        // pending IDs.
        pendingAlbum.pendingAlbumId = UUID.randomUUID().toString();
        pendingAlbum.shortId = album.getShortID();
        pendingAlbum.title = album.getName();
        pendingAlbum.pendingState = StringUtils.isEmpty(
            pendingAlbum.shortId) ? AlbumState.Pending : AlbumState.Created;
        return pendingAlbum;
    }

    /**
     * Third-party folders always start as Pending with no short ID, keeping the folder's ID, name
     * and thumbnail instead.
     */
    public static PendingAlbum fromThirdPartyAlbum(GalleryItemFolder folder) {
        PendingAlbum pendingAlbum = new PendingAlbum();
        pendingAlbum.pendingAlbumId = UUID.randomUUID().toString();
        pendingAlbum.pendingState = AlbumState.Pending;
        pendingAlbum.title = folder.getFolderName();
        pendingAlbum.thirdPartyId = folder.getFolderId();
        pendingAlbum.thumbnailUri = folder.getThumbnail();
        return pendingAlbum;
    }

    public String getPendingAlbumId() {
        return pendingAlbumId;
    }

    public void setPendingAlbumId(String pendingAlbumId) {
        this.pendingAlbumId = pendingAlbumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public AlbumState getPendingState() {
        return pendingState;
    }

    public void setPendingState(AlbumState pendingState) {
        this.pendingState = pendingState;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(ZonedDateTime createdAt) {
        this.createdAt = createdAt;
    }
}
