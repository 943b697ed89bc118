// Stand-in for the legacy Dropbox SDK's AndroidAuthSession (com.dropbox.client2.android, not served). A plain
// stand-in for a sign-in service: it holds a restored OAuth2 token (linked while it has one), and its sign-in flow
// opens nothing, so authentication never succeeds by itself.
package com.dropbox.client2.android;

import android.content.Context;

import com.dropbox.client2.session.AppKeyPair;

public class AndroidAuthSession {

    private final AppKeyPair appKeyPair;
    private String oauth2AccessToken;

    public AndroidAuthSession(AppKeyPair appKeyPair) {
        this.appKeyPair = appKeyPair;
    }

    public AppKeyPair getAppKeyPair() {
        return appKeyPair;
    }

    /** No Dropbox sign-in screen exists here; the flow is never completed. */
    public void startOAuth2Authentication(Context context) {
    }

    public boolean authenticationSuccessful() {
        return false;
    }

    public void finishAuthentication() throws IllegalStateException {
        throw new IllegalStateException("Dropbox authentication was not completed");
    }

    public boolean isLinked() {
        return oauth2AccessToken != null;
    }

    public String getOAuth2AccessToken() {
        return oauth2AccessToken;
    }

    public void setOAuth2AccessToken(String accessToken) {
        if (accessToken == null) {
            throw new IllegalArgumentException("'accessToken' must be non-null");
        }
        oauth2AccessToken = accessToken;
    }

    public void unlink() {
        oauth2AccessToken = null;
    }
}
