/*
 * Reads the name, capture time and size of a shared content Uri from the first row a
 * ContentResolver query returns, and packs them with the resolver's MIME type into a
 * SharedFileInfo. Any missing column leaves its default in place, so callers always get an object
 * back.
 */
package co.ixletro.joyapp.services.albums.creation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import co.ixletro.utils.FileUtils;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class ContentProviderExtractor {

    private static final String TAG = "ContentProviderExtractor";

    private Context mContext;
    private ContentResolver mContentResolver;

    public ContentProviderExtractor(Context context, ContentResolver contentResolver) {
        this.mContext = context;
        this.mContentResolver = contentResolver;
    }

    /**
     * Builds the result in one pass: defaults are set first, then overwritten by whichever of the
     * datetaken, _display_name and _size columns the provider exposes.
     */
    public SharedFileInfo getFileInfo(Uri uri) {

        long dateTimeMillis = 0;
        // Falls back to the current time when the provider has no datetaken column or the query
        // yields no row.
        ZonedDateTime dateTimeTaken = ZonedDateTime.now();
        long size = 0;
        String filename = "";
        String extension = "";

        // Try-with-resources accepts a null cursor; close is then skipped and all defaults
        // survive.
        try (Cursor cursor = mContentResolver
                .query(uri, null, null, null, null)) {
            if (cursor != null) {
                // Only the first row is read, and an empty result keeps the defaults.
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex("datetaken");
                    int idx2 = cursor.getColumnIndex("_display_name");
                    int idx3 = cursor.getColumnIndex("_size");

                    if (idx2 >= 0) {
                        filename = cursor.getString(idx2);
                        extension = FileUtils.getFileExtension(filename);
                        // String.replace removes every occurrence of the extension text in the
                        // name, not just the one at the end.
                        if (extension != null) {
                            filename = filename.replace(extension, "");
                        }
                        Log.e(TAG ,"Display name: " + filename+ " extension: "+ extension);
                    }

                    if (idx >= 0) {
                        dateTimeMillis = cursor.getLong(idx);
                        Log.d(TAG, String.format("dateTaken: %d", dateTimeMillis));
                        // Epoch milliseconds are placed in the device's default zone; for example,
                        // 3600000 becomes one hour after the epoch, shown in local time.
                        dateTimeTaken = ZonedDateTime.ofInstant(Instant.ofEpochMilli(dateTimeMillis), ZoneId.systemDefault());
                    } else {
                        Log.e(TAG, String.format("dateTaken: column not found"));
                    }

                    if (idx3 >= 0) {
                        size = cursor.getLong(idx3);
                    }

                }
            }
        }

        SharedFileInfo fileInfo = new SharedFileInfo();
        fileInfo.setMediaUri(uri);
        fileInfo.setFilename(filename);
        fileInfo.setDateTime(dateTimeTaken);
        fileInfo.setExtension(extension);
        fileInfo.setFileSize(size);
        // The MIME type is asked for separately from the query, and getType can return null when
        // the provider knows no type.
        fileInfo.setMimeType(mContentResolver.getType(uri));

        Log.d(TAG, fileInfo.toString());

        return fileInfo;
    }
}
