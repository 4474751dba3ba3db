/*
 * Saves preference edits with apply() when the platform has it, and otherwise falls back to a
 * synchronous commit().
 */
package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EditorCompat {
    /**
     * Looked up once when the class loads; null means apply() is absent.
     */
    private static final Method applyMethod = lookupApply();


    private static Method lookupApply() {
        Method apply = null;

        try {
            apply = SharedPreferences.Editor.class.getMethod("apply");

        } catch (NoSuchMethodException perhapsJellybeanMr2) {
            // fall through and assume no apply method exists.
        }
        return apply;
    }

    public static void applyEdit(SharedPreferences.Editor editor) {
        if (applyMethod != null) {
            try {
                // If the reflective call fails, control leaves the try without returning and
                // reaches commit() below, so the edit is still written.
                applyMethod.invoke(editor);
                return;

            } catch (InvocationTargetException e) {
                // fall through
            } catch (IllegalAccessException e) {
                // fall through
            }
        }
        // apply() unavailable or failed: commit synchronously
        editor.commit();
    }

}
