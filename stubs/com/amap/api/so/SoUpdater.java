// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import android.content.Context;

/**
 * New libraries arrive through SoManager.loadSoAsync; a request is only logged on the queue.
 */
final class SoUpdater {

    private TaskQueue taskQueue;

    SoUpdater(TaskQueue taskQueue, SoPaths soPaths, Context context) {
        this.taskQueue = taskQueue;
    }

    void requestUpdate(final String name) {
        taskQueue.post(new Runnable() {
            @Override
            public void run() {
                SoPaths.log("SoUpdater update requested for " + name);
            }
        });
    }
}
