/*
 * Produces a human-readable title for a batch of processed photos from the processing type, the
 * time window and the regions visited. Home-based names use the window start to label a week or
 * weekend. Trip names combine the window length in days with a region label from buildRegionName.
 * Instances come from Builder, which passes its fields through without checks, and a null result
 * means no name could be produced.
 */
package co.ixletro.joyapp.suggestions.simple;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.utils.SchedulingUtils;
import co.ixletro.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class NamingAlgorithm {

    private static final String TAG = "NamingAlgorithm";

    /**
     * Uses the full month name, an unpadded day and a four-digit year in the default locale;
     * SimpleDateFormat is not thread-safe, so one instance should not format from several threads
     * at once.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy");
    IProcessingPersistentState mPersistentState;
    ProcessingStrategy.ProcessingParameters mProcessingParams;
    ProcessingType mProcessingType;
    String mHomeLocationGeoHash;
    boolean mHasLocationPermissions;

    private NamingAlgorithm(
            IProcessingPersistentState mPersistentState,
            ProcessingType mProcessingType,
            ProcessingStrategy.ProcessingParameters mProcessingParams,
            boolean mHasLocationPermissions,
            String mHomeLocationGeoHash) {
        this.mPersistentState = mPersistentState;
        this.mProcessingParams = mProcessingParams;
        this.mProcessingType = mProcessingType;
        this.mHomeLocationGeoHash = mHomeLocationGeoHash;
        this.mHasLocationPermissions = mHasLocationPermissions;
    }

    /**
     * Trip naming applies to geofence runs that have a home location and to every run without
     * location permission. With permission but no home geohash yet, the result is null, and so is
     * the result for types without a case here, such as NoLocationWeeklySuggestion.
     */
    public String getNameSuggestion(List<Region> relevantRegions, long processingTimestampStart, long processingTimestampEnd) {
        String ret = null;
        if (hasHomeLocation()) {
            // A null mProcessingType makes this switch throw NullPointerException, so the builder
            // must set the type whenever a home location is present.
            switch (mProcessingType) {
                case GeofenceTriggeredSuggestions:
                    ret = getRoamingNameSuggestion(relevantRegions, processingTimestampStart, processingTimestampEnd);
                    break;

                case HomeWeekendDaysSuggestions:
                    ret = getHomeWeekendNameSuggestion(processingTimestampStart, processingTimestampEnd);
                    break;

                case HomeWorkingDaysSuggestions:
                    ret = getHomeWeekdaysNameSuggestion(processingTimestampStart, processingTimestampEnd);
                    break;
            }
        }
        else if (!mHasLocationPermissions) {
            ret = getRoamingNameSuggestion(relevantRegions, processingTimestampStart, processingTimestampEnd);
        }
        else {
            Log.d(TAG, "Awaiting HOME location detection, cannot run naming algorithm at the moment...");
        }

        return ret;
    }

    /**
     * Labels the week by the end of the weekend that SchedulingUtils finds for the window start;
     * the end timestamp is not consulted.
     */
    private String getHomeWeekdaysNameSuggestion(long processingTimestampStart, long processingTimestampEnd) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(processingTimestampStart);
        Calendar edge = SchedulingUtils.getEndOfPreviousWeekend(date);

        return "Week of " + dateFormat.format(edge.getTime());
    }

    private String getHomeWeekendNameSuggestion(long processingTimestampStart, long processingTimestampEnd) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(processingTimestampStart);

        // A null Friday from SchedulingUtils yields no name rather than a partial one.
        Calendar friday = SchedulingUtils.getFridayForWeekendDay(date);
        if (friday == null) {
            return null;
        }

        return "Weekend of " + dateFormat.format(friday.getTime());
    }

    private String getRoamingNameSuggestion(List<Region> relevantRegions, long processingTimestampStart, long processingTimestampEnd) {

        // By span: 1 day gives "<day name> in Paris"; 2 days that SchedulingUtils counts as a
        // weekend give "Weekend in Paris"; 2 other days, and every other span including 0, give
        // "Trip to Paris".
        final int spanInDays = getDaysSpan(processingTimestampStart, processingTimestampEnd);
        String tripLocationName = buildRegionName(relevantRegions);
        if (spanInDays == 1) {
            Calendar tTripDayWeekDay = Calendar.getInstance();
            tTripDayWeekDay.setTimeInMillis(processingTimestampStart);
            return SchedulingUtils.getNameOfDay(tTripDayWeekDay) + " in " + tripLocationName;
        }
        else if (spanInDays == 2) {
            if (SchedulingUtils.intervalIsWeekend(processingTimestampStart, processingTimestampEnd)) {
                return "Weekend in " + tripLocationName;
            }
            else {
                return "Trip to " + tripLocationName;
            }
        }
        else {
            return "Trip to " + tripLocationName;
        }
    }

    /**
     * Joins names as "A, B and C": with three regions the loop appends A, a comma, then B, and
     * stops at index 2, leaving " and " plus C; two regions give "A and B". An empty list throws
     * from get(0), so at least one region is required.
     */
    public static String buildRegionName(List<Region> relevantRegions) {
        if (relevantRegions.size() > 1) {
            StringBuilder tBuilder = new StringBuilder();

            int i = 0;
            while (i < relevantRegions.size() - 1) {
                tBuilder.append(getNameForRegion(relevantRegions.get(i++)));
                if (i < relevantRegions.size() - 1) {
                    tBuilder.append(", ");
                }
            }
            tBuilder.append(" and ").append(getNameForRegion(relevantRegions.get(i)));
            return tBuilder.toString();
        }
        else {
            return getNameForRegion(relevantRegions.get(0));
        }
    }

    /**
     * Falls back from city to state to country, skipping values that StringUtils.isEmpty rejects;
     * the country is returned even when it is null.
     */
    public static String getNameForRegion(Region region) {
        if (!StringUtils.isEmpty(region.city)) {
            return region.city;
        }
        else if (!StringUtils.isEmpty(region.state)) {
            return region.state;
        }
        else {
            return region.country;
        }
    }

    /**
     * Permission is checked as well, so a stored geohash is ignored while location permission is
     * missing.
     */
    private boolean hasHomeLocation() {
        return mHasLocationPermissions && !StringUtils.isEmpty(mHomeLocationGeoHash);
    }

    public static int getDaysSpan(long processingTimestampStart, long processingTimestampEnd) {
        return SchedulingUtils.getDaysSpan(processingTimestampStart, processingTimestampEnd);
    }

    /**
     * Unset fields stay null or false, and build() performs no validation.
     */
    public static class Builder {
        private IProcessingPersistentState persistentState;
        private ProcessingType processingType;
        private ProcessingStrategy.ProcessingParameters processingParams;
        private boolean hasLocationPermissions;
        private String homeLocationGeoHash;

        public Builder setPersistentState(IProcessingPersistentState persistentState) {
            this.persistentState = persistentState;
            return this;
        }

        public Builder setProcessingType(ProcessingType processingType) {
            this.processingType = processingType;
            return this;
        }

        public Builder setProcessingParams(ProcessingStrategy.ProcessingParameters processingParams) {
            this.processingParams = processingParams;
            return this;
        }

        public Builder setHasLocationPermissions(boolean hasLocationPermissions) {
            this.hasLocationPermissions = hasLocationPermissions;
            return this;
        }

        public Builder setHomeLocationGeoHash(String homeLocationGeoHash) {
            this.homeLocationGeoHash = homeLocationGeoHash;
            return this;
        }

        public NamingAlgorithm build() {
            return new NamingAlgorithm(persistentState, processingType, processingParams, hasLocationPermissions, homeLocationGeoHash);
        }
    }
}
