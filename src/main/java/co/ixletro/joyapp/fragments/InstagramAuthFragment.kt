/*
 * Runs an Instagram OAuth sign-in inside a WebView and reports the outcome to the hosting
 * activity. When the view is created, loadAuthWindow wipes WebView storage, cookies and cache,
 * installs a client and opens the authorization page. The client watches each navigation for one
 * that starts with the callback URL. A code taken from that redirect goes to getLongLivedToken,
 * which passes it to the injected handler. The handler's success callback finishes the activity
 * with RESULT_OK, and its failure callback shows an error dialog.
 */
package co.ixletro.joyapp.fragments

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import co.ixletro.instagram.InstagramOAuthHandler
import co.ixletro.instagram.api.model.InstagramLongLivedToken
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentInstagramLoginBinding
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.utils.StringUtils
import javax.inject.Inject

class InstagramAuthFragment : BaseFragment() {

    /**
     * Compared against every navigation the WebView client sees, so it must be set before the auth
     * page loads.
     */
    lateinit var mCallbackUrl: String
    @Inject lateinit var mInstagramOAuthHandler: InstagramOAuthHandler

    lateinit var mBinding: FragmentInstagramLoginBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mInstagramOAuthHandler before onCreateView runs, because the WebView client
        // created there calls the handler.
        JoyApplication.getInstance().applicationComponent.inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_instagram_login, container, false)
        // Set before loadAuthWindow because the redirect check in the client reads it, and an
        // unset lateinit would throw.
        mCallbackUrl = getString(R.string.instagram_callback_url)

        loadAuthWindow()

        return mBinding.root
    }

    private fun loadAuthWindow() {
        // Clearing storage, cookies and cache first means the page cannot reuse an earlier
        // signed-in session, so each visit starts a fresh login.
        WebStorage.getInstance().deleteAllData()
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().removeAllCookie()

        mBinding.webview.clearCache(true)

        mBinding.webview.settings.javaScriptEnabled = true
        // The client is installed before loadUrl so the callback redirect is caught from the very
        // first navigation.
        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Catch the OAuth redirect and exchange the returned code for a token
                if (request?.url.toString().startsWith(mCallbackUrl)) {
                    // A null request turns into the text "null", which fails the prefix test, so
                    // request is non-null by the time it is unwrapped here.
                    val code = mInstagramOAuthHandler.handleCallbackUrl(mCallbackUrl, request!!.url)
                    if (!StringUtils.isEmpty(code)) {
                        getLongLivedToken(code!!)
                        return true
                    }
                }
                // Reached for other URLs and for a callback that yields no code; only the true
                // returned above stops the WebView from loading the callback page itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

        }

        // The scope asks for two comma-separated permissions, and the same callback URL is later
        // sent with the code as the redirect URI.
        mBinding.webview.loadUrl(
            InstagramOAuthHandler.getAuthorizationWindowUrl(
                getString(R.string.instagram_app_id),
                getString(R.string.instagram_callback_url),
                "user_profile,user_media"
            )
        )
    }

    /**
     * Gives loginWithCode the code, the app id and the app secret from string resources, plus the
     * two handlers below as its result callbacks.
     */
    private fun getLongLivedToken(code: String) {
        val appId = getString(R.string.instagram_app_id)
        val appSecret = getString(R.string.instagram_app_secret)
        val redirectUri = mCallbackUrl

        mInstagramOAuthHandler.loginWithCode(
            code,
            appId,
            appSecret,
            redirectUri,
            ::handleLongLivedTokenSuccess,
            ::handleLongLivedTokenFailure
        )
    }

    /**
     * Sets RESULT_OK and closes the host activity, which hands that result to whatever started it.
     */
    private fun handleLongLivedTokenSuccess(longLivedToken: InstagramLongLivedToken) {
        requireActivity().setResult(RESULT_OK)
        requireActivity().finish()
    }

    /**
     * When the fragment is no longer attached, activity is null and no dialog appears; otherwise
     * the dialog is posted to the UI thread, whatever thread the handler calls from.
     */
    private fun handleLongLivedTokenFailure(error: Throwable) {
        // The error dialog's dismissal leaves the screen, as on the other sign-in screens.
        activity?.runOnUiThread {
            JoyAppDialogHelper.showErrorMessage(
                context, R.string.error_dialog_title, getString(R.string.error_generic)
            ) { _, _ -> requireActivity().onBackPressed() }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InstagramAuthFragment {
            return InstagramAuthFragment()
        }
    }
}
