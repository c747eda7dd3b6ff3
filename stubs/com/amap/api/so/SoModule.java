// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * so文件中的一个动态库
 */
public final class SoModule {

    private String libName;
    private String soName;
    private String group;
    private String sdkName;
    private String sdkVersion;
    private String maxVersion;
    String md5;
    boolean enabled;

    /**
     * The SDK name, SDK version and max version are the file's name, abi and version.
     */
    static SoModule create(String libName, SoFile file) {
        SoModule module = new SoModule();
        module.libName = SoManager.getSoFileName(libName);
        module.sdkName = file.getName();
        module.sdkVersion = file.getAbi();
        module.maxVersion = file.getVersion();
        module.md5 = file.md5;
        module.enabled = file.enabled;
        return module;
    }

    static boolean matches(SoModule a, SoModule b) {
        return TextUtils.equals(a.libName, b.libName) && TextUtils.equals(a.sdkName, b.sdkName)
                && TextUtils.equals(a.sdkVersion, b.sdkVersion);
    }

    static String toJson(List<SoModule> modules) {
        JSONArray array = new JSONArray();
        try {
            for (SoModule m : modules) {
                array.put(new JSONObject().put("lib", m.libName).put("so", m.soName).put("group", m.group)
                        .put("sdk", m.sdkName).put("sdkv", m.sdkVersion).put("max", m.maxVersion)
                        .put("md5", m.md5).put("enabled", m.enabled));
            }
        } catch (Exception e) {
        }
        return array.toString();
    }

    static List<SoModule> fromJsonList(String json) {
        List<SoModule> modules = new ArrayList<SoModule>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                SoModule m = new SoModule();
                m.libName = o.optString("lib", "");
                m.soName = o.optString("so", "");
                m.group = o.optString("group", "");
                m.sdkName = o.optString("sdk", "");
                m.sdkVersion = o.optString("sdkv", "");
                m.maxVersion = o.optString("max", "");
                m.md5 = o.optString("md5", "");
                m.enabled = o.optBoolean("enabled", false);
                modules.add(m);
            }
        } catch (Exception e) {
        }
        return modules;
    }

    /**
     * A module is available when its record names the library and its md5.
     */
    boolean isAvailable() {
        return !TextUtils.isEmpty(libName) && !TextUtils.isEmpty(md5);
    }

    String getLibName() {
        return libName;
    }

    String getSoName() {
        return soName;
    }

    void setSoName(String soName) {
        this.soName = soName;
    }

    String getGroup() {
        return group;
    }

    void setGroup(String group) {
        this.group = group;
    }

    String getSdkName() {
        return sdkName;
    }

    String getSdkVersion() {
        return sdkVersion;
    }

    String getMaxVersion() {
        return maxVersion;
    }
}
