/*
 * Timber tree that drops verbose, debug and info messages and passes the rest to DebugTree with
 * "timber release:" in front of the tag. A null tag throws NullPointerException before anything is
 * logged.
 */
package com.landaren.gcband;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

/**
 *Description: 日志配置
 */

public final class ReleaseTree extends timber.log.Timber.DebugTree {
    ReleaseTree() {
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Only priorities that isLoggable(tag, priority) accepts are forwarded.
        if(isLoggable(tag, priority))
        {
            StringBuilder builder = (new StringBuilder()).append("timber release:");
            if (tag == null) {
                Intrinsics.throwNpe();
            }

            super.log(priority, builder.append(tag).toString(), message, t);
        }

    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Everything except those three passes, e.g. a Log.WARN message tagged Net is logged under
        // "timber release:Net".
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
    }
}
