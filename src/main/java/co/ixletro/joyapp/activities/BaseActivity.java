/*
 * Base for the activities that extend it. onCreate injects shared services from the application's
 * Dagger component and reads optional transition image size extras. onPostCreate then uses a view
 * with id toolbar as the action bar. Before Lollipop it also adds a shadow view under that bar,
 * unless the subclass asked for a flat bar. If the EventBus has no sticky LoggedInState yet, it
 * starts a logged-in user sync. Subclasses must call super.onCreate before using any injected
 * field, and setFlatActionBar only takes effect if it is called before onPostCreate.
 */
package co.ixletro.joyapp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.utils.AnimatedTransitionContext;
import co.ixletro.views.JoyIndeterminateProgressDialog;

import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {

	/**
	 * Intent extras read by buildTransitionInfo; both must be positive for an incoming animated
	 * transition to be prepared.
	 */
	public final static String EXTRA_TRANSITION_IMAGE_SIZE_HEIGHT = "EXTRA_TRANSITION_IMAGE_SIZE_HEIGHT";
	public final static String EXTRA_TRANSITION_IMAGE_SIZE_WIDTH = "EXTRA_TRANSITION_IMAGE_SIZE_WIDTH";

	private static final String TAG = "BaseActivity";
	private ProgressDialog mProgressDialog;

	/**
	 * Set by subclasses through setFlatActionBar; when true, onPostCreate skips the pre-Lollipop
	 * shadow view.
	 */
	private boolean mFlatActionBar;
	/**
	 * Becomes non-null once the shadow layout has been inflated, which stops onPostCreate from
	 * inflating it again.
	 */
	private View mActionBarShadow;

	AnimatedTransitionContext mTransitionContext;

	@Inject EventBus mEventBus;
	@Inject UserService mUserService;
	@Inject PreferencesService mPreferencesService;
	@Inject JoyAnalytics mJoyAnalytics;
	@Inject NetworkUtil mNetworkUtil;
	@Inject ITooltipService mTooltipService;
	@Inject MediaUploaderHelper mMediaUploaderHelper;
	@Inject ApplicationModel mApplicationModel;

	private boolean mFirstTimeInitializationDone;


	public void startMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
	}

	public void startOnboardingActivity(boolean isNewUser) {
		Intent intent = new Intent(this, OnboardingActivity.class);
		intent.putExtra("EXTRA_IS_NEW_USER", isNewUser);
		startActivity(intent);
	}

	public void startWaitingListActivity() {
		startActivity(new Intent(this, WaitingListActivity.class));
	}

	public void startTourActivity() {
		startActivity(new Intent(this, TourActivity.class));
	}

	public void startLoginActivity() {
		startActivity(new Intent(this, LoginActivity.class));
	}

	public void startSplashActivity() {
		startActivity(new Intent(this, SplashActivity.class));
	}

	public void startAlbumActivity(String albumId, String groupId) {
		Intent albumIntent = new Intent(this, AlbumNewActivity.class);
		albumIntent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumId);
		albumIntent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);
		startActivity(albumIntent);
	}

	/**
	 * Opens CreateAlbumActivity for a result under ADD_MEDIA_TO_ALBUM, so the caller handles the
	 * outcome in onActivityResult with that request code.
	 */
	public void startAddImagesToAlbumActivity(String albumId) {
		Intent intent = new Intent(this, CreateAlbumActivity.class);
		intent.putExtra("ALBUM_ID", albumId);
		startActivityForResult(intent, ActivityRequestCodes.ADD_MEDIA_TO_ALBUM);
	}

	public void startSearchActivity() {
		startActivity(new Intent(this, SearchActivity.class));
	}

	public void startUploadQueueActivity(String albumId) {
		Intent intent = new Intent(this, UploadQueueActivity.class);
		intent.putExtra("EXTRA_ALBUM_ID", albumId);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injected
		JoyApplication.getInstance().getApplicationComponent().inject(this);
		// Initialize the incoming transition information
		buildTransitionInfo();
		// If first time initialization already done -- avoid repeating
		if (!mFirstTimeInitializationDone) {
			/// First time initialization
			mFirstTimeInitializationDone = true;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			// Each subclass decides whether the up arrow shows by overriding
			// getDisplayHomeAsUpEnabled; the action bar title is hidden because the screens set
			// their own title text views.
			getSupportActionBar().setDisplayHomeAsUpEnabled(getDisplayHomeAsUpEnabled());
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		// Before Lollipop the action bar has no elevation shadow, so a shadow layout is inflated
		// into the parent of R.id.content and brought to the front; the null check on
		// mActionBarShadow keeps it from being added twice.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !mFlatActionBar) {
			ViewGroup mainContainer = (ViewGroup) findViewById(R.id.content);

			if (mainContainer != null && mActionBarShadow == null) {
				final LayoutInflater inflater = LayoutInflater.from(this);
				final ViewGroup mainContainerParent = (ViewGroup) mainContainer.getParent();
				mActionBarShadow = inflater.inflate(R.layout.view_action_bar_shadow_api_19, mainContainerParent, true);
				mActionBarShadow.bringToFront();
			}
		}

		Log.d(TAG, "Activity " + getClass().getSimpleName() + " onPostCreate called");
		// A sticky LoggedInState stays on the EventBus after it is posted, so the session may
		// already have been resolved by an earlier activity; a user sync is requested only when
		// none is present.
		LoggedInState loggedInState = mEventBus.getStickyEvent(LoggedInState.class);

		if (loggedInState == null) {
			Log.d(TAG, "Activity " + getClass().getSimpleName() + " initializing logged in user state");
			mUserService.syncLoggedInUser();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Read once in onPostCreate, and only when a toolbar is found.
	 */
	protected boolean getDisplayHomeAsUpEnabled() {
		return true;
	}

	private void buildTransitionInfo() {
		// Missing extras default to 0, which leaves the transition unprepared.
		int transitionImageHeight = getIntent().getIntExtra(EXTRA_TRANSITION_IMAGE_SIZE_HEIGHT, 0);
		int transitionImageWidth = getIntent().getIntExtra(EXTRA_TRANSITION_IMAGE_SIZE_WIDTH, 0);

		mTransitionContext = new AnimatedTransitionContext(this, transitionImageWidth, transitionImageHeight);

		// Example: a height of 400 and a width of 0 still builds the context but skips
		// prepareAnimatedTransition.
		if (mTransitionContext.getTransitionImageHeight() > 0 && mTransitionContext.getTransitionImageWidth() > 0) {
			mTransitionContext.prepareAnimatedTransition();
		}
	}

	/**
	 * Only one dialog exists at a time; a second call while one is showing is ignored, and so is
	 * its new message.
	 */
	protected void showProgressDialog(String msg){
		if(mProgressDialog == null){
			mProgressDialog = new JoyIndeterminateProgressDialog(this);
			mProgressDialog.setMessage(msg);
			mProgressDialog.show();
		}
	}

	protected void hideProgressDialog(){
		if(mProgressDialog!=null){
			// Nulling the field lets the next showProgressDialog create a new dialog.
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	protected void setFlatActionBar(boolean flatActionBar) {
		this.mFlatActionBar = flatActionBar;
	}

	public boolean isNetworkConnected() {
		// NetworkUtil reports status as an int; 0 counts as disconnected and any other value as
		// connected.
		return mNetworkUtil.getNetworkStatus(getApplicationContext()) != 0;
	}

	public AnimatedTransitionContext getTransitionContext() {
		return mTransitionContext;
	}

	protected void showKeyboard () {
		if (findViewById(R.id.content) != null){
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(findViewById(R.id.content).findFocus(), InputMethodManager.SHOW_IMPLICIT);
		}
	}

	protected void hideKeyboard() {
		// Check if a view has focus:
		View view = this.getCurrentFocus();
		// With no focused view there is no window token to pass, so the call is skipped.
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void setUIEnabled(boolean enabled) {
		if (enabled) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}

		else {
			// FLAG_NOT_TOUCHABLE makes the window ignore touch events until setUIEnabled(true)
			// clears it; key events are not blocked.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}
	}

}
