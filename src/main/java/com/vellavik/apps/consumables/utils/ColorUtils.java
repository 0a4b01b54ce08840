/*
 * Resolves a theme attribute through the context's theme, following references, and returns the
 * resolved TypedValue data as an int.
 */
package com.vellavik.apps.consumables.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Utility class for color.
 */
public class ColorUtils {

    public static int getThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }
}
