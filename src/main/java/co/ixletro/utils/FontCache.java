/*
 * Keeps one Typeface per asset name in a static map shared by the whole process; getFont loads an
 * asset on the first request and returns the stored object after that.
 */
package co.ixletro.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each font asset once and hands out the same Typeface afterwards, since creating a Typeface
 * from assets is slow and leaks on some Android versions.
 */
public class FontCache {

    private static final HashMap<String, Typeface> sFonts = new HashMap<>();

    public static Typeface getFont(Context context, String assetName) {
        // Holding the lock across the lookup and the load means two threads asking for the same
        // new asset create it only once.
        synchronized (sFonts) {
            Typeface typeface = sFonts.get(assetName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), assetName);
                sFonts.put(assetName, typeface);
            }
            return typeface;
        }
    }
}
