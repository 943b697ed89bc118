/*
 * Builds a separate Retrofit client against the OAuth2 v3 endpoint for checking access tokens. The
 * constructor injects the interceptors provider before building the OkHttp client that reads it,
 * then creates the service. Unlike GooglePhotosApi, its client adds no auth header or logger; the
 * token travels as a query parameter instead.
 */
package co.ixletro.googlephotos.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.di.CommonsComponent;
import co.ixletro.googlephotos.model.GoogleTokenInfo;
import co.ixletro.utils.CollectionUtils;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GoogleTokenApi {
    private final static String TAG = GooglePhotosApi.class.getSimpleName();

    @Inject
    ICustomNetworkInterceptorsProvider mInterceptorsProvider;
    private OkHttpClient mOkHttpClient;
    private final GoogleTokenService mTokenService;

    public GoogleTokenApi(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
        mOkHttpClient = buildClient();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.googleapis.com/oauth2/v3/")
                .addConverterFactory(JacksonConverterFactory.create())
                .client(mOkHttpClient)
                .build();

        mTokenService = retrofit.create(GoogleTokenService.class);
    }

    private OkHttpClient buildClient() {
        OkHttpClient httpClient = new OkHttpClient();

        OkHttpClient.Builder builder = httpClient.newBuilder();
        // Extra interceptors are added as network interceptors; a null provider or an empty list
        // leaves the default client settings.
        if (mInterceptorsProvider != null && !CollectionUtils.isEmpty(mInterceptorsProvider.getInterceptors())) {
            for(Interceptor i : mInterceptorsProvider.getInterceptors()) {
                builder.addNetworkInterceptor(i);
            }
        }

        return builder.build();
    }

    /**
     * Returns an unexecuted Call; the caller decides whether to run it synchronously or enqueue
     * it.
     */
    public Call<GoogleTokenInfo> getTokenInfo(String accessToken) {
        return mTokenService.getTokenInfo(accessToken);
    }
}
