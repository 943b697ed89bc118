// Stand-in for the legacy Dropbox SDK's AppKeyPair (com.dropbox.client2.session, not served): the app key and secret.
package com.dropbox.client2.session;

public final class AppKeyPair {

    public final String key;
    public final String secret;

    public AppKeyPair(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }
}
