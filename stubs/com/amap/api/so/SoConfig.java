// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

/**
 * SDK 名称与版本
 */
public final class SoConfig {

    private String name;
    private String version;

    public SoConfig(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
