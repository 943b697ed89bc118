/*
 * Bundles one upload with its status and any exception, and can pack them into an Intent. Parceler
 * serializes it through the ParcelProperty getters and setters.
 */
package co.ixletro.services.upload;

import android.content.Intent;

import co.ixletro.model.Upload;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;
import org.parceler.Parcels;

/**
 * Container for the upload status information.
 */
@Parcel
public class UploadEvent {
    private Upload mUpload;
    private Status mStatus;
    /**
     * Sent through Java serialization, so everything it holds must be serializable.
     */
    private Exception mException;

    public enum Status {
        STARTED,
        ERROR,
        COMPLETED,
        CANCELLED
    }

    /**
     * Parcels.wrap picks the UploadEvent$$Parcelable wrapper, so receivers must unwrap the extra
     * with Parcels.unwrap to get an UploadEvent back.
     */
    public Intent getIntent() {
        Intent intent = new Intent("joy.uploadservice.action.upload");
        intent.putExtra("joy.uploadservice.param.upload", Parcels.wrap(this));
        return intent;
    }

    @ParcelProperty("mStatus")
    public Status getStatus() {
        return mStatus;
    }

    @ParcelProperty("mStatus")
    public void setStatus(Status status) {
        mStatus = status;
    }

    @ParcelProperty("mException")
    public Exception getException() {
        return mException;
    }

    @ParcelProperty("mException")
    public void setException(Exception exception) {
        mException = exception;
    }

    @ParcelProperty("mUpload")
    public Upload getUpload() { return mUpload;}

    @ParcelProperty("mUpload")
    public void setUpload(Upload upload) {mUpload = upload;}
}
