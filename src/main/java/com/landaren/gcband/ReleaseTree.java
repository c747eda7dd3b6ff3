package com.landaren.gcband;

import a.e.b.i;

import android.util.Log;

/**
 *Description: 日志配置
 */

public final class ReleaseTree extends f.a.a_2.a_3 {
    ReleaseTree() {
    }

    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        i.b(message, "message");
        // Only priorities that a(tag, priority) accepts are forwarded.
        if(a(tag, priority))
        {
            // Prefixes the tag, e.g. tag "Net" becomes "timber release:Net".
            StringBuilder builder = (new StringBuilder()).append("timber release:");
            if (tag == null) {
                i.a();
            }

            super.a(priority, builder.append(tag).toString(), message, t);
        }

    }

    @Override
    protected boolean a(String tag, int priority) {
        // WARN, ERROR and ASSERT pass. VERBOSE, DEBUG and INFO are always dropped.
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
    }
}
