/*
 * Exchanges an OAuth authorization code for an access token at api.instagram.com/oauth/. The
 * constructor injects the interceptor provider, builds an OkHttp client with its network
 * interceptors, and binds InstagramTokenService. exchangeCodeForToken then wraps each value as a
 * text/plain request body and returns the call without running it.
 */
package co.ixletro.instagram.api

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider
import co.ixletro.di.CommonsComponent
import co.ixletro.instagram.api.response.CodeExchangeResponse
import co.ixletro.utils.CollectionUtils
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class InstagramTokenApi(   val commonsComponent: CommonsComponent) {
    var mTokenService: InstagramTokenService? = null
    var mOkHttpClient: OkHttpClient? = null

    @Inject
    lateinit var mInterceptorsProvider: ICustomNetworkInterceptorsProvider

    init {
        // Runs before buildClient so the lateinit provider is set when it is read.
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

    fun exchangeCodeForToken(clientId:String, clientSecret:String, code:String, redirect_uri:String) : Call<CodeExchangeResponse> {
        // Each field is sent as a separate text/plain RequestBody. toMediaTypeOrNull returns null
        // only for a string it cannot parse, and text/plain parses.
        val clientIdRB = clientId.toRequestBody("text/plain".toMediaTypeOrNull())
        val clientSecretRB = clientSecret.toRequestBody("text/plain".toMediaTypeOrNull())
        val codeRB = code.toRequestBody("text/plain".toMediaTypeOrNull())
        val redirect_uriRB = redirect_uri.toRequestBody("text/plain".toMediaTypeOrNull())
        // The grant type is fixed, so this method handles only authorization-code exchanges.
        val authTypeRB = "authorization_code".toRequestBody("text/plain".toMediaTypeOrNull())
        // The argument order must match the parameter order declared by exchangeCodeForToken on
        // the service.
        return mTokenService!!.exchangeCodeForToken(
            clientIdRB,
            clientSecretRB,
            codeRB,
            redirect_uriRB,
            authTypeRB
        )
    }


}
