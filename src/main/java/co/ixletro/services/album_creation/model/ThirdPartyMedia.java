/*
 * Pairs a media item's upload model with the remote id of its album. ThirdPartyAlbum keeps these
 * in its unsupported-media list, and ThirdPartyAlbumManager matches them by the upload model's
 * remote id.
 */
package co.ixletro.services.album_creation.model;

import co.ixletro.services.upload.UploadModel;

public class ThirdPartyMedia {

    private UploadModel mUploadModel;
    private String mAlbumId;

    public ThirdPartyMedia(UploadModel uploadModel, String albumRemoteId) {
        mUploadModel = uploadModel;
        mAlbumId = albumRemoteId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    public UploadModel getUploadModel() {
        return mUploadModel;
    }

    public void setUploadModel(UploadModel uploadModel) {
        mUploadModel = uploadModel;
    }

    public enum State {UNSUPPORTED, FAILED, PENDING}

}
