/*
 * Logs the life of one upload request (start, percentage progress, error and finish) against the
 * Upload it was built with. Each line carries the upload id, album id, file path and the calling
 * thread's id, and no callback changes any state.
 */
package co.ixletro.services.upload;

import android.util.Log;

import co.ixletro.model.Upload;

import okhttp3.Call;

class MediaUploadCallback implements UploadRequestBody.UploadCallbacks {
    private static final String TAG = "MediaUploadCallback";

    /**
     * Set once in the constructor; every callback dereferences it, so a null Upload throws on the
     * first callback.
     */
    private Upload mUpload;

    public MediaUploadCallback(Upload upload) {
        mUpload = upload;
    }

    public Upload getUpload() {
        return mUpload;
    }

    @Override
    public void onStart(Call call) {
        Log.d(TAG, String.format("MediaUploadCallback - start call jobId=%s in albumId=%s file=%s threadId=%d",
                mUpload.getUploadId(), mUpload.getAlbumId(),
                mUpload.getFilepath(),
                Thread.currentThread().getId()));
    }

    /**
     * The percent is logged as given, with no range check.
     */
    @Override
    public void onProgressUpdate(int percent) {
        Log.d(TAG, String.format("MediaUploadCallback - progress update %d for jobId=%s in albumId=%s file=%s threadId=%d",
                percent, mUpload.getUploadId(), mUpload.getAlbumId(),
                mUpload.getFilepath(),
                Thread.currentThread().getId()));
    }

    @Override
    public void onError() {
        Log.e(TAG, String.format("MediaUploadCallback - error for jobId=%s in albumId=%s file=%s threadId=%d",
                mUpload.getUploadId(), mUpload.getAlbumId(),
                mUpload.getFilepath(),
                Thread.currentThread().getId()));
    }

    @Override
    public void onFinish() {
        Log.d(TAG, String.format("MediaUploadCallback - finish for jobId=%s in albumId=%s file=%s threadId=%d",
                mUpload.getUploadId(), mUpload.getAlbumId(),
                mUpload.getFilepath(),
                Thread.currentThread().getId()));
    }
}
