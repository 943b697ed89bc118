package co.ixletro.providers;

import android.content.ContentUris;
import android.net.Uri;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DeviceGlobalSettings {

    /**
     * Authority of the settings content provider.
     */
    public static final String AUTHORITY = "co.ixletro.joyosalbum.production";

    /**
     * Scheme prefix that is combined with {@link #AUTHORITY} to form the base URI.
     */
    public static final String BASE_CONTENT_URI = "content://";

    public static final String DATABASE_NAME = "settings";

    public static final int VERSION = 1;

    /**
     * Builds a URI under {@link #BASE_CONTENT_URI} and {@link #AUTHORITY}, appending each path segment.
     */
    private static Uri buildUri(String... paths) {
        Uri.Builder b = Uri.parse(BASE_CONTENT_URI + AUTHORITY).buildUpon();
        for (String path : paths) {
            b.appendPath(path);
        }

        return b.build();
    }

    public static class DeviceGlobalSettingsProviderModel extends BaseModel {

        public static final String ENDPOINT = "Settings";

        public static final Uri CONTENT_URI = buildUri(ENDPOINT);

        public static Uri buildSettingsUri(long id) {
            // Example: id 7 gives .../Settings/7.
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildSettingsWithName(String name) {
            // Example: name "x" gives .../Settings/x.
            return buildUri(ENDPOINT, name);
        }

    }
}
