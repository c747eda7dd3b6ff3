/*
 * Front end that forwards load requests to a lazily created SoManager and keeps process-wide
 * settings in static fields. init records the config, appends extra library names and marks the
 * state initialized, which SoManager.refreshNativeConfig checks before reporting loaded modules.
 * loadSo runs the synchronous load, and loadSoAsync queues the update path; both log and swallow
 * exceptions.
 */
package com.amap.api.so;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心加载器
 */

public final class SoManagerCore {



    private SoManager manager;
    /**
     * Shared by every instance, and replaced by init only when a non-null config is given.
     */
    public static volatile SoConfig config;
    private SoManager getManager(Context context){
        // Each instance keeps its own manager, created on first use with the first context passed
        // in.
        if(manager == null){
            manager = new SoManager(context);
        }
        return manager;
    }

    private boolean doLoadSo(Context context,SoRequest request, String soName, boolean logcatFailException) {
        try{
            // A null request, or one without a config, returns false before any manager is
            // created.
            if(request == null || request.getConfig() == null){
                return false;
            }
            SoManager manager = getManager(context);
            if (manager == null) {
                return  false;
            }
            return manager.loadSo(context, request.getConfig(), soName, logcatFailException);
        }catch (Throwable throwable){
            SoPaths.log("SoManagerCore ex " + throwable);
        }
        return false;
    }

    public final void loadSoAsync(Context context, SoRequest request, boolean update,
                           boolean moduleEnabled, String md5, String modules, String path, boolean useRawFile){
        try{
            SoManager manager = getManager(context);
            if (manager == null) {
                return;
            }
            manager.loadSoAsync(context, request.getConfig(), path, update, moduleEnabled, md5, modules, useRawFile);
        }catch (Throwable throwable){
            SoPaths.log("SoManagerCore ex " + throwable);
        }
    }

    /**
     * 初始化外部传入额外的参数
     *  @param soConfig soConfig
     *  @param list 需要加载的二进制的名称
     */
    public final void init(SoConfig soConfig, List<String> list){
        // Names are appended, so repeated init calls accumulate entries, duplicates included.
        if (extraLibs == null) {
            extraLibs = new ArrayList<String>();
        }
        initialized = true;
        if(list != null){
            extraLibs.addAll(list);
        }
        if(soConfig != null){
            config = soConfig;
        }
        // Only an existing manager is refreshed; before the first load there is nothing to report.
        if (manager != null) {
            manager.refreshNativeConfig();
        }
    }
    /**
     * 只加载本地的so文件
     * @param context 上下文
     * @param soName  so文件的名字
     * @param logcatFailException 是否检测异常
     * @return 加载结果
     */
    public final boolean loadSo(Context context,SoRequest request, String soName, boolean logcatFailException){
        return doLoadSo(context, request, soName, logcatFailException);
    }

    // 需要加载的二进制列表
    public static List<String> extraLibs;
    // 初始化
    public static volatile boolean initialized = false;

    public SoManagerCore(){
        
    }
}
