/*
 * Lets the user pick a photo from an album's media grid as its cover. onCreate checks the album
 * and group ids in the arguments and gets a SelectAlbumCoverViewModel scoped to the host activity.
 * onCreateView builds a three-column grid with an empty adapter and asks the view model to fetch
 * media. Each LiveData emission installs a new adapter, and its click handler shows a progress
 * dialog, asks the view model to change the cover and navigates up on success. While resumed,
 * cover-update events from the EventBus are also handled, and isDirty reports whether a success
 * event arrived.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import co.ixletro.analytics.AnalyticsEventHelper;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.PhotoViewerAdapter;
import co.ixletro.joyapp.databinding.FragmentSelectAlbumCoverBinding;
import co.ixletro.joyapp.fragments.viewmodels.SelectAlbumCoverViewModel;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.views.decorators.PhotoViewerItemDecorator;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.events.album.UpdateAlbumCoverFailedEvent;
import co.ixletro.services.events.album.UpdateAlbumCoverSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAlbumCoverFragment extends BaseFragment {

    /**
     * Argument keys read in onCreate; both values are required there.
     */
    public static final String ARG_EXTRA_ALBUM_ID = "ARG_EXTRA_ALBUM_ID";
    public static final String ARG_EXTRA_GROUP_ID = "ARG_EXTRA_GROUP_ID";

    private final static int COLUMN_COUNT = 3;

    @Inject
    AlbumsService mAlbumsService;

    @Inject
    EventBus mEventBus;

    private List<PhotoViewerAdapter.GalleryItem> mMediaList;
    private FragmentSelectAlbumCoverBinding mBinding;
    private PhotoViewerAdapter mAdapter;
    private SelectAlbumCoverViewModel mViewModel;
    private String mAlbumId;
    private String mGroupId;
    /**
     * Set only by the UpdateAlbumCoverSuccessEvent handler and never cleared.
     */
    private boolean mIsDirty;
    private GridLayoutManager mLayoutManager;

    /**
     * Sets both required arguments; onCreate throws if either is missing.
     */
    public static SelectAlbumCoverFragment newInstance(String groupId, String albumId) {
        SelectAlbumCoverFragment mFragment = new SelectAlbumCoverFragment();
        mFragment.setArguments(buildParams(groupId, albumId));
        return mFragment;
    }

    public static Bundle buildParams(String groupId, String albumId) {
        Bundle args = new Bundle();
        args.putString(ARG_EXTRA_ALBUM_ID, albumId);
        args.putString(ARG_EXTRA_GROUP_ID, groupId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Missing arguments fail fast here rather than leaving an empty grid.
        if(getArguments() == null)
            throw new RuntimeException("You must provide a valid Album andd Group");

        mAlbumId = getArguments().getString(ARG_EXTRA_ALBUM_ID);
        mGroupId = getArguments().getString(ARG_EXTRA_GROUP_ID);

        if(mAlbumId == null) {
            throw new RuntimeException("You must provide a valid Album.");
        }

        if(mGroupId == null) {
            throw new RuntimeException("You must provide a valid Group.");
        }


        // The factory passes the component and both ids into the view model.
        SelectAlbumCoverViewModel.Factory factory =
                new SelectAlbumCoverViewModel.Factory(JoyApplication.getInstance().
                        getApplicationComponent(), mGroupId, mAlbumId);

        // Scoped to the activity, so the view model and its loaded media outlive this fragment's
        // view and are returned to any other caller in that activity asking for the same class.
        mViewModel = ViewModelProviders.of(getActivity(), factory)
                .get(SelectAlbumCoverViewModel.class);

        // With the fragment as lifecycle owner, emissions arrive only while it is at least
        // started, which is after onCreateView has set mBinding.
        mViewModel.getPhotoGalleryLiveData().observe(this, mediaList -> updateRecycler(mediaList));
    }

    /**
     * Installs a new adapter for each emission instead of updating the old one; the span lookup
     * reads mAdapter, so it follows the current adapter.
     */
    private void updateRecycler(List<PhotoViewerAdapter.GalleryItem> mediaList) {
        mAdapter = new PhotoViewerAdapter(mediaList);
        // The progress dialog stays up until one of the two callbacks hides it. The analytics
        // event is sent right after the request starts, without waiting for its outcome.
        mAdapter.setItemClickListener((galleryItem, index) -> {
            showProgressDialog(getString(R.string.changing_album_cover));
            mViewModel.updateAlbumCover(mAlbumId,
                    galleryItem.getMedia().getId(),
                    aVoid -> {
                        // On success the nav controller is looked up from the activity with the
                        // title view's id, and the fragment pops up one level.
                        NavController navController = Navigation.findNavController(getActivity(), R.id.tab_title_textview);
                        navController.navigateUp();

                        hideProgressDialog();
                        // The callbacks are Kotlin functions, so each must return Unit.
                        return Unit.INSTANCE;
                    },
                    throwable -> {
                        // On failure only the progress dialog is hidden.
                        hideProgressDialog();
                        return Unit.INSTANCE;
                    });

            // Send Analytics event
            AnalyticsEventHelper.Companion.sendAlbumEvent(mJoyAnalytics, "edit",
                    "Edit album - Edit cover photo",
                    mAlbumId, mGroupId, null);
        });
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoyApplication app = (JoyApplication) getActivity().getApplication();
        // Injection happens here, after onCreate, so mJoyAnalytics and mEventBus are set before
        // their first use below and in onResume.
        app.getApplicationComponent().inject(this);

        mJoyAnalytics.trackEnterScreenEvent("Edit album - Edit cover photo", null);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_album_cover,
                container, false);

        mLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);

        //  Set-up list
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        //  Set spacing
        final int spacing = getResources().getDimensionPixelSize(R.dimen.photo_picker_column_spacing);
        mBinding.recyclerView.addItemDecoration(new PhotoViewerItemDecorator(COLUMN_COUNT, spacing));

        // Photos take one of the three columns and section headers take all three.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter's view type int is used as an index into GalleryItemType.values(),
                // so it relies on view types being the enum ordinals.
                switch (PhotoViewerAdapter.GalleryItemType.values()[mAdapter.getItemViewType(position)]) {
                    case PHOTO:
                        return 1;

                    case SECTION:
                        return 3;
                }

                return -1;
            }
        });

        mBinding.tabTitleTextview.setText(
                getString(R.string.action_select_cover_photo));

        mMediaList = new ArrayList<>();
        // An empty adapter is attached first so the grid has one until fetched media arrive
        // through updateRecycler.
        mAdapter = new PhotoViewerAdapter(mMediaList);

        mBinding.recyclerView.setAdapter(mAdapter);

        //  Load data
        mViewModel.fetchMedia();

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Toolbar back navigation is wired only while the fragment is resumed.
        registerListeners();
        mEventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        mEventBus.unregister(this);
        unregisterListeners();
    }

    public void registerListeners() {
        mBinding.toolbar.setNavigationOnClickListener((view) ->
                getActivity().onBackPressed());
    }

    public void unregisterListeners() {
        mBinding.toolbar.setNavigationOnClickListener(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAlbumCoverSuccessEvent event){
        hideProgressDialog();
        mIsDirty = true;

        getActivity().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAlbumCoverFailedEvent event){
        // Shows the error in a dialog; the progress dialog is not hidden here.
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title,
                event.getError());
    }

    /**
     * True once an UpdateAlbumCoverSuccessEvent has been received while resumed.
     */
    public boolean isDirty() {
        return mIsDirty;
    }
}
