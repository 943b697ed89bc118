/*
 * Wraps one private SharedPreferences file in a single instance per process. Every write is saved
 * synchronously with commit, and the method returns whether the write succeeded. A point is stored
 * as two int entries, named by appending X and Y to the key.
 */
package co.ixletro.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public class DevicePreferencesService {

    private static final String TAG = "DevicePreferencesService";
    /**
     * Guards creation of the single instance, so two threads calling getInstance for the first
     * time cannot each build one.
     */
    private static final Object monitor = new Object();
    private static DevicePreferencesService theInstance = null;
    private SharedPreferences prefs;

    private DevicePreferencesService(Context context){
        initPreferences(context);
    }

    public void clearAll(){
        // clear removes every key in the file, including both halves of each point, and commit
        // writes before returning.
        prefs.edit().clear().commit();
    }

    /**
     * Only the first call's context opens the preferences; contexts passed in later calls are
     * ignored.
     */
    public static DevicePreferencesService getInstance(Context context){
        synchronized(monitor){
            if( theInstance == null ){
                theInstance = new DevicePreferencesService(context);
            }
        }
        return theInstance;
    }

    private void initPreferences(Context context){
        prefs = context.getSharedPreferences("joy.persistent.prefs", Context.MODE_PRIVATE);
    }

    public boolean setString(String key, String value){
        return prefs.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue){
        return prefs.getString(key, defaultValue);
    }

    public Point getPoint(String key, Point defaultValue){
        // Both halves must be present. For key "size", both "sizeX" and "sizeY" must exist,
        // otherwise defaultValue is returned.
        if( prefs.contains(key + "X") && prefs.contains(key + "Y") ){
            int x = prefs.getInt(key + "X", 0);
            int y = prefs.getInt(key + "Y", 0);
            return new Point(x, y);
        } else {
            return defaultValue;
        }
    }

    public boolean setPoint(String key, Point value){
        // Both ints go in one edit, so they are committed together.
        return prefs.edit().putInt(key + "X", value.x).putInt(key + "Y", value.y).commit();
    }

    public Boolean getBoolean(String key, boolean defaultValue){
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean setBoolean(String key, Boolean value){
        return prefs.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defaultValue){
        return prefs.getInt(key, defaultValue);
    }

    public boolean setInt(String key, int value){
        return prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defaultValue){
        return prefs.getLong(key, defaultValue);
    }

    public boolean setLong(String key, long value){
        return prefs.edit().putLong(key, value).commit();
    }

    public float getFloat(String key, float defaultValue){
        return prefs.getFloat(key, defaultValue);
    }

    public boolean setFloat(String key, float value){
        return prefs.edit().putFloat(key, value).commit();
    }

}
