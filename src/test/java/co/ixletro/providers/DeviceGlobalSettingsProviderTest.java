package co.ixletro.providers;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings database behind the content provider: a setting written again under the same name
 * replaces the stored row (the Settings adapter's REPLACE insert conflict action).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceGlobalSettingsProviderTest {

    private static ContentValues setting(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        values.put("type", "string");
        return values;
    }

    @Test
    public void aSettingWrittenTwiceKeepsTheLastValue() {
        Robolectric.buildContentProvider(DeviceGlobalSettings_Provider.class).create(DeviceGlobalSettings.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri uri = DeviceGlobalSettings.DeviceGlobalSettingsProviderModel.CONTENT_URI;

        resolver.insert(uri, setting("environment", "staging"));
        resolver.insert(uri, setting("environment", "production"));

        try (Cursor cursor = resolver.query(uri, new String[]{"value"}, "name = ?", new String[]{"environment"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("production", cursor.getString(0));
        }
    }
}
