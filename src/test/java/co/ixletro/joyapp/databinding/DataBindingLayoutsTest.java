package co.ixletro.joyapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.DataBinderMapperImpl;
import co.ixletro.joyapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each layout the app's DataBinderMapperImpl maps inflates through DataBindingUtil, as the screens
 * inflate them, to the binding class generated for it (activity_main to ActivityMainBindingImpl).
 * The inflater is an activity's, so the layouts holding a fragment tag can be inflated too.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The mapper knows a layout by its root tag, "layout/<name>_0".
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            mapped++;
            // These hold <fragment>s that need their own activity as host (MainActivity's drawer,
            // PickAlbumActivity's list); those screens inflate them.
            if (name.equals("activity_main") || name.equals("activity_pick_album")) {
                continue;
            }
            String expected = "co.ixletro.joyapp.databinding." + className(name) + "BindingImpl";
            try {
                // view_invite_people has a merge root, so it is inflated into its parent.
                boolean merge = "view_invite_people".equals(name);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null),
                        new FrameLayout(activity), merge);
                String actual = binding == null ? "null" : binding.getClass().getName();
                if (!expected.equals(actual)) {
                    failures.add(name + ": " + actual);
                }
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + t + (cause != t ? " <- " + cause : ""));
            }
        }
        assertEquals(156, mapped);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String className(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    /** An activity under the app theme, whose inflater also builds the fragment tags. */
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
