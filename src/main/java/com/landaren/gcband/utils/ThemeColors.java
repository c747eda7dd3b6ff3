/*
 * Exposes one fixed background color, parsed once from its hex string when the class loads.
 */
package com.landaren.gcband.utils;

import android.graphics.Color;

public final class ThemeColors {
    private static final int BACKGROUND_COLOR = Color.parseColor("#ECECEF");

    public static final int getBackgroundColor() {
        return BACKGROUND_COLOR;
    }
}
