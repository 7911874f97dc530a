/*
 * Checks that the package's launcher intent resolves to MainActivity, starts that activity through
 * Robolectric's full setup, and compares its title and first text view with string resources.
 */
package com.tordenor.sr0719;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The start: launches what the package's launcher intent names and prints the screen it shows. */
    @Test
    public void launcherIntentOpensTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Needs a launcher entry in the manifest, since getLaunchIntentForPackage returns null
        // otherwise and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.tordenor.sr0719");
        String started = launch.getComponent().getClassName();
        assertEquals(MainActivity.class.getName(), started);
        // The g_class_name string must hold the same fully qualified class name as the launcher
        // component.
        assertEquals(context.getString(R.string.g_class_name), started);

        Activity activity = Robolectric.buildActivity(
                Class.forName(started).asSubclass(Activity.class), launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child is the root inflated from the main layout, and the loop
        // casts each of its children to TextView.
        ViewGroup screen = (ViewGroup) content.getChildAt(0);
        System.out.println("title: " + activity.getTitle());
        for (int i = 0; i < screen.getChildCount(); i++) {
            System.out.println("text: " + ((TextView) screen.getChildAt(i)).getText());
        }
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(context.getString(R.string.hello), ((TextView) screen.getChildAt(0)).getText().toString());
    }
}
