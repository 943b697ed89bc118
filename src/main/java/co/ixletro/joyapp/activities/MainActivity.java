/*
 * Runs the app's main screen: a tab area that swaps one fragment into the content container, a
 * drawer listing groups, a toolbar showing the current group, an upload progress bar, one-time
 * tooltips and routing of incoming "request" intents. onCreate injects dependencies, closes a
 * duplicate instance, inflates the binding, picks the starting tab and subscribes to view-model
 * LiveData that drives the toolbar, menu badge, empty-group screen and upload bar. onResume
 * registers the event bus and view listeners, refreshes the messaging token and shows pending
 * upload messages, and onPause undoes the registration. State shared across these paths includes
 * mCurrentFragment, mSelectedTab, mUserModel (set only by the sticky LoggedInState event) and
 * mGroupsDetectionState.
 */
package co.ixletro.joyapp.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TimingLogger;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityMainBinding;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.AlbumListFragment;
import co.ixletro.joyapp.fragments.FeedGroupFragment;
import co.ixletro.joyapp.fragments.MainModel;
import co.ixletro.joyapp.fragments.NavigationDrawerMenu;
import co.ixletro.joyapp.fragments.ProfileFragment;
import co.ixletro.joyapp.fragments.TabFragment;
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.UploadProgressReport;
import co.ixletro.joyapp.fragments.viewmodels.hydration.GroupHydrationUtils;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.CompletedUploadsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel;
import co.ixletro.joyapp.services.events.system.CreateFromSuggestionEvent;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.model.Group;
import co.ixletro.model.Media;
import co.ixletro.model.User;
import co.ixletro.model.mappers.v3.firestore.MediaMapperImpl;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.MediaFirestore;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.AddDeviceFailedEvent;
import co.ixletro.services.events.user.AddDeviceSuccessEvent;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.tooltips.model.TooltipModel;
import co.ixletro.services.video.client.VideoPlayerServiceUtils;
import co.ixletro.utils.FontHelper;
import co.ixletro.utils.PlayServicesUtils;
import co.ixletro.utils.StringUtils;

import com.daasuu.bl.ArrowDirection;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.Source;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ServiceConnection so the activity can pass itself to the video service binding in
 * onCreate; the drawer menu and filter menu call back through the other two interfaces.
 */
public class MainActivity extends BaseActivity implements AlbumListFragment.FilterMenuListener, NavigationDrawerMenu.Listener, ServiceConnection {
    private static final String TAG = "MainActivity";
    /**
     * Bundle key for the ordinal of mSelectedTab; written in onSaveInstanceState and read back by
     * setupTabs.
     */
    private static final String SELECTED_TAB_KEY = "selectedTab";
    /**
     * The request constants are matched against the "request" intent extra: case-insensitively in
     * handleDeeplinks, and through StringUtils.safeCompareStrings in onCreate.
     */
    public static final String LAUNCH_ALBUM_SUGGESTIONS_FLOW = "LAUNCH_ALBUM_SUGGESTIONS_FLOW";
    public static final String LAUNCH_ALBUM_BY_ID_FLOW = "LAUNCH_ALBUM_BY_ID_FLOW";
    public static final String LAUNCH_COMMENT_BY_ID_FLOW = "LAUNCH_COMMENT_BY_ID_FLOW";
    public static final String LAUNCH_GROUP_FEED_BY_ID_FLOW = "LAUNCH_GROUP_FEED_BY_ID_FLOW";
    public static final String EXTRA_SUGGESTION_TITLE = "EXTRA_SUGGESTION_TITLE";
    public static final String EXTRA_SUGGESTION_COVER = "EXTRA_SUGGESTION_COVER";
    /**
     * Boolean extra; when true, onCreate and onNewIntent forward a press to the current fragment's
     * option button.
     */
    public static final String EXTRA_OPEN_CREATION_FLOW = "EXTRA_OPEN_CREATION_FLOW";
    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";
    public static final String EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID";
    public static final String EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID";

    public static final String SHOW_UPLOAD_QUEUE_REQUEST = "SHOW_UPLOAD_QUEUE_REQUEST";

    /**
     * Static, so it is shared by every instance in the process; it is set to true only after a
     * token refresh in registerForNotificationsIfNecessary.
     */
    private static boolean mPlayServicesAvailable;
    /**
     * Once true, registerForNotificationsIfNecessary skips the Play Services check for the rest of
     * the process lifetime, because the field is static.
     */
    public static boolean mPlayServicesErrorAlreadyShown;
    /**
     * Handle from bindToService in onCreate; onDestroy hands it back to unbindFromService and
     * clears it.
     */
    private VideoPlayerServiceUtils.ServiceToken mVideoPlaybackToken = null;

    private int mRotationAngle = 0;
    /**
     * True from the end of onResume until the start of onPause; the delayed add-people tooltip and
     * the drawer's create-group tooltip only show while it is true.
     */
    private boolean isResumed = false;
    private NavigationViewModel mNavigationViewModel;

    @Inject
    Repository mRepository;

    /**
     * Ordinals double as TabLayout positions and as the saved-state value, so reordering the
     * constants changes which tab each position and each saved bundle maps to.
     */
    enum TabType {Feed, Albums, Me}
    TabType mSelectedTab;

    @Inject
    ApplicationComponent mApplicationComponent;

    @Inject
    ITooltipService mTooltipService;

    @Inject
    PreferencesService mPreferencesService;

    @Inject
    ApplicationModel mApplicationModel;
    ActivityMainBinding mBinding;

    private UploadOverallProgressViewModel mUploadProgressViewModel;

    /**
     * INITIAL means no groups list has arrived yet; onGroupsUpdated moves through FIRST_LOAD_DONE
     * and then between NO_GROUPS and HAS_GROUPS.
     */
    enum GroupsDetectionState {INITIAL, FIRST_LOAD_DONE, HAS_GROUPS, NO_GROUPS};
    private GroupsDetectionState mGroupsDetectionState = GroupsDetectionState.INITIAL;

    private TimingLogger timings = new TimingLogger(TAG, "main");

    /**
     * Set only by showFragment; it is the fragment that receives option-button presses in
     * handleActionButtonClicked.
     */
    TabFragment mCurrentFragment = null;

    MainModel mMainModel = null;
    /**
     * Null until the first LoggedInState event arrives; every path that builds a preference key or
     * checks a tooltip reads its id.
     */
    private User mUserModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        timings.addSplit("MainActivity.onCreate() - begin");
        super.onCreate(savedInstanceState);
        // Injection has to happen before the injected services below are read, including mEventBus
        // in the duplicate-instance branch and the preferences and repository used later.
        mApplicationComponent = ((JoyApplication)getApplication()).getApplicationComponent();
        mApplicationComponent.inject(this);
        timings.addSplit("MainActivity.DI inject - done");

        // Avoid second instantiation triggered by Android system
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The duplicate forwards a suggestion as a sticky event, so the existing instance
            // receives it through its sticky subscriber the next time it registers on the bus in
            // onResume.
            if (!isTaskRoot()) {
                Log.d(TAG, "Activity was instatiated twice. Closing the second instance");

                String suggestionTitle = getIntent().getStringExtra( EXTRA_SUGGESTION_TITLE);
                String suggestionCover = getIntent().getStringExtra( EXTRA_SUGGESTION_COVER);
                String request = getIntent().getStringExtra("request");
                if (StringUtils.safeCompareStrings(request, LAUNCH_ALBUM_SUGGESTIONS_FLOW)
                        && !StringUtils.isEmpty(suggestionTitle)) {

                    CreateFromSuggestionEvent e = new CreateFromSuggestionEvent(suggestionTitle, suggestionCover);
                    mEventBus.postSticky(e);
                }

                // Returning here skips setContentView and all the view-model wiring, so nothing
                // after this point may be reached for the duplicate instance.
                finish();
                return;
            }
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // setupTabs(null) attaches the Feed fragment synchronously first, so mCurrentFragment is
        // set before handleActionButtonClicked forwards the press; for a suggestion request the
        // Albums fragment becomes current and receives it instead.
        if ((getIntent() != null && getIntent().getBooleanExtra(EXTRA_OPEN_CREATION_FLOW, false))
                ||
                StringUtils.safeCompareStrings(getIntent().getStringExtra("request"), LAUNCH_ALBUM_SUGGESTIONS_FLOW)) {
            //handle new intent
            setupTabs(null);
            if (StringUtils.safeCompareStrings(getIntent().getStringExtra("request"), LAUNCH_ALBUM_SUGGESTIONS_FLOW)) {
                // A suggestion is offered from the Albums tab, as in onEventMainThread(CreateFromSuggestionEvent).
                mBinding.tabs.getTabAt(TabType.Albums.ordinal()).select();
                handleTabSelection(TabType.Albums);
            }
            handleActionButtonClicked(null);
        }
        else {
            setupTabs(savedInstanceState);
        }
        setSupportActionBar(mBinding.toolbar);

        // Both providers use this activity as the scope, so the view models outlive configuration
        // changes, and the observers below are removed automatically when the lifecycle ends.
        mNavigationViewModel = ViewModelProviders.of(this).get(NavigationViewModel.class);
        mMainModel = ViewModelProviders.of(this, new MainModel.Factory(mApplicationComponent)).get(MainModel.class);
        mMainModel.getCurrentGroupLiveData().observe(this, this::onCurrentGroupUpdated);
        mMainModel.getNotifiedGroupsLiveData().observe(this, this::onNotificationsUpdated);
        mNavigationViewModel.getGlobalNotificationLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasNewNotifications) {
                showMenuBadge(hasNewNotifications);
            }
        });
        mNavigationViewModel.getGroupsLiveData().observe(this, this::onGroupsUpdated);

        final MainActivity a = this;
        // The upload view model is built by a factory from the application component; its overall
        // report feeds the sticky bar and its completed state feeds the success toast.
        mUploadProgressViewModel = ViewModelProviders.of(this,
                new UploadOverallProgressViewModel.Factory(((JoyApplication)getApplication()).getApplicationComponent())).get(UploadOverallProgressViewModel.class);
        mUploadProgressViewModel.getOverallReportLiveData().observe(this, report-> a.onUploadProgressEvent(report));
        mUploadProgressViewModel.getCompletedStateLiveData().observe(this, model->a.onCompletedUploadsViewStateChange(model));

        timings.addSplit("MainActivity.onCreate() done");

        // The activity itself is the ServiceConnection here, so the token stays valid until the
        // unbind in onDestroy.
        mVideoPlaybackToken =  VideoPlayerServiceUtils.INSTANCE.bindToService(this, this);
        // Deeplinks are handled last because they use mNavigationViewModel, which is only created
        // a few lines above.
        handleDeeplinks();
    }

    /**
     * Ignores the first groups emission, then toggles the empty-group screen. Example for the
     * emissions [g1], [], [g1]: the first only moves INITIAL to FIRST_LOAD_DONE; the empty list
     * moves FIRST_LOAD_DONE to NO_GROUPS, stores false and shows the empty screen; the third moves
     * NO_GROUPS to HAS_GROUPS, stores true and hides it. A non-empty list in FIRST_LOAD_DONE
     * leaves the state unchanged, so HAS_GROUPS can only be reached from NO_GROUPS.
     */
    private void onGroupsUpdated(List<NavigationViewModel.GroupDetails> groups) {
        switch (mGroupsDetectionState) {
            case INITIAL:
                mGroupsDetectionState = GroupsDetectionState.FIRST_LOAD_DONE;
                break;
            default:
                if (groups.size() > 0) {
                    // Groups have been found by data service.. transitioning from NO_GROUPS state
                    if (mGroupsDetectionState == GroupsDetectionState.NO_GROUPS) {
                        mGroupsDetectionState = GroupsDetectionState.HAS_GROUPS;
                        // The key is the user id followed by "_has_groups";
                        // checkFirstMileExperience reads the same key, so mUserModel must already
                        // be set when a second emission arrives.
                        mPreferencesService.setBoolean(mUserModel.getId() + "_has_groups", true );
                        hideNoGroupsExperience();
                    }
                }
                else if (mGroupsDetectionState == GroupsDetectionState.HAS_GROUPS
                         || mGroupsDetectionState == GroupsDetectionState.FIRST_LOAD_DONE) {
                    // Here when *no* groups have been found
                    mGroupsDetectionState = GroupsDetectionState.NO_GROUPS;
                    mPreferencesService.setBoolean(mUserModel.getId() + "_has_groups", false );
                    showNoGroupsExperience();
                }
                break;
        }
    }

    /**
     * Dispatches on the "request" extra, ignoring case. Values that match none of the branches,
     * including LAUNCH_ALBUM_SUGGESTIONS_FLOW, which onCreate handles, do nothing here. It is
     * called only from onCreate, so a request carried by onNewIntent is not routed.
     */
    private void handleDeeplinks() {
        Log.d("Deeplinking", "MainActivity - handling deeplinks.. " + getIntent().toUri(0));

        if (getIntent().hasExtra("request")) {
            Log.d("Deeplinking", "MainActivity - found deeplink request marker");

            String request = getIntent().getStringExtra("request");
            if (!StringUtils.isEmpty(request)) {
                if (request.equalsIgnoreCase(SHOW_UPLOAD_QUEUE_REQUEST)) {
                    startUploadQueueActivity(null);
                }
                else if (request.equalsIgnoreCase(LAUNCH_ALBUM_BY_ID_FLOW)) {
                    handleAlbumByIdDeepLinking();
                }
                else if (request.equalsIgnoreCase(LAUNCH_COMMENT_BY_ID_FLOW)) {
                    handleCommentByIdDeepLinking();
                }
                else if (request.equalsIgnoreCase(LAUNCH_GROUP_FEED_BY_ID_FLOW)) {
                    handleGroupFeedByIdDeepLinking();
                }
            }
        }
    }

    /**
     * Selects the group in the navigation model and swaps in the Feed fragment; handleTabSelection
     * does not call select on the TabLayout, so the tab indicator stays where setupTabs left it.
     */
    private void handleGroupFeedByIdDeepLinking() {
        String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);

        mNavigationViewModel.setCurrentSelection(groupId, true);
        handleTabSelection(TabType.Feed);
    }

    /**
     * Selects the group and the Albums fragment at once, then fetches the media asynchronously and
     * opens its details screen with the comment id. Only a success listener is attached, so a
     * failed fetch opens nothing.
     */
    private void handleCommentByIdDeepLinking() {
        Log.d("Deeplinking", "handleCommentByIdDeepLinking()");

        String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        String mediaId = getIntent().getStringExtra(EXTRA_MEDIA_ID);
        String commentId = getIntent().getStringExtra(EXTRA_COMMENT_ID);

        mNavigationViewModel.setCurrentSelection(groupId, true);
        handleTabSelection(TabType.Albums);

        mRepository.getMediaById(groupId, mediaId, Source.DEFAULT).addOnSuccessListener(new OnSuccessListener<MediaFirestore>() {
            @Override
            public void onSuccess(MediaFirestore dtoObj) {
                // Media that belongs to no album is mapped with the "noalbum" marker, the same
                // string handleAlbumByIdDeepLinking checks for; otherwise the first listed album
                // is used.
                String albumId = "noalbum";
                if (dtoObj.getAlbums()!=null && !dtoObj.getAlbums().isEmpty()) {
                    albumId = dtoObj.getAlbums().get(0);
                }

                Media media = MediaMapperImpl.Companion.getINSTANCE().map(dtoObj, albumId);
                Intent i = MediaSingleDetailsActivity.createIntent(MainActivity.this, media, 0, AlbumNewViewModel.ContainerType.GROUP, groupId, false, commentId, false);
                startActivity(i);
            }
        });
    }

    /**
     * Selects the group and the Albums fragment, then opens the album screen for that group. The
     * album id extra is passed through only when it differs from the "noalbum" marker.
     */
    private void handleAlbumByIdDeepLinking() {
        String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        String mediaId = getIntent().getStringExtra(EXTRA_MEDIA_ID);
        String albumId = getIntent().getStringExtra(AlbumNewActivity.EXTRA_ALBUM_ID);

        mNavigationViewModel.setCurrentSelection(groupId, true);
        handleTabSelection(TabType.Albums);

        Intent i2 = new Intent(MainActivity.this, AlbumNewActivity.class);
        i2.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);
        i2.putExtra(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO, 1.3333334f);

        if (!StringUtils.safeCompareStrings(albumId, "noalbum")) {
            i2.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumId);
        }
        startActivity(i2);
    }

    /**
     * Swaps the drawer icon between the badged and the plain menu drawable; registerHandlers
     * resets it to plain on each resume.
     */
    private void showMenuBadge(Boolean hasNewNotifications) {
        if (hasNewNotifications) {
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_black_badge_24dp);
        }
        else {
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        }
    }

    /**
     * Only the creation-flow extra is acted on. setIntent is not called, so later getIntent()
     * reads still return the intent that created the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");

        if (intent.getBooleanExtra(EXTRA_OPEN_CREATION_FLOW, false)) {
            //handle new intent
            handleActionButtonClicked(null);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // The application is told the main activity is resumed before super.onResume runs.
        JoyApplication.getInstance().markMainActivityResumed();
        super.onResume();
        // Registering on the bus here delivers the sticky LoggedInState and
        // CreateFromSuggestionEvent to their subscribers; onPause unregisters, so the registration
        // happens again on every resume.
        registerHandlers();
        registerForNotificationsIfNecessary();

        // Paired with pause() in onPause.
        mUploadProgressViewModel.resume();

        displayAlbumBulkCreationMessagesIfNeeded();
        // The refresh flag is only cleared here; no refresh is triggered from this method.
        if (mUploadProgressViewModel.shouldRefreshAlbums()) {
            mUploadProgressViewModel.resetShouldRefreshAlbums();
        }

        timings.addSplit("MainActivity.onResume() done");
        timings.dumpToLog();

        // Bootstrap notifications service.
        Runnable action = new Runnable() {
            @Override
            public void run() {
                // The instance is thrown away; creating it only serves to run the injection in its
                // constructor, which obtains NotificationsService from the component.
                NotificationsBootstrap s = new NotificationsBootstrap(mApplicationComponent);
                // Read when the runnable runs, 500 ms later: if onPause ran in between, the
                // add-people tooltip is skipped.
                if (isResumed) {
                    Log.d(TAG, "NotificationsService bootstrapped");
                    MainActivity.this.maybeDisplayAddPeopleTooltip();
                }
            }
        };
        mBinding.getRoot().postDelayed(action, 500);

        // Set after posting, which still works because the posted runnable cannot run before this
        // method returns.
        isResumed = true;
    }

    /**
     * Carries NotificationsService as an injected field, so building it with a component performs
     * the injection.
     */
    public class NotificationsBootstrap {
        @Inject
        NotificationsService mNotificationsService;

        NotificationsBootstrap(ApplicationComponent component) {
            component.inject(this);
        }
    }

    /**
     * Refreshes the messaging token when Play Services is available. Example: with a stored token
     * and the changed flag false nothing happens; with no stored token, or with the flag set to
     * true by AddDeviceFailedEvent, the token is fetched, stored, the flag cleared and the token
     * handed to sendFirebaseTokenToServer.
     */
    private void registerForNotificationsIfNecessary() {
        if (!mPlayServicesErrorAlreadyShown) {
            if (PlayServicesUtils.checkPlayServices(this, ActivityRequestCodes.PLAY_SERVICES_RESOLUTION_REQUEST)) {
                String token = mPreferencesService.getString("KEY_FIREBASE_TOKEN", null);
                boolean sentToken = mPreferencesService.getBoolean("KEY_FCM_TOKEN_CHANGED", false);
                if (TextUtils.isEmpty(token) || sentToken ) {
                    token = FirebaseInstanceId.getInstance().getToken();
                    mPreferencesService.setString("KEY_FIREBASE_TOKEN", token);
                    mPreferencesService.setBoolean("KEY_FCM_TOKEN_CHANGED", false);
                    sendFirebaseTokenToServer(token);
                    mPlayServicesAvailable = true;
                    Log.d(TAG, "FCM token refreshed");
                }
            }
            else {
                // Because the flag is static, a failed check is not repeated until the process
                // restarts.
                mPlayServicesErrorAlreadyShown = true;
            }
        }
    }

    /**
     * Attaches everything that onPause detaches; it runs on every resume, so each resume builds a
     * new drawer toggle.
     */
    private void registerHandlers() {
        mEventBus.register(this);
        mBinding.tabs.addOnTabSelectedListener(mTabSelectionListener);
        mBinding.drawerMenu.addDrawerListener(mDrawerListener);
        // The transparent scrim, together with the translation in mDrawerListener, lets the
        // content visibly slide aside instead of being dimmed.
        mBinding.drawerMenu.setScrimColor(getResources().getColor(R.color.transparent));
        // Closing without animation ensures the drawer starts closed after every resume.
        mBinding.drawerMenu.closeDrawer(Gravity.LEFT, false);

        NavigationDrawerToggle mDrawerToggle = new NavigationDrawerToggle(this,
                mBinding.drawerMenu, mBinding.toolbar, R.string.help_content_unavailable, R.string.help_content_unavailable);
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerToggle.setDrawerSlideAnimationEnabled(true);
        mBinding.drawerMenu.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // Set after syncState, so the plain menu drawable replaces the indicator the toggle draws;
        // showMenuBadge later swaps it for the badged version.
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);

        // The drawer fragment is looked up by tag and may be absent; unregisterHandlers clears the
        // same listener.
        NavigationDrawerMenu fragment = (NavigationDrawerMenu) getSupportFragmentManager()
                .findFragmentByTag(getString(R.string.navigation_drawer_tag));
        if (fragment != null) {
            fragment.setNavigationListener(this);
        }

        // Opening the album creator needs a current group in ApplicationModel; without one an info
        // dialog is shown and nothing is started.
        mBinding.addMediaButton.setOnClickListener(v->{
            if (mApplicationModel.getCurrentGroup() == null) {
                JoyAppDialogHelper.showInfoMessage(MainActivity.this, R.string.info_create_group_title, getResources().getString(R.string.info_create_group_message));
            } else {
                Intent i = new Intent(this, CreateAlbumActivity.class);
                i.putExtra("ALBUM_ID", (String)null);
                startActivityForResult(i, ActivityRequestCodes.START_CREATE_REQUEST);
            }
        });
        mBinding.btnGroupMembers.setOnClickListener(v-> handleGroupDetailsButtonClicked());
        // Tapping the upload bar opens the upload queue with an explicitly null album id.
        mBinding.joyUploadStickyBar.setOnClickListener(v->{
            Intent i = new Intent(this, UploadQueueActivity.class);
            i.putExtra("EXTRA_ALBUM_ID", (String)null);
            startActivityForResult(i, ActivityRequestCodes.UPLOADING_QUEUE);

        });
    }

    /**
     * Adds the create-group tooltip to the standard drawer toggle, shown only when the drawer
     * opens while the activity is resumed.
     */
    class NavigationDrawerToggle extends ActionBarDrawerToggle {

        public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            if (isResumed) {
                MainActivity.this.maybeDisplayCreateGroupTooltip(drawerView);
            }
        }
    }

    /**
     * Does nothing when MainModel has no current group; otherwise opens that group's details with
     * a slide animation.
     */
    private void handleGroupDetailsButtonClicked() {
        if (mMainModel.getCurrentGroup() != null) {
            Intent intent = GroupDetailsActivity.createLaunchIntent(this, mMainModel.getCurrentGroup().getId());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * Forwards the press to the current tab fragment; with no fragment attached the press is
     * dropped. onCreate and the suggestion handler pass a null view.
     */
    private void handleActionButtonClicked(View v) {
        if (mCurrentFragment != null) {
            mCurrentFragment.onOptionButtonClicked(v);
        }
    }

    /**
     * mSelectedTab must be assigned before showTooltipsIfNeeded, because that method only shows
     * the create-album tooltip when the selected tab is Albums.
     */
    private void handleTabSelection(MainActivity.TabType type) {
        switch (type) {
            case Feed:
                showFragment(FeedGroupFragment.class, "#Fragment#Feed");
                break;
            case Albums:
                showFragment(AlbumListFragment.class, "#Fragment#Albums");
                break;
            case Me:
                showFragment(ProfileFragment.class, "#Fragment#Profile");
                break;
            default:
                Log.e(TAG, "Unknown tab type selected.");
                break;
        }

        customizeToolbar(type);
        mSelectedTab = type;

        showTooltipsIfNeeded();
    }

    /**
     * The title view is enabled and clickable only on the Albums tab; on every other tab its
     * listener is removed.
     */
    private void customizeToolbar(MainActivity.TabType type) {
        if (type == TabType.Albums) {
            mBinding.tabTitleTextview.setEnabled(true);

            mBinding.tabTitleTextview.setOnClickListener(view -> {
                if (mCurrentFragment != null) {
                }
            });
        }
        else {
            mBinding.tabTitleTextview.setEnabled(false);
            mBinding.tabTitleTextview.setOnClickListener(null);
        }
    }

    /**
     * Reuses a fragment found by tag or creates one through its no-argument constructor. Example:
     * going from Feed to Albums, no "#Fragment#Albums" fragment is found, a new AlbumListFragment
     * replaces the Feed fragment and becomes mCurrentFragment. commitNow attaches it
     * synchronously, so callers can use mCurrentFragment right away.
     */
    private <T extends TabFragment> void showFragment(final Class<T> tClass, String tag) {
        TabFragment newFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        newFragment = (TabFragment) fragmentManager.findFragmentByTag(tag);
        if (newFragment == null) {
            try {
                newFragment = tClass.newInstance();
            } catch (InstantiationException e) {
                Log.e(TAG, "Fragment instantiation failed: ", e);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Fragment instantiation failed: ", e);
            }
        }

        // Since replace leaves a single fragment in R.id.content, an already added fragment found
        // by its tag is the one on screen; it only needs to become current, with no transaction.
        if (newFragment.isAdded()) {
            mCurrentFragment = newFragment;
            return;
        }

        prepareTransition(mCurrentFragment, newFragment);

        fragmentTransaction.replace(R.id.content, newFragment, tag);
        // commitNow throws IllegalStateException after state has been saved, so this must run
        // before onSaveInstanceState.
        fragmentTransaction.commitNow();

        mCurrentFragment = newFragment;
    }

    /**
     * The only visible effect is showing or hiding the app bar according to the new fragment;
     * oldFragment may be null, as setupTabs passes.
     */
    private void prepareTransition(TabFragment oldFragment, TabFragment newFragment) {
        int title = newFragment.getTitleString();
        boolean displayOptionButton = newFragment.hasOptionButton();

        mBinding.appbar.setVisibility(newFragment.displayAppBar() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        // Cleared first, so the pending add-people runnable and the drawer toggle stop showing
        // tooltips.
        isResumed = false;
        mUploadProgressViewModel.pause();
        // The mirror of registerHandlers: bus, tab listener and click listeners are detached
        // before super.onPause.
        unregisterHandlers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bind in onCreate.
        VideoPlayerServiceUtils.INSTANCE.unbindFromService(mVideoPlaybackToken);
        mVideoPlaybackToken = null;
        super.onDestroy();
    }

    private void unregisterHandlers() {
        mEventBus.unregister(this);
        mBinding.tabs.removeOnTabSelectedListener(mTabSelectionListener);

        mBinding.toolbar.setNavigationOnClickListener(null);
        mBinding.btnGroupMembers.setOnClickListener(null);
        mBinding.joyUploadStickyBar.setOnClickListener(null);

        NavigationDrawerMenu navigationMenu = (NavigationDrawerMenu) getSupportFragmentManager()
                .findFragmentByTag(getString(R.string.navigation_drawer_tag));
        if (navigationMenu != null) {
            navigationMenu.setNavigationListener(null);
        }
    }

    /**
     * The tab selections here happen before mTabSelectionListener is added in onResume, so they
     * only move the tab indicator. That is why both branches call handleTabSelection themselves.
     * TabLayout positions are assumed to match TabType ordinals, and a missing saved key reads as
     * 0, which is Feed.
     */
    private void setupTabs(Bundle savedInstanceState) {
        // With no saved bundle the selection stays at Feed, position 0.
        int selectionIndex = TabType.Feed.ordinal();
        if (savedInstanceState != null) {
            selectionIndex = savedInstanceState.getInt(SELECTED_TAB_KEY);
            // Example: a saved value of 1 gives TabType.values()[1], which is Albums, so TabLayout
            // position 1 is selected and the Albums fragment is shown.
            MainActivity.TabType selectedTab = MainActivity.TabType.values()[selectionIndex];
            mBinding.tabs.getTabAt(selectedTab.ordinal()).select();
            handleTabSelection(selectedTab);
        }
        else {
            handleTabSelection(TabType.Feed);
            mBinding.tabs.getTabAt(TabType.Feed.ordinal()).select();
            // Applies the Feed fragment's app-bar visibility even if showFragment returned early
            // for an already added fragment.
            prepareTransition(null, mCurrentFragment);
        }

        // Runs after the selection so every tab's TextView, selected or not, gets the typeface.
        changeTabsFont();
    }

    private void startDropdownArrowAnimation() {
    }

    /**
     * The key is written only once a tab has been chosen; without it setupTabs reads 0, which is
     * Feed.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mSelectedTab != null) {
            outState.putInt(SELECTED_TAB_KEY, mSelectedTab.ordinal());
        }
    }

    /**
     * Walks TabLayout's own view tree: child 0 holds one view group per tab, and every TextView
     * inside gets the font. The casts rely on that layout. Letter spacing is applied only on API
     * 21 and above, where setLetterSpacing exists.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) mBinding.tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(FontHelper.selectTypeface(this, "ginger", Typeface.NORMAL));
                    // Add extra spacing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((TextView) tabViewChild).setLetterSpacing(0.07f);
                    }
                }
            }
        }
    }

    /**
     * Positions are compared with TabType ordinals; any other position, such as that of Me, is
     * ignored, so selecting it does not change the fragment.
     */
    TabLayout.OnTabSelectedListener mTabSelectionListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == TabType.Albums.ordinal()) {
                handleTabSelection(TabType.Albums);
            }
            else if (tab.getPosition() == TabType.Feed.ordinal()) {
                handleTabSelection(TabType.Feed);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    /**
     * Moves the content by the visible width of the drawer. Example: a 300 px drawer has left =
     * -300 when closed, so the shift is 0; half open it has left = -150, so the shift is 150;
     * fully open it has left = 0, so the shift is 300.
     */
    DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            mBinding.activityMain.setTranslationX(drawerView.getWidth() + drawerView.getLeft());
        }
        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    };

    @Override
    public void onFilterMenuClosed(){
        startDropdownArrowAnimation();
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return false;
    }

    /**
     * Returns early until the user is known; both tab selection and the LoggedInState event call
     * it, since either can happen first.
     */
    private void showTooltipsIfNeeded() {
        if (mUserModel == null) {
            return;
        }
        if (!mTooltipService.wasDisplayed(mUserModel.getId(), "tooltip#create-album")
                && mSelectedTab == TabType.Albums) {
            showCreateAlbumTooltip();
        }
    }

    /**
     * The model is built inside a post on the root view, so it runs on a later pass of the main
     * thread rather than during the tab switch.
     */
    private void showCreateAlbumTooltip() {
        mBinding.getRoot().post(() -> {
            TooltipModel model = new TooltipModel("tooltip#create-album");
            model.setTitle(getString(R.string.tooltip_title_create_album));
            model.setMessage(getString(R.string.tootip_message_create_album));
            model.setButtonText(getString(R.string.tooltip_button_got_it));
            model.setArrowDirection(ArrowDirection.RIGHT.getValue());
        });
    }

    // Event Handling Code

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDeviceSuccessEvent data) {
        Log.d(TAG, "FCM token successfuly sent to server");
    }

    /**
     * Consuming the sticky event stops it from being delivered again on the next resume. The
     * suggestion extras exist on the intent only while the Albums fragment handles the synchronous
     * option-button call, and are removed right after.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateFromSuggestionEvent e) {
        Log.d(TAG, "Suggestion request received");

        mEventBus.removeStickyEvent(CreateFromSuggestionEvent.class);
        getIntent().putExtra(EXTRA_SUGGESTION_TITLE, e.getTitle());
        getIntent().putExtra(EXTRA_SUGGESTION_COVER, e.getCover());
        handleTabSelection(TabType.Albums);
        handleActionButtonClicked(null);

        getIntent().removeExtra(EXTRA_SUGGESTION_TITLE);
        getIntent().removeExtra(EXTRA_SUGGESTION_COVER);
    }

    /**
     * Setting the changed flag makes the next onResume fetch and resend the token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDeviceFailedEvent data) {
        Log.e(TAG, "FCM token failed to sent to server");
        mPreferencesService.setBoolean("KEY_FCM_TOKEN_CHANGED", true);
    }

    /**
     * Sticky, so the current login state arrives every time onResume registers. A null user
     * finishes the activity. The cached group data of the old user is invalidated when the stored
     * model's updatedAt is earlier than the new one's, for example a stored time t1 against a new
     * time t2 with t1 before t2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState state) {
        if (state.getUser() == null) {
            finish();
        }

        // If the model of logged in user changed, then clear its cached data
        if (mUserModel != null
                && state.getUser() != null
                && mUserModel.getUpdatedAt().isBefore(state.getUser().getUpdatedAt())) {
            Log.d("GroupItemModel", "Remove logged in user from memory cache");

            GroupHydrationUtils.Companion.invalidateCache(mUserModel.getId());
        }
        // The new user is stored before the tooltip check and the navigation update, both of which
        // read mUserModel.
        mUserModel = state.getUser();

        showTooltipsIfNeeded();
        updateNavigationModel();
    }

    private void updateNavigationModel() {
        mNavigationViewModel.updateLoggedInUser(mUserModel);
    }

    /**
     * Centers the tooltip and aims its arrow at the create-group button. The tooltip's left edge
     * is (screenWidth - tooltipWidth) / 2, and the arrow offset is the button's right edge minus
     * the margin, measured from that edge. Example: a 1080 px screen and an 800 px tooltip give
     * left = 140; a button right edge of 700 with a 48 px margin gives a tip of 652 and an arrow
     * position of 512.
     */
    public void maybeDisplayCreateGroupTooltip(View drawerView) {
        if (!mTooltipService.wasDisplayed(mUserModel.getId(), "tooltip#group-create-drawer")) {
            View createGroupView = drawerView.findViewById(R.id.createGroupButton);
            if (createGroupView != null) {
                Rect buttonRect = new Rect();
                createGroupView.getGlobalVisibleRect(buttonRect);
                int arrowTipX = buttonRect.right - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int arrowX = (metrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.tooltip_width)) / 2;

                TooltipModel model = new TooltipModel("tooltip#group-create-drawer");
                model.setTitle(getString(R.string.tooltip_title_create_group));
                model.setButtonText(getString(R.string.tooltip_button_got_it));
                model.setMessage(getString(R.string.tooltip_message_create_group));
                model.setArrowDirection(ArrowDirection.TOP.getValue());
                model.setArrowPosition(arrowTipX - arrowX);
                model.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                // The anchor's y is the button's bottom minus the margin, so the tooltip overlaps
                // the button slightly; x is 0 because the gravity already centers it horizontally.
                model.setAnchor(new Point(0, buttonRect.bottom - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)));
                mTooltipService.displayTip(mUserModel.getId(), getSupportFragmentManager(),
                        model);
            }
        }
    }

    /**
     * Aligns the tooltip to the top right and puts the arrow one margin in from its right edge.
     * Example: an 800 px tooltip with a 48 px margin gives an arrow position of 752; a members
     * button with bottom 200 gives an anchor of (-48, 176).
     */
    public void maybeDisplayAddPeopleTooltip() {
        if (!mTooltipService.wasDisplayed(mUserModel.getId(), "tooltip#add-people")) {
            TooltipModel model = new TooltipModel("tooltip#add-people");
            model.setTitle(getString(R.string.tooltip_title_add_people));
            model.setButtonText(getString(R.string.tooltip_button_got_it));
            model.setMessage(getString(R.string.tooltip_message_add_people));
            model.setArrowDirection(ArrowDirection.TOP.getValue());
            model.setArrowPosition(getResources().getDimensionPixelSize(R.dimen.tooltip_width) - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            model.setGravity(Gravity.TOP|Gravity.RIGHT);

            // Anchor is positioned below the button
            Rect buttonRect = new Rect();
            View buttonView = mBinding.btnGroupMembers;
            if (buttonView != null) {
                buttonView.getGlobalVisibleRect(buttonRect);
                model.setAnchor(new Point(-getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                            buttonRect.bottom - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)/2));
                mTooltipService.displayTip(mUserModel.getId(), getSupportFragmentManager(),
                        model);
            }
        }
    }


    // Events handling code

    @Override
    public void onProfileSettingsClicked() {
        openProfileScreen();
    }

    private void openProfileScreen() {
        Intent intent = new Intent(this, ProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Setting the group on MainModel triggers onCurrentGroupUpdated through the LiveData observer;
     * the drawer closes only when the click newly selected the group.
     */
    @Override
    public void onGroupClicked(boolean justSelected, Group group) {
        mMainModel.setCurrentGroup(group);

        if (justSelected) {
            mBinding.drawerMenu.closeDrawer(Gravity.LEFT, true);
        }
    }

    @Override
    public void onCreateGroupClicked() {
        Intent i = new Intent(this, CreateGroupActivity.class);
        startActivityForResult(i, ActivityRequestCodes.CREATE_GROUP);
    }

    private void onNotificationsUpdated(List<Group> groups) {
    }

    /**
     * A null group hides the members button and the count; otherwise the toolbar title shows the
     * group's name and the count shows its member total.
     */
    private void onCurrentGroupUpdated(Group group) {
        if (group != null) {
            mBinding.tabTitleTextview.setText(group.getGroupName());
            mBinding.groupMembersCount.setText(String.format("%d", group.getMembers().size()));
            if (group.getMembers().size() == 0) {
                mBinding.groupMembersCount.setVisibility(View.INVISIBLE);
            }
            else {
                mBinding.groupMembersCount.setVisibility(View.VISIBLE);
            }
            mBinding.btnGroupMembers.setVisibility(View.VISIBLE);
            mBinding.groupMembersCount.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnGroupMembers.setVisibility(View.GONE);
            mBinding.groupMembersCount.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the flag that onGroupsUpdated writes; a missing key counts as false, so the
     * empty-group screen is shown.
     */
    private void checkFirstMileExperience() {
        // Check if opened for first time after login
        boolean hasGroups = mPreferencesService.getBoolean(mUserModel.getId() + "_has_groups", false);
        if (!hasGroups) {
            showNoGroupsExperience();

        }
        else {
            hideNoGroupsExperience();
        }
    }

    /**
     * The first call inflates the ViewStub by making it visible, and later calls only show its
     * root. Tabs, content and the add-media button are hidden, and the create-group button is
     * wired to the same flow as the drawer's.
     */
    private void showNoGroupsExperience() {

        // Make sure to inflate the empty view
        if (!mBinding.emptyStateView.isInflated()) {
            mBinding.emptyStateView.getViewStub().setVisibility(View.VISIBLE);
        }
        else {
            mBinding.emptyStateView.getRoot().setVisibility(View.VISIBLE);
        }

        mBinding.tabs.setVisibility(View.GONE);
        mBinding.tabTitleTextview.setText("");
        mBinding.groupMembersCount.setText("0");

        mBinding.content.setVisibility(View.GONE);

        // Setup create group button
        View buttonView = mBinding.emptyStateView.getRoot().findViewById(R.id.create_group_button);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegate to create group flow
                onCreateGroupClicked();
            }
        });

        // Hide add media button on main screen
        mBinding.addMediaButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing unless the empty state was inflated, because the normal views are only hidden
     * by showNoGroupsExperience.
     */
    private void hideNoGroupsExperience() {

        if (mBinding.emptyStateView.isInflated()) {
            mBinding.emptyStateView.getRoot().setVisibility(View.GONE);
            mBinding.tabs.setVisibility(View.VISIBLE);

            // We're done with empty state view moving to normal mode
            mBinding.content.setVisibility(View.VISIBLE);

            // Make sure group members button is displayed
            mBinding.btnGroupMembers.setVisibility(View.VISIBLE);

            // Clear create group button listener
            View buttonView = mBinding.emptyStateView.getRoot().findViewById(R.id.create_group_button);
            buttonView.setOnClickListener(null);

            // Display add media button on main screen
            mBinding.addMediaButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBindingDied(ComponentName arg0) {

    }

    @Override
    public void onNullBinding(ComponentName arg0) {

    }

    /**
     * The binding is tracked through mVideoPlaybackToken; the connection callbacks themselves do
     * nothing.
     */
    @Override
    public void onServiceConnected(ComponentName namecomponentName, IBinder iBinder) {

    }

    @Override
    public void onServiceDisconnected(ComponentName namecomponentName) {

    }

    private void sendFirebaseTokenToServer(String FirebaseToken) {

    }

    /**
     * The count selects the plural form and also fills the placeholder, so a count of 3 yields the
     * plural message containing 3.
     */
    private void onCompletedUploadsViewStateChange(CompletedUploadsViewModel model) {
        if (model.getState() == CompletedUploadsViewModel.State.SHOW) {
            // Show a nice toast message: Completed %d uploads
            final String message = getResources().getQuantityString(R.plurals.uploads_completed, model.getCount(), model.getCount());
            ToastUtils.showSuccessToast(this, message);
        }
    }

    /**
     * The bar's view model is created from the first report and then updated in place by every
     * later report.
     */
    private void onUploadProgressEvent(UploadProgressReport report) {
        if (mBinding.joyUploadStickyBar.getViewModel() == null) {
            mBinding.joyUploadStickyBar.setViewModel(new UploadStickyBarViewModel(this, report));
        }
        else {
            mBinding.joyUploadStickyBar.getViewModel().setOverallReport(report);
        }
    }

    /**
     * Created albums are announced once, because the count is reset before the toast. Skipped
     * albums stay in the error bar on every resume until it is dismissed, since that count is
     * reset only in the dismiss listener. Example: with created = 2 and skipped = 1, the toast
     * reports 2 and its count becomes 0, while the error bar for 1 stays until dismissed.
     */
    private void displayAlbumBulkCreationMessagesIfNeeded() {
        // Display bulk creation messages.
        int bulkCreatedCount = mPreferencesService.getInt("co.ixletro.services.album_creation.bulk.created.albums.count", 0);
        if (bulkCreatedCount > 0) {
            // Reset prefs entry just to make sure the User doesnt see this message twice.
            mPreferencesService.setInt("co.ixletro.services.album_creation.bulk.created.albums.count", 0);
            String message = getResources().getQuantityString(R.plurals.bulk_creation_created_albums, bulkCreatedCount, bulkCreatedCount);
            ToastUtils.showSuccessToast(this, message);
        }
        int bulkSkippedCount = mPreferencesService.getInt("co.ixletro.services.album_creation.bulk.skipped.albums.count", 0);
        if (bulkSkippedCount > 0) {
            String message = getResources().getQuantityString(R.plurals.bulk_creation_empty_albums, bulkSkippedCount, bulkSkippedCount);
            mBinding.joyErrorStickyBar.getViewModel().setError(message);
            mBinding.joyErrorStickyBar.setDismissListener(()-> {
                mPreferencesService.setInt("co.ixletro.services.album_creation.bulk.skipped.albums.count", 0);
                mBinding.joyErrorStickyBar.getViewModel().setError(null);
            });
        }
    }
}
