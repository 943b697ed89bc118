/*
 * Loads one URL, passed in the arguments, into a WebView and tracks a Loading, Loaded or
 * Unavailable state in a view model bound to the layout. The state starts as Loading with a
 * non-cancelable dialog. Progress reaching 100 while still Loading moves it to Loaded, while an
 * HTTP or network error on the main document, or any SSL error, moves it to Unavailable. The
 * dialog is hidden when the page finishes or on an HTTP or SSL error. Its reference is kept in a
 * field, so repeated show and hide calls do nothing extra.
 */
package co.ixletro.joyapp.fragments;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentOnlineContentBinding;
import co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.utils.StringUtils;

/**
 * Show generic WebView to display online content
 */
public class OnlineContentFragment extends BaseFragment {
    private static final String TAG = "OnlineContentFragment";

    /**
     * Argument key for the page address; it must hold a non-empty string or onCreateView throws.
     */
    public static final String EXTRA_URL = "EXTRA_URL";

    private String                              mUrl;
    private FragmentOnlineContentBinding mBinding;
    /**
     * Created with the fragment and bound to the layout in onCreateView; the WebView callbacks
     * read and write it.
     */
    private OnlineContentViewModel viewModel = new OnlineContentViewModel();
    /**
     * Non-null only while this fragment's dialog is showing; it keeps a second dialog from being
     * stacked.
     */
    private Joy3DotLoadingDialog mProgressDialog;

    public OnlineContentFragment() {
    }

    public static OnlineContentFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        OnlineContentFragment fragment = new OnlineContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_content, container, false);

        // getArguments() is null for a fragment built without newInstance, so this call would then
        // throw.
        mUrl = getArguments().getString(EXTRA_URL);

        // A null or empty URL fails here before any WebView setup.
        if( StringUtils.isEmpty(mUrl)) {
            throw new RuntimeException("You must specify EXTRA_SCREEN_TITLE and EXTRA_URL");
        }

        mBinding.setViewModel(viewModel);
        // Set before loading starts so that the progress check below finds Loading.
        setState(OnlineContentViewModel.ContentState.Loading);
        showProgressDialog(getString(R.string.loading_message));

        mBinding.webviewHelp.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                Log.d("progress", "" + newProgress);
                // Only Loading moves to Loaded, so an Unavailable set by an earlier error isn't
                // overwritten when progress reaches 100.
                if (newProgress == 100 && getState() == OnlineContentViewModel.ContentState.Loading)
                {
                    setState( OnlineContentViewModel.ContentState.Loaded);
                }
            }
            @Override public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d(TAG, consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        mBinding.webviewHelp.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // This fires for every resource the page requests, not only the main document. Only
                // an error on the main document makes the content Unavailable.
                if (request.isForMainFrame()) {
                    setState(OnlineContentViewModel.ContentState.Unavailable);
                    hideProgressDialog();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // WebResourceError.getDescription needs API 23. An error on the main document
                // makes the content Unavailable; onPageFinished hides the dialog.
                if (request.isForMainFrame()) {
                    setState(OnlineContentViewModel.ContentState.Unavailable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.w(TAG, "Browser error: " + error.getDescription().toString() + " in page " + request.getUrl());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Applies to any SSL error, not only the main document. The default WebViewClient
                // handling cancels the request, and the dialog is dropped here.
                setState(OnlineContentViewModel.ContentState.Unavailable);
                hideProgressDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, errors included, so the dialog is also cleared
                // after a network error.
                hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d(TAG, "REDIRECTING TO: " + request.getUrl());

                // Returning false lets the WebView follow redirects and links itself; they are
                // only logged.
                return false;
            }
        });

        // The settings are applied before loadUrl so that the first load already uses them.
        mBinding.webviewHelp.getSettings().setJavaScriptEnabled(true);
        mBinding.webviewHelp.getSettings().setDomStorageEnabled(true);
        mBinding.webviewHelp.getSettings().setAllowFileAccess(true);
        mBinding.webviewHelp.loadUrl(mUrl);

        return mBinding.getRoot();
    }

    @Override
    protected void showProgressDialog(String message) {
        // The message is not shown; a call while a dialog is already up is ignored.
        if( mProgressDialog == null) {
            FragmentManager fm = getChildFragmentManager();
            mProgressDialog = Joy3DotLoadingDialog.newInstance();
            mProgressDialog.setCancelable(false);
            mProgressDialog.show(fm, "fragment_alert");
        }
    }

    @Override
    protected void hideProgressDialog() {
        if( mProgressDialog != null) {
            // Allowing state loss lets a WebView callback dismiss it after the fragment's state
            // was saved. Clearing the field lets a later show create a new dialog.
            mProgressDialog.dismissAllowingStateLoss();
            mProgressDialog = null;
        }
    }

    /**
     * These two wrappers keep the view model as the only store of the page state.
     */
    private void setState(OnlineContentViewModel.ContentState state)
    {
        viewModel.setState(state);
    }

    private OnlineContentViewModel.ContentState getState()
    {
        return viewModel.getState();
    }
}
