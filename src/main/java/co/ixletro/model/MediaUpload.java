/*
 * Extends Media with local upload bookkeeping: a progress value, an UploadState starting at NONE,
 * an upload ID and a file path, each read and written through plain accessors.
 */
package co.ixletro.model;

import org.parceler.Parcel;

/**
 * Parceling analyzes Media, and the wrapper writes none of the fields declared here. After
 * unparceling, progress is 0, state is NONE, and the upload ID and file path are null.
 */
@Parcel(analyze = Media.class)
public class MediaUpload extends Media {
    float mProgress = 0.0f;
    float mDuration;

    public enum UploadState {
        NONE, QUEUED, FAILED, INFLIGHT, COMPLETED
    }
    UploadState mUploadState = UploadState.NONE;
    String mUploadId;
    String mFilePath;

    public MediaUpload() {
    }

    public UploadState getUploadState() {
        return mUploadState;
    }

    public void setUploadState(UploadState uploadState) {
        mUploadState = uploadState;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
    }

    /**
     * Returns this class's own mUploadId, not the uploadId field that the parcel wrapper reads and
     * writes.
     */
    @Override
    public String getUploadId() {
        return mUploadId;
    }

    @Override
    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }
}
