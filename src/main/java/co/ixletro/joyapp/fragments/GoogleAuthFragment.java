/*
 * Runs a Google sign-in for the Google Photos OAuth scope inside an embedded WebView and turns the
 * returned authorization code into a background token request. onCreate injects dependencies and
 * wipes web storage and cookies; onCreateView inflates the layout and calls setup, which loads the
 * OAuth URL and checks each finished page for a code or an access_denied error. The code goes to a
 * GetGoogleAccessTokenJob on the JobManager, and the outcome comes back as EventBus events, which
 * this fragment receives only between onResume and onPause. Success finishes the host activity
 * with RESULT_OK; failure or denial shows an error dialog that backs out.
 */
package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.DialogGoogleOauthBinding;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.photosources.GetGoogleAccessTokenFailedEvent;
import co.ixletro.services.events.photosources.GetGoogleAccessTokenSuccessEvent;
import co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Class GoogleAuthFragment.
 */
public class GoogleAuthFragment extends BaseFragment {
  
  /** The Constant TAG. */
  private static final String TAG = "GoogleAuthFragment";

  /** The m binding. */
  private DialogGoogleOauthBinding mBinding;
  
  /** The m event bus. */
  @Inject
  EventBus mEventBus;

  /** The m job manager. */
  @Inject
  JobManager mJobManager;

  /** The m preferences service. */
  @Inject
  PreferencesService mPreferencesService;

  /** The m google O auth handler. */
  @Inject
  GoogleOAuthHandler mGoogleOAuthHandler;

  /** The m google photos provider. */
  @Inject
  IGooglePhotosProvider mGooglePhotosProvider;

  /**
   * New instance.
   *
   * @return the google auth fragment
   */
  public static GoogleAuthFragment newInstance() {
    return new GoogleAuthFragment();
  }

  /* (non-Javadoc)
   * @see androidx.fragment.app.Fragment#onCreate(android.os.Bundle)
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    
    super.onCreate(savedInstanceState);

    JoyApplication app = (JoyApplication) getActivity().getApplication();
    // Injection must finish here, before onCreateView calls setup, because setup reads
    // mGoogleOAuthHandler and mGooglePhotosProvider; the cast assumes the application object is a
    // JoyApplication.
    app.getApplicationComponent().inject(this);

    // Wiping web storage and, below, all cookies before any page loads means the sign-in page
    // starts without an earlier browser session.
    WebStorage.getInstance().deleteAllData();

    CookieSyncManager.createInstance(getContext());
    CookieManager.getInstance().removeAllCookie();
  }

  /* (non-Javadoc)
   * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
   */
  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the root view and the framework attaches
    // it to the container.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_google_oauth, container, false);
    setup();
    return mBinding.getRoot();
  }

  /**
   * Method : Process operation to get user authorization for Google Photos.
   */
  private void setup() {
    mBinding.webview.clearCache(true);
    mBinding.webview.getSettings().setJavaScriptEnabled(true);

    mBinding.webview.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
    mBinding.webview.loadUrl(mGoogleOAuthHandler.getOAuthUrl(mGooglePhotosProvider.getOAuthScope()));
    mBinding.webview.setWebViewClient(new WebViewClient() {
      // Set once a code or a denial has been seen, so a code URL that finishes loading more than
      // once queues only one token job.
      boolean authComplete = false;
      Intent resultIntent = new Intent();

      String authCode;

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Query is left out, as the redirect carries the auth code
        Log.d(TAG, "Loading url: " + url.split("\\?")[0]);

        if (url.contains("accounts/SetSID")) {
          // The progress dialog covers the account redirect pages while they load.
          showProgressDialog(getString(R.string.loading_message));
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // For a finished URL such as "...?code=abc&scope=x", getQueryParameter("code") yields
        // "abc", which becomes the job's input.
        if (url.contains("?code=") && !authComplete) {
          // The WebView is hidden so the redirect page is not left on screen while the token
          // request runs.
          mBinding.webview.setVisibility(View.GONE);
          Uri uri = Uri.parse(url);

          authCode = uri.getQueryParameter("code");
          Log.i("", "CODE received");
          authComplete = true;
          showProgressDialog(getString(R.string.loading_message));

          // Returns at once; the result arrives later as a GetGoogleAccessTokenSuccessEvent or
          // GetGoogleAccessTokenFailedEvent.
          mJobManager.addJobInBackground(new GetGoogleAccessTokenJob(authCode));

        } else if (url.contains("error=access_denied")) {
          mBinding.webview.setVisibility(View.GONE);
          // Setting the flag here also makes any later code URL on this page load be ignored.
          authComplete = true;

          JoyAppDialogHelper.showErrorMessage(
              getContext(), R.string.error_dialog_title, getString(R.string.error_generic),
              (dialog, which) -> getActivity().onBackPressed());
        }
      }
    });
  }

  /* (non-Javadoc)
   * @see androidx.fragment.app.Fragment#onPause()
   */
  @Override
  public void onPause() {
    // Events posted while the fragment is paused are not delivered to it, since it is unregistered
    // here and registered again in onResume.
    mEventBus.unregister(this);
    unregisterListeners();
    super.onPause();
  }

  /* (non-Javadoc)
   * @see androidx.fragment.app.Fragment#onResume()
   */
  @Override
  public void onResume() {
    super.onResume();
    mEventBus.register(this);
    registerListeners();
  }

  /**
   * On event main thread.
   *
   * @param event the event
   */
  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(GetGoogleAccessTokenSuccessEvent event) {
    hideProgressDialog();
    // Only the result code is set, with no data intent, so the caller learns success from
    // RESULT_OK alone.
    getActivity().setResult(android.app.Activity.RESULT_OK);
    getActivity().finish();
  }

  /**
   * On event main thread.
   *
   * @param event the event
   */
  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(GetGoogleAccessTokenFailedEvent event) {
    hideProgressDialog();

    // The dialog shows the error text carried by the event; confirming it leaves the screen
    // through onBackPressed.
    JoyAppDialogHelper.showErrorMessage(
        getContext(), R.string.error_dialog_title, event.getError(),
        (dialog, which) -> getActivity().onBackPressed());
  }

  /**
   * Register listeners.
   */
  private void registerListeners() {
  }

  /**
   * Unregister listeners.
   */
  private void unregisterListeners() {
  }
}
