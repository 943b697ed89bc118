/*
 * Copies the pixels of a BitmapDrawable into a new BitmapDrawable that has its own Bitmap. Any
 * other drawable, or a BitmapDrawable with no bitmap, gets the caller's fallback back unchanged.
 */
package co.ixletro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableUtils {
    private DrawableUtils() {}

    public static Drawable copy(Context context, Drawable src, Drawable failover) {
        Bitmap bitmap = null;
        if (src instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) src).getBitmap();
        } else if (src instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) src).getBitmap();
        }

        Drawable d = failover;
        if (bitmap != null) {
            // The copy keeps the source config and mutability, and it is a separate Bitmap, so
            // later edits to either one don't show in the other.
            Bitmap newbitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
            d = new BitmapDrawable(context.getResources(), newbitmap);
        }
        return d;
    }
}
