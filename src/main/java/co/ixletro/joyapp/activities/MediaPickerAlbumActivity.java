/*
 * Hosts a photo picker for one source folder and drives media selection for adding to an album or
 * creating one. onCreate reads the album id, group ids and source folder from the intent, reuses
 * or adds the picker fragment under a fixed tag, and gets a MediaSelectionVideoModel whose two
 * LiveData streams feed setState and onSubmitResult. onResume points the fragment at the folder
 * and gives the model the current source before listeners are attached; onPause removes them.
 * Every fragment data callback only asks the model to refresh, and the resulting view state sets
 * toolbars, edit mode and list padding. Submit results return to MainActivity, open an album
 * screen, or ask CreateSelectAlbumActivity for an album and submit again with its answer.
 */
package co.ixletro.joyapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityMediaPickerAlbumBinding;
import co.ixletro.joyapp.fragments.PhotoPickerFragment;
import co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.utils.FontHelper;
import co.ixletro.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MediaPickerAlbumActivity extends BaseActivity
        implements PhotoPickerFragment.DataChangeListener {

    /**
     * Extra keys read in onCreate and written again by navigateToSourceFolder when this screen is
     * relaunched for a sub-folder. EXTRA_GROUP_ID holds a string list, not a single id.
     */
    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";
    public static final String EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID";
    /**
     * The folder arrives wrapped with Parceler. It is required, because onCreate dereferences it
     * at once to set the toolbar title.
     */
    public static final String EXTRA_SOURCE_FOLDER = "EXTRA_SOURCE_FOLDER";

    private ActivityMediaPickerAlbumBinding mBinding;
    private PhotoPickerFragment mPickerFragment;
    private MediaSelectionVideoModel mMediaSelectionVideoModel;
    /**
     * May be null. When set, it is handed to the view model on every resume, and it is passed on
     * to sub-folder screens.
     */
    private String mAlbumId;
    /**
     * Passed on unchanged to sub-folder screens. Its first entry is read when an album screen is
     * opened after adding media, so the list must not be null or empty in that case.
     */
    private ArrayList<String> mGroupIds;
    private SourceFolder mSourceFolder;

    /**
     * Set by the component's inject call in onCreate, so it only has a value after that call.
     */
    @Inject
    CreateAlbumContext mCreateAlbumContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_media_picker_album);
        final JoyApplication application = (JoyApplication) getApplication();
        // Injection runs right after the layout is set and before anything below could need an
        // injected field.
        application.getApplicationComponent().inject(this);
        final Typeface gingerTypeface =
                FontHelper.selectTypeface(MediaPickerAlbumActivity.this, "ginger", Typeface.NORMAL);
        mBinding.collapsingToolbar.setExpandedTitleTypeface(gingerTypeface);
        mBinding.collapsingToolbar.setCollapsedTitleTypeface(gingerTypeface);

        // After re-creation the fragment manager restores the fragment under this tag. Looking it
        // up first stops a second picker from being stacked on the restored one.
        mPickerFragment =
                (PhotoPickerFragment)
                        getSupportFragmentManager().findFragmentByTag("#Fragment#PhotoPickerAllmedia");

        if (mPickerFragment == null) {
            mPickerFragment = PhotoPickerFragment.newInstance();
            // The fragment gets the activity's own extras as its arguments, so it sees the same
            // album, group and folder values.
            mPickerFragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss lets the add go through even after state was saved; the add
            // is then missing from that saved state.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, mPickerFragment, "#Fragment#PhotoPickerAllmedia")
                    .commitAllowingStateLoss();
        }

        final Intent intent = getIntent();
        if (intent == null) {
            throw new RuntimeException("Intent must not be null");
        }
        mAlbumId = intent.getStringExtra(EXTRA_ALBUM_ID);
        mGroupIds = intent.getStringArrayListExtra(EXTRA_GROUP_ID);
        // Parcels.unwrap turns the Parcelable back into a SourceFolder. A launch without this
        // extra fails on the next line.
        mSourceFolder = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_SOURCE_FOLDER));
        mBinding.collapsingToolbar.setTitle(mSourceFolder.getFolderDisplayName());
        final MediaPickerAlbumActivity activity = this;

        // The factory is given the application component to build the model. ViewModelProviders
        // returns the same model instance to this activity across configuration changes.
        mMediaSelectionVideoModel =
                ViewModelProviders.of(
                                MediaPickerAlbumActivity.this,
                                new MediaSelectionVideoModel.Factory(
                                        ((JoyApplication) getApplication()).getApplicationComponent()))
                        .get(MediaSelectionVideoModel.class);


        // Both observers are tied to this activity's lifecycle, so they only get updates while it
        // is at least started, and they are dropped when it is destroyed.
        mMediaSelectionVideoModel.getStateLiveData().observe(this, activity::setState);
        mMediaSelectionVideoModel
                .getCreateAlbumStateLiveData()
                .observe(this, activity::onSubmitResult);
    }

    /**
     * Pixel width of the default display, in the form getHeight takes as its width limit.
     */
    private int getDeviceWidth() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fragment is told about the folder first, so the model later reads the source as it
        // stands after selectSource.
        mPickerFragment.selectSource(mSourceFolder);

        if (mAlbumId != null) {
            mMediaSelectionVideoModel.setAlbumId(mAlbumId);
        }

        mMediaSelectionVideoModel.onSourceChanged(mPickerFragment.getCurrentSource());

        // Listeners are attached last, once the fragment and model are set up for this folder, and
        // removed again in onPause.
        registerListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterListeners();
    }

    @Override
    public void onSelectionChanged(final Set<GalleryItemMedia> selectedMedia) {
        mMediaSelectionVideoModel.refreshState();
    }

    @Override
    public void onDataAdded(final GalleryModel galleryModel) {
        mMediaSelectionVideoModel.refreshState();
    }

    @Override
    public void onFolderSelectionChanged(final HashSet<GalleryItemFolder> folders) {
        mMediaSelectionVideoModel.refreshState();
    }

    @Override
    public void navigateToSourceFolder(final SourceFolder sourceFolder) {
        final Intent intent = new Intent(MediaPickerAlbumActivity.this, MediaPickerAlbumActivity.class);
        intent.putExtra(EXTRA_SOURCE_FOLDER, Parcels.wrap(sourceFolder));
        intent.putExtra(EXTRA_ALBUM_ID, mAlbumId);
        intent.putStringArrayListExtra(EXTRA_GROUP_ID, mGroupIds);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The model gets the first chance to handle back. The activity only closes normally when
        // the model returns false.
        if (!mMediaSelectionVideoModel.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Every finish clears the model's context before closing, including the finish from the
        // cancel dialog in onSubmitResult.
        mMediaSelectionVideoModel.clearContext();
        super.finish();
    }

    /**
     * The bottom toolbar acts as the submit button. This activity becomes the fragment's data
     * change listener.
     */
    private void registerListeners() {
        mBinding.buttonSelectAlbums.setOnClickListener(
                view -> mMediaSelectionVideoModel.onSelectAlbumsPressed());
        mBinding.buttonBack.setOnClickListener(view -> onBackPressed());
        mBinding.bottomToolbar.setOnClickListener(view -> mMediaSelectionVideoModel.onSubmit());

        mPickerFragment.setDataChangeListener(this);
    }

    private void unregisterListeners() {
        mBinding.buttonSelectAlbums.setOnClickListener(null);
        mBinding.buttonBack.setOnClickListener(null);
        mPickerFragment.setDataChangeListener(null);
    }

    /**
     * SELECTION shows the selection toolbar and attaches the cancel and select-all listeners.
     * Cancel tells the model first and then the fragment; select-all does the reverse. NORMAL
     * restores the regular toolbar and removes both listeners. Any other state skips the switch
     * but still runs the steps after it.
     */
    private void setState(MediaSelectionVideoModel.ViewState state) {
        switch (state.getState()) {
            case SELECTION:
                mBinding.selectionToolbar.setVisibility(View.VISIBLE);
                mBinding.regularToolbar.setVisibility(View.GONE);

                mBinding.buttonCancelSelection.setOnClickListener(
                        view -> {
                            mMediaSelectionVideoModel.onCancelAlbumSelectionPressed();
                            mPickerFragment.onCancelAlbumSelection();
                        });

                mBinding.buttonSelectAllAlbums.setOnClickListener(
                        view -> {
                            mPickerFragment.onSelectAllAlbums();
                            mMediaSelectionVideoModel.onSelectAllAlbumsPressed();
                        });
                break;
            case NORMAL:
                mBinding.selectionToolbar.setVisibility(View.GONE);
                mBinding.regularToolbar.setVisibility(View.VISIBLE);

                mBinding.buttonCancelSelection.setOnClickListener(null);
                mBinding.buttonSelectAllAlbums.setOnClickListener(null);
                break;
        }

        // The isAdded check keeps edit-mode calls off a fragment that is not attached.
        if (mPickerFragment != null && mPickerFragment.isAdded()) {
            mPickerFragment.setIsInEditMode(
                    state.getState() == MediaSelectionVideoModel.State.SELECTION);
        }

        updateToolbars(state);
    }

    /**
     * A state with an error hides progress and shows an error message. A loading state only shows
     * progress. An action is dispatched only from a state that is neither.
     */
    private void onSubmitResult(MediaSelectionVideoModel.CreateAlbumState state) {
        if (!StringUtils.isEmpty(state.getError())) {
            hideProgressDialog();
            ToastUtils.showErrorToast(this, getString(R.string.something_went_wrong));
            return;
        }

        if (state.isLoading()) {
            showProgressDialog(state.getMessage());
            return;
        }

        switch (state.getAction()) {
            case CANCEL:
                // A yes in the dialog finishes the activity, which also clears the model's context
                // through finish. A no leaves everything as it is.
                JoyAppDialogHelper.showConfirmationDialog(
                        MediaPickerAlbumActivity.this,
                        R.string.dialog_title_cancel_selection,
                        getString(R.string.dialog_message_cancel_selection),
                        getString(R.string.label_no),
                        getString(R.string.label_yes),
                        new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                            @Override
                            public void onPositiveConfirmation() {
                                MediaPickerAlbumActivity.this.finish();
                            }
                        });
                break;
            // The screens above MainActivity are closed first, then the album screen opens for the
            // album id from the state and the first group id.
            case ADD_BULK:
            case ADD_MEDIA:
                hideProgressDialog();
                goBackTotMainActivity();
                startAlbumActivity(state.getAlbumId(), mGroupIds.get(0));
                break;
            // A bulk create only returns to MainActivity; no album screen is opened.
            case CREATE_BULK:
                hideProgressDialog();
                goBackTotMainActivity();
                break;

            case CREATE_MEDIA:
                // Album choice happens in CreateSelectAlbumActivity. Its result comes back through
                // onActivityResult under request code SELECT_ALBUM_REQUEST, so the two values must match.
                final Intent intent = new Intent(MediaPickerAlbumActivity.this, CreateSelectAlbumActivity.class);
                intent.putExtra("EXTRA_SELECTED_COUNT", state.getSelectedMediaCount());
                intent.putExtras(new Bundle());
                startActivityForResult(intent, ActivityRequestCodes.SELECT_ALBUM_REQUEST);
                break;
        }
    }

    /**
     * An empty button message hides the bottom toolbar and sets the list's bottom padding to 0.
     * Any message shows the toolbar and reserves content_bottom_padding_for_toolbar. A submit icon
     * id of -1 means no right icon. The select-all button uses INVISIBLE rather than GONE, so it
     * keeps its space in the layout while hidden.
     */
    private void updateToolbars(MediaSelectionVideoModel.ViewState state) {

        final String buttonMessage = state.getButtonMessage();
        mBinding.bottomToolbar.setVisibility(StringUtils.isEmpty(buttonMessage) ? View.GONE : View.VISIBLE);
        mBinding.bottomToolbar.setShowRightIcon(state.getSubmitIconResId() != -1);
        mBinding.bottomToolbar.setMessage(buttonMessage);


        mBinding.buttonSelectAlbums.setVisibility(state.isSelectAlbumsVisible() ? View.VISIBLE : View.GONE);
        mBinding.buttonSelectAllAlbums.setVisibility(state.isSelectAllButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        mBinding.textItemCount.setText(state.getFolderSubtitle());

        if (mPickerFragment != null && mPickerFragment.isAdded()) {
            mPickerFragment.setRecyclerViewBottomPadding(
                    StringUtils.isEmpty(buttonMessage) ? 0 : getResources().getDimensionPixelSize(R.dimen.content_bottom_padding_for_toolbar));
        }
    }

    /**
     * Measures the text view with its width capped at deviceWidth and no height limit, then
     * returns the measured height. A long text measured against a 1080 px cap wraps into as many
     * lines as it needs, and the height of all those lines is returned.
     */
    public int getHeight(Context context, TextView textView, int deviceWidth) {
        int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(
                        0 /* any */, View.MeasureSpec.UNSPECIFIED);

        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }


    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front, closes the
     * activities above it, and delivers the intent to it rather than creating a new instance.
     */
    private void goBackTotMainActivity() {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request SELECT_ALBUM_REQUEST is handled. The chosen album id goes to the view
        // model and the submit runs again with it.
        if (requestCode == ActivityRequestCodes.SELECT_ALBUM_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                mMediaSelectionVideoModel.setAlbumId(data.getStringExtra(EXTRA_ALBUM_ID));
                mMediaSelectionVideoModel.onSubmit();

            }
        }
    }
}
