/*
 * Inflates every layout file under src/main/res/layout through DataBindingUtil with the app theme,
 * and gathers every failure before asserting once, so a single run reports all broken layouts. A
 * cloned LayoutInflater with its own factory replaces <fragment> tags with empty frames.
 * rootElement reads each layout's XML to decide whether it must be attached (merge) and whether it
 * is in binding form. A guard on the total count keeps a run that finds no files from passing.
 */
package co.ixletro.joyapp;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (the R.layout fields that have a file in src/main/res/layout; the
 * libraries' layouts are left out) inflates under the app theme, through DataBindingUtil as the
 * screens do. A layout written in the data-binding form (root tag "layout/<name>_0") must also
 * yield its binding, which maps each tagged or id'd view to the field type its Impl casts to.
 * A plain Application hosts it: inflating needs only the resources and the theme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyAppLayoutInflatesWithTheAppTheme() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve as they would in an
        // activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A <fragment> tag becomes an empty frame: the fragment's own layout is checked on its own,
        // and creating the fragment would start the screen's logic.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs) {
                // Returning null hands every other tag back to normal inflation.
                return "fragment".equals(name) ? new FrameLayout(viewContext, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
                return onCreateView(null, name, viewContext, attrs);
            }
        });
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The path is relative, so the test must run from the module directory; otherwise
            // every field is skipped and the count check below fails.
            if (!new File("src/main/res/layout/" + name + ".xml").isFile()) {
                continue;
            }
            int id = field.getInt(null);
            try {
                FrameLayout parent = new FrameLayout(context);
                String[] rootAndTag = rootElement(context, id);
                // LayoutInflater refuses a merge root unless it is attached to a parent, so merge
                // layouts are inflated with attach set to true.
                boolean merge = "merge".equals(rootAndTag[0]);
                // Only the binding-form tag prefix "layout/" decides whether a binding is
                // required; plain layouts may yield none.
                boolean bindingForm = rootAndTag[1] != null && rootAndTag[1].startsWith("layout/");
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, merge);
                if (bindingForm && binding == null) {
                    failures.add(name + ": no binding for a data-binding layout");
                }
                inflated++;
            } catch (Throwable t) {
                // Walks down to the deepest cause and stops where an exception names itself as its
                // cause, so the loop cannot spin forever.
                Throwable cause = t;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                // Records the thrown exception and, if it differs, its root cause, as "name: outer
                // <- root".
                failures.add(name + ": " + t + (cause != t ? " <- " + cause : ""));
            }
        }
        // More than 100 attempts must have been made, so a scan that found no layouts fails
        // instead of passing empty.
        assertTrue("no app layouts found", inflated + failures.size() > 100);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The root element's name and, for a merge, its first child's, with that element's android:tag. */
    private static String[] rootElement(Context context, int id) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(id)) {
            String root = null;
            int type;
            // The first start tag is the root. For a merge root, the next start tag (its first
            // child) gives the tag; otherwise the root's own android:tag is returned at once.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if (root == null) {
                    root = parser.getName();
                    if (!"merge".equals(root)) {
                        return new String[] {root, parser.getAttributeValue(ANDROID_NS, "tag")};
                    }
                } else {
                    return new String[] {root, parser.getAttributeValue(ANDROID_NS, "tag")};
                }
            }
            // Reached only when there is no start tag, or when a merge has no child; the tag is
            // then null, so no binding is demanded.
            return new String[] {root, null};
        }
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
}
