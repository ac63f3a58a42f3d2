/*
 * A plugin's single init step, which Example calls after attach.
 */
package galnofen.android.core.plugin.interfaces;

public interface Plugin {
    void init();
}
