/*
 * Shows a settings screen with one row each for the GOOGLE_PHOTOS, FACEBOOK, INSTAGRAM and DROPBOX
 * photo sources. onCreateView injects dependencies, inflates the binding, reads three feature
 * flags once and hides the disabled rows; the flags then stay fixed for that view. Each onResume
 * re-reads connection state from MediaProvidersController to switch each row between connect text
 * and arrow, then attaches click listeners that open the connection screen for that source.
 * onPause detaches the listeners. A THIRD_PARTY_CONNECTION result with RESULT_OK and a service
 * index shows a success toast naming that service.
 */
package co.ixletro.joyapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.databinding.FragmentLinkedServicesBinding;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.UserService;
import co.ixletro.views.JoyTextView;

import javax.inject.Inject;

public class LinkedServicesFragment extends BaseFragment {
    private static final String TAG = LinkedServicesFragment.class.getSimpleName();

    @Inject
    UserService mUserService;
    @Inject
    MediaProvidersController mMediaProvidersController;
    @Inject
    FeatureFlagsStore mFeatureFlagsStore;

    /**
     * Created in onCreateView. setup, registerListeners and unregisterListeners all read it, so
     * they rely on onCreateView having run first.
     */
    FragmentLinkedServicesBinding mBinding;

    /**
     * Read once in onCreateView. setup uses these flags to skip rows that were hidden. DROPBOX has
     * no flag, so its row is always refreshed.
     */
    boolean mGooglePhotosEnabled;
    boolean mFacebookEnabled;
    boolean mInstagramEnabled;


    private PhotoSource.SourceType mServiceType;

    public LinkedServicesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here rather than in onCreate, so the injected fields are null until
        // the view is created.
        JoyApplication app = (JoyApplication) getActivity().getApplication();
        app.getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_linked_services,
                container, false);

        mGooglePhotosEnabled = mFeatureFlagsStore.getFeatureFlag("google_photos_enabled");
        mFacebookEnabled = mFeatureFlagsStore.getFeatureFlag("facebook_enabled");
        mInstagramEnabled = mFeatureFlagsStore.getFeatureFlag("instagram_enabled");
        // GONE removes the disabled row from layout entirely, so it takes no space.
        if (!mGooglePhotosEnabled) {
            mBinding.googlePhotosLayout.setVisibility(View.GONE);
        }
        if (!mInstagramEnabled) {
            mBinding.instagramLayout.setVisibility(View.GONE);
        }
        if (!mFacebookEnabled) {
            mBinding.facebookLayout.setVisibility(View.GONE);
        }
        return mBinding.getRoot();
    }

    /**
     * Only enabled rows are refreshed, which matches the rows onCreateView left visible.
     */
    private void setup() {
        if (mFacebookEnabled) {
            updateItem(mBinding.textConnectFacebook,
                    mBinding.arrowFacebook,
                    mMediaProvidersController.isConnected(PhotoSource.SourceType.FACEBOOK));
        }

        if (mGooglePhotosEnabled) {
            updateItem(mBinding.textConnectGooglePhotos,
                    mBinding.arrowGooglePhotos,
                    mMediaProvidersController.isConnected(PhotoSource.SourceType.GOOGLE_PHOTOS));
        }

        if (mInstagramEnabled) {
            updateItem(mBinding.textConnectInstagram,
                    mBinding.arrowInstagram,
                    mMediaProvidersController.isConnected(PhotoSource.SourceType.INSTAGRAM));
        }

        updateItem(mBinding.textConnectDropbox,
                mBinding.arrowDropbox,
                mMediaProvidersController.isConnected(PhotoSource.SourceType.DROPBOX));
    }

    /**
     * A connected source shows the arrow and hides the connect text. The text uses INVISIBLE so it
     * keeps its space, while the arrow uses GONE. Example: connected true gives text INVISIBLE and
     * arrow VISIBLE; false gives text VISIBLE and arrow GONE.
     */
    private void updateItem(JoyTextView textView, ImageView arrow, boolean connected) {
        textView.setVisibility(connected ? View.INVISIBLE : View.VISIBLE);
        arrow.setVisibility(!connected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume, not once at creation, picks up connection changes made while
        // this fragment was in the background.
        setup();
        registerListeners();
    }

    @Override
    public void onPause() {
        // Listeners are cleared before the base onPause, so rows respond to taps only between
        // onResume and onPause.
        unregisterListeners();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCodes.THIRD_PARTY_CONNECTION) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra holds an index into PhotoSource.SourceType.values(). When the extra is
                // absent the default -1 comes back and no toast is shown. Example: an extra of 0
                // maps to values()[0].
                int serviceType = data.getIntExtra("EXTRA_SERVICE_TYPE", -1);
                if (serviceType != -1) {
                    ToastUtils.showSuccessToast(getActivity(), getString(R.string.third_party_connection_success_fmt,
                            mMediaProvidersController
                                    .getDisplayName(PhotoSource.SourceType.values()[serviceType])));
                }
            }
        }
    }

    private void unregisterListeners() {
        // All four rows are cleared, including ones hidden by a flag, because registerListeners
        // sets all four.
        mBinding.googlePhotosLayout.setOnClickListener(null);
        mBinding.facebookLayout.setOnClickListener(null);
        mBinding.dropboxLayout.setOnClickListener(null);
        mBinding.instagramLayout.setOnClickListener(null);
    }

    private void registerListeners() {
        // Listeners are attached even to rows hidden by a disabled flag. A GONE view receives no
        // taps, so those listeners never fire.
        mBinding.googlePhotosLayout.setOnClickListener((v) -> mMediaProvidersController.openLinkedServiceConnectionActivity(LinkedServicesFragment.this.getActivity(),
                PhotoSource.SourceType.GOOGLE_PHOTOS));
        mBinding.dropboxLayout.setOnClickListener((v) -> mMediaProvidersController.openLinkedServiceConnectionActivity(LinkedServicesFragment.this.getActivity(),
                PhotoSource.SourceType.DROPBOX));
        mBinding.facebookLayout.setOnClickListener((v) -> mMediaProvidersController.openLinkedServiceConnectionActivity(LinkedServicesFragment.this.getActivity(),
                PhotoSource.SourceType.FACEBOOK));
        mBinding.instagramLayout.setOnClickListener((v) -> mMediaProvidersController.openLinkedServiceConnectionActivity(LinkedServicesFragment.this.getActivity(),
                PhotoSource.SourceType.INSTAGRAM));
    }

    public static LinkedServicesFragment newInstance() {
        return new LinkedServicesFragment();
    }
}
