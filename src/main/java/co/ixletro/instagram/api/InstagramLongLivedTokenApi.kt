/*
 * Wraps the Instagram Graph calls for long-lived tokens. The constructor injects the interceptor
 * provider, builds an OkHttp client with its network interceptors, and binds
 * InstagramLongLivedTokenService to graph.instagram.com. exchangeToken and refreshToken only
 * return Retrofit calls that have not been run, so callers decide whether to execute them or
 * enqueue them.
 */
package co.ixletro.instagram.api

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider
import co.ixletro.di.CommonsComponent
import co.ixletro.instagram.api.response.TokenExchangeResponse
import co.ixletro.utils.CollectionUtils
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class InstagramLongLivedTokenApi(   val commonsComponent: CommonsComponent) {

    var mTokenService: InstagramLongLivedTokenService? = null
    var mOkHttpClient: OkHttpClient? = null

    @Inject
    lateinit var mInterceptorsProvider: ICustomNetworkInterceptorsProvider

    init {
        // This must come before buildClient, which reads the injected provider.
        commonsComponent.inject(this)
        mOkHttpClient = buildClient()
        mTokenService = Retrofit.Builder().baseUrl("https://graph.instagram.com/")
            .addConverterFactory(JacksonConverterFactory.create())
            .client(mOkHttpClient)
            .build()
            .create(InstagramLongLivedTokenService::class.java)
    }

    private fun buildClient(): OkHttpClient {
        val clientBuilder = OkHttpClient().newBuilder()
        if (mInterceptorsProvider != null) {
            // An empty interceptor list leaves the builder with OkHttp's defaults.
            if (!CollectionUtils.isEmpty(mInterceptorsProvider!!.getInterceptors())) {
                for (interceptor in mInterceptorsProvider!!.getInterceptors()) {
                    clientBuilder.addNetworkInterceptor(interceptor)
                }
            }
        }

        return clientBuilder.build()
    }

    /**
     * Supplies the fixed grant type ig_exchange_token. The service receives clientSecret before
     * token, the reverse of this method's parameter order.
     */
    fun exchangeToken(token:String, clientSecret:String): Call<TokenExchangeResponse> {
        return mTokenService!!.exchangeToken("ig_exchange_token", clientSecret, token)
    }

    fun refreshToken(token:String): Call<TokenExchangeResponse> {
        return mTokenService!!.refreshToken("ig_refresh_token", token)
    }
}
