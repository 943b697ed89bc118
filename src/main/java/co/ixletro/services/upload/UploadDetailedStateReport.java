/*
 * Carries upload state grouped by album, plus the uploads currently running. Each getter and
 * setter pair is tied to its field by ParcelProperty, which is how the Parcelable wrapper reaches
 * the data.
 */
package co.ixletro.services.upload;

import co.ixletro.model.Album;
import co.ixletro.model.Upload;

import java.util.List;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * Detailed state of the uploads.
 */
@Parcel(analyze={ UploadDetailedStateReport.class })
public class UploadDetailedStateReport {
    // Currently running uploads
    List<Upload> mRunningUploads;
    // Per-album lists of UploadStateModel. After a parcel round trip this is a HashMap, and null
    // lists stay null.
    Map<Album, List<UploadStateModel>> mAllUploads;

    @ParcelProperty("mRunningUploads")
    public List<Upload> getRunningUploads() {
        return mRunningUploads;
    }

    @ParcelProperty("mRunningUploads")
    public void setRunningUploads(List<Upload> runningUploads) {
        mRunningUploads = runningUploads;
    }

    @ParcelProperty("mAllUploads")
    public Map<Album, List<UploadStateModel>> getAllUploads() {
        return mAllUploads;
    }

    @ParcelProperty("mAllUploads")
    public void setAllUploads(Map<Album, List<UploadStateModel>> allUploads) {
        mAllUploads = allUploads;
    }
}
