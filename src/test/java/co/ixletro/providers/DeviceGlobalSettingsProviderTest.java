/*
 * Tests the settings content provider and the SharedSettings helper under Robolectric. Each test
 * first creates DeviceGlobalSettings_Provider under AUTHORITY, so that the application's
 * ContentResolver sends CONTENT_URI and the URIs derived from it to that provider. After that, the
 * tests work only through the resolver or SharedSettings. The resolver tests check replace-by-name
 * and URIs that reach a single row. The SharedSettings tests check typed reads, the type-mismatch
 * exception and the change broadcasts, which are delivered once the main looper runs.
 */
package co.ixletro.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings database behind the content provider: a setting written again under the same name
 * replaces the stored row (the Settings adapter's REPLACE insert conflict action). SharedSettings
 * over it (job 63): typed values read back as written, in any locale, and each write is broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceGlobalSettingsProviderTest {

    /**
     * Every row built here has type "string", so the resolver tests exercise name matching and URI
     * routing, not typed conversion.
     */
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

        // The second insert reuses the name; the single row found below shows it replaced the
        // first instead of adding one.
        resolver.insert(uri, setting("environment", "staging"));
        resolver.insert(uri, setting("environment", "production"));

        try (Cursor cursor = resolver.query(uri, new String[]{"value"}, "name = ?", new String[]{"environment"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("production", cursor.getString(0));
        }
    }

    /** The URI of one setting by its name reads, changes and deletes that setting alone. */
    @Test
    public void aSettingsUriWithANameReachesOnlyThatSetting() {
        Robolectric.buildContentProvider(DeviceGlobalSettings_Provider.class).create(DeviceGlobalSettings.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri uri = DeviceGlobalSettings.DeviceGlobalSettingsProviderModel.CONTENT_URI;
        resolver.insert(uri, setting("environment", "production"));
        resolver.insert(uri, setting("language", "de"));
        // A URI that names the setting, so the query, update and delete below need no selection to
        // reach it.
        android.net.Uri language = DeviceGlobalSettings.DeviceGlobalSettingsProviderModel.buildSettingsWithName("language");

        try (Cursor cursor = resolver.query(language, new String[]{"value"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("de", cursor.getString(0));
        }
        ContentValues french = new ContentValues();
        french.put("value", "fr");
        // Update and delete each report one affected row, and the final query shows "environment"
        // untouched.
        assertEquals(1, resolver.update(language, french, null, null));
        assertEquals(1, resolver.delete(language, null, null));

        try (Cursor cursor = resolver.query(uri, new String[]{"name", "value"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("environment", cursor.getString(0));
            assertEquals("production", cursor.getString(1));
        }
    }

    /** The row URI an insert hands back reads and deletes that setting alone. */
    @Test
    public void theUriAnInsertReturnsReachesOnlyThatSetting() {
        Robolectric.buildContentProvider(DeviceGlobalSettings_Provider.class).create(DeviceGlobalSettings.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri uri = DeviceGlobalSettings.DeviceGlobalSettingsProviderModel.CONTENT_URI;
        resolver.insert(uri, setting("environment", "production"));
        // The URI returned by insert addresses the new row, used below in place of a name or
        // selection.
        android.net.Uri row = resolver.insert(uri, setting("language", "de"));

        try (Cursor cursor = resolver.query(row, new String[]{"value"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("de", cursor.getString(0));
        }
        assertEquals(1, resolver.delete(row, null, null));

        try (Cursor cursor = resolver.query(uri, new String[]{"name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("environment", cursor.getString(0));
        }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void sharedSettingsRoundTripInACommaDecimalLocale() throws Exception {
        Robolectric.buildContentProvider(DeviceGlobalSettings_Provider.class).create(DeviceGlobalSettings.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        List<String> changes = new ArrayList<>();
        // Records each change broadcast as "name=value TYPE" so the order and formatting can be
        // compared at once.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(intent.getStringExtra("name") + "=" + intent.getStringExtra("value") + " " + intent.getStringExtra("type"));
            }
        }, new IntentFilter(SharedSettings.ACTION_DEVICE_SETTINGS_CHANGED));
        SharedSettings settings = new SharedSettings(app);

        settings.setString("environment", "production");
        settings.setInt("volume", 7);
        settings.setFloat("brightness", 0.5f);
        // The broadcasts are queued on the main looper, so it is idled before asserting to collect
        // all three.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("production", settings.getString("environment", null));
        assertEquals(7, settings.getInt("volume", 0));
        assertEquals(0.5f, settings.getFloat("brightness", 0f), 0f);
        // Under the de-DE qualifier the float is still broadcast with a decimal point as 0.500000,
        // and the type names are upper-case.
        assertEquals(Arrays.asList("environment=production STRING", "volume=7 INT", "brightness=0.500000 FLOAT"), changes);
    }

    /** A missing setting reads as the default; one stored under another type is refused. */
    @Test
    public void aSettingReadAsAnotherTypeIsRefused() throws Exception {
        Robolectric.buildContentProvider(DeviceGlobalSettings_Provider.class).create(DeviceGlobalSettings.AUTHORITY);
        SharedSettings settings = new SharedSettings(RuntimeEnvironment.getApplication());
        // No "brightness" row exists, so the given default 0.75 comes back rather than an
        // exception.
        assertEquals(0.75f, settings.getFloat("brightness", 0.75f), 0f);

        settings.setInt("volume", 7);
        try {
            // Reading an INT as FLOAT throws instead of converting 7 to 7.0; fail is reached only
            // if no exception is thrown.
            settings.getFloat("volume", 0f);
            fail("an INT setting read as FLOAT");
        } catch (SharedSettings.DataTypeConversionException e) {
            assertEquals("Cannot convert from INT to FLOAT", e.getMessage());
        }
    }
}
