/*
 * Declares the two Retrofit GET calls for long-lived Instagram tokens; both are answered with a
 * TokenExchangeResponse.
 */
package co.ixletro.instagram.api

import co.ixletro.instagram.api.response.TokenExchangeResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Instagram Graph token endpoints (https://graph.instagram.com/): swap a short-lived token for a
 * long-lived one, and refresh a long-lived token.
 */
interface InstagramLongLivedTokenService {

    /**
     * The grant type and the secret go in the query string, URL-encoded by Retrofit; nothing is
     * sent until the returned Call is executed or enqueued.
     */
    @GET("access_token")
    fun exchangeToken(
        @Query("grant_type") grantType: String,
        @Query("client_secret") clientSecret: String,
        @Query("access_token") accessToken: String
    ): Call<TokenExchangeResponse>

    @GET("refresh_access_token")
    fun refreshToken(
        @Query("grant_type") grantType: String,
        @Query("access_token") accessToken: String
    ): Call<TokenExchangeResponse>
}
