/*
 * Stores processing bookkeeping as key/value SettingEntry rows through a DAO taken from the
 * database that CacheFactory creates. Per-type keys are the enum constant's name plus a suffix,
 * for example HomeWeekendDaysSuggestions_lastRun. The home detection time and home location use
 * fixed keys that this class only reads. Missing rows fall back to defaults: a timestamp of 0, a
 * home-country flag of true and a null geohash.
 */
package co.ixletro.joyapp.suggestions.simple;

import android.content.Context;

import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntry;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntryDao;

public class DBProcessingPersistentState implements IProcessingPersistentState {

    final SettingEntryDao mSettingsDao;

    public DBProcessingPersistentState(Context context) {
        mSettingsDao = CacheFactory.createDatabase(context).settingEntryDao();
    }

    @Override
    public long getLastTimestampForProcessingType(ProcessingType type) {
        SettingEntry entry = mSettingsDao.getSettingEntry(type + "_lastRun");
        if (entry == null) {
            return 0;
        }
        try {
            return entry.getValueAsLong();
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void setLastTimestampForProcessingType(ProcessingType type, long timestamp) {
        SettingEntry entry = new SettingEntry(type + "_lastRun", SettingEntry.SettingsType.INTEGER);
        entry.setLongValue(timestamp);
        // The upsert overwrites any earlier row for the same key, so only the latest timestamp is
        // kept.
        mSettingsDao.upsertSettingEntry(entry);
    }

    @Override
    public void setLastRunInHomeCountry(ProcessingType type, boolean lastWasInHome) {
        SettingEntry entry = new SettingEntry(type + "_lastWasHomeCountry", SettingEntry.SettingsType.BOOLEAN);
        entry.setBooleanValue(lastWasInHome);
        mSettingsDao.upsertSettingEntry(entry);
    }

    @Override
    public boolean getLastRunInHomeCountry(ProcessingType type) {
        SettingEntry entry = mSettingsDao.getSettingEntry(type + "_lastWasHomeCountry");
        if (entry == null) {
            // When nothing is recorded, the previous run counts as having been in the home
            // country.
            return true;
        }
        return entry.getValueAsBoolean();
    }

    @Override
    public long getInitialHomeDetectionTimestamp() {
        SettingEntry tEntry = mSettingsDao.getSettingEntry("home_detection_timestamp");
        if (tEntry == null) {
            return 0;
        }
        return tEntry.getValueAsLong();
    }

    @Override
    public String getHomeGeoHash() {
        SettingEntry entry = mSettingsDao.getSettingEntry("home_location");
        if (entry == null) {
            return null;
        }
        return entry.getValueAsString();
    }
}
