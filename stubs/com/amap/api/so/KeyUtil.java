// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.util.Base64;

final class KeyUtil {

    /**
     * URL-safe Base64 of the key, usable as a file name.
     */
    static String encode(String key) {
        return Base64.encodeToString(key.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
