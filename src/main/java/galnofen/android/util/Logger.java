/*
 * Thin wrapper over android.util.Log that tags each debug and error line with the owning class's
 * simple name.
 */
package galnofen.android.util;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(Class<?> owner) {
        tag = owner.getSimpleName();
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
