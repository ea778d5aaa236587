/*
 * Inflates four layouts with the app theme and, for each one, reads the screen's _ViewBinding
 * source from disk and finds every findRequiredView lookup in it with a regex. Each looked-up id
 * must exist in the inflated layout, and when a class is named the view must be of that class.
 * type resolves a simple class name through the binding's imports, or else to android.view.View or
 * android.widget. The source path is relative, so the test reads it from the working directory.
 */
package com.hg.superflight.res;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.hg.superflight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The busiest layouts inflate and hold each view their screen's ViewBinding looks up, of its type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Group 1 captures the id name. Group 2 captures the class of an AsType lookup and is null for
     * a plain one, so findRequiredViewAsType(source, R.id.tv_title, "field 'x'", TextView.class)
     * gives tv_title and TextView.
     */
    private static final Pattern LOOKUP = Pattern.compile(
            "findRequiredView(?:AsType)?\\(source, R\\.id\\.(\\w+), \"[^\"]*\"(?:, (\\w+)\\.class)?");

    @Test
    public void busiestLayoutsHoldTheViewsTheirBindingsNeed() throws Exception {
        check("SpecialPlaneActivity", R.layout.activity_special_plane);
        check("LocationActivity", R.layout.activity_location);
        check("ModifyDataActivity", R.layout.activity_modify_data);
        check("EnterpriseCertificationActivity", R.layout.activity_enterprise_certification);
    }

    private static void check(String screen, int layout) throws Exception {
        String binding = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/hg/superflight/activity/" + screen + "_ViewBinding.java")), StandardCharsets.UTF_8);
        Application app = RuntimeEnvironment.getApplication();
        // The ContextThemeWrapper gives the inflater the app theme so that themed attributes
        // resolve, and there is no parent view.
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)).inflate(layout, null);
        Matcher lookup = LOOKUP.matcher(binding);
        int found = 0;
        while (lookup.find()) {
            String id = lookup.group(1);
            // The id is resolved from R.id by its name through reflection, and an unknown name
            // throws NoSuchFieldException, which fails the test.
            View view = root.findViewById(R.id.class.getField(id).getInt(null));
            assertNotNull(screen + " needs " + id, view);
            if (lookup.group(2) != null) {
                Class<?> type = type(binding, lookup.group(2));
                assertTrue(screen + ": " + id + " is no " + type.getName(), type.isInstance(view));
            }
            found++;
        }
        // Requiring more than 20 lookups keeps a regex that matches nothing from passing every
        // screen with no checks at all.
        assertTrue(screen + " binds views", found > 20);
    }

    /** A type the binding names: imported, else a framework widget. */
    private static Class<?> type(String binding, String simpleName) throws ClassNotFoundException {
        // Class names hold only word characters, so simpleName matches literally, and "import
        // a.b.RecyclerView;" yields a.b.RecyclerView for RecyclerView.
        Matcher imported = Pattern.compile("import ([\\w.]+\\." + simpleName + ");").matcher(binding);
        String name = imported.find() ? imported.group(1)
                : "View".equals(simpleName) ? "android.view.View" : "android.widget." + simpleName;
        return Class.forName(name);
    }
}
