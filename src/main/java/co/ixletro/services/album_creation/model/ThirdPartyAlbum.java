/*
 * Wraps a gallery folder chosen for import together with its import progress: state, server id,
 * created-media count, group id and the media that could not be uploaded. Identity is the folder
 * id alone, so two instances with different states compare equal. That is what lets
 * ThirdPartyAlbumManager replace a stored album with an updated one. Folder details are read from
 * the wrapped folder and fall back to null when it is absent. The copy constructor gives an
 * independent unsupported-media list but shares the folder and the media objects.
 */
package co.ixletro.services.album_creation.model;

import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyAlbum {

    private final GalleryItemFolder mFolder;
    /**
     * Package-visible and replaced wholesale by setUnsupportedMedia, so getUnsupportedMedia may
     * return a list shared with a caller.
     */
    List<ThirdPartyMedia> mUnsupportedMedia = new ArrayList<>();
    private String mServerId;
    private int mCreatedMediaCount;
    private String mGroupId;
    private State mState;

    public ThirdPartyAlbum(final GalleryItemFolder folder, String groupId) {
        // New albums start as PENDING.
        setState(State.PENDING);
        mFolder = folder;
        mGroupId = groupId;
    }

    public ThirdPartyAlbum(final ThirdPartyAlbum other) {
        // Delegating sets the state to PENDING first; the next line overwrites it with the
        // source's state.
        this(other.getFolder(), other.mGroupId);
        mState = other.getState();
        mServerId = other.getServerId();
        mCreatedMediaCount = other.getCreatedMediaCount();
        mUnsupportedMedia = new ArrayList<>(other.getUnsupportedMedia());
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
    }

    public String getServerId() {
        return mServerId;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }

    public GalleryItemFolder getFolder() {
        return mFolder;
    }

    /**
     * Each folder-derived getter returns null instead of throwing when the album was built with a
     * null folder.
     */
    public PhotoSource.SourceType getSourceType() {
        return mFolder != null ? mFolder.getSourceType() : null;
    }

    public String getThumbnail() {
        return mFolder != null ? mFolder.getThumbnail() : null;
    }

    public String getFolderId() {
        return mFolder != null ? mFolder.getFolderId() : null;
    }

    public String getFolderName() {
        return mFolder != null ? mFolder.getFolderName() : null;
    }

    public List<ThirdPartyMedia> getUnsupportedMedia() {
        return mUnsupportedMedia;
    }

    public void setUnsupportedMedia(List<ThirdPartyMedia> unsupportedMedia) {
        mUnsupportedMedia = unsupportedMedia;
    }

    public int getCreatedMediaCount() {
        return mCreatedMediaCount;
    }

    public void setCreatedMediaCount(int createdMediaCount) {
        mCreatedMediaCount = createdMediaCount;
    }

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ThirdPartyAlbum)) {
            return false;
        }
        ThirdPartyAlbum that = (ThirdPartyAlbum) o;
        return StringUtils.safeCompareStrings(that.getFolderId(), this.getFolderId());
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    @Override public String toString() {
        return "GalleryItemFolder{" +
            ", folderName='" + getFolderName() + '\'' +
            ", folderId='" + getFolderId() + '\'' +
            ", mState='" + mState + '\'' +
            ", mThumbnail='" + getThumbnail() + '\'' +
            ", mServerId='" + mServerId + '\'' +
            "mSourceType=" + getSourceType() +
            '}';
    }

    public enum State {
        FETCHING,
        CREATING,
        PENDING,
        FAILED,
        EMPTY,
        ADDING,
        CREATED,
        COMPLETED
    }

}
