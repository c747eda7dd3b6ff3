// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

/**
 * Keeps the local (installed) and pending (copied, not yet in use) records and the failed flags.
 */
final class SoStorage {

    private static final String KEY_LOCAL = "local";
    private static final String KEY_PENDING = "pending";
    private static final String KEY_FAILED = "failed_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("amap_so", Context.MODE_PRIVATE);
    }

    static SoFile readLocal(Context context) {
        return SoFile.fromJson(prefs(context).getString(KEY_LOCAL, ""));
    }

    static void writeLocal(Context context, SoFile soFile) {
        prefs(context).edit().putString(KEY_LOCAL, soFile.toJson()).apply();
    }

    static SoFile readPending(Context context) {
        return SoFile.fromJson(prefs(context).getString(KEY_PENDING, ""));
    }

    static void writePending(Context context, SoFile soFile) {
        prefs(context).edit().putString(KEY_PENDING, soFile.toJson()).apply();
    }

    static boolean hasFailed(Context context, SoModule soModule) {
        return prefs(context).getBoolean(KEY_FAILED + soModule.getLibName(), false);
    }

    static void setFailed(Context context, SoModule soModule) {
        prefs(context).edit().putBoolean(KEY_FAILED + soModule.getLibName(), true).apply();
    }

    /**
     * Drops the module from the local record and forgets its failure.
     */
    static void removeModule(Context context, SoModule soModule) {
        SoFile local = readLocal(context);
        for (Iterator<SoModule> it = local.getModules().iterator(); it.hasNext(); ) {
            if (SoModule.matches(it.next(), soModule)) {
                it.remove();
            }
        }
        writeLocal(context, local);
        prefs(context).edit().remove(KEY_FAILED + soModule.getLibName()).apply();
    }

    static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
