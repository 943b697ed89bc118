/*
 * Declares the Retrofit endpoints; each path resolves against the base URL set in GooglePhotosApi,
 * and null query arguments are left out of the URL.
 */
package co.ixletro.googlephotos.api;

import co.ixletro.googlephotos.api.request.MediaPageRequestBody;
import co.ixletro.googlephotos.api.response.GoogleAlbumListResponse;
import co.ixletro.googlephotos.api.response.GoogleMediaListResponse;
import co.ixletro.googlephotos.api.response.GoogleSharedAlbumListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GooglePhotosService {

    @GET("albums")
    Call<GoogleAlbumListResponse> listAlbumsPage(
            @Query("pageSize") Integer pageSize,
            @Query("pageToken") String pageToken);

    @GET("sharedAlbums")
    Call<GoogleSharedAlbumListResponse> listSharedAlbumsPage(
            @Query("pageSize") Integer pageSize,
            @Query("pageToken") String pageToken);

    /**
     * The ./ prefix keeps the colon in mediaItems:search from being read as a URL scheme, so it
     * resolves as a relative path under the base URL.
     */
    @POST("./mediaItems:search")
    Call<GoogleMediaListResponse> listAlbumPage(
            @Body MediaPageRequestBody mediaRequestBody);

}
