// Stand-in for the legacy Dropbox SDK's DropboxAPI (com.dropbox.client2, not served). Dropbox sign-in is an outside
// service: this plain stand-in only holds the session the app builds.
package com.dropbox.client2;

public class DropboxAPI<SESS_T> {

    private final SESS_T session;

    public DropboxAPI(SESS_T session) {
        if (session == null) {
            throw new IllegalArgumentException("Session must not be null.");
        }
        this.session = session;
    }

    public SESS_T getSession() {
        return session;
    }
}
