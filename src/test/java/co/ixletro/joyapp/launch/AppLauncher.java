/*
 * Builds one launch intent from system properties and hands it to an ActivityFollower, which
 * starts it and follows until the routing settles. It then reports the route, the activity on top
 * and its visible texts, and writes a PNG of the decor view. buildIntent picks a share intent when
 * launch.send is set, otherwise an explicit class from launch.activity, otherwise the manifest's
 * launcher, and addExtras adds the typed extras to any of them. The qualifiers give a 360 by 640
 * dp screen at xhdpi, a 720 by 1280 pixel bitmap, and native graphics mode makes the drawing
 * render real pixels.
 */
package co.ixletro.joyapp.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: boots the app under Robolectric from its own manifest (Robolectric creates
 * JoyApplication), starts the launcher activity and follows the app's routing, then prints the
 * activity showing with the visible texts of its view tree and writes a PNG of the screen.
 *
 * <pre>
 * mvn -o -q test -Dtest=AppLauncher                                     # the launcher (MAIN/LAUNCHER)
 * mvn -o -q test -Dtest=AppLauncher -Dlaunch.activity=co.ixletro.joyapp.activities.AboutActivity
 * mvn -o -q test -Dtest=AppLauncher -Dlaunch.activity=... -Dlaunch.extras='EXTRA_ALBUM_ID=a1,EXTRA_IS_NEW_USER:boolean=true'
 * mvn -o -q test -Dtest=AppLauncher -Dlaunch.send=/path/photo.jpg[,/path/clip.mp4] [-Dlaunch.type=image/jpeg]
 * </pre>
 * Extras are name=value pairs separated by commas; a name may carry a type (:boolean, :int, :long,
 * :float, :double; String otherwise). launch.send shares the files with ACTION_SEND (one file) or
 * ACTION_SEND_MULTIPLE as file:// URIs; the type is launch.type or guessed from the first file's
 * name. launch.png names the screenshot (default target/launch/&lt;Activity&gt;.png) and
 * launch.settle the quiet time in ms after which the routing counts as settled (default 3000).
 * The class name doesn't match Surefire's test patterns, so it runs only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = buildIntent(app);
        ActivityFollower follower =
                new ActivityFollower(app, Long.parseLong(System.getProperty("launch.settle", "3000")));
        Activity activity = follower.start(intent);

        System.out.println("[launch] application: " + app.getClass().getName());
        System.out.println("[launch] route: " + String.join(" -> ", follower.route()));
        System.out.println("[launch] showing: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("[launch] texts:");
        // Both the texts and the screenshot come from the decor view, so window decoration such as
        // the action bar is included with the content.
        View decor = activity.getWindow().getDecorView();
        for (String text : visibleTexts(decor, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("launch.png",
                "target/launch/" + activity.getClass().getSimpleName() + ".png"));
        writePng(decor, png);
        System.out.println("[launch] screenshot: " + png.getAbsolutePath());
    }

    private static Intent buildIntent(Application app) {
        String send = System.getProperty("launch.send", "");
        String activity = System.getProperty("launch.activity", "");
        Intent intent;
        if (!send.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            // Each comma-separated path is trimmed and made absolute, so relative paths resolve
            // against the working directory.
            for (String path : send.split(",")) {
                uris.add(Uri.fromFile(new File(path.trim()).getAbsoluteFile()));
            }
            String type = System.getProperty("launch.type", "");
            if (type.isEmpty()) {
                // Only the first file's name is used, so photo.jpg gives image/jpeg; an unknown
                // extension gives null, which leaves the intent without a type.
                type = URLConnection.guessContentTypeFromName(uris.get(0).getLastPathSegment());
            }
            // One file goes as a single Uri with ACTION_SEND, and two or more go as an ArrayList
            // with ACTION_SEND_MULTIPLE, the form each action's receivers read.
            if (uris.size() == 1) {
                intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            intent.setType(type);
        } else if (!activity.isEmpty()) {
            // The class name must be fully qualified, and setClassName with the app as context
            // pairs it with the app's own package.
            intent = new Intent().setClassName(app, activity);
        } else {
            // With neither property set, the manifest's MAIN/LAUNCHER activity is used, as a tap
            // on the app icon would start it.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("The manifest declares no MAIN/LAUNCHER activity");
            }
        }
        addExtras(intent, System.getProperty("launch.extras", ""));
        return intent;
    }

    private static void addExtras(Intent intent, String extras) {
        // Splitting on commas means no value can contain a comma; an empty property yields one
        // empty piece, which is skipped.
        for (String pair : extras.split(",")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            // Only the first '=' splits, so a value may contain '='; the name is trimmed but the
            // value keeps its spaces. For example, "EXTRA_IS_NEW_USER:boolean=true" gives name
            // EXTRA_IS_NEW_USER, type boolean and value "true".
            int eq = pair.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("launch.extras: expected name=value, got " + pair);
            }
            String name = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            String type = "";
            int colon = name.indexOf(':');
            if (colon >= 0) {
                type = name.substring(colon + 1);
                name = name.substring(0, colon);
            }
            switch (type) {
                // parseBoolean gives false for anything but "true" in any case, while the numeric
                // parsers throw NumberFormatException on bad input.
                case "boolean": intent.putExtra(name, Boolean.parseBoolean(value)); break;
                case "int": intent.putExtra(name, Integer.parseInt(value)); break;
                case "long": intent.putExtra(name, Long.parseLong(value)); break;
                case "float": intent.putExtra(name, Float.parseFloat(value)); break;
                case "double": intent.putExtra(name, Double.parseDouble(value)); break;
                case "": case "String": intent.putExtra(name, value); break;
                default: throw new IllegalArgumentException("launch.extras: unknown type " + type);
            }
        }
    }

    private static List<String> visibleTexts(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Newlines become spaces so each text prints on one line; texts are listed
                // depth-first, a parent before its children.
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static void writePng(View decor, File png) throws Exception {
        // The size comes from the laid-out decor, and createBitmap throws on a zero width or
        // height, so the activity must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the screenshot's directory first; an existing directory is fine, and the result
        // of mkdirs is not checked.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
