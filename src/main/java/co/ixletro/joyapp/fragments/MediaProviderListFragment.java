/*
 * Shows a dialog listing photo sources to pick from: the local folders passed in, then DROPBOX,
 * then GOOGLE_PHOTOS, FACEBOOK and INSTAGRAM when their feature flags are on. In onStart the
 * dialog is pinned to the top of the screen below a caller-given offset plus the status bar, and
 * its height fills the rest of the display. Tapping a row passes its SourceFolder to the
 * registered OnSourceSelectedListener. The fragment registers with MediaProvidersController in
 * onCreate and unregisters in onDestroy. It redraws the list on each login, logout or auth error
 * callback, and once on resume after being stopped.
 */
package co.ixletro.joyapp.fragments;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.MediaProviderAdapter;
import co.ixletro.joyapp.databinding.FragmentMediaProviderListBinding;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MediaProviderListFragment extends AppCompatDialogFragment implements MediaProvidersController.LoginStateListener {

    /**
     * Receives the SourceFolder of the tapped row. If none is set when the user taps, the tap is
     * ignored.
     */
    public interface OnSourceSelectedListener {
        void onSourceSelected(SourceFolder sourceFolder);
    }

    /**
     * Called from onDismiss after the base class has handled the dialog closing.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    private FragmentMediaProviderListBinding mBinding;
    private OnSourceSelectedListener mOnSourceSelectedListener;
    private OnDismissListener mDismissListener;

    @Inject
    MediaProvidersController mMediaProvidersController;
    @Inject
    FeatureFlagsStore mFeatureFlagsStore;

    /**
     * Both are built in setup. mProviderItemList is the same list passed to the adapter's
     * constructor, and rows are added to it before notifyDataSetChanged.
     */
    MediaProviderAdapter mMediaProviderAdapter;
    List<MediaProviderAdapter.Item> mProviderItemList;
    private static final String KEY_OFFSET_Y = "KEY_OFFSET_Y";
    private static final String KEY_LOCAL_FOLDERS = "KEY_LOCAL_FOLDERS";
 
    /**
     * Offset in pixels, read from the arguments, between the status bar and the dialog's top edge.
     */
    private int mOffsetY;
    private List<SourceFolder> mLocalFolders;
    private boolean mGooglePhotosEnabled;
    private boolean mInstagramEnabled;
    private boolean mFacebookEnabled;
    /**
     * Set in onStop so that the next onResume redraws the list once.
     */
    private boolean mRefreshNeeded;

    public MediaProviderListFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go in a Bundle so they come back if the fragment is recreated. The folder list is
     * wrapped with Parcels and unwrapped in onCreate.
     */
    public static MediaProviderListFragment newInstance(List<SourceFolder> localFolders, int offsetY) {
        Bundle args = new Bundle();
        args.putInt(KEY_OFFSET_Y, offsetY);
        args.putParcelable(KEY_LOCAL_FOLDERS, Parcels.wrap(localFolders));

        MediaProviderListFragment fragment = new MediaProviderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the controller and flag store are used below.
        JoyApplication app = (JoyApplication) getActivity().getApplication();
        app.getApplicationComponent().inject(this);

        mOffsetY = getArguments().getInt(KEY_OFFSET_Y);
        // On API 30 and above the NoPaddingDialog style is applied; older versions keep the
        // default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setStyle(STYLE_NORMAL, R.style.NoPaddingDialog);
        }
        mLocalFolders = Parcels.unwrap(getArguments().getParcelable(KEY_LOCAL_FOLDERS));
 
        // Registered here and removed in onDestroy, so callbacks can arrive before onCreateView
        // has built the adapter.
        mMediaProvidersController.addListener(this);

        mGooglePhotosEnabled = mFeatureFlagsStore.getFeatureFlag("google_photos_enabled");
        mInstagramEnabled = mFeatureFlagsStore.getFeatureFlag("instagram_enabled");
        mFacebookEnabled = mFeatureFlagsStore.getFeatureFlag("facebook_enabled");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_provider_list, container, false);
        setup();
        setDialogPosition(mBinding.getRoot());
        return mBinding.getRoot();
    }

    private void setDialogPosition(View contentView) {
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getDialog().getWindow().setAttributes(wlp);
    }

    private void setup() {
        ArrayList<MediaProviderAdapter.Item> itemList = new ArrayList<>(10);
        mProviderItemList = itemList;

        mMediaProviderAdapter = new MediaProviderAdapter(itemList);
        mBinding.recyclerView.setAdapter(mMediaProviderAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        SourceFolder dropboxFolder = new SourceFolder(getString(R.string.dropbox_label), "",
                PhotoSource.SourceType.DROPBOX);
        dropboxFolder.setIconResId(R.drawable.ic_dropbox);
        dropboxFolder.setRootFolder(true);

        SourceFolder facebookFolder = new SourceFolder(getString(R.string.facebook_label), "",
                PhotoSource.SourceType.FACEBOOK);
        facebookFolder.setIconResId(R.drawable.ic_facebook);
        facebookFolder.setRootFolder(true);

        SourceFolder googlePhotosFolder = new SourceFolder(getString(R.string.google_photos_label), "0", PhotoSource.SourceType.GOOGLE_PHOTOS);
        googlePhotosFolder.setIconResId(R.drawable.ic_google_photos);
        googlePhotosFolder.setRootFolder(true);

        SourceFolder instagramFolder = new SourceFolder(getString(R.string.instagram_label), "0", PhotoSource.SourceType.INSTAGRAM);
        instagramFolder.setIconResId(R.drawable.ic_instagram);
        instagramFolder.setRootFolder(true);

        // Local folders come first in the order given, then DROPBOX unconditionally, then the
        // flagged services. Example: two local folders with all flags on give six rows; with all
        // flags off, three.
        for (SourceFolder folder : mLocalFolders) {
            mProviderItemList.add(new MediaProviderAdapter.ProviderItem(folder));
        }
        mProviderItemList.add(new MediaProviderAdapter.ProviderItem(dropboxFolder));

        if (mGooglePhotosEnabled) {
            mProviderItemList.add(new MediaProviderAdapter.ProviderItem(googlePhotosFolder));
        }

        if (mFacebookEnabled) {
            mProviderItemList.add(new MediaProviderAdapter.ProviderItem(facebookFolder));
        }

        if (mInstagramEnabled) {
            // The INSTAGRAM row alone uses the two-argument ProviderItem constructor, passing
            // true.
            mProviderItemList.add(new MediaProviderAdapter.ProviderItem(instagramFolder, true));
        }

        mMediaProviderAdapter.notifyDataSetChanged();

        // The listener field is read on each tap, so setting it after the view exists still works.
        // Without a listener, taps do nothing.
        mMediaProviderAdapter.setItemClickListener((item, i) -> {
            if (mOnSourceSelectedListener != null) {
                mOnSourceSelectedListener.onSourceSelected(item.getSourceFolder());
            }
        });
    }

    /**
     * Takes the distance between the visible frame's top and the content view's top. Math.abs
     * keeps the result non-negative whichever is larger. Example: frame top 63 and content top 0
     * give 63.
     */
    public int getStatusBarHeight() {
        Window window = getActivity().getWindow();
        Rect rectangle = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return Math.abs(contentViewTop - statusBarHeight);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // A dimAmount of 0 leaves the content behind the dialog undimmed.
        wlp.dimAmount = 0;
        window.setGravity(Gravity.TOP);
        // With Gravity.TOP, y counts down from the top of the screen. Example: offset 200 and
        // status bar 63 give y = 263.
        wlp.y = mOffsetY + getStatusBarHeight();
        getDialog().getWindow().setAttributes(wlp);
        // Height is what remains of the display below the top edge. Example: a 2000-pixel display
        // with offset 200 and status bar 63 gives 1737.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels - mOffsetY - getStatusBarHeight());
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the refresh, so each stop leads to a single redraw.
        if (mRefreshNeeded) {
            mRefreshNeeded = false;
            mMediaProviderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mRefreshNeeded = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMediaProvidersController.removeListener(this);
    }

    public void setOnSourceSelectedListener(OnSourceSelectedListener onSourceSelectedListener) {
        mOnSourceSelectedListener = onSourceSelectedListener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handler runs first, then the caller's listener if one was set.
        super.onDismiss(dialog);

        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }


    @Override
    public void onLoginCompleted(PhotoSource.SourceType sourceType) {
        // The adapter is null until onCreateView runs, while this listener is already registered
        // from onCreate.
        if (mMediaProviderAdapter != null) {
            mMediaProviderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLogout(PhotoSource.SourceType sourceType) {
        if (mMediaProviderAdapter != null) {
            mMediaProviderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAuthError(PhotoSource.SourceType sourceType, String errorMessage) {
        if (mMediaProviderAdapter != null) {
            mMediaProviderAdapter.notifyDataSetChanged();
        }

        // The error dialog is shown even when the adapter is still null.
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, errorMessage);
    }
}
