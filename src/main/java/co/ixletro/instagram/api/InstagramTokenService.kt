/*
 * Declares one Retrofit multipart POST that sends the five OAuth fields and reads the answer as a
 * CodeExchangeResponse.
 */
package co.ixletro.instagram.api

import co.ixletro.instagram.api.response.CodeExchangeResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Instagram's OAuth endpoint (https://api.instagram.com/oauth/): swaps an authorization code for a
 * short-lived user token. The fields go as multipart form parts.
 */
interface InstagramTokenService {

    /**
     * Each RequestBody is sent as a part under its given name with its own media type, so callers
     * build them from plain text.
     */
    @Multipart
    @POST("access_token")
    fun exchangeCodeForToken(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("code") code: RequestBody,
        @Part("redirect_uri") redirectUri: RequestBody,
        @Part("grant_type") grantType: RequestBody
    ): Call<CodeExchangeResponse>
}
