// Stand-in for a part of AMap's SDK native-library loader (com.autonavi.amap.mapcore.NativeConfigInfo) that is not served.
package com.autonavi.amap.mapcore;

/**
 * Keeps the config JSON that the native engine would be given.
 */
public class NativeConfigInfo {

    static volatile String configInfo;

    public static void setConfigInfo(String info) {
        configInfo = info;
    }
}
