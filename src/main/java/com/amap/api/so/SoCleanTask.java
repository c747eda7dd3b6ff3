/*
 * Queue task that clears the stored so records when a context is present and then deletes the
 * manager's so directory; SoManager posts it when a load result carries the 0x04 bit.
 */
package com.amap.api.so;

import android.content.Context;

final class SoCleanTask implements Runnable {

		private SoManager manager;
		private Context context;


		/**
		 * 重载任务的开端
		 * @param soManager soManager
		 * @param context context
		 */
		SoCleanTask(SoManager soManager, Context context){
			this.manager = soManager;
			this.context = context;
		}


		/**
		 *  执行清理的任务
		 **/
		@Override
		public void run() {
			if(context != null){
				SoStorage.clear(context);
			}

			SoPaths.deleteDir(manager.soPaths.getDir());
		}

}
