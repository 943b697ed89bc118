/*
 * Shows an album title and description form and returns the result to the hosting activity. Each
 * title edit is copied into a CreateAlbumViewModel and checked with validateTitle. The bottom
 * toolbar commits only when the model's isValid is set, first copying in the description, which is
 * not tracked as it is typed. Both commit and close finish the activity with the model parceled
 * under KEY_ALBUM_CREATE_MODEL, and RESULT_OK or RESULT_CANCELED tells the caller which one
 * happened.
 */
package co.ixletro.joyapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentEditAlbumDetailsBinding;
import co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class CreateAlbumDetailsFragment extends BaseFragment {

    /**
     * Intent extra key under which the Parceler-wrapped model is returned, for both the commit and
     * the cancel result.
     */
    public static final String KEY_ALBUM_CREATE_MODEL = "album-create-model";

    /* Instance Variables ====================================================*/
    FragmentEditAlbumDetailsBinding mBinding;

    CreateAlbumViewModel mModel;

    @Inject
    AlbumsService mAlbumsService;

    @Inject
    EventBus mEventBus;

    @Inject
    NetworkUtil mNetworkUtil;

    /**
     * Back is handled like the close button: a cancelled result that still carries the model.
     */
    public void handleOnBackPressed() {
        closeEditAlbum();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_album_details, container, false);
        ((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);

        //Create the view model for the template to use
        mModel = new CreateAlbumViewModel();
        mBinding.setViewModel(mModel);
        mBinding.bottomToolbar.setMessage(getString(R.string.create_album_label));
        //We allow lines to wrap when user presses enter in the title
        //We allow uppercase to be on for english title but we do not auto-correct
        mBinding.editAlbumTitle.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        //We allow lines to wrap when user presses enter in the description
        //We allow uppercase to be on for english text but we do not auto-correct
        mBinding.editAlbumDescription.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        return mBinding.getRoot();
    }

    @Override public void onPause() {
        unregisterListeners();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        registerListeners();
    }

    private void registerListeners() {
        //Bottom toolbar saves the album when the model is valid
        mBinding.bottomToolbar.setOnClickListener(view -> {
            // The description is read from its field only here, just before commit, so the
            // returned model holds the text present at the moment of saving.
            if (mModel.isValid) {
                mModel.description = mBinding.editAlbumDescription.getText().toString();
                commitEditAlbum();
            }
            else {
                // When the model is not valid, the only feedback is this empty-title dialog;
                // clicking with an invalid but non-empty title does nothing.
                if (TextUtils.isEmpty(mModel.albumTitle)) {
                    JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_no_album_title,
                                                        getString(R.string.dialog_message_add_album_title));
                }
            }
        });
        //Validate title input
        mBinding.editAlbumTitle.addTextChangedListener(mTitleChangedListener);
        //Close event
        mBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                closeEditAlbum();
            }
        });
    }

    /**
     * Removing the watcher while paused keeps onResume from adding it a second time, since
     * addTextChangedListener does not drop duplicates.
     */
    private void unregisterListeners() {
        mBinding.bottomToolbar.setOnClickListener(null);
        mBinding.editAlbumTitle.removeTextChangedListener(mTitleChangedListener);
    }

    /**
     * Returns RESULT_OK with the model wrapped by Parceler and finishes the activity; the caller
     * unwraps it from the extra key.
     */
    private void commitEditAlbum() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ALBUM_CREATE_MODEL, Parcels.wrap(mModel));
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    /**
     * Builds the same result Intent as commitEditAlbum but with RESULT_CANCELED, so the caller
     * still receives whatever title was typed.
     */
    private void closeEditAlbum() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ALBUM_CREATE_MODEL, Parcels.wrap(mModel));
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
        getActivity().finish();
    }

    /**
     * onTextChanged stores the full new text, not just the changed range, and afterTextChanged
     * then revalidates. The toolbar handler reads the outcome through mModel.isValid.
     */
    private TextWatcher mTitleChangedListener = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            mModel.albumTitle = charSequence.toString();
        }

        @Override public void afterTextChanged(Editable editable) {
            mModel.validateTitle();
        }
    };


}
