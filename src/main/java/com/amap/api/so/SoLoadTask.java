/*
 * Queue task that decides whether a pending so package may be installed. It checks the pending
 * record against the running config and past load failures, then against the installed record. It
 * then either copies the files through SoCopier or asks SoUpdater for a new update.
 */
package com.amap.api.so;

import android.content.Context;
import android.text.TextUtils;

final class SoLoadTask implements Runnable {

		private SoManager manager;
		private Context context;
		private SoConfig config;


		/**
		 *  参数的应用
		 *
		 **/
		SoLoadTask(SoManager soManager,
				Context context, SoConfig soConfig) {
			this.manager = soManager;
			this.context = context;
			this.config = soConfig;
		}


		/**
		 *  执行加载的任务
		 **/
		public final void run() {
			SoFile pendingFile = SoStorage.readPending(context);
			String alias = config.getName();
			if (!alias.equals(pendingFile.getName())) {
				return;
			}

			// The pending package is used only when its name matches, the config version string
			// equals its abi, the config version compares lower than the pending version and none
			// of its modules has a recorded failure.
			boolean updateSo = false;
			if (pendingFile != null) {
				if (!TextUtils.isEmpty(pendingFile.getName()) && !TextUtils.isEmpty(pendingFile.getAbi())
						&& alias.equals(pendingFile.getName()) && config.getVersion().equals(pendingFile.getAbi())
						&& VersionUtil.compare(config.getVersion(), pendingFile.getVersion()) < 0 ) {
					if (pendingFile.getModules() != null) {
						updateSo = true;
						for (SoModule soModule : pendingFile.getModules()) {
							if (SoStorage.hasFailed(context, soModule)) {
								updateSo = false;
								break;
							}
						}
					}
				}
			} else {
				return;
			}

			if (!updateSo) {
				manager.soUpdater.requestUpdate(config.getName());
				return;
			}

			boolean update = false;

			SoFile localFile = SoStorage.readLocal(context);
			if (pendingFile != null && !TextUtils.isEmpty(pendingFile.getVersion())) {
				if (localFile != null && !TextUtils.isEmpty(localFile.getVersion())) {
					// The files are installed when VersionUtil.compare of the installed version
					// against the pending one is zero or negative, or when nothing is installed.
					update = (VersionUtil.compare(localFile.getVersion(), pendingFile.getVersion()) <= 0);
				} else {
					// 本地未安装
					update = true;
				}
			}

			if (!update) {
				manager.soUpdater.requestUpdate(pendingFile.getName());
			} else {
				SoCopier.copy(context,  manager.soPaths);
			}
		}

}
