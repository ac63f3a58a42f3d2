/*
 * Lets a plugin react when an activity pauses and resumes.
 */
package galnofen.android.core.plugin.callbacks;

import android.app.Activity;

public interface ActivityLifecycleCallback {
    void onPause(Activity activity);

    void onResume(Activity activity);
}
