// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.content.Context;

import java.io.File;

final class SoInitializer {

    /**
     * Creates the library directory.
     */
    static void init(Context context) {
        new File(new SoPaths(context).getDir()).mkdirs();
    }
}
