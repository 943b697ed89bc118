/*
 * Shows an album's name, description and cover for editing and sends each edit to its own screen.
 * onCreateView reads the group and album ids from the arguments, gets an activity-scoped
 * AlbumEditViewModel and redraws the fields whenever its album LiveData emits. Click listeners and
 * the EventBus registration exist only between onResume and onPause. Deleting asks for
 * confirmation and checks the network. It then starts the delete through AlbumsService and waits
 * for a success or failure event on the bus. On success the event is reposted as sticky and the
 * activity finishes.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentEditAlbumBinding;
import co.ixletro.joyapp.fragments.viewmodels.AlbumEditViewModel;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.events.album.DeleteAlbumFailedEvent;
import co.ixletro.services.events.album.DeleteAlbumSuccessEvent;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditAlbumFragment extends BaseFragment {

    public static final String EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID";
    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";

    /**
     * The members injector writes these package-private fields directly, so they cannot become
     * private.
     */
    @Inject
    AlbumsService mAlbumsService;
    @Inject
    EventBus mEventBus;
    @Inject
    Glide mGlide;

    private String mAlbumId;
    private FragmentEditAlbumBinding mBinding;
    private int mCoverPhotoSize;
    private AlbumEditViewModel mAlbumViewModel;
    private String mGroupId;


    /**
     * Puts both ids in the arguments, which is the form onCreateView requires. The parameter order
     * is group id first, then album id.
     */
    public static EditAlbumFragment newInstance(String groupId, String albumId){
        Bundle args = new Bundle();
        args.putString(EXTRA_ALBUM_ID, albumId);
        args.putString(EXTRA_GROUP_ID, groupId);
        EditAlbumFragment fragment = new EditAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_album, container,false);

        // A missing bundle, group id or album id throws a RuntimeException here, so the view model
        // is never built with null ids.
        if(getArguments() == null) {
            throw new RuntimeException("getIntent() is null. Pass the albumId through EXTRA_ALBUM_ID");
        }
        mAlbumId = getArguments().getString(EXTRA_ALBUM_ID);
        mGroupId = getArguments().getString(EXTRA_GROUP_ID);

        if(mGroupId == null) {
            throw new RuntimeException("groupId is null. Pass the groupId through EXTRA_GROUP_ID");
        }

        if(mAlbumId == null) {
            throw new RuntimeException("albumId is null. Pass the albumId through EXTRA_ALBUM_ID");
        }

        // The view model is scoped to the activity, so the factory and its ids are used only when
        // no instance exists yet. A later call returns the existing instance whatever ids are
        // passed.
        AlbumEditViewModel.Factory factory = new AlbumEditViewModel.Factory(mGroupId, mAlbumId, JoyApplication.getInstance().getApplicationComponent());
        mAlbumViewModel = ViewModelProviders.of(getActivity(), factory).get(AlbumEditViewModel.class);
        // Observing with the view lifecycle owner keeps updateUI from running against the binding
        // of a destroyed view.
        mAlbumViewModel.getAlbumMetaChangedLiveData().observe(getViewLifecycleOwner(), ((AlbumFirestore album) -> {
            updateUI(album);
        }));


        mBinding.tabTitleTextview.setText(R.string.title_edit_album);

        mCoverPhotoSize = getResources().getDimensionPixelSize(R.dimen.album_cover_small);

        return mBinding.getRoot();
    }


    /**
     * The name and description are always refreshed. The cover is loaded only when the thumb URL is non-empty;
     * otherwise the current image stays.
     */
    private void updateUI(AlbumFirestore album) {

        // Starts empty, so an album with no cover leaves url empty and skips the image load below;
        // only the two text fields change.
        String url = "";
        if(album.getCover() != null) {
            url = album.getCover().getThumbFileUrl();
        }
        mBinding.textName.setText(album.getName());
        mBinding.textDescription.setText(album.getDescription());

        // The current drawable serves as the placeholder, so the old cover stays visible until the
        // new thumbnail has loaded.
        if(!TextUtils.isEmpty(url)) {
            mGlide.with(getContext())
                    .load(url)
                    .placeholder(mBinding.imageCover.getDrawable())
                    .into(mBinding.imageCover);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so delete results and clicks are handled only while the fragment is
        // resumed.
        mEventBus.register(this);
        registerListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEventBus.unregister(this);
        unregisterListeners();
    }


    /* ---------------------------- *
     |  Private Methods             |
     * ---------------------------- */

    private void registerListeners() {
        // Title and description open the same edit screen, told apart by the FieldName in its
        // arguments; that screen gets only the album id.
        mBinding.layoutEditTitle.setOnClickListener((View v) -> {
            openEditFieldActivity(EditAlbumFieldFragment.FieldName.TITLE);
        });

        mBinding.layoutEditDescription.setOnClickListener((View v) -> {
            openEditFieldActivity(EditAlbumFieldFragment.FieldName.DESCRIPTION);
        });

        mBinding.layoutEditCover.setOnClickListener((View v) -> {
            Bundle bundle = SelectAlbumCoverFragment.buildParams(mGroupId, mAlbumId);
            Navigation.findNavController(getActivity(), R.id.layout_edit_title).navigate(R.id.action_albumEditMainFragment_to_selectAlbumCoverFragment, bundle);
        });

        mBinding.layoutDeleteAlbum.setOnClickListener((View v) -> {
            deleteAlbum();
        });

        mBinding.toolbar.setNavigationOnClickListener((View v) -> {
            getActivity().onBackPressed();
        });
    }

    /**
     * Clears every listener set in registerListeners, so clicks do nothing after onPause.
     */
    private void unregisterListeners() {
        mBinding.layoutEditTitle.setOnClickListener(null);
        mBinding.layoutEditDescription.setOnClickListener(null);
        mBinding.layoutEditCover.setOnClickListener(null);
        mBinding.layoutDeleteAlbum.setOnClickListener(null);

        mBinding.toolbar.setNavigationOnClickListener(null);
    }

    private void openEditFieldActivity(EditAlbumFieldFragment.FieldName fieldName) {
        Bundle bundle = EditAlbumFieldFragment.buildParams(mAlbumId, fieldName);
        Navigation.findNavController(getActivity(), R.id.layout_edit_title).navigate(R.id.action_albumEditMainFragment_to_editAlbumFieldFragment, bundle);
    }

    private void deleteAlbum() {
        // Deletion runs only from the positive button of this confirmation dialog.
        JoyAppDialogHelper.showConfirmationDialog(this.getContext(), R.string.dialog_title_album_delete, getString(R.string.dialog_message_delete_album_confirmation),
                getString(R.string.dialog_button_cancel), getString(R.string.dialog_button_delete),
                new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                    @Override
                    public void onPositiveConfirmation() {
                        // mNetworkUtil is the NetworkUtil injected into the base fragment. On
                        // DISCONNECTED no delete is attempted and an error dialog is shown
                        // instead.
                        int networkStatus = mNetworkUtil.getNetworkStatus(getContext().getApplicationContext());
                        if(networkStatus == NetworkUtil.DISCONNECTED) {
                            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.no_internet_connection_delete_albums));
                        } else {
                            // The result comes back only through the bus events below, and both of
                            // them hide this progress dialog.
                            showProgressDialog(getString(R.string.progress_message_deleting_album));
                            mAlbumsService.deleteAlbum(mGroupId, mAlbumId);
                        }
                    }
                });
    }


    /* ---------------------------- *
     |  Event Bus subscriptions     |
     * ---------------------------- */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteAlbumSuccessEvent deleteEvent) {
        // Sticky delivery means a success event posted while this fragment was paused still
        // arrives when it registers. The case-insensitive id check ignores events for other
        // albums.
        if(deleteEvent.getAlbumId().equalsIgnoreCase(mAlbumId)) {
            hideProgressDialog();
            // Unregistering must come before postSticky. Posting delivers the event to registered
            // subscribers, so without it this handler would receive its own repost and repeat
            // endlessly.
            mEventBus.unregister(this);

            // Post the album id that was deleted on the event bus.
            mEventBus.postSticky(deleteEvent);

            // exit
            getActivity().finish();
        }
    }

    /**
     * Handles any delete failure without checking the album id. Code 404 shows the fixed
     * album-deleted message; any other code shows the error text the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteAlbumFailedEvent createAlbumFailedEvent) {
        hideProgressDialog();
        if(createAlbumFailedEvent.getCode() == 404) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.dialog_message_album_deleted), getString(R.string.dialog_button_okay));
        } else {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, createAlbumFailedEvent.getError());
        }
    }
}
