/*
 * Tracks per-user onboarding milestones on this device and answers whether each first-use tooltip
 * should be shown. Flags and counters live in DevicePreferencesService under a fixed prefix plus
 * the current user's id, and ITooltipService reports whether a tooltip was already shown. The user
 * comes from the sticky LoggedInState subscription. Until a logged-in state arrives, or after a
 * logged-out one, queries return false and marks and increments do nothing.
 */
package co.ixletro.joyapp.services.system;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.services.tooltips.TooltipService;
import co.ixletro.model.User;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.tooltips.ITooltipService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstMileService {

    /**
     * Key prefixes: the user id is appended with no separator, so user "42" gets
     * "has#created#first#album42".
     */
    private static final String HAS_CREATED_FIRST_ALBUM = "has#created#first#album";
    private static final String MEDIA_DISPLAY_COUNT = "media#display#count";
    private static final String ALBUM_DISPLAY_COUNT = "album#display#count";
    private static final String SHOULD_DISPLAY_ALBUM_CREATION_SUCCESS_TOOLTIP = "should#display#album#creation#success#tooltip";
    private static final int MEDIA_DISPLAY_COUNT_TO_DISPLAY_RECORDING_TOOLTIP = 3;
    private static final int ALBUM_DISPLAY_COUNT_TO_DISPLAY_RECORDING_TOOLTIP = 2;
    // Delay in milliseconds before the voicenote recording tooltip is displayed
    public static final long VOICENOTE_RECORDING_TOOLTIP_DISPLAY_DELAY = 3000;

    @Inject
    DevicePreferencesService mDevicePreferencesService;
    @Inject
    EventBus mEventBus;
    @Inject
    ITooltipService mTooltipService;

    /**
     * Set only by the event handler, together with mUserModel; each method checks it before
     * calling getId() on the user.
     */
    boolean isInitialized;
    private User mUserModel;

    /**
     * Injection must run before register, because register dereferences mEventBus. Since the
     * subscription is sticky, a stored LoggedInState may be delivered during register itself.
     */
    public FirstMileService(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
        mEventBus.register(this);
    }

    public final boolean hasCreatedFirstAlbum() {
        if (!isInitialized) {
            return false;
        }
        return mDevicePreferencesService.getBoolean(HAS_CREATED_FIRST_ALBUM + mUserModel.getId(), false);
    }

    /**
     * The success flag is not cleared anywhere in this class, so after the first showing only the
     * tooltip service's displayed record makes shouldDisplayAlbumCreationSuccessTooltip return
     * false.
     */
    public final void markFirstAlbumCreation() {
        if (!isInitialized) {
            return;
        }
        mDevicePreferencesService.setBoolean(HAS_CREATED_FIRST_ALBUM + mUserModel.getId(), true);
        mDevicePreferencesService.setBoolean(SHOULD_DISPLAY_ALBUM_CREATION_SUCCESS_TOOLTIP + mUserModel.getId(), true);
    }

    public final boolean shouldDisplayAlbumCreationSuccessTooltip() {
        if (!isInitialized) {
            return false;
        }
        return !mTooltipService.wasDisplayed(mUserModel.getId(), TooltipService.ALBUM_CREATION_SUCCESS)
                && mDevicePreferencesService.getBoolean(SHOULD_DISPLAY_ALBUM_CREATION_SUCCESS_TOOLTIP + mUserModel.getId(), false);
    }

    public boolean shouldDisplayMediaPreviewTooltip() {
        if (!isInitialized) {
            return false;
        }
        return !mTooltipService.wasDisplayed(mUserModel.getId(), TooltipService.MEDIA_PREVIEW) && hasCreatedFirstAlbum();
    }

    public final void incrementMediaDisplayCount() {
        if (!isInitialized) {
            return;
        }
        int mediaDisplayCount = mDevicePreferencesService.getInt(MEDIA_DISPLAY_COUNT + mUserModel.getId(), 0);
        // Caps the count at the threshold: stored values 0, 1 and 2 become 1, 2 and 3, and from 3
        // on nothing is written.
        if (mediaDisplayCount < MEDIA_DISPLAY_COUNT_TO_DISPLAY_RECORDING_TOOLTIP) {
            mDevicePreferencesService.setInt(MEDIA_DISPLAY_COUNT + mUserModel.getId(), mediaDisplayCount + 1);
        }
    }

    public final boolean shouldDisplayVoiceNoteRecordingTooltip() {
        if (!isInitialized) {
            return false;
        }
        return !mTooltipService.wasDisplayed(mUserModel.getId(), TooltipService.MEDIA_VOICENOTE_RECORDING)
                && mDevicePreferencesService.getInt(MEDIA_DISPLAY_COUNT + mUserModel.getId(), 0) >= MEDIA_DISPLAY_COUNT_TO_DISPLAY_RECORDING_TOOLTIP;
    }

    public final void incrementAlbumDisplayCount() {
        if (!isInitialized) {
            return;
        }
        int mediaDisplayCount = mDevicePreferencesService.getInt(ALBUM_DISPLAY_COUNT + mUserModel.getId(), 0);
        // Same cap with threshold 2: two calls take the count from 0 to 2, which enables the album
        // recording tooltip.
        if (mediaDisplayCount < ALBUM_DISPLAY_COUNT_TO_DISPLAY_RECORDING_TOOLTIP) {
            mDevicePreferencesService.setInt(ALBUM_DISPLAY_COUNT + mUserModel.getId(), mediaDisplayCount + 1);
        }
    }

    public final boolean shouldDisplayAlbumVoiceNoteRecordingTooltip() {
        if (!isInitialized) {
            return false;
        }
        return !mTooltipService.wasDisplayed(mUserModel.getId(), TooltipService.ALBUM_VOICENOTE_RECORDING)
                && mDevicePreferencesService.getInt(ALBUM_DISPLAY_COUNT + mUserModel.getId(), 0) >= ALBUM_DISPLAY_COUNT_TO_DISPLAY_RECORDING_TOOLTIP;
    }


    /**
     * Runs on the main thread and, being sticky, receives the last posted state on registration.
     * Clearing mUserModel on logout keeps later calls from reading a stale user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(LoggedInState loggedInState) {
        if(!loggedInState.isLoggedIn()){
            isInitialized = false;
            mUserModel = null;
            return;
        }
        isInitialized = true;
        mUserModel = loggedInState.getUser();
    }
}
