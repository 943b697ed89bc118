/*
 * Runs SharedSettings end to end under Robolectric on a German-configured device. The test
 * registers the content provider and a receiver that prints every settings-changed broadcast. It
 * then writes three typed values and runs the main looper so those broadcasts are delivered, and
 * finally prints the values read back. The printed locale line is a reference for how this device
 * formats a float, to compare with the stored float as it reads back.
 */
package co.ixletro.providers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The shared device settings as their program uses them: SharedSettings writes a string, an int
 * and a float through DeviceGlobalSettings_Provider on a device set to German (a comma-decimal
 * locale), a receiver prints each CHANGED broadcast, and the values are read back.
 *
 * <pre>
 * mvn -q test -Dtest=SharedSettingsExample
 * </pre>
 * The class name doesn't match Surefire's test patterns, so it runs only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class SharedSettingsExample {

    @Test
    public void settings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's provider, which Robolectric doesn't start by itself.
        Robolectric.setupContentProvider(DeviceGlobalSettings_Provider.class, DeviceGlobalSettings.AUTHORITY);
        // Registered before any write, so no broadcast sent by the setters below is missed. Each
        // extra is read as a string, whatever the setting's type.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("[settings] CHANGED name=" + intent.getStringExtra("name") + " value="
                        + intent.getStringExtra("value") + " type=" + intent.getStringExtra("type"));
            }
        }, new IntentFilter(SharedSettings.ACTION_DEVICE_SETTINGS_CHANGED));
        // String.format with no Locale argument uses the default locale, so the printed 0.5 shows
        // which decimal separator this run uses.
        System.out.println("[settings] locale " + Locale.getDefault() + " (0.5 shows as " + String.format("%.1f", 0.5f) + ")");

        SharedSettings settings = new SharedSettings(app);
        settings.setString("environment", "production");
        settings.setInt("volume", 7);
        settings.setFloat("brightness", 0.5f);
        // Receivers on the application run on the main looper. Idling it here delivers the pending
        // change broadcasts, so their lines print before the reads.
        shadowOf(Looper.getMainLooper()).idle();

        // The second argument of each getter is what comes back for a missing name, so null, 0 and
        // 0f make an absent value show up in the output.
        System.out.println("[settings] environment = " + settings.getString("environment", null));
        System.out.println("[settings] volume = " + settings.getInt("volume", 0));
        System.out.println("[settings] brightness = " + settings.getFloat("brightness", 0f));
    }
}
