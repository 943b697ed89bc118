/*
 * Wraps one private SharedPreferences file, opened once by a process-wide singleton, with typed
 * getters and setters. Each setter opens its own editor and calls commit(), so it writes
 * synchronously and returns whether the write succeeded. Transaction instead gathers several puts
 * on one editor and writes them with a single commit. Points have no native preference type and
 * are stored as two int entries.
 */
package co.ixletro.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

/**
 * Fetches values using SharedPreferences on setter / getter operation
 */
public class PreferencesService {
    private static final String TAG = "PreferencesService";
    /**
     * Lock guarding creation of theInstance, so concurrent first calls build only one instance.
     */
    private static final Object monitor = new Object();
    private static PreferencesService theInstance;
    private SharedPreferences prefs;

    private PreferencesService(Context context) {
        initPreferences(context);
    }

    /**
     * Only the first call's context opens the preferences; contexts passed to later calls are not
     * used.
     */
    public static PreferencesService getInstance(Context context) {
        synchronized (monitor) {
            if (theInstance == null) {
                theInstance = new PreferencesService(context);
            }
        }
        return theInstance;
    }

    private void initPreferences(Context context) {
        prefs = context.getSharedPreferences("joy", Context.MODE_PRIVATE);
    }

    /**
     * Puts made on the returned Transaction are not written until its commit() is called.
     */
    public Transaction withTransaction() {
        return new Transaction(prefs.edit());
    }

    public boolean setString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Returns defValue unless both halves exist, so a point with only one stored coordinate counts
     * as absent and the 0 fallbacks are never used.
     */
    public Point getPoint(String key, Point defValue) {
        if (prefs.contains(key + "X") && prefs.contains(key + "Y")) {
            return new Point(prefs.getInt(key + "X", 0), prefs.getInt(key + "Y", 0));
        }

        return defValue;
    }

    /**
     * Stores the point under key plus "X" and key plus "Y"; for example key "pos" with (3, 4)
     * writes posX=3 and posY=4. A null point throws before anything is written.
     */
    public boolean setPoint(String key, Point point) {
        return prefs.edit()
                .putInt(key + "X", point.x)
                .putInt(key + "Y", point.y)
                .commit();
    }


    public Boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * A null value throws NullPointerException when it is unboxed for putBoolean.
     */
    public boolean setBoolean(String key, Boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean setInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean setLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public boolean setFloat(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    /**
     * Every setter returns this, so calls chain and end in one commit() over the shared editor.
     */
    public static class Transaction {
        SharedPreferences.Editor editor;

        public Transaction(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Transaction setString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Transaction setInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
