/*
 * Converts dp to pixels with the application's display metrics and reports status bar height and
 * screen size; the status bar height falls back to 22 dp through dpToPx.
 */
package com.landaren.gcband.utils

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.WindowManager
import com.landaren.gcband.App

object DisplayUtils {
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getInstance().getResources().getDisplayMetrics())
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform dimension is absent, so any non-positive id
        // takes the 22 dp fallback.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId)
        } else {
            result = dpToPx(22f).toInt()
        }
        return result
    }

    val screenSize: Point
        get() {
            val wm = App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            wm.defaultDisplay.getSize(point)
            return point
        }



}
