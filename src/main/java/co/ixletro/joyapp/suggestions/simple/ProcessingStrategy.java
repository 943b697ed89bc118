package co.ixletro.joyapp.suggestions.simple;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.utils.SchedulingUtils;

import java.util.Calendar;

public class ProcessingStrategy {

    private static final String TAG = "ProcessingStrategy";

    /**
     * All windows are computed relative to this instant, not the current clock.
     */
    private final Calendar mNow;
    private IProcessingPersistentState mPersistentState;
    private final boolean mLastProcessingOutsideCountry;
    private final boolean mIsCurrentlyInHomeCountry;

    public ProcessingStrategy(Calendar now, boolean lastProcessingOutsideCountry, boolean currentlyInHome, IProcessingPersistentState ps) {
        mLastProcessingOutsideCountry = lastProcessingOutsideCountry;
        mIsCurrentlyInHomeCountry = currentlyInHome;
        mPersistentState = ps;
        mNow = now;
    }

    public ProcessingParameters getProcessingParameters(ProcessingType type) {
        // Outside the home country every type yields null, so callers must handle a null result.
        if (!mIsCurrentlyInHomeCountry) {
            Log.d(TAG, "No processing will be done while outside HOME country.");
            return null;
        }

        switch (type) {
            case HomeWorkingDaysSuggestions:
                return createHomeWorkingDaysProcessingParams();

            case HomeWeekendDaysSuggestions:
                return createHomeWeekendDaysProcessingParams();

            case NoLocationWeeklySuggestion:
                return createNoLocationWeeklyProcessingParams();

            case GeofenceTriggeredSuggestions:
                return createGeofenceTriggeredProcessingParams();
        }
        // Reached only for a type with no case above. A null type throws NullPointerException at
        // the switch instead.
        Log.e(TAG, "Unknown processing type: " + type);
        return null;
    }

    private ProcessingParameters createGeofenceTriggeredProcessingParams() {
        ProcessingParameters params = new ProcessingParameters();
        params.processingStartTimestamp = mPersistentState.getLastTimestampForProcessingType(ProcessingType.GeofenceTriggeredSuggestions);
        params.homeGeoHash = mPersistentState.getHomeGeoHash();

        // 0 is what the persisted state returns when no run is recorded.
        if (params.processingStartTimestamp == 0) {

            // no previous run recorded, start from the time of home detection
            params.processingStartTimestamp = mPersistentState.getInitialHomeDetectionTimestamp();

        }
        params.filtering = GeoFilterType.ROAMING_ONLY;

        return params;
    }

    private ProcessingParameters createNoLocationWeeklyProcessingParams() {
        ProcessingParameters params = new ProcessingParameters();

        // The guard above already ensures mIsCurrentlyInHomeCountry is true, so only the last-run
        // flag decides here. In this branch the end timestamp stays 0.
        if (mLastProcessingOutsideCountry && mIsCurrentlyInHomeCountry) {
            // we just came back home!
            // so, we can start after the last weeklyProcessing timestamp
            params.processingStartTimestamp = mPersistentState.getLastTimestampForProcessingType(ProcessingType.NoLocationWeeklySuggestion);
        }
        else {
            params.processingStartTimestamp = SchedulingUtils.getStartOfPreviousWeek(mNow).getTimeInMillis();
            // only process until the end of this past week.
            params.processingEndTimestamp = SchedulingUtils.getEndOfPreviousWeekend(mNow).getTimeInMillis();
        }

        // should not process / filter using location information
        params.filtering = GeoFilterType.NONE;

        return params;
    }

    private ProcessingParameters createHomeWeekendDaysProcessingParams() {
        ProcessingParameters params = new ProcessingParameters();
        params.homeGeoHash = mPersistentState.getHomeGeoHash();

        if (mLastProcessingOutsideCountry && mIsCurrentlyInHomeCountry) {
            // we just came back home!
            // so, we can start after the last HOME_WEEKEND_DAYS processing timestamp
            params.processingStartTimestamp = mPersistentState.getLastTimestampForProcessingType(ProcessingType.HomeWeekendDaysSuggestions);
        }
        else {
            // roll back to the previous weekend
            params.processingStartTimestamp = SchedulingUtils.getStartOfPreviousWeekend(mNow).getTimeInMillis();
            // only process until the end of this past weekend.
            params.processingEndTimestamp = SchedulingUtils.getEndOfPreviousWeekend(mNow).getTimeInMillis();
        }

        // should process / filter using location information
        params.filtering = GeoFilterType.HOME_ONLY;

        return params;
    }

    private ProcessingParameters createHomeWorkingDaysProcessingParams() {
        ProcessingParameters params = new ProcessingParameters();
        params.homeGeoHash = mPersistentState.getHomeGeoHash();

        // On return from abroad, the end timestamp is not set here, so it stays 0.
        if (!mLastProcessingOutsideCountry || !mIsCurrentlyInHomeCountry) {
            // roll back to the previous week
            params.processingStartTimestamp = SchedulingUtils.getStartOfPreviousWeek(mNow).getTimeInMillis();
            // only process until the start of the past weekend.
            params.processingEndTimestamp = SchedulingUtils.getStartOfPreviousWeekend(mNow).getTimeInMillis();
        }
        else {
            // we just came back home!
            // so, we can start after the last HOME_WORKING_DAYS processing timestamp
            params.processingStartTimestamp = mPersistentState.getLastTimestampForProcessingType(ProcessingType.HomeWorkingDaysSuggestions);
        }

        // should process / filter using location information
        params.filtering = GeoFilterType.HOME_ONLY;

        return params;
    }

    /**
     * Fields are written only by ProcessingStrategy. Any timestamp not set stays 0.
     */
    public static class ProcessingParameters {
        long processingStartTimestamp;
        long processingEndTimestamp;
        GeoFilterType filtering;
        String homeGeoHash;

        public long getProcessingStartTimestamp() {
            return processingStartTimestamp;
        }

        public long getProcessingEndTimestamp() {
            return processingEndTimestamp;
        }

        public GeoFilterType getFiltering() {
            return filtering;
        }

        public String getHomeGeoHash() {
            return homeGeoHash;
        }
    }

    public enum GeoFilterType {
        NONE,
        HOME_ONLY,
        ROAMING_ONLY
    }
}
