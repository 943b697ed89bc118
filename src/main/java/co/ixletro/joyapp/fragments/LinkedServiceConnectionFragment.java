/*
 * Shows the connect or disconnect screen for one linked photo source, picked by the SourceType
 * ordinal in its arguments. On every resume it redraws the icon, the hint and a bottom toolbar
 * whose color and label follow the current connection state; for Facebook the native login button
 * takes the toolbar's place. The fragment listens to MediaProvidersController from onCreate to
 * onDestroy. A completed login returns RESULT_OK with the service ordinal, finishes the host
 * activity and may start album creation with a redirect folder; a logout finishes the activity,
 * and an auth error shows a toast.
 */
package co.ixletro.joyapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.CreateAlbumActivity;
import co.ixletro.joyapp.databinding.FragmentLinkedServiceConnectionBinding;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource.SourceType;
import co.ixletro.services.UserService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class LinkedServiceConnectionFragment extends BaseFragment
        implements MediaProvidersController.LoginStateListener {

    private static final String TAG = LinkedServiceConnectionFragment.class.getSimpleName();
    private static final String ARG_SERVICE_TYPE = "ARG_SERVICE_TYPE";
    private static final String ARG_REDIRECT_TO_CREATION_FLOW = "ARG_REDIRECT_TO_CREATION_FLOW";

    @Inject EventBus mBus;
    @Inject UserService mUserService;
    @Inject MediaProvidersController mMediaProvidersController;
    FragmentLinkedServiceConnectionBinding mBinding;
    /**
     * Folder from the arguments; when set, a completed login also opens CreateAlbumActivity with
     * it.
     */
    private SourceFolder mRedirectFolderToCreationFlow;
    private SourceType mServiceType;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);
        // The listener stays registered until onDestroy, so controller callbacks can arrive while
        // the fragment is paused.
        mMediaProvidersController.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_linked_service_connection,
                container,
                false);

        // The argument is used as an index into SourceType.values(), so callers must pass an
        // ordinal; the same encoding goes back in EXTRA_SERVICE_TYPE on login. A value outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        mServiceType = SourceType.values()[(getArguments().getInt(ARG_SERVICE_TYPE))];

        // The folder stays null when no parcelable is stored under the key.
        if (getArguments().getParcelable(ARG_REDIRECT_TO_CREATION_FLOW) != null) {
            mRedirectFolderToCreationFlow =
                Parcels.unwrap(getArguments().getParcelable(ARG_REDIRECT_TO_CREATION_FLOW));
        }

        return mBinding.getRoot();
    }

    private void setup() {
        // Example: a connected source gets a joyRed toolbar reading the disconnect label followed
        // by the display name, and an unconnected one gets joyYellow with the connect label.
        final boolean isConnected = mMediaProvidersController.isConnected(mServiceType);
        final String name = mMediaProvidersController.getDisplayName(mServiceType);

        mBinding.icon.setImageDrawable(getDrawableByType(mServiceType));
        if (mServiceType == SourceType.FACEBOOK) {
            mBinding.facebookLoginButton.setVisibility(View.VISIBLE);
            mBinding.bottomToolbar.setVisibility(View.GONE);
        } else {
            mBinding.facebookLoginButton.setVisibility(View.GONE);
            mBinding.bottomToolbar.setVisibility(View.VISIBLE);
        }
        mBinding.textHint.setText(getString(R.string.message_connect_service_fmt, name));
        mBinding.bottomToolbar.setBackgroundColor(
                ContextCompat.getColor(
                        getContext(),
                        isConnected ? R.color.joyRed : R.color.joyYellow)
        );
        mBinding.bottomToolbar.setMessage(
                String.format(
                        "%s %s",
                        getString(isConnected ? R.string.disconnect_label : R.string.connect_label),
                        name));
    }

    /**
     * Types outside the four listed give null, which leaves the icon view empty.
     */
    private Drawable getDrawableByType(SourceType serviceType) {
        switch(serviceType) {
            case GOOGLE_PHOTOS: {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_google_photos_big);
            }
            case FACEBOOK: {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_facebook_big);
            }
            case INSTAGRAM: {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_instagram_big);
            }

            case DROPBOX: {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_dropbox_big);
            }

            default:
                return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMediaProvidersController.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        // setup runs on every resume, after the controller's onResume, so coming back from a
        // sign-in flow redraws the screen from the current state.
        mMediaProvidersController.onResume();
        setup();
    }

    @Override
    public void onPause() {
        // Listeners are removed before super.onPause, mirroring registerListeners running after
        // super.onResume.
        unregisterListeners();
        super.onPause();
    }

    private void unregisterListeners() {
        mBinding.bottomToolbar.setOnClickListener(null);
    }

    private void registerListeners() {
        // Disconnecting finishes the activity straight away; connecting only starts the sign-in
        // flow and waits for onLoginCompleted.
        mBinding.bottomToolbar.setOnClickListener(view -> {
            if (mMediaProvidersController.isConnected(mServiceType)) {
                mMediaProvidersController.disconnect(mServiceType);
                getActivity().finish();
            } else {
                mMediaProvidersController.openSignInFlow(getActivity(), mServiceType);
            }
        });

        // Configure the login button
        if (mServiceType == SourceType.FACEBOOK) {
            // The native Facebook button is configured again on each resume.
            mMediaProvidersController.configureNativeLoginButton(
                    mBinding.facebookLoginButton,
                    SourceType.FACEBOOK
            );
        }
    }

    /**
     * serviceType must be a SourceType ordinal; redirectFlow may be null and is wrapped as given.
     */
    public static LinkedServiceConnectionFragment newInstance(int serviceType, @Nullable SourceFolder redirectFlow) {
        LinkedServiceConnectionFragment fragment = new LinkedServiceConnectionFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SERVICE_TYPE, serviceType);
        bundle.putParcelable(ARG_REDIRECT_TO_CREATION_FLOW, Parcels.wrap(redirectFlow));
        fragment.setArguments(bundle);

        return fragment;
    }

    // -----------------------------------------------------------------------------------------
    // Authentication callbacks

    @Override
    public void onLoginCompleted(@NonNull final SourceType sourceType) {
        // Return result to the caller and, if requested, start the creation flow
        Intent data = new Intent();
        data.putExtra("EXTRA_SERVICE_TYPE", sourceType.ordinal());
        // finish only schedules the activity's end, so starting CreateAlbumActivity below through
        // the same activity still works.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();

        if (mRedirectFolderToCreationFlow != null) {
            Intent intent = new Intent(getActivity(), CreateAlbumActivity.class);
            intent.putExtra("INSTANT_ALBUM", Parcels.wrap(mRedirectFolderToCreationFlow));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onLogout(@NonNull final SourceType sourceType) {
        // Any logout closes the screen, whichever source it came from.
        getActivity().finish();
    }

    @Override
    public void onAuthError(final SourceType sourceType, final String accessToken) {
        // The message names the source this screen shows, taken from mServiceType, not the
        // sourceType argument.
        ToastUtils.showErrorToast(getActivity(), getString(R.string.third_party_connection_error_fmt, mMediaProvidersController.getDisplayName(mServiceType)));
    }

}
