/*
 * Shows a blank, transparent startup screen while several independent startup steps finish, then
 * routes the user onward exactly once. onCreate injects dependencies, starts an in-app update
 * check, waits for the first layout pass and turns a background-notification launch into changes
 * on the launch intent. onResume re-registers on the event bus and starts the session check. Each
 * asynchronous result sets its own flag and calls checkIfCanLeaveSplash, which acts only when
 * every flag is set and isLeaving is still false; it then opens onboarding, the main screen
 * (forwarding notification extras when launched from one) or the tour for signed-out users.
 */
package co.ixletro.joyapp.activities;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TimingLogger;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.NotificationType;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.utils.IntentUtils;
import co.ixletro.repository.Repository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.utils.StringUtils;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {
	public static final String TAG = "SplashActivity";

	/**
	 * Two loggers: timings records splits across the whole startup and is written out in onPause,
	 * while userTimings measures only the user sync, from handleSession to the LoggedInState
	 * event, where it is dumped.
	 */
	private TimingLogger timings = new TimingLogger(TAG, "startup");
	private TimingLogger userTimings = new TimingLogger(TAG, "user");

	// The splash screen is left only once all of these have been received.
	private boolean loggedInStateReceived = false;
	private boolean metricsComputed = false;
	/**
	 * Set the first time all conditions hold, so later calls to checkIfCanLeaveSplash, such as a
	 * sticky event redelivered after re-registration, cannot start a second navigation.
	 */
	private boolean isLeaving = false;
	private boolean applicationModelReceived = false;

	@Inject Repository mRepository;
	@Inject AlbumsService mAlbumsService;
	@Inject
	PreferencesService mPreferencesService;
	@Inject
	FeatureFlagsStore mFeatureFlagsStore;

	/**
	 * Also required for leaving: set when the update check fails, finds no allowed immediate
	 * update, or cannot launch the update flow.
	 */
	private boolean mAppVersionReceived;
	private AppUpdateManager mAppUpdateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		timings.addSplit("onCreate - start");
		super.onCreate(savedInstanceState);
		timings.addSplit("onCreate - super.onCreate()");
		setFlatActionBar(true);

		((JoyApplication) getApplication()).getApplicationComponent().inject(this);

		timings.addSplit("onCreate - DI injection done");

		mAppUpdateManager = AppUpdateManagerFactory.create(this);
		timings.addSplit("onCreate - update manager initialized");

		// Add the view to track metrics
		final View view = new View(this);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		view.setBackgroundColor(getResources().getColor(R.color.transparent));
		view.setId(R.id.content);
		setContentView(view);
		mJoyAnalytics.trackEnterScreenEvent("splash", null);

		// EventBus delivers the latest sticky LoggedInState and ApplicationModel at registration,
		// so their handlers may run right here, before the layout pass or update check are done;
		// checkIfCanLeaveSplash then simply waits.
		mEventBus.register(this);
		timings.addSplit("onCreate - view created");

		checkForApplicationUpdate();
		timings.addSplit("onCreate - checkForApplicationUpdate() initialized");
		// Metrics are computed once the first layout pass is done
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first makes this body run once; without it every later
				// layout pass would write the preference and call checkIfCanLeaveSplash again.
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				mPreferencesService.setBoolean("pm-initialized", true);
				metricsComputed = true;
				timings.addSplit("onCreate - metrics computeds");
				checkIfCanLeaveSplash();
			}
		});

		handleNotificationWhileInBackground();

		// Any of these five request values marks the launch as coming from a notification;
		// onLoginCompleted then forwards all extras to MainActivity instead of calling
		// startMainActivity.
		if (getIntent().hasExtra("request") && (StringUtils.safeCompareStrings(getIntent().getStringExtra("request"), "SHOW_UPLOAD_QUEUE_REQUEST") ||
				StringUtils.safeCompareStrings(getIntent().getStringExtra("request"), "LAUNCH_ALBUM_SUGGESTIONS_FLOW") ||
				StringUtils.safeCompareStrings(getIntent().getStringExtra("request"), "LAUNCH_ALBUM_BY_ID_FLOW") ||
				StringUtils.safeCompareStrings(getIntent().getStringExtra("request"), "LAUNCH_COMMENT_BY_ID_FLOW") ||
				StringUtils.safeCompareStrings(getIntent().getStringExtra("request"), "LAUNCH_GROUP_FEED_BY_ID_FLOW"))) {
			Log.d("Deeplinking", "SplashActivity -open from notification ");
			mOpenFromNotification = true;
		}
		timings.addSplit("onCreate - finished");
	}

	private void handleNotificationWhileInBackground() {
		// Handle a notification that was received while the app was in the background.
		if (getIntent().hasExtra("eventType")) {
			// Runs only when the launch intent carries an eventType extra; the extras Bundle is
			// wrapped as a RemoteMessage so its data map is read the same way as a push payload.
			RemoteMessage message = new RemoteMessage(getIntent().getExtras());

			Log.d("Deeplinking", "SplashActivity - found deeplink notification received while app in background");
			if (message.getData().size() > 0) {

				// Check if message contains a data payload.
				Log.d("Deeplinking", "Message data payload: " + message.getData());
				Map<String, String> data = message.getData();

				if (data.containsKey("eventType")) {

					NotificationType notificationType;
					try {
						// valueOf throws for a name that is not a NotificationType constant, and
						// the method then returns without touching the intent.
						notificationType = NotificationType.valueOf(data.get("eventType"));
					} catch (IllegalArgumentException e) {
						Log.e(TAG, "Unknown message type received: " + data.get("eventType"));
						return;
					}
					// Each handler decorates this activity's own launch intent; comment and
					// voice-note events share one handler, and the two media events differ only by
					// the isAlbum flag.
					switch (notificationType) {
						case USER_ADDED:
							handleUserAddedNotification(data);
							break;
						case COMMENT_CREATED:
						case VOICE_NOTE_CREATED:
							handleCommentNotification(data);
							break;
						case ALBUM_CREATED:
							handleAlbumNotifications(data);
							break;
						case MEDIA_ADDED_TO_GROUP:
							handleMediaAddedNotification(data, false);
							break;
						case MEDIA_ADDED_TO_ALBUM:
							handleMediaAddedNotification(data, true);
							break;
						default:
							Log.e(TAG, "Unknown message type received: " + notificationType);
							break;
					}
				}
			}
		}
	}

	private void checkForApplicationUpdate() {
		// Checks that the platform will allow the specified type of update.
		mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
			timings.addSplit("checkForApplicationUpdate - success");
			// Only an available update that may be installed as IMMEDIATE starts the flow; in that
			// branch mAppVersionReceived is left false, so the splash does not move on while the
			// update runs.
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
					&& appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
				// Request the update.
				try {
					requestImmediateUpdate(appUpdateInfo);
				} catch (IntentSender.SendIntentException e) {
					// If the flow cannot be launched, startup continues as if no update were
					// available.
					Log.e(TAG, "Fatal exception while checking for app updates.");
					mAppVersionReceived = true;
					checkIfCanLeaveSplash();
				}
			} else {
				mAppVersionReceived = true;
				checkIfCanLeaveSplash();
			}
		}).addOnFailureListener(error -> {
			// Ignore and continue.
			timings.addSplit("checkForApplicationUpdate - failure");
			Log.e(TAG, "Failed to check for updates", error);
			mAppVersionReceived = true;
			checkIfCanLeaveSplash();
		});
	}

	/**
	 * Request code IMMEDIATE_UPDATE_REQUEST must match the one in checkForStalledUpdates and onActivityResult.
	 */
	private void requestImmediateUpdate(AppUpdateInfo appUpdateInfo) throws IntentSender.SendIntentException {
		mAppUpdateManager.startUpdateFlowForResult(
				appUpdateInfo,
				AppUpdateType.IMMEDIATE,
				// The current activity making the update request.
				this,
				// Include a request code to later monitor this update request.
				ActivityRequestCodes.IMMEDIATE_UPDATE_REQUEST);
	}

	//Handling result for our update request.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only requests started with code IMMEDIATE_UPDATE_REQUEST are handled here. A non-OK result is logged and
		// nothing else changes.
		if (requestCode == ActivityRequestCodes.IMMEDIATE_UPDATE_REQUEST) {
			if (resultCode != RESULT_OK) {
				Log.e(TAG, "Update flow failed! Result code: " + resultCode);
			}
		}
	}

	@Override
	protected void onPause() {
		// Writes all startup splits collected so far; the bus is unregistered after super, and
		// onResume registers it again.
		timings.dumpToLog();
		super.onPause();
		mEventBus.unregister(this);
	}

	private boolean mOpenFromNotification;

	@Override
	protected void onResume() {
		super.onResume();

		JoyApplication.getInstance().markSplashActivityResumed();

		// On the first resume onCreate has already registered; this check only re-registers after
		// onPause, since registering the same subscriber twice makes EventBus throw.
		if (!mEventBus.isRegistered(this)) {
			mEventBus.register(this);
		}

		//Deeplinking
		Log.d("Deeplinking", "SplashActivity -  " + getIntent().toUri(0));

		checkForStalledUpdates();
		handleSession();
		timings.addSplit("onResume");

	}

	private void checkForStalledUpdates() {
		// Runs on every resume: if an immediate update started earlier was interrupted, the same
		// flow and request code are launched again. A failure here is only logged and sets none of
		// the leave flags.
		mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(
				appUpdateInfo -> {
					if (appUpdateInfo.updateAvailability()
							== UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
						try {
							mAppUpdateManager.startUpdateFlowForResult(
									appUpdateInfo,
									AppUpdateType.IMMEDIATE,
									this,
									ActivityRequestCodes.IMMEDIATE_UPDATE_REQUEST);
						} catch (IntentSender.SendIntentException e) {
							Log.e(TAG, "Fatal exception while resuming stalled update", e);
						}
					}
				});
	}

	LoggedInState loggedInState;

	/**
	 * Sticky subscription: a state posted before this activity registered, or before it
	 * re-registered in onResume, is still delivered. The stored state is read when leaving.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final LoggedInState state) {
		timings.addSplit("loggedInStateReceived");
		userTimings.addSplit("Sync User finished");
		userTimings.dumpToLog();
		loggedInStateReceived = true;
		loggedInState = state;

		checkIfCanLeaveSplash();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final ApplicationModel applicationModel) {
		timings.addSplit("applicationModelReceived");
		applicationModelReceived = true;
		checkIfCanLeaveSplash();
	}

	private void handleSession() {
		// Signed in: the sync result arrives later as a LoggedInState event. Signed out: a
		// LoggedInState with no user is posted sticky and the flag set here, so the splash routes
		// to the tour once the other steps finish.
		if (mUserService.isLoggedIn()) {
			mUserService.syncLoggedInUser();
			userTimings.addSplit("Sync User started");
		} else {
			Log.w("SplashActivity", "User seems to be OFFLINE!!!");
			loggedInState = new LoggedInState(null);
			mEventBus.postSticky(loggedInState);

			loggedInStateReceived = true;
		}
		checkIfCanLeaveSplash();
	}

	private void checkIfCanLeaveSplash() {
		Log.d(TAG, "Entering checkIfCanLeaveSplash loggedInStateReceived=" + loggedInStateReceived + " metricsComputed=" + metricsComputed +
				" mAppVersionReceived=" + mAppVersionReceived);
		// Every step funnels through here, so the order in which the flags are set does not
		// matter. Example: layout done, update check done, model received, user sync still running
		// gives no action; the LoggedInState event then completes the set and navigation starts.
		if (loggedInStateReceived && metricsComputed && !isLeaving &&
				mAppVersionReceived && applicationModelReceived) {
			isLeaving = true;
			timings.addSplit("initialization complete");
			Log.d(TAG, "Will leave splash screen");
			// Leave the splash screen
			if (loggedInState.getUser() != null) {
				if (mApplicationModel.getShouldShowOnboarding()) {
					startOnboardingActivity(loggedInState.getUser().isRequireSetup());
					finish();
				} else {
					Log.d(TAG, "LoggedInState received with User=" + loggedInState.getUser().getId());
					onLoginCompleted(loggedInState.getUser().getId());
				}
			} else {
				startTourActivity();
				finish();
			}
		}
	}

	protected void onLoginCompleted(String userId) {
		if (!mEventBus.isRegistered(this)) {
			mEventBus.register(this);
		}

		if (mOpenFromNotification) {
			Log.d(TAG, "App was opened from foreground notification. Passing details to MainActivity");
			//If the app was only in foreground we should just go to MainActivity
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			// mOpenFromNotification is set only when the intent has a request extra, so
			// getExtras() is not null here.
			intent.putExtras(getIntent().getExtras());
			startActivity(intent);
		} else {
			startMainActivity();
		}
		// Both branches finish the splash, so Back does not return to it.
		finish();
	}

	public boolean handleUserAddedNotification(Map<String, String> notification) {
		// Returns false, leaving the intent unchanged, when groupId is missing or empty; true once
		// the intent is decorated for that group.
		if (!notification.containsKey("groupId")) {
			Log.d(TAG, "Notification has no Group ID specified");
			return false;
		}

		String groupId = notification.get("groupId");
		if (TextUtils.isEmpty(groupId)) {
			return false;
		}

		IntentUtils.decorateIntentForOpenGroup(getIntent(), getApplicationContext(), groupId);
		return true;
	}

	private boolean handleCommentNotification(Map<String, String> notification) {

		try {
			// groupId and commentId only need to be present and may be empty; mediumId must be
			// present and non-empty. Any exception, including one from decorating, is logged and
			// reported as false.
			if (!notification.containsKey("groupId")) {
				Log.d(TAG, "Notification has no Group ID specified");
				return false;
			}
			String groupId = notification.get("groupId");
			if (!notification.containsKey("commentId")) {
				Log.d(TAG, "Notification has no Comment ID specified");
				return false;
			}
			String commentId = notification.get("commentId");
			if (!notification.containsKey("mediumId")) {
				Log.e(TAG, "Notification has no Medium ID specified");
				return false;
			}
			String mediumId = notification.get("mediumId");
			if (TextUtils.isEmpty(mediumId)) {
				Log.d(TAG, "Notification has no Medium ID specified");
				return false;
			}

			IntentUtils.decorateIntentForOpenComment(getIntent(), getApplicationContext(), groupId, mediumId, commentId);
		} catch (Exception exception) {
			Log.e(TAG, "Error while processing notification for new comment added: ", exception);
			return false;
		}

		return true;
	}


	public boolean handleMediaAddedNotification(Map<String, String> notification, boolean isAlbum) {

		try {
			// albumId is required only when isAlbum is true. Example: a payload with groupId and
			// mediumId but no albumId passes as MEDIA_ADDED_TO_GROUP and opens all media, but
			// returns false at this first check as MEDIA_ADDED_TO_ALBUM.
			if (isAlbum && !notification.containsKey("albumId")) {
				Log.d(TAG, "Notification has no Album ID specified");
				return false;
			}
			String albumId = notification.get("albumId");
			if (isAlbum && TextUtils.isEmpty(albumId)) {
				return false;
			}
			if (!notification.containsKey("groupId")) {
				Log.d(TAG, "Notification has no Group ID specified");
				return false;
			}
			String groupId = notification.get("groupId");
			if (TextUtils.isEmpty(groupId)) {
				return false;
			}

			if (!notification.containsKey("mediumId")) {
				Log.d(TAG, "Notification has no Medium ID defined");
				return false;
			}
			String mediumId = notification.get("mediumId");
			if (TextUtils.isEmpty(mediumId)) {
				return false;
			}
			if (isAlbum) {
				IntentUtils.decorateIntentForOpenAlbum(getIntent(), getApplicationContext(), groupId, albumId, mediumId);
			} else {
				IntentUtils.decorateIntentForOpenAllMedia(getIntent(), getApplicationContext(), groupId, mediumId);
			}
		} catch (Exception exception) {
			Log.e(TAG, "Error while processing notification for new photo added: ", exception);
			return false;
		}

		return true;

	}

	private boolean handleAlbumNotifications(Map<String, String> notification) {

		try {
			// No key is checked here; a missing key passes null to IntentUtils, and any exception
			// it throws is logged and turned into false.
			IntentUtils.decorateIntentForOpenAlbum(getIntent(), getApplicationContext(),
					notification.get("groupId"), notification.get("albumId"), notification.get("mediumId"));

		} catch (Exception exception) {
			Log.e(TAG, "Error while processing notification for album: ", exception);
			return false;
		}

		return true;
	}


}
