/*
 * Shows onboarding tooltips as dialog fragments and records, per user and tooltip id, that each
 * was shown, so displayTip shows each one at most once per user. displayTip routes the tooltip id
 * to one of two dialog types. Both paths check the displayed flag, show the dialog, then set the
 * flag in DevicePreferencesService. Callers such as FirstMileService also use wasDisplayed
 * directly to gate their own decisions.
 */
package co.ixletro.joyapp.services.tooltips;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.AddMediaTooltipDialogFragment;
import co.ixletro.joyapp.fragments.SimpleTooltipDialogFragment;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.tooltips.TooltipActionListener;
import co.ixletro.services.tooltips.model.TooltipModel;

import javax.inject.Inject;

public class TooltipService implements ITooltipService {

    /**
     * Tooltip ids; each also forms the last part of its displayed-flag key.
     */
    public static final String ADD_MEDIA = "tooltip#add-media";
    public static final String ADD_PEOPLE = "tooltip#add-people";
    public static final String ALBUM_CREATION_SUCCESS = "tooltip#album-creation-success";
    public static final String ALBUM_VOICENOTE_RECORDING = "tooltip#album-voicenote-recording";
    public static final String AVATAR_CHANGE = "tooltip#avatar-change";
    public static final String CREATE_ALBUM = "tooltip#create-album";
    public static final String CREATE_GROUP_DRAWER = "tooltip#group-create-drawer";
    public static final String MEDIA_PREVIEW = "tooltip#media-preview";
    public static final String MEDIA_VOICENOTE_RECORDING = "tooltip#media-voicenote-recording";

    private static final String KEY_TOOLTIP_DISPLAYED = "KEY_TOOLTIP_DISPLAYED";
    private static final String TAG = "TooltipService";

    @Inject
    DevicePreferencesService mDevicePreferencesService;

    public TooltipService(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    /**
     * Display tip
     *
     * @param userId the user the tooltip is shown to
     */
    @Override
    public void displayTip(String userId, FragmentManager fragmentManager,
                           TooltipModel tooltipModel) {
        // Delegates with a null listener.
        displayTip(userId, fragmentManager, tooltipModel, null);
    }

    /**
     * Display tip
     *
     * @param userId the user the tooltip is shown to
     */
    @Override
    public void displayTip(String userId,
                           FragmentManager fragmentManager, TooltipModel tooltipModel,
                           TooltipActionListener actionListener) {
        // A switch on the id string: ADD_MEDIA gets its own dialog and the other eight known ids
        // get the simple dialog. An unknown id throws before anything is shown or recorded, and a
        // null id throws NullPointerException from the String switch.
        switch (tooltipModel.getTooltipId()) {
            case ADD_MEDIA:
                displayAddMediaTooltip(userId, fragmentManager, tooltipModel, actionListener);
                break;
            case ALBUM_CREATION_SUCCESS:
            case MEDIA_PREVIEW:
            case CREATE_ALBUM:
            case ADD_PEOPLE:
            case CREATE_GROUP_DRAWER:
            case MEDIA_VOICENOTE_RECORDING:
            case ALBUM_VOICENOTE_RECORDING:
            case AVATAR_CHANGE:
                displaySimpleTooltip(userId, fragmentManager, tooltipModel, actionListener);
                break;
            default:
                throw new RuntimeException("Unknown tooltipId: " + tooltipModel.getTooltipId());

        }
    }

    private void displayAddMediaTooltip(String userId,
                                        FragmentManager fragmentManager, TooltipModel tooltipModel,
                                        TooltipActionListener actionListener) {
        // Returns silently if this user already saw the tooltip.
        if (wasDisplayed(userId, tooltipModel.getTooltipId())) {
            return;
        }
        // The anchor is optional and is logged only when present, which avoids calling toString on
        // null.
        if (tooltipModel.getAnchor() != null) {
            Log.d(TAG, "displayAddMediaTooltip: location " + tooltipModel.getAnchor().toString());
        }
        // show() commits a fragment transaction rather than drawing the dialog at once. The flag
        // is written right after, regardless of what the user later does with the dialog.
        AddMediaTooltipDialogFragment.newInstance(tooltipModel).show(fragmentManager, AddMediaTooltipDialogFragment.TAG);
        markTooltipAsDisplayed(userId, tooltipModel.getTooltipId());
    }

    private void displaySimpleTooltip(String userId,
                                      FragmentManager fragmentManager, TooltipModel tooltipModel,
                                      TooltipActionListener actionListener) {
        // Same once-per-user guard and show-then-mark order as the add-media path.
        if (wasDisplayed(userId, tooltipModel.getTooltipId())) {
            return;
        }
        if (tooltipModel.getAnchor() != null) {
            Log.d(TAG, "displaySimpleTooltip: location " + tooltipModel.getAnchor().toString());
        }
        SimpleTooltipDialogFragment.newInstance(tooltipModel).show(fragmentManager, SimpleTooltipDialogFragment.TAG);
        markTooltipAsDisplayed(userId, tooltipModel.getTooltipId());
    }



    @Override
    public boolean wasDisplayed(String userId, String tooltipId) {
        // A tooltip with no stored flag counts as not displayed.
        return mDevicePreferencesService.getBoolean(getPreferenceKeyForTooltipType(userId, tooltipId), false);
    }

    @Override
    public void markTooltipAsDisplayed(String userId, String tooltipId) {
        mDevicePreferencesService.setBoolean(getPreferenceKeyForTooltipType(userId, tooltipId), true);
    }

    /**
     * Joins the prefix, user id and tooltip id with underscores; for example, user "42" and
     * MEDIA_PREVIEW give "KEY_TOOLTIP_DISPLAYED_42_tooltip#media-preview". A null user id is
     * formatted as "null", so all such calls share one flag.
     */
    private String getPreferenceKeyForTooltipType(String userId, String tooltipId) {
        return String.format("%s_%s_%s", KEY_TOOLTIP_DISPLAYED, userId, tooltipId);
    }
}
