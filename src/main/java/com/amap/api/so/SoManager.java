/*
 * Drives native library loading for one so directory. loadSo tries the installed copy of a library
 * synchronously and turns the outcome into bit flags. From those flags it posts cleanup, removal
 * and load tasks onto the shared TaskQueue, then falls back to System.loadLibrary. loadSoAsync
 * queues the update path, which enables, removes or installs module groups recorded in SoStorage.
 * After a direct load, the loaded modules, the global config and the extra library names are
 * reported as one JSON string through NativeConfigInfo.
 */
package com.amap.api.so;

import android.content.Context;
import android.text.TextUtils;

import com.autonavi.amap.mapcore.NativeConfigInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务层入口类,so的加载逻辑在这里管理.
 */
public final class SoManager {


	/**
	 *0x01 = 立即完成 | 0x02 立即加载 | 0x03 升级成功 | 0x04 重试成功
	 *0x06 异常 | 0x08 重试
	 **/
	private final static int RETRY_LOAD_CODE = 0x08;
	/**
	 * loadSoInternal reads these codes as bit sets: 0x01 returns success at once, 0x02 posts
	 * SoLoadTask, 0x04 posts SoCleanTask and 0x08 posts SoRemoveTask. So 0x06 posts both cleanup
	 * and a load task, and 0x03 returns at once but still posts a load task.
	 */
	private final static int EXCEPTION_CODE = 0x06;

	private final static int SUCCESS_CODE = 0x04;
	private final static int UPDATE_CODE = 0x03;
	private final static int LOADSO_CODE = 0x02;
	private final static int NOW_CODE = 0x01;



	SoUpdater soUpdater;
	SoPaths soPaths;
	private TaskQueue taskQueue;
	/**
	 *   已加载的模块
	 **/
	private List<SoModule> loadedModules = new ArrayList<SoModule>();
	SoFile localInfo;
 

	/**
	 * 构造函数
	 */
	public SoManager(Context context){
		soPaths = new SoPaths(context);
		taskQueue = new TaskQueue();
		soUpdater = new SoUpdater(taskQueue, soPaths, context);
	}


	/**
	 *  加载SO的总流程
	 *
	 *  @param context context
	 *  @return 加载结果码
     */
	private final int loadSoFile(Context context, String soName, SoConfig soConfig){

		// The checks run in order: a missing or unavailable module gives 0x02, a missing file 0x06
		// and a recorded failure 0x0A. An enabled module that passes canLoadModule is loaded and
		// gives 0x03, a module failing canLoadModule gives 0x06, and anything else gives 0x02.
		SoInitializer.init(context);
		String soFileFullName = getSoFileName(soName);

		String fullFilePath = "";
		if(soPaths != null && !TextUtils.isEmpty(soName)){
			String fileName = SoPaths.getLibFileName(context, getSoFileName(soName));
			fullFilePath = soPaths.getDir() + File.separator + fileName;
		}

		localInfo = SoStorage.readLocal(context);
		SoModule soModule = localInfo.findModule(soFileFullName);
		if(soModule == null || !soModule.isAvailable()){
			return LOADSO_CODE;
		}

		if(soModule != null && soModule.isAvailable()){
			if(!fileExists(fullFilePath)){
				return EXCEPTION_CODE;
			}
		}

		if(!fileExists(fullFilePath)){
			return LOADSO_CODE;
		}

		if(SoStorage.hasFailed(context, soModule)){
			return RETRY_LOAD_CODE | LOADSO_CODE;
		}

		String libName = SoPaths.getLibFileName(context, soFileFullName);
		// 满足直接加载
		if(soModule.enabled
				&& canLoadModule(context, soModule, libName, soConfig)){
			// The module is recorded before loading so that refreshNativeConfig reports it; a
			// failed refresh does not undo the load.
			loadedModules.add(soModule);
			System.load(fullFilePath);
			try{
				refreshNativeConfig();
			}catch (Throwable throwable){
			}

			return UPDATE_CODE;
		}

		// 满足可以直接升级
		if(!canLoadModule(context, soModule, libName, soConfig)){
			return EXCEPTION_CODE;
		}

		return LOADSO_CODE;
	}

	/**
	 *   获取 SoConfig json
	 **/
	private final static String toConfigJson(SoConfig soConfig) {
		if(soConfig == null){
			return "";
		}
		try {
			JSONObject configJson = new JSONObject();
			configJson.put("sn", soConfig.getName());
			configJson.put("sv", soConfig.getVersion());
			return configJson.toString();
		} catch (Throwable e) {

		}

		return "";
	}

	private String buildInfoJson(SoConfig soConfig,
								 List<SoModule> libCoreModuleList, List<String> extraLibraries){
		JSONObject jsonObject = new JSONObject();
		String core = SoModule.toJson(libCoreModuleList);
		String extra = joinNames(extraLibraries);
		String config = toConfigJson(soConfig);
		try {
			jsonObject.put("ik", core);
			jsonObject.put("jk", extra);
			jsonObject.put("lk", config);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}


	final static String getSoFileName(String soName){
		// Adds the lib prefix and the .so suffix only when they are missing, so 'foo' and 'libfoo'
		// both become 'libfoo.so'; empty or null input gives an empty string.
		if (TextUtils.isEmpty(soName)) {
			return "";
		}
		String aliasName = soName;
		if (!aliasName.startsWith("lib")) {
			aliasName = "lib" + aliasName;
		}
		if (!aliasName.endsWith(".so")) {
			aliasName = aliasName + ".so";
		}

		return aliasName;
	}

	private static String joinNames(List<String> list) {
		if(list == null || list.size() == 0){
			return "";
		}

		StringBuffer sb = new StringBuffer();
		for (String item : list) {
			if (!TextUtils.isEmpty(item)) {
				// Each non-empty name is followed by a comma, so ['a', '', 'b'] gives 'a,b,'.
				sb.append(item).append(",");
			}
		}

		return sb.toString();
	}

	public final void refreshNativeConfig() {
		// Does nothing until SoManagerCore.init has run and at least one module has been loaded
		// here.
		if (loadedModules == null || loadedModules.size() == 0 || !SoManagerCore.initialized) {
			return;
		}

		NativeConfigInfo.setConfigInfo(buildInfoJson(SoManagerCore.config, loadedModules, SoManagerCore.extraLibs));
	}

	/**
	 *  更新 核心库的总流程
	 */
	public final void updateModules(Context context, SoConfig soConfig, SoFile newSoFile, SoFile localSoFile, SoFile sourceFile){
		// The copier is built before validation, and the install below runs whether or not both
		// files passed isValid.
		SoCopier soCopier = new SoCopier(newSoFile, soPaths);

		if(newSoFile != null && SoFile.isValid(newSoFile) && localSoFile != null && SoFile.isValid(localSoFile)){
			List<SoModule> remoteModules = newSoFile.getModules(); // 远端的文件
			List<SoModule> localModules = localSoFile.getModules(); // 本地的文件
			if(remoteModules != null && localModules != null){
				int found = 0;

				HashSet<String> groupList = new HashSet<String>();
				HashSet<String> localUsingList = new HashSet<String>();
				// Collects the group ids and library names of local modules with this so name
				// whose matching remote module is enabled while the local one is disabled.
				for(int i = 0; i < remoteModules.size(); i++){
					SoModule remoteModule = remoteModules.get(i);
					for(int j = 0; j < localModules.size(); j++){
						SoModule localModule = localModules.get(j);
						if(localModule.getSoName().equals(newSoFile.getName()) && SoModule.matches(localModule, remoteModule)){
							if(remoteModule.enabled && !localModule.enabled){
								groupList.add(localModule.getGroup());
								localUsingList.add(localModule.getLibName());
							}
						}
					}
				}

				if(groupList != null && groupList.size() > 0){
					Iterator<String> iterator = groupList.iterator();
					// The loop makes one pass, ended by the break. A group is enabled only when
					// every local module in it was collected above, so a partly updated group
					// stays disabled.
					while(true){
						found = 0;
						nextGroup:
						while(iterator.hasNext()){
							String groupName = iterator.next();
							for(int i = 0; i < localModules.size(); i++){
								SoModule localModule = localModules.get(i);
								// 组内有模块不在使用列表中时，跳过该组，处理下一组
								if(localModule.getGroup().equals(groupName) && !localUsingList.contains(localModule.getLibName())){
									continue nextGroup;
								}
							}
							for(int i = 0; i < localModules.size(); i++){
								SoModule localModule = localModules.get(i);
								if(localModule.getGroup().equals(groupName)){
									localModule.enabled = true;
									found++;
								}
							}
						}

						// The local record is written back only when at least one module was
						// switched on.
						if(found > 0){
							SoStorage.writeLocal(context, localSoFile);
						}
						break;
					}
				}
			}
		}

		// 安装
		SoInstaller installer = new SoInstaller(context,
				soCopier, soConfig,  newSoFile,  localSoFile, sourceFile, soPaths);
		installer.install();
	}


	/**
	 *   找到可以适应的值
	 **/
	private static List<SoModule> filterModules(SoFile soFile, String soName) {
		// Returns the modules of soFile whose so name equals soName; a null file, a null module
		// list or an empty name gives an empty list.
		if (soFile == null) {
			return new ArrayList<SoModule>();
		}

		List<SoModule> moduleInfos = soFile.getModules();

		if (moduleInfos == null) {
			return new ArrayList<SoModule>();
		}

		if(TextUtils.isEmpty(soName)){
			return new ArrayList<SoModule>();
		}

		List<SoModule> ret = new ArrayList<SoModule>();
		for (int i = 0; i < moduleInfos.size(); i++) {
			SoModule soModule = moduleInfos.get(i);
			if (soName.equals(soModule.getSoName())) {
				ret.add(soModule);
			}
		}
		return ret;
	}

	public final void loadSoAsync(final Context context, final SoConfig config, final String fileName, final boolean update,
			final boolean enabled, final String md5, final String modules, final boolean isLocal) {
		// 读取本地的文件
		localInfo = SoStorage.readLocal(context);
		final SoFile incoming = new SoFile(fileName, md5, modules, enabled, isLocal);
		final SoFile stored = SoStorage.readPending(context);
		taskQueue.post(new Runnable(){

			@Override
			public void run() {
				// 删除库
				if(!update){
					removeModules(context, config.getName());
					return ;
				}

				// 设置库的enable
				 setModuleEnabled(context, config.getName(), enabled);
				if (!enabled) {
					return;
				}
				// 判断参数合理性
				if (!SoFile.isValid(incoming)) {
					return;
				}

				updateModules(context, config, incoming, localInfo, stored);
			}
		});
	}

	private static boolean fileExists(String path){
		File soFile = new File(path);
		return soFile.exists() && !soFile.isDirectory();
	}

	/**
	 * True only when the module names an SDK and version equal to soConfig's, soConfig's version
	 * compares below the module's maximum, no failure is recorded and SoPaths.verify accepts the
	 * file's md5.
	 */
	private boolean canLoadModule(Context context, SoModule soModule, String libName, SoConfig soConfig){
		boolean hasSdkInfo = soModule != null && !TextUtils.isEmpty(soModule.getSdkName())
				&& !TextUtils.isEmpty(soModule.getSdkVersion());
		if(!hasSdkInfo){
			return false;
		}

		if(soConfig.getName().equals(soModule.getSdkName())
				&& soConfig.getVersion().equals(soModule.getSdkVersion())
				&& VersionUtil.compare(soConfig.getVersion(), soModule.getMaxVersion()) < 0
				&& !SoStorage.hasFailed(context, soModule)){
			String fullFile = soPaths.getDir() + File.separator + libName;
			if(SoPaths.verify(soModule.md5, fullFile)){
				return true;
			}
		}

		return false;
	}


	private boolean loadSoInternal(Context context, SoConfig soConfig, String soName, boolean logcatFailException){
		try{
			SoInitializer.init(context);

			// The queue is started on each call, before the tasks chosen by the result are posted.
			int code = loadSoFile(context, soName, soConfig);
			if(taskQueue != null){
				taskQueue.start();
			}

			if((code & SUCCESS_CODE) > 0){
				taskQueue.post(new SoCleanTask(this, context));
			}

			if ((code &  RETRY_LOAD_CODE) > 0) {
				taskQueue.post(new SoRemoveTask(this, soName, context));
			}

			if( (code & LOADSO_CODE) > 0){
				taskQueue.post(new SoLoadTask(this, context, soConfig));
			}

			// Only results with the 0x01 bit, such as a direct load's 0x03, return without calling
			// System.loadLibrary.
			if( (code & NOW_CODE) > 0){
				return true;
			}

		}catch (Throwable throwable){
		}

		try{
			// Fallback for every other result or for an exception: the library is loaded by name
			// through the standard library path, and on success the result is the inverse of
			// logcatFailException.
			System.loadLibrary(soName);
		}catch (Throwable throwable){
			return false;
		}

		return !logcatFailException;
	}

	public final void removeModules(Context context, String name){
		// Removes from SoStorage each stored module whose so name equals name.
		SoFile soFile = SoStorage.readLocal(context);
		List<SoModule> soModuleList =  filterModules(soFile, name);
		for(int i = 0; i  < soModuleList.size(); i++){
			SoModule soModule = soModuleList.get(i);
			SoStorage.removeModule(context, soModule);
		}
	}


	public final void setModuleEnabled(Context context, String name, boolean enable) {
		try {

			SoFile soFile = SoStorage.readLocal(context);
			List<SoModule> soModuleList = filterModules(soFile, name);
			boolean changed = false;
			for (int i = 0; i < soModuleList.size(); i++) {
				SoModule m = soModuleList.get(i);
				if(m.enabled != enable){
					changed = true;
					m.enabled = enable;
				}
			}

			if (changed) {
				SoStorage.writeLocal(context, soFile);
			}
		} catch (Throwable t) {

		}
	}



	public final boolean loadSo(final Context context, final SoConfig soConfig, final String soName, final boolean logcatFailException){
		// A null config fails at once; otherwise any exception from the load path gives false.
		if(soConfig == null){
			return false;
		}
		try{
			return  loadSoInternal(context, soConfig, soName, logcatFailException);
		}catch (Throwable throwable){
		}

		return false;
	}

}
