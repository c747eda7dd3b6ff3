/*
 * Queue task that removes the whole group of a library whose earlier load was recorded as failed.
 * It deletes each group member's file from the so directory, stores the trimmed installed record
 * and then removes each member from SoStorage.
 */
package com.amap.api.so;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class SoRemoveTask implements Runnable {

		private SoManager manager;
		private Context context;
		private String name;

		/**
		 * 重载任务的开端
		 * @param soManager soManager
		 * @param context context
		 */
		SoRemoveTask(SoManager soManager, String name, Context context){
			this.manager = soManager;
			this.name = name;
			this.context = context;
		}

		/**
		 *  执行删除的任务
		 **/
		@Override
		public void run() {
			String soName = SoManager.getSoFileName(name);
			// The installed record is reloaded into the manager's shared field, so later readers
			// of localInfo see this task's result.
			manager.localInfo = SoStorage.readLocal(context);
			SoModule soModule = manager.localInfo.findModule(soName);

			if(soModule == null){
				return;
			}

			if(!soModule.isAvailable()){
				return ;
			}

			String groupName = soModule.getGroup();
			final List<SoModule> removeCore = new ArrayList<SoModule>();
			final List<SoModule> finalCore = new ArrayList<SoModule>();

			List<SoModule> moduleList = manager.localInfo.getModules();
			for(SoModule coreModule: moduleList){
				if(!coreModule.getGroup().equals(groupName)){
					finalCore.add(coreModule);
				}else{
					String fullPath = manager.soPaths.getDir() + File.separator + SoPaths.getLibFileName(context, coreModule.getLibName());
					SoPaths.deleteFile(fullPath);
					removeCore.add(coreModule);
				}
			}

			// The trimmed record is stored before the per-module removals below.
			manager.localInfo.modules = finalCore;
			SoStorage.writeLocal(context, manager.localInfo);

			for(SoModule module: removeCore){
				SoStorage.removeModule(context, module);
			}

		}

}
