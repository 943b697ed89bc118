/*
 * Shows the user's albums in a vertical RecyclerView driven by an AlbumsListController, which is
 * fed by four view models: a fragment-scoped album list view model that pages albums, one for the
 * "all" group entry, one for instant album suggestions, and an activity-scoped layout coordinator
 * that sizes the bottom spacer. onActivityCreated binds their observers to the view lifecycle, and
 * onResume and onPause register and unregister the EventBus subscription and the controller
 * listeners as a pair. Each resume also makes sure the suggestions processing job is registered,
 * going through a generated coarse-location permission flow when a permission is missing. Item
 * taps open album screens or the album creation flow, and delete or leave actions go through a
 * confirmation dialog and then a progress dialog that EventBus results close.
 */
package co.ixletro.joyapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.analytics.AnalyticsEventHelper;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.activities.AlbumNewActivity;
import co.ixletro.joyapp.activities.CreateAlbumActivity;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.databinding.FragmentAlbumListBinding;
import co.ixletro.joyapp.fragments.epoxy.models.album.AlbumsListController;
import co.ixletro.joyapp.fragments.viewmodels.AlbumFirestoreListViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsLayoutCoordinator;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.instant.data.model.InstantAlbum;
import co.ixletro.joyapp.instant.data.model.SuggestedAlbum;
import co.ixletro.joyapp.instant.data.model.ThirdPartyInstantAlbum;
import co.ixletro.joyapp.instant.ui.InstantAlbumActionListener;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.views.decorators.AlbumListHorizontalDecorator;
import co.ixletro.model.User;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.album.DeleteAlbumFailedEvent;
import co.ixletro.services.events.album.DeleteAlbumSuccessEvent;
import co.ixletro.services.events.media.UploadMediaSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.utils.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The generated AlbumListFragmentPermissionsDispatcher, produced from the permission annotations
 * in this class, wraps startSuggestionsService with a coarse-location check and routes the outcome
 * to the rationale, denied and never-ask-again handlers.
 */
@RuntimePermissions
public class AlbumListFragment extends TabFragment implements
        AlbumsListController.ItemActionListener, InstantAlbumActionListener {

    private static final String TAG = "AlbumListFragment";
    /**
     * Static, so once set it holds for every instance for the rest of the process, and onResume
     * will not start the job directly again. The direct start sets it, and so do the denied,
     * never-ask-again and declined-rationale paths, because the job is registered even without
     * location.
     */
    private static boolean mSuggestionsServiceStarted = false;
    /**
     * Also static, so onResume launches the dispatcher permission check at most once per process
     * and later returns to this tab do not prompt again.
     */
    private static boolean mPermissionsRequested = false;

    /**
     * Set in onCreateView; its recyclerView shows the controller's models.
     */
    private FragmentAlbumListBinding mBinding;

    private AlbumsListController mAlbumListController;
    private User mUserModel;

    /**
     * A new one is made in each onResume and cleared in onPause, so it only lives between those
     * two calls.
     */
    private CompositeDisposable mCachedAlbumsDisposable;

    @Inject
    ISuggestionsProcessingScheduler mDailySuggestionsWmService;

    @Inject
    EventBus mEventBus;

    @Inject
    PreferencesService mPreferencesService;

    @Inject
    INetworkService mNetworkService;

    @Inject
    MediaUploadTracker mUploadTracker;

    /**
     * Holds the host activity cast in onAttach, and is null after onDetach.
     */
    private FilterMenuListener mListener;

    List<MenuItem> mPopupMenuOptions;

    private InstantAlbumsViewModel mInstantsViewModel;
    private long mCachedAlbumsCount;
    /**
     * Set only when the location-only rationale dialog opens. locationOnNeverAskAgain shows its
     * explanation only while this is true, and each dialog's closing path sets it back to false.
     */
    private boolean mLocationPermissionInRequest;
    private AlbumFirestoreListViewModel mAlbumListViewModel;
    /**
     * Mirrors the view model's loading-new-page flag so that onFetchMoreData can skip a page
     * request while one is already loading.
     */
    private boolean mLoadingAlbums;
    private AllGroupAlbumViewModel mAllViewModel;
    private InstantAlbumsLayoutCoordinator mInstantAlbumLayoutCoordinator;

    public enum FilterOption {
        MY_ALBUMS, SHARED_WITH_ME, HIDDEN_ALBUMS
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        mJoyAnalytics.trackEnterScreenEvent("Album list", null);

        // The controller is created here, before any view exists, so it outlives view recreation
        // while the fragment lives; onCreateView only attaches its adapter.
        mAlbumListController = new AlbumsListController();
        // The spacer height for the bottom button area is the toolbar height plus the horizontal
        // margin on both sides. For example, a 56 px toolbar and a 16 px margin give 56 + 16 * 2 =
        // 88 px.
        int buttonHeight = getResources().getDimensionPixelSize(R.dimen.bottom_toolbar_height) +
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
        mAlbumListController.setBottomButtonSpacerHeight(buttonHeight);

        // Started here with the application context rather than the activity, and stopped in
        // onBackPressed.
        mUploadTracker.startListening(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_list, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // With no item animator, model rebuilds replace rows without change animations.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(mAlbumListController.getAdapter());
        AlbumListHorizontalDecorator divider =
                new AlbumListHorizontalDecorator(getContext());
        mBinding.recyclerView.addItemDecoration(divider);

        // The sticky LoggedInState may not be posted yet. In that case mUserModel stays null until
        // the sticky subscriber below fills it in once onResume registers the bus.
        LoggedInState loggedInState = mEventBus.getStickyEvent(LoggedInState.class);
        if (loggedInState != null) {
            mUserModel = loggedInState.getUser();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These observers use getViewLifecycleOwner, so they must be set up after onCreateView.
        // Each one is tied to the view's lifecycle and is dropped when the view is destroyed.
        setupAlbumsViewModel();

        setupAllInGroupViewModel();
        setupInstantsViewModel();
        // This view model is scoped to the activity, not this fragment, so its state is shared
        // with anything else in the activity that asks for the same coordinator. Here it only
        // drives the list's bottom spacer.
        mInstantAlbumLayoutCoordinator = ViewModelProviders.of(getActivity()).get(InstantAlbumsLayoutCoordinator.class);
        mInstantAlbumLayoutCoordinator.getInstantAlbumStateLiveData()
                .observe(getViewLifecycleOwner(), new Observer<InstantAlbumsLayoutCoordinator.InstantAlbumsState>() {
                    @Override
                    public void onChanged(InstantAlbumsLayoutCoordinator.InstantAlbumsState instantAlbumsState) {
                        // Both branches pass the collapsed height and differ only in the
                        // visibility flag, so a hidden instant albums panel turns the spacer off.
                        if (instantAlbumsState.getVisible()) {
                            mAlbumListController.showBottomSpacer(true, instantAlbumsState.getCollapsedHeight());
                        } else {
                            mAlbumListController.showBottomSpacer(false, instantAlbumsState.getCollapsedHeight());
                        }

                    }
                });
    }

    private void setupInstantsViewModel() {
        InstantAlbumsViewModel.Factory instantAlbumsVmFacotry =
                new InstantAlbumsViewModel.Factory(((JoyApplication) getActivity().getApplication()).getApplicationComponent());
        // Scoped to this fragment; the factory gets the application component so the view model
        // can obtain its dependencies.
        mInstantsViewModel = ViewModelProviders.of(this, instantAlbumsVmFacotry).get(InstantAlbumsViewModel.class);
        mInstantsViewModel.getSuggestedAlbumsLiveData().observe(getViewLifecycleOwner(), new Observer<List<InstantAlbum>>() {
            @Override
            public void onChanged(List<InstantAlbum> instantAlbums) {
                // Each new suggestions list replaces the instant albums held by the controller.
                mAlbumListController.setInstantAlbums(instantAlbums);
            }
        });
    }

    private void setupAllInGroupViewModel() {
        AllGroupAlbumViewModel.Factory allViewModelFactory = new AllGroupAlbumViewModel.Factory(((JoyApplication) getActivity().getApplication()).getApplicationComponent());
        mAllViewModel = ViewModelProviders.of(this, allViewModelFactory).get(AllGroupAlbumViewModel.class);
        mAllViewModel.getAllLiveData().observe(getViewLifecycleOwner(), new Observer<AllGroupAlbumViewModel.AllFolderModel>() {
            @Override
            public void onChanged(AllGroupAlbumViewModel.AllFolderModel allFolderModel) {
                mAlbumListController.setAllAlbumsModel(allFolderModel);
            }
        });
    }

    private void setupAlbumsViewModel() {
        AlbumFirestoreListViewModel.Factory factory = new AlbumFirestoreListViewModel.Factory(((JoyApplication) getActivity().getApplication()).getApplicationComponent());
        mAlbumListViewModel = ViewModelProviders.of(this, factory).get(AlbumFirestoreListViewModel.class);
        // Each emitted album list goes through updateAdapterData, which copies it and requests a
        // model rebuild.
        mAlbumListViewModel.getAlbumListLiveData().observe(getViewLifecycleOwner(), albumInfoModelList -> {
            AlbumListFragment.this.updateAdapterData(albumInfoModelList);
        });
        mAlbumListViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), s -> {

        });
        mAlbumListViewModel.getRefreshingLiveData().observe(getViewLifecycleOwner(), refreshing -> {

        });
        mAlbumListViewModel.getLoadingNewPage().observe(getViewLifecycleOwner(), aBoolean -> {
            // A null value counts as not loading, so the pagination loader is hidden and
            // onFetchMoreData may ask for the next page.
            mLoadingAlbums = aBoolean != null ? aBoolean : false;
            if(mLoadingAlbums){
                mAlbumListController.showPaginationLoader(true);
            } else {
                mAlbumListController.showPaginationLoader(false);
            }
        });
    }

    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void startSuggestionsService() {
        // Reached directly from onResume when both permissions are already granted, or through the
        // generated dispatcher once coarse location is granted.
        mDailySuggestionsWmService.ensureProcessingJobRegistered();
        mSuggestionsServiceStarted = true;
    }

    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    void locationOnShowRationale(final PermissionRequest request) {
        // The dialog depends on which permission is missing. If only location is missing, the
        // location reason is shown. If only storage is missing, the combined text is shown with no
        // decline action. In every other case, including both missing, the combined text is shown
        // with a decline that cancels the request.
        if (hasStoragePermissions() && !hasLocationPermissions()) {
            mLocationPermissionInRequest = true;
            // Show dialog with reason of permission
            JoyAppDialogHelper.showConfirmationDialog(getContext(),
                    R.string.dialog_info,
                    getString(R.string.dialog_message_location_permission),
                    new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        @Override
                        public void onPositiveConfirmation() {
                            request.proceed();
                        }

                        @Override
                        public void onNegativeConfirmation() {
                            // Declining location still registers the suggestions job, so it runs
                            // without location, and marks it started so that onResume does not try
                            // again.
                            mDailySuggestionsWmService.ensureProcessingJobRegistered();
                            mSuggestionsServiceStarted = true;
                            mLocationPermissionInRequest = false;
                        }
                    }
            );
        } else if (!hasStoragePermissions() && hasLocationPermissions()) {
            JoyAppDialogHelper.showConfirmationDialog(getContext(),
                    R.string.dialog_info,
                    getString(R.string.dialog_message_location_storage_permission),
                    new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        @Override
                        public void onPositiveConfirmation() {
                            request.proceed();
                        }
                    }
            );
        } else {
            JoyAppDialogHelper.showConfirmationDialog(getContext(),
                    R.string.dialog_info,
                    getString(R.string.dialog_message_location_storage_permission),
                    new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        @Override
                        public void onPositiveConfirmation() {
                            request.proceed();
                        }

                        @Override
                        public void onNegativeConfirmation() {
                            // Cancelling the request makes the generated dispatcher call
                            // locationOnPermissionDenied, which registers the job and shows the
                            // denied notice.
                            request.cancel();
                            mLocationPermissionInRequest = false;
                        }
                    }
            );
        }
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void locationOnPermissionDenied() {
        // Acts only while location is still not granted. The job is registered anyway so that
        // suggestions work without location.
        if (!hasLocationPermissions()) {
            mDailySuggestionsWmService.ensureProcessingJobRegistered();
            mSuggestionsServiceStarted = true;
            JoyAppDialogHelper.showInfoMessage(getContext(),
                    R.string.dialog_info,
                    getString(R.string.dialog_message_location_permission_denied),
                    getString(R.string.ok),
                    new JoyAppDialogHelper.DialogInfoListenerAdapter() {
                        @Override
                        public void onPositiveConfirmation(Dialog dialog) {
                            super.onPositiveConfirmation(dialog);
                            mLocationPermissionInRequest = false;
                        }
                    });
        }
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void locationOnNeverAskAgain() {
        // Uses the same fallback as the denied case: the job is registered without location.
        if (!hasLocationPermissions()) {
            mDailySuggestionsWmService.ensureProcessingJobRegistered();
            mSuggestionsServiceStarted = true;

            // The explanation appears only if the location-only rationale dialog started this
            // request; otherwise the permanent refusal passes without a dialog.
            if (mLocationPermissionInRequest) {
                JoyAppDialogHelper.showInfoMessage(getContext(),
                        R.string.dialog_info,
                        getString(R.string.dialog_message_location_permission_never_ask),
                        getString(R.string.ok),
                        new JoyAppDialogHelper.DialogInfoListenerAdapter() {
                            @Override
                            public void onPositiveConfirmation(Dialog dialog) {
                                super.onPositiveConfirmation(dialog);
                                mLocationPermissionInRequest = false;
                            }
                        });
            }
        }
    }


    private boolean hasStoragePermissions() {
        // Below API 23 (Marshmallow), permissions are granted at install time, so this returns
        // true there. From API 23 on, it asks the activity for the current grant.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasLocationPermissions() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so events reach this fragment only while it
        // is resumed. This includes sticky events, which are replayed on register.
        mEventBus.register(this);

        Log.d(TAG, "onResume: ");
        registerListeners();

        // If the job is not yet started and both permissions are already held, it starts directly
        // with no dialog. Otherwise the first resume in the process launches the dispatcher check,
        // which may show the system prompt or the rationale; the static flag keeps later resumes
        // from prompting again.
        if (!mSuggestionsServiceStarted && hasStoragePermissions() && hasLocationPermissions()) {
            startSuggestionsService();
        } else if (!mPermissionsRequested) {
            AlbumListFragmentPermissionsDispatcher.startSuggestionsServiceWithPermissionCheck(this);
            mPermissionsRequested = true;
        }

    }

    @Override
    public void onPause() {
        // Mirrors onResume. unregisterListeners relies on the disposable made in
        // registerListeners, so each onPause must follow a matching onResume.
        mEventBus.unregister(this);
        unregisterListeners();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FilterMenuListener. Any other host fails here at attach with
            // a RuntimeException, rather than later.
            mListener = (FilterMenuListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(
                    "Activity must implement " +
                            FilterMenuListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onBackPressed() {
        // Stops the tracker started in onCreate before the base class handles back.
        mUploadTracker.stopListening(getActivity().getApplicationContext());
        return super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        AlbumListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void updateAdapterData(List<AlbumViewModel> albumInfoModels) {
        // The controller gets its own copy of the list. A null list would fail at addAll.
        List<AlbumViewModel> viewModels = new ArrayList<>();
        viewModels.addAll(albumInfoModels);
        mAlbumListController.setAlbumItems(viewModels);
        // Setting the items does not redraw anything by itself; requestModelBuild rebuilds the
        // models from the new list.
        mAlbumListController.requestModelBuild();
    }

    private void registerListeners() {
        // The controller's callbacks point at this fragment only between onResume and onPause, so
        // taps are not handled while the fragment is paused.
        mAlbumListController.setItemActionListener(this);
        mAlbumListController.setInstantAlbumActionListener(this);
        mCachedAlbumsDisposable = new CompositeDisposable();
    }

    private void unregisterListeners() {
        // Also pauses the album view model's listening, which ties that listening to the resumed
        // state.
        mAlbumListViewModel.pauseListening();
        mAlbumListController.setItemActionListener(null);
        mAlbumListController.setInstantAlbumActionListener(null);
        mCachedAlbumsDisposable.clear();
    }

    /**
     * EventBus
     **/

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState loggedInState) {
        // if we don't have a logged in user yet, use the one who just logged in
        if (mUserModel == null) {
            // Delivered on the main thread at registration when a LoggedInState is sticky. A user
            // who is already known is kept.
            mUserModel = loggedInState.getUser();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteAlbumSuccessEvent event) {
        // The sticky success event is removed once handled, so a later register in onResume does
        // not replay it and close a newer progress dialog.
        mEventBus.removeStickyEvent(DeleteAlbumSuccessEvent.class);
        hideProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteAlbumFailedEvent event) {
        hideProgressDialog();
        // Code 404 gets the fixed album-deleted message with an OK handler that does nothing. Any
        // other code shows the error text carried by the event.
        if (event.getCode() == 404) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title,
                    getString(R.string.dialog_message_album_deleted),
                    getString(R.string.dialog_button_okay),
                    (dialog, which) -> {
                    });
        } else {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, event.getError());
        }
    }

    /**
     * Constructor
     **/

    public static AlbumListFragment newInstance() {
        // The arguments are an empty Bundle; nothing in this class reads them.
        Bundle args = new Bundle();
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * TabFragment
     **/

    @Override
    public boolean hasOptionButton() {
        // Tells the tab host to show an option button, drawn with the add icon returned below.
        return true;
    }

    @Override
    public int getTitleString() {
        return R.string.albums_tab_label;
    }

    @Override
    public int getOptionButtonIconResource() {
        return R.drawable.ic_action_add;
    }

    /**
     * MainActivity calls this with a suggestion notification's title and cover in its intent: the
     * creation flow opens for that suggestion, as for a tapped suggestion card.
     */
    @Override
    public boolean onOptionButtonClicked(View view) {
        // Reads the suggestion extras from the host activity's current intent. With no title, it
        // returns false and starts nothing.
        String title = getActivity().getIntent().getStringExtra(MainActivity.EXTRA_SUGGESTION_TITLE);
        if (StringUtils.isEmpty(title)) {
            return false;
        }
        // The cover extra fills the SourceFolder's second argument, the same slot that
        // onInstantItemClicked fills with the instant album's id.
        SourceFolder sourceFolder = new SourceFolder(title,
                getActivity().getIntent().getStringExtra(MainActivity.EXTRA_SUGGESTION_COVER), PhotoSource.SourceType.SUGGESTION);
        Intent intent = new Intent(getActivity(), CreateAlbumActivity.class);
        intent.putExtra("INSTANT_ALBUM", Parcels.wrap(sourceFolder));
        // Started for result under CREATE_ALBUM_REQUEST so that onActivityResult can refetch the
        // list when creation succeeds.
        startActivityForResult(intent, ActivityRequestCodes.CREATE_ALBUM_REQUEST);
        return true;
    }

    @Override
    public void onItemClicked(AlbumViewModel albumModel, int position) {

        Intent intent = new Intent(getActivity(), AlbumNewActivity.class);
        // Both ids go to the album screen. 4 / 3f is float division, giving about 1.333, whereas 4
        // / 3 would give the integer 1.
        intent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, albumModel.getGroupId());
        intent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumModel.getAlbumId());
        intent.putExtra(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO, 4 / 3f);
        startActivity(intent);

    }

    @Override
    public void onAllItemClicked(AllGroupAlbumViewModel.AllFolderModel allFolderModel, int position) {
        Intent intent = new Intent(getActivity(), AlbumNewActivity.class);
        // The "all" entry passes only a group id, with no album id, and the same 4:3 cover ratio.
        intent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, allFolderModel.getGroupId());
        intent.putExtra(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO, 4 / 3f);
        startActivity(intent);
    }

    @Override
    public void onItemDelete(AlbumViewModel albumViewModel, int position) {
        // One flag picks deleting (for the owner) or leaving (for anyone else). It drives the
        // title, message, button label, progress text and the view model call.
        boolean ownedByLoggedInUser = albumViewModel.isOwnedByLoggedInUser();
        int titleRss = ownedByLoggedInUser ? R.string.dialog_title_album_delete
                : R.string.dialog_title_album_leave;
        int messageRss = ownedByLoggedInUser ?
                R.string.dialog_message_delete_album_confirmation :
                R.string.dialog_message_leave_album_confirmation;
        JoyAppDialogHelper.showConfirmationDialog(getContext(),
                titleRss,
                getString(messageRss),
                getString(R.string.dialog_button_cancel),
                getString(ownedByLoggedInUser ? R.string.dialog_button_delete : R.string.dialog_button_leave),
                new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                    @Override
                    public void onPositiveConfirmation() {
                        // status 0 means no network connection
                        if (mNetworkUtil.getNetworkStatus(getContext().getApplicationContext())
                                == 0) {
                            JoyAppDialogHelper.showErrorMessage(getContext(),
                                    R.string.error_dialog_title,
                                    getString(R.string.no_internet_connection_delete_albums));
                        } else {
                            // The progress dialog stays up until a DeleteAlbumSuccessEvent or
                            // DeleteAlbumFailedEvent arrives at the bus handlers above.
                            showProgressDialog(getString( ownedByLoggedInUser ?
                                    R.string.progress_message_deleting_album :
                                    R.string.progress_message_leaving_album));
                            if (ownedByLoggedInUser) {
                                mAlbumListViewModel.deleteAlbum(albumViewModel.getGroupId(),
                                        albumViewModel.getAlbumId());
                                AnalyticsEventHelper.Companion.sendAlbumEvent(mJoyAnalytics, "delete", "Album view", albumViewModel.getAlbumId(), albumViewModel.getGroupId(), null);
                            } else {
                                mAlbumListViewModel.leaveAlbum(albumViewModel.getAlbumId());
                                // The members event reports a count of 1, the single member who
                                // leaves.
                                AnalyticsEventHelper.Companion.sendGroupMembersEvent(mJoyAnalytics, "remove", albumViewModel.getGroupId(), 1);

                            }
                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaSuccessEvent event) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CREATE_ALBUM_REQUEST is the request code used to start CreateAlbumActivity below. The list is refetched
        // only when an album was actually created.
        if (requestCode == ActivityRequestCodes.CREATE_ALBUM_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // newly created album, refresh the list
                mAlbumListViewModel.refetchData(0);
            }
        } else if (requestCode == ActivityRequestCodes.UPLOADING_QUEUE) {
            // The uploading queue screen triggers a refetch whatever its result code.
            mAlbumListViewModel.refetchData(0);
        }
    }

    @Override
    public void onFetchMoreData() {
        // Ignored while a page is already loading, so scrolling near the end cannot stack
        // requests.
        if(!mLoadingAlbums){
            mAlbumListViewModel.loadNextPage();
        }
    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface FilterMenuListener {

        void onFilterMenuClosed();

    }

    /**
     * InstantAlbumActionListener
     */
    @Override
    public void onInstantItemClicked(InstantAlbum instantAlbum, int position) {
        // Built before the branch: the tapped card's title, id and source type become the folder
        // that is passed on.
        SourceFolder sourceFolder = new SourceFolder(instantAlbum.getTitle(), instantAlbum.getId(),
                instantAlbum.getSourceType());

        // An unconnected third-party source first opens the linked-service connection screen,
        // passing the folder to return to. Connected sources and suggestions go straight to album
        // creation for result.
        if (instantAlbum instanceof ThirdPartyInstantAlbum &&
                !((ThirdPartyInstantAlbum) instantAlbum).isConnected()) {
            Intent intent = new Intent(getActivity(), LinkedServiceConnectionActivity.class);
            // The ordinal depends on the declaration order of the source type enum, so reordering
            // that enum changes the value the receiving screen reads.
            intent.putExtra("EXTRA_SERVICE_TYPE",
                    instantAlbum.getSourceType().ordinal());
            intent.putExtra("EXTRA_REDIRECT_FOLDER",
                    Parcels.wrap(sourceFolder));
            startActivity(intent);
        } else if (instantAlbum instanceof SuggestedAlbum) {
            Intent intent = new Intent(getActivity(), CreateAlbumActivity.class);
            intent.putExtra("INSTANT_ALBUM", Parcels.wrap(sourceFolder));
            startActivityForResult(intent, ActivityRequestCodes.CREATE_ALBUM_REQUEST);
        } else {
            Intent intent = new Intent(getActivity(), CreateAlbumActivity.class);
            intent.putExtra("INSTANT_ALBUM", Parcels.wrap(sourceFolder));
            startActivityForResult(intent, ActivityRequestCodes.CREATE_ALBUM_REQUEST);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("album_count", mCachedAlbumsCount);
        map.put("source", sourceFolder.getSourceType().toString());

    }

    @Override
    public void onInstantItemClosed(InstantAlbum instantAlbum, int position) {
        // Closing goes through closeInstantAlbum, while the got-it action below uses
        // removeInstantAlbum instead.
        mInstantsViewModel.closeInstantAlbum(instantAlbum);

        HashMap<String, Object> map = new HashMap<>();
        map.put("album_count", mCachedAlbumsCount);
        map.put("source", instantAlbum.getSourceType().toString());

    }

    @Override
    public void onInstantItemGotItClicked(InstantAlbum instantAlbum, int position) {
        mInstantsViewModel.removeInstantAlbum(instantAlbum);
    }
}
