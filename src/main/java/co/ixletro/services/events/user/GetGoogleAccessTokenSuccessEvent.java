/*
 * Carries a successful Google token response as a SUCCESS event. It holds the access token,
 * refresh token, expiry and ID token, each as a String in a final field that is returned
 * unchanged.
 */
package co.ixletro.services.events.user;

import co.ixletro.services.events.BaseEvent;

public class GetGoogleAccessTokenSuccessEvent extends BaseEvent {

    private final String mToken;
    private final String mRefreshToken;
    /**
     * The expiry is kept as the String it was given, because no parsing to a number happens here.
     */
    private final String mExpiresIn;
    private final String mIdToken;

    public GetGoogleAccessTokenSuccessEvent(String token, String refreshToken, String expiresIn, String idToken) {
        super(Type.SUCCESS);

        mToken = token;
        mRefreshToken = refreshToken;
        mExpiresIn = expiresIn;
        mIdToken = idToken;
    }

    public String getToken() {
        return mToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getExpiresIn() {
        return mExpiresIn;
    }

    public String getIdToken() {
        return mIdToken;
    }
}
