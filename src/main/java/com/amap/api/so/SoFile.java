/*
 * Models one native library package: its name, version, ABI, version range, checksum, enabled flag
 * and the SoModule entries it provides. Instances come from a downloaded file path plus a JSON
 * module list, from a stored JSON record through fromJson, or by copying. toJson and the Parcel
 * methods write the same JSON record, so a Parcel round trip goes through fromJson. SoManager uses
 * isValid as the gate before installing, and findModule looks up one library by its file name.
 */
package com.amap.api.so;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * so文件模型
 */
public final class SoFile implements Parcelable {

    // ak 表示动态库名称
    private String name;
    // bk 动态库平台
    private String abi;
    // ik 动态库版本
    private String version;
    // ck 目标版本
    int toVersion;
    // dk 源版本
    int fromVersion;
    // ek 当前这个so的md5
    String md5;
    // lk 当前文件是否可用
    boolean enabled ;
    String path;
    private String fileName;
    //是否使用本地文件
    boolean isLocal;

    /**
     * Starts empty, so a file whose path fails to parse still has a usable list.
     */
    List<SoModule> modules = new ArrayList<SoModule>();



    /**
     *  复制构造函数
     */
    public SoFile(SoFile file){
        this();
        if(file == null){
            return;
        }

        this.enabled = file.enabled;
        this.md5 = file.md5;
        this.name = file.name;
        this.abi = file.abi;
        this.toVersion = file.toVersion;
        this.fromVersion = file.fromVersion;
        this.version = file.version;
        this.path = file.path;
        this.fileName = file.fileName;
        // getModules returns the source's own list, so both objects share it and a module's
        // changed enabled flag shows in both; isLocal is not copied and stays false.
        this.modules = file.getModules();
    }

 

    /**
     * 构造函数
     */
    public SoFile(){}

    /**
     * Used by fromJson to rebuild a record with every stored field at once.
     */
    private SoFile(String name, String abi, String version, int fromVersion, int toVersion, String path, String md5, String fileName, boolean enabled, List<SoModule> modules){
        this.name = name;
        this.abi = abi;
        this.version = version;
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
        this.path = path;
        this.md5 = md5;
        this.fileName = fileName;
        this.enabled = enabled;
        this.modules = modules;
    }

    public SoFile(String path, String md5, String modules, boolean enabled, boolean isLocal) {
        this.path = path;
        this.md5 = md5;
        this.enabled = enabled;
        this.isLocal = isLocal;
        // A null path, or a file name with fewer than three '_' parts, ends in the outer catch,
        // which leaves the remaining fields null and modules empty.
        try{
            // The last path segment is read as name_version_abi_from_to.ext. For
            // '/d/libx_2.1_arm64_3_7.so' this gives name libx, version 2.1, abi arm64, from 3 and
            // to 7.
            String[] pathStrs = path.split("/");
            fileName = pathStrs[pathStrs.length - 1];
            String[] fileNameStrs = fileName.split("_");
            name = fileNameStrs[0];
            version = fileNameStrs[1];
            abi = fileNameStrs[2];
            // If either number fails to parse, it stays 0, and isValid later rejects it.
            try {
                fromVersion = Integer.parseInt(fileNameStrs[3]);
                toVersion = Integer.parseInt(fileNameStrs[4].split("\\.")[0]);
            } catch (Throwable t) {}
            this.modules = parseModules(name, modules);
        }catch (Throwable throwable) {
        }
    }

    /**
     * Parses a JSON array of library file names into modules tied to this file; invalid JSON
     * yields an empty list, and entries that throw JSONException are skipped.
     */
    private List<SoModule> parseModules(String soName, String modules){
        JSONArray jsonModuleList;
        try{
            jsonModuleList = new JSONArray(modules);
        }catch (JSONException jsonException){
            return new ArrayList<SoModule>();
        }

        // All modules parsed in one call share the same random group id, which lets SoManager
        // enable a whole group and SoRemoveTask delete it together.
        final String groupName = UUID.randomUUID().toString();
        List<SoModule> moduleList = new ArrayList<SoModule>();

        for(int i = 0; i < jsonModuleList.length(); i++){
            try {
                String moduleName = jsonModuleList.getString(i);
                SoModule soModule = SoModule.create(moduleName, this);
                soModule.setGroup(groupName);
                soModule.setSoName(soName);
                moduleList.add(soModule);
            }catch (JSONException jsonException){

            }
        }
        return moduleList;
    }


    /**
     *  验证so配置文件的合法性
     *  @param soFile soFile
     *  @return boolean
     */
    public final static boolean isValid(SoFile soFile){
        // Requires a non-empty name, a version and an abi accepted by VersionUtil.isValid, both
        // version numbers above zero and at least one module; a null file is invalid.
        if(soFile== null){
            return false;
        }
        if (TextUtils.isEmpty(soFile.name)) {
            return false;
        }
        if(!VersionUtil.isValid(soFile.version)){
            return false;
        }
        if(!VersionUtil.isValid(soFile.abi)){
            return false;
        }
        if(soFile.toVersion  <= 0|| soFile.fromVersion <= 0 ){
            return false;
        }
        if(soFile.getModules() == null || soFile.getModules().size() == 0){
            return false;
        }
        return true;
    }

    /**
     * These short keys name the fields in the stored JSON record; if one changes, fromJson reads
     * defaults for records already stored.
     */
    private final static String KEY_NAME = "ak";
    /**
     * 用于JSON序列化的键值
     */
    private final static String KEY_ABI = "bk";
    /**
     * 用于JSON序列化的键值
     */
    private final static String KEY_VERSION = "ik";
    /**
     * 用于JSON序列化的键值
     */
    private final static String KEY_TO_VERSION = "ck";
    /**
     * 用于JSON序列化的键值
     */
    private final static String KEY_FROM_VERSION = "dk";
    /**
     * 用于JSON序列化的键值
     */
    private final static String KEY_MODULES = "jk";

    /**
     * 用于JSON序列化的键值
     */
    private final static String KEY_MD5 = "ek";

    /**
     * 用于JSON序列化的键值
     */
    private final static String KEY_ENABLED = "lk";


    /**
     * 反序列化
     * @param json json
     * @return SoFile
     */
    public final static SoFile fromJson(String json){
        // Empty input gives a blank SoFile rather than null, so callers can use the result without
        // a null check, and a blank file fails isValid.
        if(TextUtils.isEmpty(json)){
            return new SoFile();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String name = jsonObject.optString(KEY_NAME, "");
            String abi = jsonObject.optString(KEY_ABI, "");
            String version = jsonObject.optString(KEY_VERSION, "");
            // Missing version numbers default to -1, which isValid rejects.
            int toVersion = jsonObject.optInt(KEY_TO_VERSION, -1);
            int fromVersion = jsonObject.optInt(KEY_FROM_VERSION, -1);
            String md5 = jsonObject.optString(KEY_MD5, "");
            boolean enabled = jsonObject.optBoolean(KEY_ENABLED, false);
            // Modules are stored as a nested JSON string written by SoModule.toJson, so they are
            // read back as a string and parsed separately.
            String modules = jsonObject.optString(KEY_MODULES, "");

            List<SoModule> moduleList = SoModule.fromJsonList(modules);

            // Path and file name are not part of the record, so they come back empty, and isLocal
            // stays false.
            return new SoFile(name, abi, version, fromVersion, toVersion, "", md5, "", enabled, moduleList);
        }catch (Throwable throwable){
            SoPaths.log("SoFile#fromJson json ex " + throwable);
        }
        return new SoFile();

    }

    /**
     * 根据modulename 找到对应的模块信息
     * @param moduleName name
     * @return SoModule
     */
    public final SoModule findModule(String moduleName){
        // Returns the first module whose library name equals the given name, or null when none
        // matches, the list is null or the name is empty.
        if (modules == null || TextUtils.isEmpty(moduleName)) {
            return null;
        }
        for(SoModule module:modules){
            if(module.getLibName().equals(moduleName)){
                return module;
            }
        }
        return null;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAbi() {
        return this.abi;
    }

    public final String getVersion() {
        return this.version;
    }

    public final List<SoModule> getModules() {
        if (this.modules == null) {
            this.modules = new ArrayList<SoModule>();
        }
        return this.modules;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * 序列化函数
     * @return 序列化的JSON字串
     */
    public final String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_NAME, this.name);
            jsonObject.put(KEY_ABI, this.abi);
            jsonObject.put(KEY_VERSION, this.version);
            jsonObject.put(KEY_TO_VERSION, this.toVersion);
            jsonObject.put(KEY_FROM_VERSION, this.fromVersion);
            jsonObject.put(KEY_MD5, this.md5);
            jsonObject.put(KEY_ENABLED, this.enabled);
            jsonObject.put(KEY_MODULES, SoModule.toJson(this.modules));
        }catch (JSONException jsonException){

        }
        return jsonObject.toString();
    }


    public final void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as its JSON record, so only the fields that toJson writes
        // survive a Parcel round trip.
        dest.writeString(toJson());
    }


    public static final Creator<SoFile> CREATOR = new Creator<SoFile>() {
            public final SoFile[] newArray(int size) {
                return new SoFile[size];
            }

            public final SoFile createFromParcel(Parcel in) {
                return SoFile.fromJson(in.readString());
            }
        };
}
