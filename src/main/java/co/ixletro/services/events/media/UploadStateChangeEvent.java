/*
 * Untyped event carrying a list of UploadStateModel; the same list reference is stored and
 * returned, so later changes to it show through.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.upload.UploadStateModel;

import java.util.List;

public class UploadStateChangeEvent {
    private final List<UploadStateModel> mUploads;

    public UploadStateChangeEvent(List<UploadStateModel> uploads) {
        mUploads = uploads;
    }

    public List<UploadStateModel> getUploads() {
        return mUploads;
    }


}
