/*
 * Reads the signed-in user's profile id and media pages from graph.instagram.com. Construction
 * injects the interceptor provider and an InstagramOAuthHandler, builds an OkHttp client with
 * those interceptors, and binds InstagramMediaService to it. Each public method fetches the
 * current credentials from the handler and runs its request synchronously on the calling thread.
 * It returns null when there are no credentials or the response is not successful.
 */
package co.ixletro.instagram.api

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider
import co.ixletro.di.CommonsComponent
import co.ixletro.instagram.InstagramOAuthHandler
import co.ixletro.instagram.api.response.MediaPageResponse
import co.ixletro.utils.CollectionUtils
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class InstagramMediaApi( val commonsComponent: CommonsComponent) {

    lateinit var mInstagramMediaService: InstagramMediaService
    var mOkHttpClient: OkHttpClient? = null

    @Inject
    lateinit var mInterceptorsProvider: ICustomNetworkInterceptorsProvider

    @Inject
    lateinit var mInstagramOAuthHandler: InstagramOAuthHandler


    init {
        // Fills both lateinit fields, and buildClient below reads one of them.
        commonsComponent.inject(this)
        mOkHttpClient = buildClient()
        mInstagramMediaService = Retrofit.Builder().baseUrl("https://graph.instagram.com/")
            .addConverterFactory(JacksonConverterFactory.create())
            .client(mOkHttpClient)
            .build()
            .create(InstagramMediaService::class.java)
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

    fun getMyId(): String? {
        var ret: String? = null
        val c = mInstagramOAuthHandler.getCredentials()
        if (c != null) {
            val call = mInstagramMediaService.me(
                c.accessToken,
                "account_type,id,media_count,username"
            )
            // execute blocks until the response arrives and can throw on network failure, so this
            // must not run on a thread that forbids blocking network I/O.
            val meRet = call.execute()
            if (meRet.isSuccessful) {
                // A successful response with an empty body still yields null.
                ret = meRet.body()?.id
            }
        }
        return ret
    }

    fun getMedia(limit: Int?, after: String?): MediaPageResponse? {
        var ret: MediaPageResponse? = null
        val c = mInstagramOAuthHandler.getCredentials()
        if (c != null) {
            val call = mInstagramMediaService.media(
                c.accessToken,
                "id,media_type,media_url,thumbnail_url,timestamp",
                after,limit
            )
            val mediaRet = call.execute()
            if (mediaRet.isSuccessful) {
                ret = mediaRet.body()
            }
        }
        return ret
    }

    fun getAlbumMedia(albumId: String): MediaPageResponse? {
        var ret: MediaPageResponse? = null
        val c = mInstagramOAuthHandler.getCredentials()
        if (c != null) {
            val call = mInstagramMediaService.albumMedia(
                albumId.toLong(),
                c.accessToken,
                "id,media_type,media_url,thumbnail_url,timestamp"
            )
            val mediaRet = call.execute()
            if (mediaRet.isSuccessful) {
                ret = mediaRet.body()
            }
        }
        return ret
    }
}
