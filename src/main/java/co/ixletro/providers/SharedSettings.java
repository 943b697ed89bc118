/*
 * Stores typed settings as name, value and type text rows in a content provider at one fixed URI,
 * and reads them back. Each typed setter turns its value into text and passes it, with the name of
 * a type constant, to setGenericValue. That method inserts the row and broadcasts the change only
 * when the insert returns a URI. Each typed getter calls getGenericValue, which reads the first
 * row matching the name. A missing row or a failed query gives the caller's default. A row stored
 * under a different type throws DataTypeConversionException instead of being converted.
 */
package co.ixletro.providers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.Locale;

/**
 * This class allows you to read and write device-level settings stored in a shared content provider.
 * Every successful write is broadcast with {@link #ACTION_DEVICE_SETTINGS_CHANGED}.
 */

public class SharedSettings {

    /**
     * The constant names are the text written to and read from the type column, so renaming one
     * makes existing rows fail DataType.valueOf.
     */
    private enum DataType {
        INT,
        STRING,
        BOOLEAN,
        LONG,
        FLOAT
    }

    public static final String ACTION_DEVICE_SETTINGS_CHANGED = "co.ixletro.settings.action.CHANGED";

    /**
     * Serves as the provider column name and as the broadcast extra key for the setting name;
     * being public lets receivers read that extra.
     */
    public static final String EXTRA_SETTINGS_NAME = "name";
    private static final String EXTRA_SETTINGS_VALUE = "value";
    private static final String EXTRA_SETTINGS_TYPE = "type";

    ContentResolver mContentResolver;
    Context mContext;

    /**
     * Every read and write in this class goes to this one URI.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://co.ixletro.joyosalbum.production/Settings");

    public SharedSettings(Context context){
        this.mContentResolver = context.getContentResolver();
        this.mContext = context;
    }

    public class DataTypeConversionException extends Exception{
        public DataTypeConversionException(String message){
            super(message);
        }
    }

    /**
     * Returns true only when the provider's insert gives back a non-null URI. A null result sends
     * no broadcast, so receivers hear only of writes the provider accepted.
     */
    private boolean setGenericValue(String name, String value, String type){
        ContentValues contentValues = new ContentValues();
        contentValues.put(EXTRA_SETTINGS_NAME, name);
        contentValues.put(EXTRA_SETTINGS_VALUE, value);
        contentValues.put(EXTRA_SETTINGS_TYPE, type);
        Uri uri = mContentResolver.insert(CONTENT_URI, contentValues);
        if( uri != null ){
            // We were able to set the property

            // Broadcast an intent that devices settings have changed
            Intent intent = new Intent(ACTION_DEVICE_SETTINGS_CHANGED);
            intent.putExtra(EXTRA_SETTINGS_NAME, name);
            intent.putExtra(EXTRA_SETTINGS_VALUE, value);
            intent.putExtra(EXTRA_SETTINGS_TYPE, type);
            // sendBroadcast is asynchronous, so receivers may run after this method has already
            // returned true.
            mContext.sendBroadcast(intent);
        }
        return ( uri != null );
    }

    /**
     * Returns null when no row matches, when the query returns null, or when any exception is
     * raised while reading. Only the first matching row is used.
     */
    private Setting getGenericValue(String name){
        // Attempt to read the setting
        Cursor cursor = null;
        Setting setting = null;
        try {
            // The name is bound as a selection argument rather than pasted into the clause, so
            // names containing quotes still match literally.
            cursor = mContentResolver.query(CONTENT_URI, null, " name=? ", new String[] { name }, null);
            // On a fresh cursor moveToNext moves to the first row, so it also serves as the empty
            // check.
            if( cursor != null && cursor.moveToNext() ){
                String settingName = cursor.getString(cursor.getColumnIndex(EXTRA_SETTINGS_NAME));
                String settingValue = cursor.getString(cursor.getColumnIndex(EXTRA_SETTINGS_VALUE));
                String settingType = cursor.getString(cursor.getColumnIndex(EXTRA_SETTINGS_TYPE));

                setting = new Setting();
                setting.type = settingType;
                setting.name = settingName;
                setting.value = settingValue;
            }
        } catch (Exception e){
            // A failed read is treated as a missing setting
        } finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if( cursor != null ){
                cursor.close();
            }
        }
        return setting;
    }

    /*
    GET / SET methods from data types
    */

    public boolean setInt(String name, int value){
        // Locale.US keeps the digits ASCII so Integer.valueOf can parse them back; for example 42
        // is stored as "42" with type "INT".
        return setGenericValue(name, String.format(Locale.US, "%d", value), DataType.INT.toString());
    }

    /**
     * A missing setting returns defaultValue. A stored type other than INT throws
     * DataTypeConversionException, for example a value saved with setLong and read here. Unknown
     * type text makes DataType.valueOf throw IllegalArgumentException, and non-numeric text makes
     * Integer.valueOf throw NumberFormatException; neither is caught in this method.
     */
    public int getInt(String name, int defaultValue) throws DataTypeConversionException {
        Setting setting = getGenericValue(name);
        int result;
        if( setting == null ){
            result = defaultValue;
        } else {
            if( DataType.valueOf(setting.type) == DataType.INT ){
                result = Integer.valueOf(setting.value);
            } else {
                throw new DataTypeConversionException("Cannot convert from " + setting.type + " to " + DataType.INT.toString());
            }
        }
        return result;
    }

    public boolean setLong(String name, long value){
        // Stored as plain decimal digits, so 10000000000L becomes "10000000000", which
        // Long.valueOf reads back in getLong.
        return setGenericValue(name, String.format(Locale.US, "%d", value), DataType.LONG.toString());
    }

    public long getLong(String name, long defaultValue) throws DataTypeConversionException {
        Setting setting = getGenericValue(name);
        long result;
        if( setting == null ){
            result = defaultValue;
        } else {
            if( DataType.valueOf(setting.type) == DataType.LONG ){
                result = Long.valueOf(setting.value);
            } else {
                throw new DataTypeConversionException("Cannot convert from " + setting.type + " to " + DataType.LONG.toString());
            }
        }
        return result;
    }

    public boolean setFloat(String name, float value){
        // %f writes six decimals, so 1.5f is stored as "1.500000"; in a fixed locale, so the decimal
        // point is the one Float.valueOf reads whatever the device's language.
        return setGenericValue(name, String.format(Locale.US, "%f", value), DataType.FLOAT.toString());
    }

    /**
     * Reads the six-decimal text that setFloat writes. "1.500000" gives 1.5f again, but digits
     * past six places are lost, so 0.0000001f is stored as "0.000000" and reads back as 0.
     */
    public float getFloat(String name, float defaultValue) throws DataTypeConversionException {
        Setting setting = getGenericValue(name);
        float result;
        if( setting == null ){
            result = defaultValue;
        } else {
            if( DataType.valueOf(setting.type) == DataType.FLOAT ){
                result = Float.valueOf(setting.value);
            } else {
                throw new DataTypeConversionException("Cannot convert from " + setting.type + " to " + DataType.FLOAT.toString());
            }
        }
        return result;
    }

    public boolean setBoolean(String name, boolean value){
        // String.valueOf writes "true" or "false". Boolean.valueOf in getBoolean returns true only
        // for "true" in any letter case, so any other stored text reads as false.
        return setGenericValue(name, String.valueOf(value), DataType.BOOLEAN.toString());
    }

    public boolean getBoolean(String name, boolean defaultValue) throws DataTypeConversionException {
        Setting setting = getGenericValue(name);
        boolean result;
        if( setting == null ){
            result = defaultValue;
        } else {
            if( DataType.valueOf(setting.type) == DataType.BOOLEAN ){
                result = Boolean.valueOf(setting.value);
            } else {
                throw new DataTypeConversionException("Cannot convert from " + setting.type + " to " + DataType.BOOLEAN.toString());
            }
        }
        return result;
    }

    public boolean setString(String name, String value){
        return setGenericValue(name, value, DataType.STRING.toString());
    }


    /**
     * The default applies only when no row is found; when a row is found, its value is returned
     * even if it is null.
     */
    public String getString(String name, String defaultValue) throws DataTypeConversionException {
        Setting setting = getGenericValue(name);
        String result;
        if( setting == null ){
            result = defaultValue;
        } else {
            if( DataType.valueOf(setting.type) == DataType.STRING ){
                result = setting.value;
            } else {
                throw new DataTypeConversionException("Cannot convert from " + setting.type + " to " + DataType.STRING.toString());
            }
        }
        return result;
    }
}
