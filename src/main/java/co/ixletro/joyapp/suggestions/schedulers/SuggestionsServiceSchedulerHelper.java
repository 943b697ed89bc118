package co.ixletro.joyapp.suggestions.schedulers;

import android.content.Context;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.location.HomeDetectionService;
import co.ixletro.joyapp.suggestions.utils.PermissionsUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

/**
 * This class purpose is to detect what scheduling mechanism should be used depending on current
 * phone settings (e.g: location permissions) and register the appropriate processing job for
 * automatic suggestions computation.
 */
public class SuggestionsServiceSchedulerHelper implements ISuggestionsProcessingScheduler {

    private static final String TAG = "SuggestionsServiceSchedulerHelper";

    @Inject
    Context mContext;

    private ApplicationComponent mApplicationComponent;
    private HomeDetectionService mHomeDetectionService;
    private MixpanelAPI mMixpanelApi;

    public SuggestionsServiceSchedulerHelper(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
        // This must run before the next line, which reads the injected mContext.
        applicationComponent.inject(this);
        mMixpanelApi = MixpanelAPI.getInstance(mContext.getApplicationContext(), "YOUR_MIXPANEL_TOKEN");
    }

    /**
     * Permissions are re-checked on every call, so a grant or revoke since the last call switches
     * the scheduling mode. Both branches clear earlier weekly schedules first. The Mixpanel people
     * property records the latest outcome.
     */
    @Override
    public void ensureProcessingJobRegistered() {
        // detect what scheduling mechanism should be used depending on current location permissions
        if (PermissionsUtils.hasLocationPermissions(mContext)) {
            Log.d(TAG, "Location permissions granted");
            mMixpanelApi.getPeople().set("locationPermission", true);
            startHomeTrackingAndGeofencing();
        } else {
            Log.d(TAG, "Cannot use Location services will fall back to fixed scheduling");
            mMixpanelApi.getPeople().set("locationPermission", false);
            startFixedScheduling();
        }
    }

    /**
     * Schedule a weekly job to be run at predetermined times
     */
    private void startFixedScheduling() {
        // clear existing scheduling
        WeeklySchedulerService.clearAllScheduledProcessing(mContext);

        // schedule regular weekly task
        WeeklySchedulerService.scheduleWeeklyAllPhotosProcessing(mContext);
    }

    /**
     * Ensure home location detection and schedule the home taken photo jobs and the daily home
     * detection job
     */
    private void startHomeTrackingAndGeofencing() {
        // initialize home location tracking if needed
        mHomeDetectionService = new HomeDetectionService(mApplicationComponent);
        mHomeDetectionService.ensureListenersRegistered();

        // clear existing scheduling
        WeeklySchedulerService.clearAllScheduledProcessing(mContext);

        // schedule regular tasks
        WeeklySchedulerService.scheduleWorkingDaysHomeTakenPhotoProcessing(mContext);
        WeeklySchedulerService.scheduleWeekendDaysHomeTakenPhotoProcessing(mContext);

        // The daily home detection alarm is set only in this branch. The fixed-scheduling branch
        // neither sets nor cancels it.
        DailySchedulerService.scheduleHomeDetectionProcessing(mContext);
    }
}
