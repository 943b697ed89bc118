/*
 * Signs a user in and binds the app's services so that screens needing a session can start. It
 * then walks every constant of R.layout, keeps those the data-binding mapper knows, and checks
 * that each one inflates to the expected generated BindingImpl class. Layouts listed in the
 * screens map are checked by starting their whole activity and reading back the binding of the
 * content's first child. All others are inflated directly with the themed activity's inflater into
 * a new FrameLayout. Failures are collected rather than thrown, so one run reports every broken
 * layout.
 */
package co.ixletro.joyapp.databinding;

import static co.ixletro.testing.TaskWaiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.DataBinderMapperImpl;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.ChooseTargetActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.repository.Repository;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.video.server.VideoPlayerService;
import co.ixletro.testing.BoundServices;
import co.ixletro.testing.TextMeasurementPaintShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each layout the app's DataBinderMapperImpl maps inflates through DataBindingUtil, as the screens
 * inflate them, to the binding class generated for it (activity_main to ActivityMainBindingImpl).
 * The layouts holding a fragment tag are inflated by starting their own screen, as the app does:
 * MainActivity's drawer (NavigationDrawerMenu) lists the signed-in user's groups, and
 * ChooseTargetActivity's PickAlbumFragment reads the files shared to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextMeasurementPaintShadow.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        // The user must exist before signIn, and both tasks are awaited so the session is in place
        // before MainActivity starts below.
        await(repository.createUser("dora@example.org", "Dora", "pw-dora"));
        await(repository.signIn("dora@example.org", "pw-dora"));
        BoundServices.serve(app, MediaUploaderService.class, VideoPlayerService.class);
        // ChooseTargetActivity receives this file's URI as EXTRA_STREAM; only four bytes are
        // written, enough for the file to exist and not be empty.
        File photo = new File(app.getCacheDir(), "shared.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Keys are layout names; a layout listed here is checked through the screen that sets it
        // as content, not inflated on its own.
        Map<String, Intent> screens = new HashMap<>();
        screens.put("activity_main", new Intent(app, MainActivity.class));
        screens.put("activity_pick_album", new Intent(Intent.ACTION_SEND).setClass(app, ChooseTargetActivity.class)
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)));

        // Inflating with this activity's inflater applies AppTheme, so theme attributes that the
        // layouts reference resolve.
        AppCompatActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The mapper knows a layout by its root tag, "layout/<name>_0".
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                // A result of 0 means the mapper has no binding for this layout, so it is neither
                // counted nor checked.
                continue;
            }
            mapped++;
            // The expected name appends BindingImpl to className, for example activity_main gives
            // ActivityMainBindingImpl.
            String expected = "co.ixletro.joyapp.databinding." + className(name) + "BindingImpl";
            try {
                ViewDataBinding binding;
                Intent screen = screens.get(name);
                if (screen != null) {
                    Class<? extends Activity> host = Class.forName(screen.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    // setup() runs create, start and resume, so the screen has set its content
                    // view by the time it returns.
                    Activity shown = Robolectric.buildActivity(host, screen).setup().get();
                    ViewGroup content = shown.findViewById(android.R.id.content);
                    // The screen's root view is the first child of android.R.id.content;
                    // getBinding gives the binding attached to it, or null if there is none.
                    binding = DataBindingUtil.getBinding(content.getChildAt(0));
                } else {
                    // view_invite_people has a merge root, so it is inflated into its parent.
                    boolean merge = "view_invite_people".equals(name);
                    // field.getInt(null) reads the static resource id; only the merge-rooted
                    // layout is attached, the others just take layout params from the FrameLayout.
                    binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(activity), merge);
                }
                // A null binding is recorded as the text "null", so it appears in the failure list
                // instead of throwing.
                String actual = binding == null ? "null" : binding.getClass().getName();
                if (!expected.equals(actual)) {
                    failures.add(name + ": " + actual);
                }
            } catch (Throwable t) {
                // Walks down to the innermost cause so the report shows what failed beneath
                // wrapping exceptions, appended after an arrow when it differs from t.
                Throwable cause = t;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + t + (cause != t ? " <- " + cause : ""));
            }
        }
        // The count must match exactly, so adding a layout to data binding or removing one changes
        // this number.
        assertEquals(156, mapped);
        // The message puts each failing layout on its own line after the total.
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Upper-cases the first letter of each underscore-separated part and joins the parts:
     * view_invite_people gives ViewInvitePeople. Two underscores in a row give an empty part, on
     * which charAt(0) throws.
     */
    private static String className(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    /** An activity under the app theme, whose inflater inflates the layouts as the screens do. */
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // setTheme must come before super.onCreate so that the AppCompat window and its
            // inflater are created under AppTheme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
