/*
 * Builds a Retrofit client for the OAuth endpoint at api.instagram.com, typed as
 * InstagramTokenService and decoding JSON with Jackson. The constructor first injects
 * dependencies. It then builds an OkHttp client carrying the network interceptors the injected
 * provider returns, and binds the service to that client.
 */
package co.ixletro.instagram.api

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider
import co.ixletro.di.CommonsComponent
import co.ixletro.utils.CollectionUtils
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class InstagramApi(   val commonsComponent: CommonsComponent) {
    var mTokenService: InstagramTokenService? = null
    var mOkHttpClient: OkHttpClient? = null

    @Inject
    lateinit var mInterceptorsProvider: ICustomNetworkInterceptorsProvider

    init {
        // Injection has to run first, because buildClient reads the lateinit provider, which
        // throws if it is still unset.
        commonsComponent.inject(this)
        mOkHttpClient = buildClient()
         mTokenService = Retrofit.Builder().baseUrl("https://api.instagram.com/oauth/")
            .addConverterFactory(JacksonConverterFactory.create())
            .client(mOkHttpClient)
            .build()
            .create(InstagramTokenService::class.java)
    }

    private fun buildClient(): OkHttpClient {
        val clientBuilder = OkHttpClient().newBuilder()
        if (mInterceptorsProvider != null) {
            if (!CollectionUtils.isEmpty(mInterceptorsProvider!!.getInterceptors())) {
                for (interceptor in mInterceptorsProvider!!.getInterceptors()) {
                    clientBuilder.addNetworkInterceptor(interceptor)
                }
            }
        }

        return clientBuilder.build()
    }


}
