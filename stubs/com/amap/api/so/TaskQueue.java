// Stand-in for a part of AMap's SDK native-library loader (com.amap.api.so) that is not served.
package com.amap.api.so;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs posted tasks in order on one background thread. Tasks posted before start wait for it.
 */
final class TaskQueue {

    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<Runnable>();
    private Thread thread;

    synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        tasks.take().run();
                    } catch (InterruptedException e) {
                        return;
                    } catch (Throwable t) {
                        SoPaths.log("TaskQueue task ex " + t);
                    }
                }
            }
        }, "SoTaskQueue");
        thread.setDaemon(true);
        thread.start();
    }

    void post(Runnable task) {
        tasks.add(task);
    }
}
