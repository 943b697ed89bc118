/*
 * Builds a Retrofit client for the Photos Library REST endpoints and exposes paged album,
 * shared-album and album-contents calls that return unexecuted Retrofit Calls. The constructor
 * first has the component fill the two injected fields, then builds the OkHttp client whose
 * interceptors read those fields, and only then creates the service. Every request passes through
 * an interceptor that sets a JSON content type and, while the OAuth handler reports a connection,
 * a bearer token read fresh on each request; a header-level logger runs after it.
 */
package co.ixletro.googlephotos.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.di.CommonsComponent;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.request.MediaPageRequestBody;
import co.ixletro.googlephotos.api.response.GoogleAlbumListResponse;
import co.ixletro.googlephotos.api.response.GoogleMediaListResponse;
import co.ixletro.googlephotos.api.response.GoogleSharedAlbumListResponse;
import co.ixletro.utils.CollectionUtils;
import co.ixletro.utils.StringUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GooglePhotosApi {
    private final static String TAG = GooglePhotosApi.class.getSimpleName();

    /**
     * Non-private because the members injector assigns it directly; it is read on each request,
     * not when the client is built.
     */
    @Inject
    GoogleOAuthHandler mGoogleOAuthHandler;
    @Inject
    ICustomNetworkInterceptorsProvider mInterceptorsProvider;
    private OkHttpClient mOkHttpClient;
    private final GooglePhotosService mService;

    public GooglePhotosApi(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
        mOkHttpClient = buildClient();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://photoslibrary.googleapis.com/v1/")
                .addConverterFactory(JacksonConverterFactory.create())
                .client(mOkHttpClient)
                .build();

        // The service reuses the client built above, so every call goes through the header and
        // logging interceptors.
        mService = retrofit.create(GooglePhotosService.class);
    }

    private OkHttpClient buildClient() {
        OkHttpClient httpClient = new OkHttpClient();

        OkHttpClient.Builder builder = httpClient.newBuilder();
        // Caller-supplied interceptors are added as network interceptors, so they run after the
        // application interceptors below and see the request with its Authorization header; a null
        // provider or an empty list adds none.
        if (mInterceptorsProvider != null && !CollectionUtils.isEmpty(mInterceptorsProvider.getInterceptors())) {
            for(Interceptor i : mInterceptorsProvider.getInterceptors()) {
                builder.addNetworkInterceptor(i);
            }
        }

        // Application interceptors run in the order added, so this one sets the headers before the
        // logger prints them.
        builder.addInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.header("Content-type", "application/json");
                // While the handler is not connected the request goes out with no Authorization
                // header at all.
                if (mGoogleOAuthHandler.isConnected()) {
                    requestBuilder.header("Authorization", "Bearer " + mGoogleOAuthHandler.getAccessToken());
                }

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep the access token out of the logs
        logger.redactHeader("Authorization");
        builder.addInterceptor(logger);

        return builder.build();
    }

    public Call<GoogleAlbumListResponse> listAlbumsPage(Integer pageSize, String pageToken) {
        return mService.listAlbumsPage(pageSize, pageToken);
    }

    /**
     * Unlike the GET listings, album contents are fetched by POSTing the album id, page size and
     * token as a JSON body.
     */
    public Call<GoogleMediaListResponse> listAlbumPage(String albumId, Integer pageSize, String pageToken) {
        return mService.listAlbumPage(new MediaPageRequestBody(albumId, pageSize, pageToken));
    }

    public Call<GoogleSharedAlbumListResponse> listSharedAlbumsPage(Integer pageSize, String pageToken) {
        // The page size is sent only with the first page: (50, null) sends pageSize=50, while (50,
        // "abc") passes null, which Retrofit leaves out of the query, so only pageToken=abc is
        // sent.
        Integer pageSizeToSend = (StringUtils.isEmpty(pageToken)) ? pageSize : null;
        return mService.listSharedAlbumsPage(pageSizeToSend, pageToken);
    }
}
