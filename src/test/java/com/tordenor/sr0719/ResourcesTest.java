/*
 * Checks the app's generated resource table under Robolectric: one test walks every field of each
 * R nested class, maps its id back to type and entry names and loads it by type, while the others
 * inflate the progress layout and probe the back-button selector's states.
 */
package com.tordenor.sr0719;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdOfRNamesItsResourceAndLoads() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so the null receiver reads the constant id.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names with dots appear in R with underscores, so the dots are mapped
                // before comparing.
                assertEquals(name, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                // Types without a case, such as id, are only name-checked but are still counted.
                switch (type.getSimpleName()) {
                    case "string":
                        assertTrue(name, res.getString(id).length() > 0);
                        break;
                    case "drawable":
                        assertNotNull(name, res.getDrawable(id, null));
                        break;
                    case "layout":
                        assertNotNull(name, LayoutInflater.from(context).inflate(id, null));
                        break;
                    case "raw":
                        try (InputStream in = res.openRawResource(id)) {
                            assertTrue(name, in.read() >= 0);
                        }
                        break;
                    case "style":
                        TypedValue floating = new TypedValue();
                        // Applies the style as a dialog theme and resolves windowIsFloating from
                        // it, so each style must give a floating window.
                        new Dialog(context, id).getContext().getTheme()
                                .resolveAttribute(android.R.attr.windowIsFloating, floating, true);
                        assertTrue(name, floating.data != 0);
                        break;
                }
                count++;
            }
        }
        // Fixes the expected total of fields across all R classes, so adding or removing any
        // resource changes this sum.
        assertEquals(179 + 1 + 1 + 2 + 1 + 56, count);
    }

    @Test
    public void progressLayoutHoldsTheProgressBar() {
        assertTrue(LayoutInflater.from(context).inflate(R.layout.progress, null)
                .findViewById(R.id.progress) instanceof ProgressBar);
    }

    @Test
    public void selectorShowsPressedAndDisabledArt() {
        Drawable selector = res.getDrawable(R.drawable.gc_back_btn_selector, null);
        assertEquals(R.drawable.gc_back_btn, shownArt(selector, new int[] {android.R.attr.state_enabled}));
        assertEquals(R.drawable.gc_back_btn_select, shownArt(selector, new int[] {android.R.attr.state_pressed}));
        // An empty state set lacks state_enabled, so the selector falls through to the disabled
        // art.
        assertEquals(R.drawable.gc_back_btn_unable, shownArt(selector, new int[0]));
    }

    /**
     * Sets the state on the selector, takes the drawable it now shows, and returns the resource id
     * that drawable was created from.
     */
    private static int shownArt(Drawable selector, int[] state) {
        selector.setState(state);
        return Shadows.shadowOf(selector.getCurrent()).getCreatedFromResId();
    }
}
