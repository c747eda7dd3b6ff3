/*
 * Reads from the application context, so it can be called without an activity or a view.
 */
package com.landaren.gcband.utils

import android.content.Context
import android.net.ConnectivityManager
import com.landaren.gcband.App

object NetworkUtils {
    /**
     * True while the app's active network is connected (or connecting).
     */
    fun isNetworkAvailable(): Boolean {
        val manager = App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        // A missing manager and a missing active network both count as offline.
        return info != null && info.isConnectedOrConnecting
    }
}
