/*
 * Holds three executors shared through injection: a single-thread one for disk work, a
 * three-thread pool for network work, and one that runs tasks on the Android main thread by
 * posting them to a Handler. The @Singleton no-argument constructor builds these defaults; the
 * three-argument one takes any executors and rejects null for each.
 */
package com.landaren.gcband;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 *Description: 自定义线程池
 */
@Singleton
public final class AppExecutors {
    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public final Executor getDiskIO() {
        return this.diskIO;
    }

    public final Executor getNetworkIO() {
        return this.networkIO;
    }

    public final Executor getMainThread() {
        return this.mainThread;
    }

    @Inject
    public AppExecutors() {
        // diskIO has one thread, so disk tasks run one at a time in submission order, while up to
        // three network tasks run at once.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        Intrinsics.checkParameterIsNotNull(diskIO, "diskIO");
        Intrinsics.checkParameterIsNotNull(networkIO, "networkIO");
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }


    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            Intrinsics.checkParameterIsNotNull(command, "command");
            // post queues the task on the main looper, so execute returns at once, even on the
            // main thread, and the task runs later.
            this.handler.post(command);
        }
    }
}
