/*
 * Holds an Upload together with an OkHttp Call; both are fixed by the constructor and exposed only
 * through getters.
 */
package co.ixletro.model;

import okhttp3.Call;

public class MediaUploadRequest {
    Upload mUpload;
    Call mCall;

    public MediaUploadRequest(Upload upload, Call call) {
        mUpload = upload;
        mCall = call;
    }

    public Upload getUpload() {
        return mUpload;
    }

    public Call getCall() {
        return mCall;
    }
}
