/*
 * Declares Retrofit GET calls for the Instagram profile, for the user's pages of media, and for
 * the children of one album item.
 */
package co.ixletro.instagram.api

import co.ixletro.instagram.api.response.MeResponse
import co.ixletro.instagram.api.response.MediaPageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Instagram Graph user and media reads (https://graph.instagram.com/). A null after or limit is
 * left out of the query.
 */
interface InstagramMediaService {

    @GET("me")
    fun me(
        @Query("access_token") accessToken: String,
        @Query("fields") fields: String
    ): Call<MeResponse>

    /**
     * With both after and limit null, the URL carries only access_token and fields.
     */
    @GET("me/media")
    fun media(
        @Query("access_token") accessToken: String,
        @Query("fields") fields: String,
        @Query("after") after: String?,
        @Query("limit") limit: Int?
    ): Call<MediaPageResponse>

    /**
     * The media of an album (carousel) item.
     */
    @GET("{albumId}/children")
    fun albumMedia(
        @Path("albumId") albumId: Long,
        @Query("access_token") accessToken: String,
        @Query("fields") fields: String
    ): Call<MediaPageResponse>
}
