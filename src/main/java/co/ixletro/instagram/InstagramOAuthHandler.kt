/*
 * Runs the OAuth authorization-code login against Instagram and keeps the resulting long-lived
 * token in memory and in preferences. The caller opens getAuthorizationWindowUrl, pulls the code
 * from the redirect with handleCallbackUrl, then calls loginWithCode. That call exchanges the code
 * for a short-lived token and that token for a long-lived one, which is saved before the success
 * listener runs. Construction injects dependencies, then restores a stored token or, if it has
 * expired, refreshes it in the background and clears storage on failure. cachedToken is the state
 * that getCredentials and isConnected read.
 */
package co.ixletro.instagram

import android.content.Context
import android.net.Uri
import android.util.Log

import co.ixletro.di.CommonsComponent
import co.ixletro.instagram.api.InstagramLongLivedTokenApi
import co.ixletro.instagram.api.InstagramTokenApi
import co.ixletro.instagram.api.model.InstagramError
import co.ixletro.instagram.api.model.InstagramLongLivedToken
import co.ixletro.instagram.api.response.CodeExchangeResponse
import co.ixletro.instagram.api.response.TokenExchangeResponse
import co.ixletro.services.PreferencesService
import co.ixletro.utils.StringUtils

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstagramOAuthHandler(val commonsComponent: CommonsComponent) {

    lateinit var instagramTokenApi: InstagramTokenApi
    lateinit var instagramLongLivedTokenApi: InstagramLongLivedTokenApi

    @field:Inject lateinit var context: Context
    @field:Inject lateinit var mPreferencesService: PreferencesService
    var cachedToken: InstagramLongLivedToken? = null

    lateinit var callbackUrl: String

    /**
     * Injection comes first because loadCredentials reads the injected mPreferencesService.
     */
    init {
        commonsComponent.inject(this)

        instagramTokenApi = InstagramTokenApi(commonsComponent)
        instagramLongLivedTokenApi = InstagramLongLivedTokenApi(commonsComponent)
        loadCredentials()
    }

    fun handleCallbackUrl(baseCallbackUrl: String, url: Uri): String? {
        if (url.toString().startsWith(baseCallbackUrl, ignoreCase = true)) {
            val code = url.getQueryParameter("code")
            if (!StringUtils.isEmpty(code)) {
                return code
            } else {
                val error = url.getQueryParameter("error")
                if (!StringUtils.isEmpty(error)) {
                    val errorReason = url.getQueryParameter("error_reason")
                    val errorDescription = url.getQueryParameter("error_description")
                    Log.e(TAG, "Instagram login error: $error, reason: $errorReason, description: $errorDescription")
                }
            }
        }
        return null
    }

    fun loginWithCode(
        code: String,
        clientApp: String,
        clientSecret: String,
        redirectUri: String,
        onSuccessListener: (InstagramLongLivedToken) -> Unit,
        onErrorListener: (Throwable) -> Unit) {
        // If the API returns no call, nothing is enqueued and neither listener is ever invoked.
        val call = instagramTokenApi.exchangeCodeForToken(clientApp, clientSecret, code, redirectUri)
        call?.enqueue(object : Callback<CodeExchangeResponse> {
            override fun onFailure(call: Call<CodeExchangeResponse>, t: Throwable) {
                onErrorListener(t)
            }

            override fun onResponse(call: Call<CodeExchangeResponse>, response: Response<CodeExchangeResponse>) {
                // A successful body moves on to the long-lived exchange. Otherwise the body's
                // error fields go to the error listener, with unknown and -1 used when they are
                // absent.
                if (response.isSuccessful && response.body() != null) {
                    exchangeToken(response.body()!!.access_token!!, clientSecret, onSuccessListener, onErrorListener)
                } else {
                    onErrorListener(InstagramError(
                        errorType = response.body()?.errorType ?: "unknown",
                        errorCode = response.body()?.errorCode ?: -1,
                        errorMessage = response.body()?.errorMessage))

                }
            }
        })
    }

    private fun exchangeToken(shortLivedToken: String, clientSecret: String,
            onSuccessListener: (InstagramLongLivedToken) -> Unit, onErrorListener: (Throwable) -> Unit) {
        instagramLongLivedTokenApi.exchangeToken(shortLivedToken, clientSecret).enqueue(object:
            Callback<TokenExchangeResponse> {
            override fun onFailure(call: Call<TokenExchangeResponse>, t: Throwable) {
                onErrorListener(t)
            }

            override fun onResponse(
                call: Call<TokenExchangeResponse>,
                response: Response<TokenExchangeResponse>) {
                if (response.isSuccessful && response.body() != null) {

                    // Expiry in epoch seconds, with a small safety margin
                    val token = InstagramLongLivedToken(
                        accessToken = response.body()!!.access_token ?: "",
                        tokenType = response.body()!!.token_type ?: "",
                        expires = System.currentTimeMillis() / 1000 + response.body()!!.expires_in - 10)
                    // Saving before the listener runs means getCredentials and isConnected already
                    // see the new token inside it. With expires_in 5184000 at second 1000000,
                    // expires is 6183990.
                    saveCredentials(token)
                    onSuccessListener(token)
                } else {
                    // Only the HTTP status code is reported here; the body is not read.
                    onErrorListener(InstagramError("unknown", response.code(), ""))
                }
            }
        })
    }

    /**
     * Writes memory and preferences together so the next construction's loadCredentials restores
     * the same token.
     */
    private fun saveCredentials(tokenInfo: InstagramLongLivedToken) {
        cachedToken = tokenInfo
        mPreferencesService.setString(KEY_INSTAGRAM_OAUTH_TOKEN, tokenInfo.accessToken)
        mPreferencesService.setLong(KEY_INSTAGRAM_AUTH_TOKEN_EXPIRATION_TIME, tokenInfo.expires)
    }

    fun getCredentials(): InstagramLongLivedToken? {
        return cachedToken
    }

    private fun loadCredentials() {
        val token = mPreferencesService.getString(KEY_INSTAGRAM_OAUTH_TOKEN, null)
        val authTokenExpirationTime = mPreferencesService.getLong(KEY_INSTAGRAM_AUTH_TOKEN_EXPIRATION_TIME, 0)

        // An empty or missing token leaves cachedToken null. An unexpired one is restored with
        // type bearer. An expired one triggers an asynchronous refresh, so cachedToken stays null
        // and isConnected stays false until that refresh succeeds.
        if (!StringUtils.isEmpty(token)) {
            if (!tokenExpired(authTokenExpirationTime)) {
                cachedToken = InstagramLongLivedToken(token!!, "bearer", authTokenExpirationTime)
            } else {
                tryRefreshToken(token!!)
            }
        }
    }

    /**
     * Wipes both copies so a later construction finds no token to restore.
     */
    private fun clearCredentials() {
        cachedToken = null

        mPreferencesService.setString(KEY_INSTAGRAM_OAUTH_TOKEN, null)
        mPreferencesService.setLong(KEY_INSTAGRAM_AUTH_TOKEN_EXPIRATION_TIME, 0)
    }

    /**
     * Any network failure or unsuccessful response discards the stored token, so the user must log
     * in again. Success saves the new token with a fresh expiry.
     */
    private fun tryRefreshToken(currentToken: String) {
        instagramLongLivedTokenApi.refreshToken(currentToken).enqueue(object:
            Callback<TokenExchangeResponse> {
            override fun onFailure(call: Call<TokenExchangeResponse>, t: Throwable) {
                clearCredentials()
            }

            override fun onResponse(
                call: Call<TokenExchangeResponse>, response: Response<TokenExchangeResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    val token = InstagramLongLivedToken(
                        accessToken = response.body()!!.access_token ?: "",
                        tokenType = response.body()!!.token_type ?: "",
                        expires = System.currentTimeMillis() / 1000 + response.body()!!.expires_in - 10
                    )
                    saveCredentials(token)
                } else {
                    clearCredentials()
                }
            }
        })
    }

    /**
     * Expiry in the current second counts as expired, and an expiry of 0, the stored default, is
     * treated as expired.
     */
    private fun tokenExpired(expireAtInSeconds: Long): Boolean {
        return System.currentTimeMillis() / 1000 >= expireAtInSeconds
    }

    /**
     * Checks expiry again because a restored or saved token can pass its expiry while this object
     * lives.
     */
    val isConnected: Boolean get() {
            return cachedToken != null && !tokenExpired(cachedToken?.expires ?: 0)
        }

    fun disconnect() {
        clearCredentials()
    }

    companion object {
        const val KEY_INSTAGRAM_OAUTH_TOKEN = "KEY_INSTAGRAM_OAUTH_TOKEN"
        const val KEY_INSTAGRAM_AUTH_TOKEN_EXPIRATION_TIME = "KEY_INSTAGRAM_AUTH_TOKEN_EXPIRATION_TIME"
        const val TAG = "InstagramOAuthHandler"

        /**
         * Joins the values into the query exactly as given. response_type=code asks for the code
         * that handleCallbackUrl later extracts.
         */
        fun getAuthorizationWindowUrl(appId: String, redirectUri: String, scopes: String): String {
            return "https://api.instagram.com/oauth/authorize?" +
                    "client_id=$appId" +
                    "&redirect_uri=$redirectUri" +
                    "&scope=$scopes" +
                    "&response_type=code"
        }
    }
}
