/*
 * Shows a list of albums from a view model, lets the user filter it by typing, and hands the
 * chosen target back to the calling activity as its result. The view model's albums LiveData
 * builds the adapter and closes the progress dialog opened in onActivityCreated. Its error
 * LiveData closes that dialog and shows a toast instead. Picking an album that has an id arms the
 * bottom toolbar, and a toolbar click returns type ALBUM with that id. An album with a null id
 * opens album creation, and the group option returns type GROUP at once.
 */
package co.ixletro.joyapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.CreateAlbumEditDetailsActivity;
import co.ixletro.joyapp.activities.CreateSelectAlbumActivity;
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter;
import co.ixletro.joyapp.databinding.FragmentCreateSelectAlbumBinding;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.model.Album;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CreateSelectAlbumFragment extends BaseFragment implements AlbumPickerListAdapter.ItemActionListener {
    FragmentCreateSelectAlbumBinding mBinding;
    @Inject NetworkUtil mNetworkUtil;
    @Inject AlbumsService mAlbumsService;
    @Inject EventBus mEventBus;

    private AlbumPickerListAdapter mAdapter;
    /**
     * Set only by onAlbumSelected for albums with a non-null id; until then, clicking the toolbar
     * does nothing.
     */
    private Album mSelectedAlbum;
    /**
     * On every change the adapter's filter gets the whole current text, not just the edited part,
     * so typing "ab" filters by "a" and then by "ab".
     */
    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The adapter only exists once the albums have loaded
            if (mAdapter != null) {
                mAdapter.getFilter().filter(s.toString());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application component injects this fragment right after inflation, so the injected
        // fields stay null until this method has run.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_select_album, container, false);
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // The toolbar starts with the create label; onAlbumSelected and onUseGroupSelected replace
        // it.
        mBinding.bottomToolbar.setMessage(getString(R.string.create_album_label));

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoping the view model to this fragment keeps it and its LiveData across configuration
        // changes. The factory passes in the application component the view model needs.
        CreateSelectAlbumViewModel mCreateSelectAlbumViewModel = ViewModelProviders.of(this,
                new CreateSelectAlbumViewModel.Factory(((JoyApplication) getActivity().getApplication()).getApplicationComponent()))
                .get(CreateSelectAlbumViewModel.class);

        // The observer is tied to the fragment's lifecycle, and each emission replaces the adapter
        // entirely.
        mCreateSelectAlbumViewModel.getAlbumsLiveData().observe(this, (albums) -> updateAdapterData(albums));

        mCreateSelectAlbumViewModel.getErrorLiveData().observe(this, (error) -> displayErrorMessage(error));

        // Only updateAdapterData or displayErrorMessage closes this dialog, so it stays up until
        // the view model emits albums or an error.
        showProgressDialog(getString(R.string.loading_message));
    }

    @Override
    public void onPause() {
        // Listeners are detached before the pause, so neither a toolbar click nor a search fires
        // while paused. onResume adds them back, so only one copy of the watcher is attached at a
        // time.
        unregisterListeners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
    }

    private void registerListeners() {
        mBinding.bottomToolbar.setOnClickListener((v) -> {
            if (mSelectedAlbum != null) {
                Intent data = new Intent();
                // The target type travels as an enum ordinal, so the receiver must map it back
                // with the same TargetType order; reordering the enum changes what the number
                // means.
                data.putExtra("EXTRA_TARGET_TYPE", CreateSelectAlbumActivity.TargetType.ALBUM.ordinal());
                data.putExtra("EXTRA_ALBUM_ID", mSelectedAlbum.getId());

                // The caller only receives this result once the activity finishes after setting
                // it.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });

        //Listen to edittext to search
        mBinding.editSearch.addTextChangedListener(mSearchTextWatcher);
    }

    public void unregisterListeners() {
        mBinding.bottomToolbar.setOnClickListener(null);

        mBinding.editSearch.removeTextChangedListener(mSearchTextWatcher);
    }

    /**
     * Each emission builds a new adapter, so search text already typed is not reapplied to the new
     * list until the next text change.
     */
    private void updateAdapterData(List<AlbumViewModel> albums) {
        hideProgressDialog();
        mAdapter = new AlbumPickerListAdapter(albums);
        mAdapter.setItemActionListener(this);

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void displayErrorMessage(String errorMessage) {
        hideProgressDialog();
        ToastUtils.showErrorToast(getActivity(), errorMessage);
    }

    @Override
    public void onAlbumSelected(Album album, int position) {
        // A null id is the case that opens CreateAlbumEditDetailsActivity instead of selecting the
        // album and changing the toolbar.
        if (album.getId() != null) {
            mBinding.bottomToolbar.setVisibility(View.VISIBLE);
            mBinding.bottomToolbar.setMessage(getString(R.string.add_to_album_label));
            mSelectedAlbum = album;
        } else {
            startCreateAlbumDetailsActivity();
        }
    }

    @Override
    public void onUseGroupSelected(int position) {
        mBinding.bottomToolbar.setVisibility(View.VISIBLE);
        mBinding.bottomToolbar.setMessage(getString(R.string.add_to_group_label));
        Intent data = new Intent();
        data.putExtra("EXTRA_TARGET_TYPE", CreateSelectAlbumActivity.TargetType.GROUP.ordinal());
        data.putExtra("EXTRA_ALBUM_ID", "noalbum");
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private void startCreateAlbumDetailsActivity() {
        // This is started without asking for a result, so this fragment stays open and gets
        // nothing back from that screen.
        startActivity(new Intent(getActivity(), CreateAlbumEditDetailsActivity.class));
    }
}
