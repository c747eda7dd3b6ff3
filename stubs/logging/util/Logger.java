// Stand-in for logging.util.Logger, a small logging helper from outside this tree (no artifact known, none
// served) that db/NotificationDao uses. Hands each message on to android.util.Log.
package logging.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
