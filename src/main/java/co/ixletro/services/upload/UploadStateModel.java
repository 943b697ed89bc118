/*
 * Pairs an Upload with the display state derived for it. The ParcelProperty names tie each getter
 * to its setter, so the Parcelable code treats each pair as one property.
 */
package co.ixletro.services.upload;

import co.ixletro.model.Upload;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class UploadStateModel {
    /**
     * Constants travel by name in parcels, so a rename breaks reading values written under the old
     * name.
     */
    public enum State {
        IN_PROGRESS,
        COMPLETED,
        WAITING_FOR_UPLOAD,
        WAITING_FOR_WIFI,
        WAITING_FOR_CONNECTION,
        WAITING_TO_RETRY_UPLOAD,
        FAILED,
        DELETED,
        UNSUPPORTED
    }

    Upload mUpload;
    State mState;

    @ParcelProperty("uploadState")
    public State getState() {
        return mState;
    }

    @ParcelProperty("uploadState")
    public void setState(State uploadState) {
        this.mState = uploadState;
    }

    @ParcelProperty("upload")
    public Upload getUpload() {
        return mUpload;
    }

    @ParcelProperty("upload")
    public void setUpload(Upload upload) {
        this.mUpload = upload;
    }
}
