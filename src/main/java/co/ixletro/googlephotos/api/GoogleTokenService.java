/*
 * Declares the token-info endpoint, which sends the access token as the access_token query
 * parameter.
 */
package co.ixletro.googlephotos.api;

import co.ixletro.googlephotos.model.GoogleTokenInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleTokenService {

    @GET("tokeninfo")
    Call<GoogleTokenInfo> getTokenInfo(
            @Query("access_token") String accessToken);

}
