/*
 * Wraps a list of UploadStateModel entries for one state-change report; the list is stored by
 * reference and may be null.
 */
package co.ixletro.services.upload;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class UploadsStateChangeReport {
    List<UploadStateModel> mUploadStateModels;

    public UploadsStateChangeReport() {

    }

    public UploadsStateChangeReport(List<UploadStateModel> updateState) {
        this.mUploadStateModels = updateState;
    }

    @ParcelProperty("uploadStateModels")
    public List<UploadStateModel> getUploadStateModels() {
        return mUploadStateModels;
    }

    /**
     * The shared ParcelProperty name pairs this setter with the getter for the Parcelable code.
     */
    @ParcelProperty("uploadStateModels")
    public void setUploadStateModels(List<UploadStateModel> uploadStateModels) {
        this.mUploadStateModels = uploadStateModels;
    }
}
