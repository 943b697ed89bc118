/*
 * Wraps the token response from the Google API client's OAuth2 flow in a SUCCESS event; the
 * response is held by reference and cannot be replaced after construction.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.services.events.BaseEvent;

import com.google.api.client.googleapis.auth.oauth2.GoogleTokenResponse;

public class GetGoogleAccessTokenSuccessEvent extends BaseEvent {
    private final GoogleTokenResponse mGoogleTokenResponse;

    public GetGoogleAccessTokenSuccessEvent(GoogleTokenResponse googleTokenResponse) {
        super(Type.SUCCESS);
        mGoogleTokenResponse = googleTokenResponse;
    }

    public GoogleTokenResponse getGoogleTokenResponse() {
        return mGoogleTokenResponse;
    }
}
