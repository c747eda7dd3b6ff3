// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.text.TextUtils;

final class VersionUtil {

    /**
     * A version is one or more dot-separated numbers, e.g. "6.5.0".
     */
    static boolean isValid(String version) {
        return !TextUtils.isEmpty(version) && version.matches("\\d+(\\.\\d+)*");
    }

    /**
     * Compares part by part as numbers; a missing or non-numeric part counts as 0.
     */
    static int compare(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Integer.compare(part(pa, i), part(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
