/*
 * Pairs a Media item with a SignedUrl; both are set by the constructor and exposed only through
 * getters.
 */
package co.ixletro.model;

public class MediumUpload {
    Media mMedia;
    SignedUrl mSignedUrl;

    public MediumUpload(Media media, SignedUrl signedUrl) {
        mMedia = media;
        mSignedUrl = signedUrl;
    }

    public Media getMedia() {
        return mMedia;
    }

    public SignedUrl getSignedUrl() {
        return mSignedUrl;
    }
}
