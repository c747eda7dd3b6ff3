// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

/**
 * 加载请求
 */
public final class SoRequest {

    private SoConfig config;

    public SoRequest(SoConfig config) {
        this.config = config;
    }

    public SoConfig getConfig() {
        return config;
    }
}
