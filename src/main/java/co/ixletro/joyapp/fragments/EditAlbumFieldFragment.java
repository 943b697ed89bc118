/*
 * Edits one field of an existing album, either its title or its description, chosen by an enum
 * passed in the arguments. A view model shared at activity scope supplies the album's current
 * values through live data and performs the update. Each emission refills the input and configures
 * it for the chosen field. Submitting sanitises and validates the text, then hands it to the view
 * model; the success callback navigates up and the failure callback shows the error message. Click
 * listeners exist only between onResume and onPause.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentEditAlbumFieldBinding;
import co.ixletro.joyapp.fragments.viewmodels.AlbumEditViewModel;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.model.Album;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.services.AlbumsService;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.ValidationUtils;

import javax.inject.Inject;

import kotlin.Unit;

public class EditAlbumFieldFragment extends BaseFragment {

    private static final String TAG = EditAlbumFieldFragment.class.getSimpleName();
    /**
     * Argument keys shared by buildParams and onCreate; both must use the same constants.
     */
    private static final String ARG_EXTRA_FIELD_NAME = "ARG_EXTRA_FIELD_NAME";
    private static final String ARG_EXTRA_ALBUM_ID = "ARG_EXTRA_ALBUM";

    /**
     * Filled from the arguments in onCreate.
     */
    private String mAlbumId;
    private FieldName mField;

    @Inject
    AlbumsService mAlbumsService;
    FragmentEditAlbumFieldBinding mBinding;
    AlbumEditViewModel mAlbumModel;


    /**
     * The enum is stored as a Serializable and the id as a string; it is public, so callers can
     * build the same bundle without creating the fragment.
     */
    public static Bundle buildParams(String albumId, FieldName field) {
        Bundle params = new Bundle();
        params.putSerializable(ARG_EXTRA_FIELD_NAME, field);
        params.putString(ARG_EXTRA_ALBUM_ID, albumId);
        return params;
    }

    /**
     * Only the album's id is kept, so the album must be non-null.
     */
    public static EditAlbumFieldFragment newInstance(Album album, FieldName field) {
        EditAlbumFieldFragment fragment = new EditAlbumFieldFragment();
        Bundle arguments = buildParams(album.getId(), field);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fail immediately in onCreate rather than later, when mField is used.
        if (getArguments() == null) {
            throw new RuntimeException("Arguments cannot be null");
        }
        // If the key is absent, mField is null and the switch in onCreateView throws
        // NullPointerException.
        mField = (FieldName) getArguments().getSerializable(ARG_EXTRA_FIELD_NAME);
        mAlbumId = getArguments().getString(ARG_EXTRA_ALBUM_ID);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_album_field, container, false);

        // Scoping to the activity gives the same view-model instance as other fragments in that
        // activity; observing with this fragment as owner stops updates once it is destroyed.
        mAlbumModel = ViewModelProviders.of(getActivity()).get(AlbumEditViewModel.class);
        mAlbumModel.getAlbumMetaChangedLiveData().observe(this , albumFirestore -> {
            updateUI(albumFirestore);
        });
        // Sets the header text and sends an enter-screen analytics event for the chosen field.
        switch (mField) {
            case TITLE:
                mBinding.tabTitleTextview.setText(getString(R.string.action_edit_title));
                mJoyAnalytics.trackEnterScreenEvent("Edit album - Edit title",null);
                break;
            case DESCRIPTION:
                mBinding.tabTitleTextview.setText(getString(R.string.action_edit_description));
                mJoyAnalytics.trackEnterScreenEvent("Edit album - Edit description",null);
                break;
        }

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
    }

    @Override
    public void onPause() {
        unregisterListeners();
        super.onPause();
    }

    private void unregisterListeners() {
        mBinding.btnTabAction.setOnClickListener(null);
        mBinding.toolbar.setNavigationOnClickListener(null);
    }

    private void registerListeners() {
        mBinding.btnTabAction.setOnClickListener(v -> submit());
        mBinding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    private void updateUI(AlbumFirestore album) {
        switch (mField) {
            // The title input type has no multi-line flag, so the title is entered as single-line
            // text.
            case TITLE:
                setFieldText(album.getName());
                mBinding.inputField.setHint(getString(R.string.input_hint_album_title));
                mBinding.inputField.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
                break;
            case DESCRIPTION:
                setFieldText(album.getDescription());
                mBinding.inputField.setHint(getString(R.string.input_hint_album_description));
                // The description gets 20 visible lines and at most 30, starts at the top left,
                // uses 1.3 times line spacing and allows multi-line input.
                mBinding.inputField.setLines(20);
                mBinding.inputField.setMaxLines(30);
                mBinding.inputField.setGravity(Gravity.TOP |Gravity.LEFT);
                mBinding.inputField.setLineSpacing(0f, 1.3f);
                mBinding.inputField.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                mBinding.inputField.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
                mBinding.inputField.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                mBinding.inputField.setSingleLine(false);
                break;
        }
    }

    public void submit() {
        // Sends the submission to the handler for the field being edited.
        switch (mField) {
            case TITLE:
                submitName();
                break;
            case DESCRIPTION:
                submitDescription();
                break;
        }
    }

    private void submitName() {

        String title = mBinding.inputField.getText().toString();
        // The empty check runs on the sanitised text, and on failure the field is refilled with
        // that sanitised value.
        title = StringUtils.sanitizeString(title);

        if (TextUtils.isEmpty(title)) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.invalid_album_title));
            setFieldText(title);
            return;
        }

        // Both callbacks are Kotlin functions and must return Unit. On success, the nav controller
        // found from the toolbar view navigates up before the dialog and keyboard are hidden.
        mAlbumModel.updateAlbumName(title, v -> {
            NavController navController = Navigation.findNavController(getActivity(), R.id.toolbar);
            navController.navigateUp();
            hideProgressDialog();
            hideKeyboard();
            return Unit.INSTANCE;
        }, e -> {
            hideProgressDialog();
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, e.getMessage());
            hideKeyboard();

            return Unit.INSTANCE;
        });
        // The progress dialog is shown after the update is requested; either callback hides it.
        showProgressDialog(getString(R.string.loading_message));
    }

    private void submitDescription() {
        String description = mBinding.inputField.getText().toString();
        description = StringUtils.sanitizeString(description);

        // Validity is decided by ValidationUtils rather than by an emptiness check.
        if (!ValidationUtils.validateAlbumDescription(description)) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.invalid_album_description));
            setFieldText(description);
            return;
        }

        mAlbumModel.updateAlbumDescription(description, v -> {
            NavController navController = Navigation.findNavController(getActivity(), R.id.toolbar);
            navController.navigateUp();
            hideProgressDialog();
            hideKeyboard();

            return Unit.INSTANCE;
        }, e -> {
            hideProgressDialog();
            hideKeyboard();
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, e.getMessage());
            return Unit.INSTANCE;
        });

        showProgressDialog(getString(R.string.loading_message));
    }


    private void setFieldText(String text) {
        // Clearing and then appending leaves the cursor after the text; null is shown as an empty
        // field.
        mBinding.inputField.setText("");
        mBinding.inputField.append(text == null ? "" : text);

    }

    /**
     * Decides which album property the screen edits and how the input is configured.
     */
    public enum FieldName {
        TITLE, DESCRIPTION
    }
}
